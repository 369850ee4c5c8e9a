// Stands in for the desugared library's (j$) type j$.L0 (converter: java.util.function.Supplier to j$ Supplier).
package j$;

public final class L0 {
    public static j$.util.function.L a(java.util.function.Supplier function) {
        return function == null ? null : function::get;
    }
}
