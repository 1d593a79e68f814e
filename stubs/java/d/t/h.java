package d.t;

import android.content.Intent;
import android.net.Uri;

/** Stand-in for a deep-link request made from an intent. */
public class h {
    public final Uri uri;
    public final String action;

    public h(Intent intent) {
        uri = intent.getData();
        action = intent.getAction();
    }
}
