// Stands in for the desugared library's (j$) type j$.S (converter: j$ DoublePredicate to java.util.function.DoublePredicate).
package j$;

public final class S {
    public static java.util.function.DoublePredicate a(j$.util.function.u function) {
        return function == null ? null : function::test;
    }
}
