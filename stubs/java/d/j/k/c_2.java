package d.j.k;

/** Stand-in for the support library's object pool interface. */
public interface c_2<T> {
    /** Takes an object out of the pool, or null when it is empty. */
    T b();

    /** Puts an object back; false when the pool is full. */
    boolean a(T instance);
}
