// Stands in for the desugared library's (j$) type j$.util.function.t (java.util.function.DoubleFunction).
package j$.util.function;

public interface t {
    Object apply(double value);
}
