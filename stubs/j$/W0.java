// Stands in for the desugared library's (j$) type j$.W0 (wrapper of a j$ Collector as java.util.stream.Collector; here only the Collector a that V0 unwraps).
package j$;

public class W0 {
    final j$.util.stream.Collector a;

    W0(j$.util.stream.Collector collector) {
        this.a = collector;
    }
}
