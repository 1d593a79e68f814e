package d.t;

import java.util.Iterator;

/** Stand-in for the iterator over a navigation graph's children. */
public class j$a implements Iterator<i> {
    public final Iterator<i> children;

    /**
     * remove() throws here; the library's iterator removes the destination.
     */
    public j$a(j graph) {
        children = graph.children.iterator();
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public i next() {
        return children.next();
    }
}
