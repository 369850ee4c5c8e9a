// Stands in for the desugared library's (j$) type j$.util.function.s (java.util.function.DoubleConsumer).
package j$.util.function;

public interface s {
    void accept(double value);
}
