package d.t.v;

import android.app.ActionBar;
import android.os.Bundle;

import androidx.navigation.NavController;

/**
 * Stand-in for the action bar's destination listener: shows the destination's label in the action
 * bar, where there is one, and the up button away from the top-level destinations.
 */
public class b implements NavController.OnDestinationChangedListener {
    public final d.b.k.i activity;
    public final c_2 configuration;

    public b(d.b.k.i activity, c_2 configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, d.t.i destination, Bundle arguments) {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            // The label is shown as written; the library fills {argument} placeholders from the
            // arguments.
            bar.setTitle(destination.label);
            bar.setDisplayHomeAsUpEnabled(!configuration.a.contains(destination.c));
        }
    }
}
