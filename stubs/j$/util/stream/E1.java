// Stands in for the desugared library's (j$) type j$.util.stream.E1 (java.util.stream.IntStream).
package j$.util.stream;

public interface E1 {
}
