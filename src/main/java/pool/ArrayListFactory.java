/*
 * Supplies a new, empty raw ArrayList each time a pool needs one.
 */
package pool;

import java.util.ArrayList;

public class ArrayListFactory implements FactoryPools.Factory<ArrayList> {
    @Override
    public ArrayList create() {
        return new ArrayList();
    }
}
