// Stands in for the desugared library's (j$) type j$.util.stream.J1 (java.util.stream.LongStream).
package j$.util.stream;

public interface J1 {
}
