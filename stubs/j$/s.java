// Stands in for the desugared library's (j$) type j$.s (converter: java.util.Spliterator to j$ Spliterator).
package j$;

public final class s implements j$.util.Spliterator {
    final java.util.Spliterator a;

    private s(java.util.Spliterator wrapped) {
        this.a = wrapped;
    }

    public static j$.util.Spliterator a(java.util.Spliterator wrapped) {
        return wrapped == null ? null : new s(wrapped);
    }
}
