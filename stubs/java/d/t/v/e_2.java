package d.t.v;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

/** Stand-in for the bottom bar's destination listener: selects the bar's item of the new destination. */
public class e_2 implements NavController.OnDestinationChangedListener {
    public final WeakReference<BottomNavigationView> view;
    public final NavController controller;

    public e_2(WeakReference<BottomNavigationView> view, NavController controller) {
        this.view = view;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(NavController controller, d.t.i destination, Bundle arguments) {
        BottomNavigationView bar = view.get();
        if (bar == null) {
            controller.listeners.remove(this);
        } else {
            // Only the destination's own id is matched; the library also matches its parent
            // graphs.
            bar.setSelectedItemId(destination.c);
        }
    }
}
