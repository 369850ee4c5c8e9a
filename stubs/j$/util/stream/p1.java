// Stands in for the desugared library's (j$) type j$.util.stream.p1 (java.util.stream.BaseStream).
package j$.util.stream;

import j$.util.Spliterator;

import java.util.Iterator;

public interface p1 {
    void close();

    boolean isParallel();

    Iterator iterator_2();

    p1 onClose(Runnable runnable);

    p1 parallel_2();

    p1 sequential_2();

    Spliterator spliterator();

    p1 unordered();
}
