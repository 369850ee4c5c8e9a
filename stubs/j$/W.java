// Stands in for the desugared library's (j$) type j$.W (converter: j$ DoubleToLongFunction to java.util.function.DoubleToLongFunction).
package j$;

public final class W {
    public static java.util.function.DoubleToLongFunction a(j$.util.function.v function) {
        return function == null ? null : function::applyAsLong;
    }
}
