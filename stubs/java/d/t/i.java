package d.t;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayDeque;

/** Stand-in for a navigation destination: a fragment of the graph, with its id, label and parent. */
public class i {
    public j b;
    public int c;
    public CharSequence label;
    public String fragmentClass;

    /** The ids from the root graph down to this destination. */
    public int[] d() {
        ArrayDeque<Integer> ids = new ArrayDeque<>();
        for (i node = this; node != null; node = node.b) {
            ids.push(node.c);
        }
        int[] result = new int[ids.size()];
        for (int k = 0; k < result.length; k++) {
            result[k] = ids.pop();
        }
        return result;
    }

    /** The resource name of an id, or its number when it has none. */
    public static String f(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }

    /** The deep link of this destination that matches the request; the stand-in's graphs declare none. */
    public a h(h request) {
        return null;
    }

    /** A deep-link match: the arguments taken from the link. */
    public static class a {
        public Bundle b;
    }
}
