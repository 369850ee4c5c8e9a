// Stands in for the desugared library's (j$) type j$.m (converter: java.util.PrimitiveIterator.OfDouble to j$ PrimitiveIterator.OfDouble).
package j$;

public final class m implements j$.util.t.a {
    final java.util.PrimitiveIterator.OfDouble a;

    private m(java.util.PrimitiveIterator.OfDouble wrapped) {
        this.a = wrapped;
    }

    public static j$.util.t.a a(java.util.PrimitiveIterator.OfDouble wrapped) {
        return wrapped == null ? null : new m(wrapped);
    }
}
