// Stands in for the desugared library's (j$) type j$.M0 (converter: j$ Supplier to java.util.function.Supplier).
package j$;

public final class M0 {
    public static java.util.function.Supplier a(j$.util.function.L function) {
        return function == null ? null : function::get;
    }
}
