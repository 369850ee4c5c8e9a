/*
 * Mirror of T0: presents a p1 as a java.util.stream.BaseStream, forwarding each call to the p1's
 * counterpart, such as iterator to iterator_2 and parallel to parallel_2. j0 returns null for null
 * input and unwraps a T0 to its original BaseStream, so converting back and forth never nests
 * wrappers. Stream results go back through j0, and the spliterator is converted by t.a.
 */
package j$;

import j$.util.stream.p1;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.stream.BaseStream;

public final class U0 implements BaseStream {
    final p1 a;

    private U0(p1 stream) {
        this.a = stream;
    }

    public static BaseStream j0(p1 stream) {
        if (stream == null) {
            return null;
        }
        if (stream instanceof T0) {
            return ((T0) stream).a;
        }
        return new U0(stream);
    }

    @Override
    public void close() {
        this.a.close();
    }

    @Override
    public boolean isParallel() {
        return this.a.isParallel();
    }

    @Override
    public Iterator iterator() {
        return this.a.iterator_2();
    }

    @Override
    public BaseStream onClose(Runnable runnable) {
        return j0(this.a.onClose(runnable));
    }

    @Override
    public BaseStream parallel() {
        return j0(this.a.parallel_2());
    }

    @Override
    public BaseStream sequential() {
        return j0(this.a.sequential_2());
    }

    @Override
    public Spliterator spliterator() {
        return t.a(this.a.spliterator());
    }

    @Override
    public BaseStream unordered() {
        return j0(this.a.unordered());
    }
}
