package d.t.v;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Stand-in for the bottom bar's item listener: navigates to the tapped item's destination, above the start one. */
public class d_2 implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final NavController controller;

    public d_2(NavController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        controller.f(item.getItemId(), null, controller.d_4.j);
        return true;
    }
}
