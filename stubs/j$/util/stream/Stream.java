// Stands in for the desugared library's (j$) type j$.util.stream.Stream (java.util.stream.Stream).
package j$.util.stream;

public interface Stream {
}
