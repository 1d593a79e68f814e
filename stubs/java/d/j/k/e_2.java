package d.j.k;

import java.util.ArrayDeque;

/** Stand-in for the support library's simple pool, holding at most a given number of objects. */
public class e_2<T> implements c_2<T> {
    public final ArrayDeque<T> items = new ArrayDeque<>();
    public final int max;

    public e_2(int max) {
        if (max <= 0) {
            throw new IllegalArgumentException("a pool must hold at least one object, not " + max);
        }
        this.max = max;
    }

    @Override
    public T b() {
        // Gives the oldest released object; the library's pool gives the newest.
        return items.poll();
    }

    @Override
    public boolean a(T instance) {
        if (items.contains(instance)) {
            throw new IllegalStateException("this object was released to the pool twice");
        }
        return items.size() < max && items.add(instance);
    }
}
