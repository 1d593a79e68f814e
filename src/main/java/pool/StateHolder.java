/*
 * Abstract per-object pool state; Default carries only a public recycled flag.
 */
package pool;

/**
 * The state of a pooled object that FactoryPools keeps up to date.
 */
public abstract class StateHolder {

    public static class Default extends StateHolder {
        /** True while the object sits released in its pool. */
        public boolean recycled;
    }
}
