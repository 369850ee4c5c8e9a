// Stands in for the desugared library's (j$) type j$.C (converter: java.util.function.BiConsumer to j$ BiConsumer).
package j$;

public final class C {
    public static j$.util.function.BiConsumer b(java.util.function.BiConsumer function) {
        return function == null ? null : function::accept;
    }
}
