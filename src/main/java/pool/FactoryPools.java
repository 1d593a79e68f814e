package pool;

import android.util.Log;

@SuppressWarnings("JavadocReference")
public final class FactoryPools {

    /** An interface to create a particular type of object. */
    public interface Factory<T> {
        T create();
    }

    /** An interface to use to reset the state of a particular type of object. */
    public interface Resetter<T> {
        void reset(T object);
    }

    /** An interface that indicates that the implementing class holds state that needs to be reset. */
    public interface Poolable {
        StateHolder getStateHolder();
    }

    /**
     * @param count The maximum number of items in the pool
     */
    public static <T extends Poolable> d.j.k.c_2<T> newPool(int count, Factory<T> factory) {
        d.j.k.c_2<T> pool = new d.j.k.e_2<>(count);
        Resetter defaultResetter = NOOP_RESETTER;
        return new ResettingPool<>(pool, factory, defaultResetter);
    }

    /**
     * Ensures all state is reset before it is re-pooled or re-used.
     *
     * @see Poolable
     * @see StateHolder
     */
    public static final class ResettingPool<T> implements d.j.k.c_2<T> {
        public final d.j.k.c_2<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ResettingPool(d.j.k.c_2<T> pool, Factory<T> factory,
                      Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T b() {
            // When the wrapped pool yields null, a new instance comes from the factory instead.
            T result = pool.b();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Reused and new objects alike are marked not recycled before they are handed out; the
            // cast expects a StateHolder.Default.
            if (result instanceof Poolable) {
                ((StateHolder.Default) ((Poolable) result).getStateHolder()).recycled = false;
            }
            return result;
        }

        @Override
        public boolean a(T instance) {
            // The object is marked recycled and reset before the wrapped pool gets it; that pool's
            // result is returned unchanged.
            if (instance instanceof Poolable) {
                ((StateHolder.Default) ((Poolable) instance).getStateHolder()).recycled = true;
            }
            resetter.reset(instance);
            return pool.a(instance);
        }
    }

    public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };
}
