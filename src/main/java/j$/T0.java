/*
 * Adapts a java.util.stream.BaseStream to the p1 type by forwarding each call to the wrapped
 * stream. j0 returns null for null input. It unwraps a U0 to return the p1 that U0 holds, so a
 * round trip does not stack wrappers; anything else it wraps. Calls that yield a new stream pass
 * the result back through j0, and the spliterator is converted by s.a.
 */
package j$;

import j$.util.Spliterator;
import j$.util.stream.p1;

import java.util.Iterator;
import java.util.stream.BaseStream;

public final class T0 implements p1 {
    final BaseStream a;

    private T0(BaseStream baseStream) {
        this.a = baseStream;
    }

    public static p1 j0(BaseStream baseStream) {
        if (baseStream == null) {
            return null;
        }
        // Returning the inner object keeps identity, so T0.j0(U0.j0(x)) gives back x itself.
        if (baseStream instanceof U0) {
            return ((U0) baseStream).a;
        }
        return new T0(baseStream);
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
    public Iterator iterator_2() {
        return this.a.iterator();
    }

    @Override
    public p1 onClose(Runnable runnable) {
        return j0(this.a.onClose(runnable));
    }

    @Override
    public p1 parallel_2() {
        return j0(this.a.parallel());
    }

    @Override
    public p1 sequential_2() {
        return j0(this.a.sequential());
    }

    @Override
    public Spliterator spliterator() {
        return s.a(this.a.spliterator());
    }

    @Override
    public p1 unordered() {
        return j0(this.a.unordered());
    }
}
