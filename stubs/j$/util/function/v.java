// Stands in for the desugared library's (j$) type j$.util.function.v (java.util.function.DoubleToLongFunction).
package j$.util.function;

public interface v {
    long applyAsLong(double value);
}
