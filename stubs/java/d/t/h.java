package d.t;

import android.content.Intent;

/** Stand-in for a deep-link request made from an intent. */
public class h {
    public final Intent intent;

    public h(Intent intent) {
        this.intent = intent;
    }
}
