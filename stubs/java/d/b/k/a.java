package d.b.k;

import android.app.ActionBar;

/** Stand-in for the support library's action bar: wraps the framework's action bar. */
public class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    /** Hides the bar. */
    public void e() {
        bar.hide();
    }
}
