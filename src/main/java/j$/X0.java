/*
 * Presents a java.util.stream.DoubleStream as u1, forwarding each operation to the wrapped stream.
 * Functional arguments pass through a small per-kind adapter before reaching the stream, and
 * results are wrapped back. Double streams go through j0, object streams through d1, int streams
 * through Z0, long streams through b1, and optional results through j$.time.chrono.b.r. The plain
 * base-stream views return p1 via T0. Each intermediate call returns a new wrapper over the
 * stream's result, and the usual single-use rule of a DoubleStream still applies to the wrapped
 * one.
 */
package j$;

import j$.util.Spliterator;
import j$.util.function.BiConsumer;
import j$.util.stream.E1;
import j$.util.stream.J1;
import j$.util.stream.Stream;
import j$.util.stream.p1;
import j$.util.stream.u1;

import java.util.Iterator;
import java.util.stream.BaseStream;
import java.util.stream.DoubleStream;

public final class X0 implements u1 {
    final DoubleStream a;

    private X0(DoubleStream doubleStream) {
        this.a = doubleStream;
    }

    /**
     * Null stays null, and a Y0 hands back its field a rather than gaining a second wrapper.
     */
    public static u1 j0(DoubleStream doubleStream) {
        if (doubleStream == null) {
            return null;
        }
        if (doubleStream instanceof Y0) {
            return ((Y0) doubleStream).a;
        }
        return new X0(doubleStream);
    }

    @Override
    public j$.util.p B(j$.util.function.r operator) {
        // Reduce without identity: an empty stream gives an empty optional, and one element comes
        // back unchanged.
        return j$.time.chrono.b.r(this.a.reduce(L.a(operator)));
    }

    @Override
    public Object C(j$.util.function.L supplier, j$.util.function.I accumulator, BiConsumer combiner) {
        return this.a.collect(M0.a(supplier), E0.a(accumulator), D.a(combiner));
    }

    /**
     * With an identity, an empty stream returns it directly; identity 0 with addition over nothing
     * gives 0.0.
     */
    @Override
    public double F(double identity, j$.util.function.r operator) {
        return this.a.reduce(identity, L.a(operator));
    }

    @Override
    public u1 G(j$.util.function.w mapper) {
        return j0(this.a.map(Y.a(mapper)));
    }

    @Override
    public Stream H(j$.util.function.t mapper) {
        return d1.j0(this.a.mapToObj(P.a(mapper)));
    }

    /**
     * I, N and T map to noneMatch, allMatch and anyMatch; on an empty stream the first two give
     * true and anyMatch gives false.
     */
    @Override
    public boolean I(j$.util.function.u predicate) {
        return this.a.noneMatch(j$.S.a(predicate));
    }

    @Override
    public boolean N(j$.util.function.u predicate) {
        return this.a.allMatch(j$.S.a(predicate));
    }

    @Override
    public boolean T(j$.util.function.u predicate) {
        return this.a.anyMatch(j$.S.a(predicate));
    }

    @Override
    public j$.util.p average() {
        return j$.time.chrono.b.r(this.a.average());
    }

    @Override
    public Stream boxed() {
        return d1.j0(this.a.boxed());
    }

    @Override
    public void close() {
        this.a.close();
    }

    @Override
    public long count() {
        return this.a.count();
    }

    @Override
    public u1 d(j$.util.function.s action) {
        // Peek: the action runs only as a later terminal operation pulls elements through.
        return j0(this.a.peek(N.a(action)));
    }

    @Override
    public u1 distinct() {
        return j0(this.a.distinct());
    }

    @Override
    public j$.util.p findAny() {
        return j$.time.chrono.b.r(this.a.findAny());
    }

    @Override
    public j$.util.p findFirst() {
        return j$.time.chrono.b.r(this.a.findFirst());
    }

    @Override
    public void h0(j$.util.function.s action) {
        // Keeps encounter order even when parallel, unlike l below, which uses forEach.
        this.a.forEachOrdered(N.a(action));
    }

    @Override
    public boolean isParallel() {
        return this.a.isParallel();
    }

    @Override
    public j$.util.t.a iterator() {
        return m.a(this.a.iterator());
    }

    @Override
    public Iterator iterator_2() {
        // The cast selects the BaseStream signature, so the iterator is returned unconverted as a
        // plain Iterator.
        return ((BaseStream) this.a).iterator();
    }

    @Override
    public void l(j$.util.function.s action) {
        this.a.forEach(N.a(action));
    }

    @Override
    public u1 limit(long maxSize) {
        return j0(this.a.limit(maxSize));
    }

    @Override
    public j$.util.p max() {
        return j$.time.chrono.b.r(this.a.max());
    }

    @Override
    public j$.util.p min() {
        return j$.time.chrono.b.r(this.a.min());
    }

    @Override
    public E1 n(j$.T mapper) {
        // Passes the mapper's field a straight to mapToInt; a null mapper stays null.
        return Z0.j0(this.a.mapToInt(mapper == null ? null : mapper.a));
    }

    @Override
    public p1 onClose(Runnable runnable) {
        return T0.j0(this.a.onClose(runnable));
    }

    @Override
    public p1 parallel_2() {
        // Two parallel forms differ only in return type: this one as p1 via T0, parallel() below
        // as u1.
        return T0.j0(((BaseStream) this.a).parallel());
    }

    @Override
    public u1 parallel() {
        return j0(this.a.parallel());
    }

    @Override
    public u1 s(j$.util.function.u predicate) {
        return j0(this.a.filter(j$.S.a(predicate)));
    }

    @Override
    public p1 sequential_2() {
        return T0.j0(((BaseStream) this.a).sequential());
    }

    @Override
    public u1 sequential() {
        return j0(this.a.sequential());
    }

    @Override
    public u1 skip(long n) {
        return j0(this.a.skip(n));
    }

    @Override
    public u1 sorted() {
        return j0(this.a.sorted());
    }

    @Override
    public Spliterator.a spliterator_2() {
        // spliterator_2 converts the primitive spliterator with u.a, while spliterator() goes
        // through the BaseStream view and s.a.
        return u.a(this.a.spliterator());
    }

    @Override
    public Spliterator spliterator() {
        return s.a(((BaseStream) this.a).spliterator());
    }

    @Override
    public double sum() {
        return this.a.sum();
    }

    @Override
    public j$.util.l summaryStatistics() {
        // The summary is computed, consuming the stream, but the next line always throws, so no
        // value is ever returned.
        this.a.summaryStatistics();
        throw new Error("Java 8+ API desugaring (library desugaring) cannot convert from java.util.DoubleSummaryStatistics");
    }

    @Override
    public u1 t(j$.util.function.t mapper) {
        return j0(this.a.flatMap(P.a(mapper)));
    }

    @Override
    public double[] toArray() {
        return this.a.toArray();
    }

    @Override
    public J1 u(j$.util.function.v mapper) {
        // Long mapping: the mapper is adapted by W.a and the resulting LongStream is wrapped by
        // b1.
        return b1.j0(this.a.mapToLong(W.a(mapper)));
    }

    @Override
    public p1 unordered() {
        return T0.j0(this.a.unordered());
    }
}
