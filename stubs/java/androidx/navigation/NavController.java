package androidx.navigation;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Stand-in for the navigation controller: keeps the back stack of the graph's destinations and shows
 * the top one's fragment in its host. It starts at the destination an intent's deep-link ids name,
 * else at the graph's start destination.
 */
public class NavController {
    public final Context a_4;
    public final Activity b_3;
    public final d.t.j d_4;
    public final NavHostFragment host;
    public final ArrayDeque<d.t.i> backStack = new ArrayDeque<>();
    public final ArrayList<OnDestinationChangedListener> listeners = new ArrayList<>();

    public NavController(NavHostFragment host, d.t.j graph) {
        this.host = host;
        this.b_3 = host.getActivity();
        this.a_4 = b_3;
        this.d_4 = graph;
    }

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, d.t.i destination, Bundle arguments);
    }

    /** Shows the first destination. */
    public void start() {
        Intent intent = b_3.getIntent();
        int[] ids = intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds");
        f(ids == null ? d_4.c : ids[ids.length - 1],
                intent.getBundleExtra("android-support-nav:controller:deepLinkExtras"), null);
    }

    /** Adds a listener and tells it the current destination. */
    public void a(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (d() != null) {
            listener.onDestinationChanged(this, d(), null);
        }
    }

    /** The current destination. */
    public d.t.i d() {
        return backStack.peekLast();
    }

    /** How many destinations are on the back stack. */
    public int e() {
        return backStack.size();
    }

    /**
     * Navigates to the destination with this id (a graph's id stands for its start destination).
     * With popUpTo, the entries above the first one with that id are dropped first, and the
     * destination is not stacked again when it is already on top.
     */
    public void f(int id, Bundle arguments, Integer popUpTo) {
        d.t.i destination = find(id);
        if (destination == null) {
            throw new IllegalArgumentException("the graph holds no destination "
                    + d.t.i.f(a_4, id));
        }
        if (popUpTo != null) {
            // When popUpTo is on no entry, every entry but the bottom one goes; the library's
            // NavController pops nothing then.
            while (backStack.size() > 1 && backStack.peekLast().c != popUpTo) {
                backStack.removeLast();
            }
        }
        // With popUpTo, a destination already on top is not stacked again; the library stacks it
        // again unless launchSingleTop is set.
        if (popUpTo == null || d() != destination) {
            backStack.add(destination);
        }
        show(arguments);
    }

    /** Pops the back stack; false when only one destination is left. */
    public boolean h() {
        if (backStack.size() < 2) {
            return false;
        }
        backStack.removeLast();
        // The uncovered destination gets a new fragment without arguments; the library keeps each
        // entry's arguments.
        show(null);
        return true;
    }

    public d.t.i find(int id) {
        if (id == d_4.c) {
            id = d_4.j;
        }
        for (d.t.i child : d_4.children) {
            if (child.c == id) {
                return child;
            }
        }
        return null;
    }

    public void show(Bundle arguments) {
        d.t.i destination = d();
        Fragment fragment = Fragment.instantiate(a_4, destination.fragmentClass, arguments);
        host.getChildFragmentManager().beginTransaction()
                .replace(host.getId(), fragment).commitNowAllowingStateLoss();
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, destination, arguments);
        }
    }
}
