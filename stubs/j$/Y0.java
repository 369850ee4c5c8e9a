// Stands in for the desugared library's (j$) type j$.Y0 (wrapper of a u1 as java.util.stream.DoubleStream; here only the u1 a that X0 unwraps).
package j$;

public class Y0 {
    final j$.util.stream.u1 a;

    Y0(j$.util.stream.u1 stream) {
        this.a = stream;
    }
}
