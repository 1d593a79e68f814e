package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Stand-in for the material bottom bar: one tappable label per item of the menu resource given by
 * the layout's app:menu; the selected label shows in another colour. Each label takes its item's id.
 */
public class BottomNavigationView extends LinearLayout {
    public final Menu menu;
    public OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] attr = {context.getResources().getIdentifier("menu", "attr", context.getPackageName())};
        TypedArray a = context.obtainStyledAttributes(attrs, attr);
        menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(a.getResourceId(0, 0), menu);
        a.recycle();
        ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFFFFFFF, 0xFF9E9E9E});
        for (int k = 0; k < menu.size(); k++) {
            final MenuItem item = menu.getItem(k);
            // Labels show the item titles only, while the library's items also show the menu
            // icons.
            TextView label = new TextView(context);
            label.setId(item.getItemId());
            label.setText(item.getTitle());
            label.setTextColor(colors);
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, 24, 0, 24);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null || listener.onNavigationItemSelected(item)) {
                        setSelectedItemId(item.getItemId());
                    }
                }
            });
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the item with this id as the selected one. */
    public void setSelectedItemId(int id) {
        // Only the highlight changes here, whereas the library's setSelectedItemId acts like a tap
        // and calls the selection listener.
        for (int k = 0; k < menu.size(); k++) {
            getChildAt(k).setSelected(menu.getItem(k).getItemId() == id);
        }
    }
}
