// Stands in for the desugared library's (j$) type j$.d1 (wrapper of java.util.stream.Stream as j$ Stream).
package j$;

public final class d1 implements j$.util.stream.Stream {
    final java.util.stream.Stream a;

    private d1(java.util.stream.Stream wrapped) {
        this.a = wrapped;
    }

    public static j$.util.stream.Stream j0(java.util.stream.Stream wrapped) {
        return wrapped == null ? null : new d1(wrapped);
    }
}
