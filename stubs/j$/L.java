// Stands in for the desugared library's (j$) type j$.L (converter: j$ DoubleBinaryOperator to java.util.function.DoubleBinaryOperator).
package j$;

public final class L {
    public static java.util.function.DoubleBinaryOperator a(j$.util.function.r function) {
        return function == null ? null : function::applyAsDouble;
    }
}
