package d.j.d;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/** Stand-in for the support library's task stack builder. */
public class l {
    public final ArrayList<Intent> a_4 = new ArrayList<>();
    public final Context context;

    public l(Context context) {
        this.context = context;
    }

    /** Adds the intent, after the parent activities that the manifest gives its component. */
    public l c(Intent intent) {
        int at = a_4.size();
        ComponentName component = intent.resolveActivity(context.getPackageManager());
        try {
            while (component != null) {
                // Only parentActivityName is read here; the library also reads the
                // android.support.PARENT_ACTIVITY meta-data.
                String parent = context.getPackageManager().getActivityInfo(component, 0).parentActivityName;
                component = parent == null ? null : new ComponentName(component.getPackageName(), parent);
                if (component != null) {
                    a_4.add(at, new Intent().setComponent(component));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        a_4.add(intent);
        return this;
    }

    /** Starts the stack as a new task. */
    public void e() {
        if (a_4.isEmpty()) {
            throw new IllegalStateException("the stack is empty: nothing to start");
        }
        Intent[] intents = a_4.toArray(new Intent[0]);
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivities(intents);
    }
}
