// Stands in for the desugared library's (j$) type j$.util.Spliterator (java.util.Spliterator, nested a for Spliterator.OfDouble).
package j$.util;

public interface Spliterator {

    interface a {
    }
}
