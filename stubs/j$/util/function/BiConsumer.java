// Stands in for the desugared library's (j$) type j$.util.function.BiConsumer (java.util.function.BiConsumer).
package j$.util.function;

public interface BiConsumer {
    void accept(Object t, Object u);
}
