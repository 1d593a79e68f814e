package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for the support library's linear layout manager; the stand-in list is always a vertical column. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    /**
     * Both arguments are ignored, unlike the library's.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
