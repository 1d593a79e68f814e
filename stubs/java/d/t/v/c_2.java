package d.t.v;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the app bar configuration: the ids of the top-level destinations. */
public class c_2 {
    public final Set<Integer> a;

    public c_2(Set<Integer> topLevelIds, Object drawerLayout, Object fallbackListener, Object unused) {
        // The other arguments are ignored here.
        this.a = topLevelIds;
    }

    public static class b {
        public final Set<Integer> a = new HashSet<>();

        public b(int... topLevelIds) {
            for (int id : topLevelIds) {
                a.add(id);
            }
        }
    }
}
