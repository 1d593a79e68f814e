package f.f.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stand-in for the progress dialog library: a dialog with a spinner, a label and details. */
public class e_2 {
    public final a a_4;
    public b style = b.SPIN_INDETERMINATE;
    /** The app sets it to 100 before it shows the dialog. */
    public int f_4;
    /** The app sets it false before it shows the dialog; a() sets it true. */
    public boolean g;

    public e_2(Context context) {
        a_4 = new a(context);
    }

    public enum b {
        SPIN_INDETERMINATE
    }

    /**
     * The style is only stored, and the dialog always shows a default ProgressBar, while the
     * library builds its indicator from the chosen style.
     */
    public e_2 b(b style) {
        this.style = style;
        return this;
    }

    /** Dismisses the dialog. */
    public void a() {
        g = true;
        if (a_4.isShowing()) {
            a_4.dismiss();
        }
    }

    /** The dialog; d and e, its label and details views, exist once it is created. */
    public static class a extends Dialog {
        public TextView d, e;
        public String f_4, g;

        public a(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(48, 48, 48, 48);
            layout.addView(new ProgressBar(getContext()));
            d = new TextView(getContext());
            d.setText(f_4);
            layout.addView(d);
            e = new TextView(getContext());
            e.setText(g);
            layout.addView(e);
            setContentView(layout);
        }
    }
}
