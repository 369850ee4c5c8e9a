// Stands in for the desugared library's (j$) type j$.Z (converter: java.util.function.Function to j$ Function).
package j$;

public final class Z {
    public static j$.util.function.Function a(java.util.function.Function function) {
        return function == null ? null : function::apply;
    }
}
