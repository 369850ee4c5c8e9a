// Stands in for the desugared library's (j$) type j$.Z0 (wrapper of java.util.stream.IntStream as j$ IntStream (E1)).
package j$;

public final class Z0 implements j$.util.stream.E1 {
    final java.util.stream.IntStream a;

    private Z0(java.util.stream.IntStream wrapped) {
        this.a = wrapped;
    }

    public static j$.util.stream.E1 j0(java.util.stream.IntStream wrapped) {
        return wrapped == null ? null : new Z0(wrapped);
    }
}
