// Stands in for the desugared library's (j$) type j$.T (DoubleToIntFunction mapper handed to u1.n; X0 reads its java function a).
package j$;

public final class T {
    final java.util.function.DoubleToIntFunction a;

    public T(java.util.function.DoubleToIntFunction function) {
        this.a = function;
    }
}
