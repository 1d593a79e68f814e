package d.j.e;

import android.content.Context;
import android.os.Process;

/** Stand-in for the support library's permission check. */
public class a {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
