// Stands in for the desugared library's (j$) type j$.E0 (converter: j$ ObjDoubleConsumer to java.util.function.ObjDoubleConsumer).
package j$;

public final class E0 {
    public static java.util.function.ObjDoubleConsumer a(j$.util.function.I function) {
        return function == null ? null : function::accept;
    }
}
