/*
 * Presents a java.util.stream.Collector as the j$.util.stream.Collector type. Each of its four
 * function parts passes through its own converter, one per function kind. a() returns null for
 * null input and returns the collector held by a W0 instead of wrapping it again. The result is
 * built fresh on each call to characteristics.
 */
package j$;

import j$.util.function.BiConsumer;
import j$.util.function.Function;
import j$.util.stream.Collector;

import java.util.HashSet;
import java.util.Set;

public final class V0 implements Collector {
    final java.util.stream.Collector a;

    private V0(java.util.stream.Collector collector) {
        this.a = collector;
    }

    public static Collector a(java.util.stream.Collector collector) {
        if (collector == null) {
            return null;
        }
        if (collector instanceof W0) {
            return ((W0) collector).a;
        }
        return new V0(collector);
    }

    @Override
    public BiConsumer accumulator() {
        return C.b(this.a.accumulator());
    }

    @Override
    public Set characteristics() {
        // Each characteristic becomes the backport constant of the same name.
        Set characteristics = new HashSet();
        for (Object characteristic : this.a.characteristics()) {
            // Enum.valueOf throws IllegalArgumentException if a name has no matching backport
            // constant.
            characteristics.add(Collector.Characteristics.valueOf(((Enum) characteristic).name()));
        }
        return characteristics;
    }

    @Override
    public j$.util.function.p combiner() {
        return G.a(this.a.combiner());
    }

    @Override
    public Function finisher() {
        return Z.a(this.a.finisher());
    }

    @Override
    public j$.util.function.L supplier() {
        return L0.a(this.a.supplier());
    }
}
