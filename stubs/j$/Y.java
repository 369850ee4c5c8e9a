// Stands in for the desugared library's (j$) type j$.Y (converter: j$ DoubleUnaryOperator to java.util.function.DoubleUnaryOperator).
package j$;

public final class Y {
    public static java.util.function.DoubleUnaryOperator a(j$.util.function.w function) {
        return function == null ? null : function::applyAsDouble;
    }
}
