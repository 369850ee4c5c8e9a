// Stands in for the desugared library's (j$) type j$.P (converter: j$ DoubleFunction to java.util.function.DoubleFunction).
package j$;

public final class P {
    public static java.util.function.DoubleFunction a(j$.util.function.t function) {
        return function == null ? null : function::apply;
    }
}
