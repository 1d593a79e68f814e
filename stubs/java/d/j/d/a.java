/*
 * Reports each permission's current grant state to onRequestPermissionsResult, in request order,
 * without asking the user.
 */
package d.j.d;

import android.app.Activity;
import android.content.pm.PackageManager;

/** Stand-in for the support library's pre-API-23 permission request: hands the current results to the activity. */
public class a implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public a(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        int[] results = new int[permissions.length];
        PackageManager pm = activity.getPackageManager();
        for (int k = 0; k < permissions.length; k++) {
            results[k] = pm.checkPermission(permissions[k], activity.getPackageName());
        }
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }
}
