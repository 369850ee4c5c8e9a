// Stands in for the desugared library's (j$) type j$.util.function.Function (java.util.function.Function).
package j$.util.function;

public interface Function {
    Object apply(Object t);
}
