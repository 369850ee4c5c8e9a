// Stands in for the desugared library's (j$) type j$.b1 (wrapper of java.util.stream.LongStream as j$ LongStream (J1)).
package j$;

public final class b1 implements j$.util.stream.J1 {
    final java.util.stream.LongStream a;

    private b1(java.util.stream.LongStream wrapped) {
        this.a = wrapped;
    }

    public static j$.util.stream.J1 j0(java.util.stream.LongStream wrapped) {
        return wrapped == null ? null : new b1(wrapped);
    }
}
