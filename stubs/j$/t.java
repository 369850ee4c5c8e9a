// Stands in for the desugared library's (j$) type j$.t (converter: j$ Spliterator to java.util.Spliterator).
package j$;

public final class t {
    /**
     * j$.util.Spliterator has no members here, so only one made by s.a can be turned back: its
     * original java.util.Spliterator is returned.
     */
    public static java.util.Spliterator a(j$.util.Spliterator spliterator) {
        return spliterator == null ? null : ((s) spliterator).a;
    }
}
