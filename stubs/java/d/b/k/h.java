package d.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the support library's alert dialog, built on the framework's AlertDialog. */
public class h extends AlertDialog {

    public h(Context context) {
        super(context);
    }

    /** The dialog's parameters: d title, f message, g/h positive, i/j negative, k/l neutral button. */
    public static class Params {
        public CharSequence d, f, g, i, k;
        public DialogInterface.OnClickListener h, j, l;
    }

    public static class a {
        public final Params a = new Params();
        public final Context context;

        public a(Context context) {
            this.context = context;
        }

        /** Builds the dialog from the parameters. */
        public h a() {
            h dialog = new h(context);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            if (a.g != null) dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            if (a.i != null) dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            if (a.k != null) dialog.setButton(BUTTON_NEUTRAL, a.k, a.l);
            return dialog;
        }
    }
}
