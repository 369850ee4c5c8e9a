// Stands in for the desugared library's (j$) type j$.util.function.p (java.util.function.BinaryOperator).
package j$.util.function;

public interface p {
    Object apply(Object t, Object u);
}
