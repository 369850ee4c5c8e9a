// Stands in for the desugared library's (j$) type j$.util.stream.Collector (java.util.stream.Collector).
package j$.util.stream;

import j$.util.function.BiConsumer;
import j$.util.function.Function;

import java.util.Set;

public interface Collector {
    enum Characteristics { CONCURRENT, UNORDERED, IDENTITY_FINISH }

    BiConsumer accumulator();

    Set characteristics();

    j$.util.function.p combiner();

    Function finisher();

    j$.util.function.L supplier();
}
