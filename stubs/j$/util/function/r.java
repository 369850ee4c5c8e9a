// Stands in for the desugared library's (j$) type j$.util.function.r (java.util.function.DoubleBinaryOperator).
package j$.util.function;

public interface r {
    double applyAsDouble(double left, double right);
}
