// Stands in for the desugared library's (j$) type j$.util.stream.u1 (java.util.stream.DoubleStream).
package j$.util.stream;

import j$.util.Spliterator;
import j$.util.function.BiConsumer;

public interface u1 extends p1 {
    j$.util.p B(j$.util.function.r operator);

    Object C(j$.util.function.L supplier, j$.util.function.I accumulator, BiConsumer combiner);

    double F(double identity, j$.util.function.r operator);

    u1 G(j$.util.function.w mapper);

    Stream H(j$.util.function.t mapper);

    boolean I(j$.util.function.u predicate);

    boolean N(j$.util.function.u predicate);

    boolean T(j$.util.function.u predicate);

    j$.util.p average();

    Stream boxed();

    long count();

    u1 d(j$.util.function.s action);

    u1 distinct();

    j$.util.p findAny();

    j$.util.p findFirst();

    void h0(j$.util.function.s action);

    j$.util.t.a iterator();

    void l(j$.util.function.s action);

    u1 limit(long maxSize);

    j$.util.p max();

    j$.util.p min();

    E1 n(j$.T mapper);

    u1 parallel();

    u1 s(j$.util.function.u predicate);

    u1 sequential();

    u1 skip(long n);

    u1 sorted();

    Spliterator.a spliterator_2();

    double sum();

    j$.util.l summaryStatistics();

    u1 t(j$.util.function.t mapper);

    double[] toArray();

    J1 u(j$.util.function.v mapper);
}
