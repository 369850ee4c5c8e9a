/*
 * Unit tests check that adapters between java.util.stream types and the j$ stream types behave
 * like the stream they wrap. They cover results of double-stream operations, collector functions,
 * and wrapping that hands back the same objects. The collect helper drives a collector by hand
 * with two containers, so the combiner and finisher both run. Each assertion takes its own stream
 * from x(), because a Java stream cannot be reused after a terminal operation.
 */
package j$;

import static org.junit.Assert.*;

import j$.util.stream.Collector;
import j$.util.stream.p1;
import j$.util.stream.u1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.BaseStream;
import java.util.stream.Collectors;
import java.util.stream.DoubleStream;
import java.util.stream.Stream;

import org.junit.Test;

public class StreamAdaptersTest {

    /**
     * Builds a new DoubleStream of 1, 2, 3 on every call, so each assertion can consume one
     * without affecting the others.
     */
    private static u1 x() {
        return X0.j0(DoubleStream.of(1, 2, 3));
    }

    /** Splits the items over two containers, then combines and finishes, through the j$ collector. */
    private static Object collect(Collector collector, Object first, Object second) {
        Object left = collector.supplier().get();
        Object right = collector.supplier().get();
        collector.accumulator().accept(left, first);
        collector.accumulator().accept(right, second);
        // Left is combined with right in that order: for toList ["a"] and ["b"] give ["a", "b"],
        // and for joining(",") they give "a,b".
        return collector.finisher().apply(collector.combiner().apply(left, right));
    }

    @Test
    public void streamsAndCollectorsWorkThroughTheAdapters() {
        // A delta of 0 works because sums of small whole numbers are exact in double.
        assertEquals(6, x().sum(), 0);
        assertArrayEquals(new double[]{1, 3}, x().s(v -> v != 2).toArray(), 0);
        assertEquals(Arrays.asList("a", "b"), collect(V0.a(Collectors.toList()), "a", "b"));
        Stream<String> stream = Stream.of("a");
        assertSame(stream, U0.j0(T0.j0(stream)));
    }

    @Test
    public void doubleStreamOperationsCallTheGivenFunctions() {
        // Traced: 1, 2, 3 times 10 give 10, 20, 30, and reducing from 0 with addition gives 60.
        assertEquals(60, x().G(v -> v * 10).F(0, (a, b) -> a + b), 0);
        assertEquals(6, x().t(v -> DoubleStream.of(v, v)).count());
        assertEquals(Arrays.asList("1.0", "2.0", "3.0"),
                ((d1) x().H(v -> "" + v)).a.collect(Collectors.toList()));
        // Each value is doubled: 2 + 4 + 6 = 12.
        assertEquals(12, ((b1) x().u(v -> (long) v * 2)).a.sum());
        assertEquals(6, ((Z0) x().n(new T(v -> (int) v))).a.sum());
        assertEquals(Arrays.asList(1.0, 2.0, 3.0), x().C(ArrayList::new,
                (list, v) -> ((List) list).add(v), (a, b) -> ((List) a).addAll((List) b)));
        assertTrue(x().N(v -> v > 0));
        assertTrue(x().T(v -> v == 2));
        assertFalse(x().I(v -> v > 2));

        // peek (d) only runs when the terminal forEachOrdered (h0) pulls the elements.
        List<Double> peeked = new ArrayList<>();
        List<Double> seen = new ArrayList<>();
        u1 peeking = x().d(peeked::add);
        // The list is still empty after the intermediate call, which shows the adapter keeps the
        // stream lazy.
        assertTrue(peeked.isEmpty());
        peeking.h0(seen::add);
        assertEquals(Arrays.asList(1.0, 2.0, 3.0), peeked);
        assertEquals(peeked, seen);

        assertThrows(Error.class, () -> x().summaryStatistics());
    }

    @Test
    public void collectorHandsOutEachOfItsFunctions() {
        Collector list = V0.a(Collectors.toList());
        // Collectors.toList reports IDENTITY_FINISH and joining reports none, so both checks show
        // the characteristics pass through unchanged.
        assertEquals(Set.of(Collector.Characteristics.IDENTITY_FINISH), list.characteristics());
        assertEquals("a,b", collect(V0.a(Collectors.joining(",")), "a", "b"));
        assertTrue(V0.a(Collectors.joining()).characteristics().isEmpty());
        assertNull(V0.a(null));
    }

    @Test
    public void wrappersUnwrapInsteadOfStacking() {
        assertNull(T0.j0(null));
        assertNull(U0.j0(null));
        assertNull(X0.j0(null));

        // A p1 that is not a T0 goes out as a U0 and comes back as itself.
        DoubleStream doubles = DoubleStream.of(1, 2, 3);
        u1 x = X0.j0(doubles);
        BaseStream base = U0.j0(x);
        // assertSame checks identity, so a new wrapper around x would fail here.
        assertSame(x, T0.j0(base));
        // Through X0 (p1 via T0) and U0 the original stream comes back, not another wrapper.
        boolean[] closed = {false};
        // The handler set here must run on the base.close call below, which shows onClose acted on
        // the original stream.
        assertSame(doubles, base.onClose(() -> closed[0] = true));
        assertSame(doubles, base.parallel());
        assertTrue(base.isParallel());
        assertEquals(1.0, base.iterator().next());
        base.close();
        assertTrue(closed[0]);
        assertEquals(3, U0.j0(x()).spliterator().estimateSize());

        Stream<String> strings = Stream.of("a", "b");
        p1 wrapped = T0.j0(strings);
        boolean[] stringsClosed = {false};
        // The handler is registered through the wrapper and must still run when the wrapper is
        // closed two lines down.
        assertSame(strings, U0.j0(wrapped.onClose(() -> stringsClosed[0] = true)));
        assertEquals("a", wrapped.iterator_2().next());
        wrapped.close();
        assertTrue(stringsClosed[0]);
    }
}
