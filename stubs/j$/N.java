// Stands in for the desugared library's (j$) type j$.N (converter: j$ DoubleConsumer to java.util.function.DoubleConsumer).
package j$;

public final class N {
    public static java.util.function.DoubleConsumer a(j$.util.function.s function) {
        return function == null ? null : function::accept;
    }
}
