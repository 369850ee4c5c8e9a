// Stands in for the desugared library's (j$) type j$.util.function.L (java.util.function.Supplier).
package j$.util.function;

public interface L {
    Object get();
}
