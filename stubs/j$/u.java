// Stands in for the desugared library's (j$) type j$.u (converter: java.util.Spliterator.OfDouble to j$ Spliterator.OfDouble).
package j$;

public final class u implements j$.util.Spliterator.a {
    final java.util.Spliterator.OfDouble a;

    private u(java.util.Spliterator.OfDouble wrapped) {
        this.a = wrapped;
    }

    public static j$.util.Spliterator.a a(java.util.Spliterator.OfDouble wrapped) {
        return wrapped == null ? null : new u(wrapped);
    }
}
