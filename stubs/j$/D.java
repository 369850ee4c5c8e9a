// Stands in for the desugared library's (j$) type j$.D (converter: j$ BiConsumer to java.util.function.BiConsumer).
package j$;

public final class D {
    public static java.util.function.BiConsumer a(j$.util.function.BiConsumer function) {
        return function == null ? null : function::accept;
    }
}
