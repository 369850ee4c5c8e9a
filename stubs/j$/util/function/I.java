// Stands in for the desugared library's (j$) type j$.util.function.I (java.util.function.ObjDoubleConsumer).
package j$.util.function;

public interface I {
    void accept(Object t, double value);
}
