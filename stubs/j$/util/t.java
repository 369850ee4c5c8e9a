// Stands in for the desugared library's (j$) type j$.util.t (java.util.PrimitiveIterator, nested a for PrimitiveIterator.OfDouble).
package j$.util;

public interface t {

    interface a {
    }
}
