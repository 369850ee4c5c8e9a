// Stands in for the desugared library's (j$) type j$.util.function.u (java.util.function.DoublePredicate).
package j$.util.function;

public interface u {
    boolean test(double value);
}
