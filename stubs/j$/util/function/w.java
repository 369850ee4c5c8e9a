// Stands in for the desugared library's (j$) type j$.util.function.w (java.util.function.DoubleUnaryOperator).
package j$.util.function;

public interface w {
    double applyAsDouble(double operand);
}
