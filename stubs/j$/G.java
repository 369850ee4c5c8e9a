// Stands in for the desugared library's (j$) type j$.G (converter: java.util.function.BinaryOperator to j$ BinaryOperator).
package j$;

public final class G {
    public static j$.util.function.p a(java.util.function.BinaryOperator function) {
        return function == null ? null : function::apply;
    }
}
