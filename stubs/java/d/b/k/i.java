package d.b.k;

/** Stand-in for the support library's compat activity, built on the framework activity. */
public class i extends d.n.d.d_2 {

    /** The action bar, or null when the window has none. */
    public a p() {
        return getActionBar() == null ? null : new a(getActionBar());
    }

    /** Checks a permission request code: only the lower 16 bits may be used. */
    public void n(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("request code " + requestCode + " is wider than 16 bits");
        }
    }

    /** Up navigation; subclasses override it. */
    public boolean t() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return t();
    }
}
