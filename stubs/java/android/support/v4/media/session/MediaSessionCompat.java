package android.support.v4.media.session;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;

import f.a.b.RequestQueue;

/** Stand-in for the support libraries' static helpers that the app reaches under this name. */
public class MediaSessionCompat {

    /** The NavController of the navigation host with this view id. */
    public static NavController c0(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + viewId + " in " + activity);
        }
        return d0(view);
    }

    /** The NavController of the nearest navigation host that holds the view. */
    public static NavController d0(View view) {
        for (Object node = view; node instanceof View; node = ((View) node).getParent()) {
            if (((View) node).getTag() instanceof NavController) {
                return (NavController) ((View) node).getTag();
            }
        }
        throw new IllegalStateException("no navigation host holds " + view);
    }

    /** The request queue. */
    public static RequestQueue I0(Context context) {
        return RequestQueue.INSTANCE;
    }
}
