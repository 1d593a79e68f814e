package d.n.d;

import android.app.Activity;

/** Stand-in for the support library's fragment-hosting activity: the framework activity hosts the fragments. */
public class d_2 extends Activity {
}
