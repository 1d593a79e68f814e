package androidx.fragment.app;

import d.n.d.d_2;

/** Stand-in for the support library's fragment, built on the framework's fragment. */
public class Fragment extends android.app.Fragment {
    /** Set by N(), the lifecycle call of a view that goes away. */
    public boolean B;

    /** The host activity, or null when not attached. */
    public d_2 f() {
        return (d_2) getActivity();
    }

    /** The host activity; throws when not attached. */
    public d_2 f0() {
        d_2 activity = f();
        if (activity == null) {
            throw new IllegalStateException(this + " has no host activity");
        }
        return activity;
    }

    /** Called when the fragment's view goes away. */
    public void N() {
        B = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        N();
    }
}
