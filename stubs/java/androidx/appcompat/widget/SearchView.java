package androidx.appcompat.widget;

import android.content.Context;

/** Stand-in for the support library's search box, built on the framework's SearchView. */
public class SearchView extends android.widget.SearchView {

    /**
     * Unlike androidx's SearchView, this has no (Context, AttributeSet) constructor, so layouts
     * can't inflate it.
     */
    public SearchView(Context context) {
        super(context);
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public void setOnQueryTextListener(final OnQueryTextListener listener) {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.onQueryTextChange(newText);
            }
        });
    }
}
