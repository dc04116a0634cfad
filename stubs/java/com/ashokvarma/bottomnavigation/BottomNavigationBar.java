// Stand-in for com.ashokvarma.android:bottom-navigation-bar (the patched copy the app used; not served
// here): only the members this app calls.
package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A bar of tabs along the bottom of a screen. Tabs are added with {@link #addItem} and shown by
 * {@link #initialise()}, which selects the first selected position without telling the listener. A tap on
 * a tab, or {@link #selectTab}, selects it: the listener hears onTabSelected for the new tab and
 * onTabUnselected for the old one, or onTabReselected when the tab was already selected. The selected
 * tab shows its icon and its title in the active colour; the others their inactive icon in grey.
 */
public class BottomNavigationBar extends FrameLayout {

    /** Every tab as wide as the others, each with its title. */
    public static final int MODE_FIXED = 1;

    private static final int INACTIVE_COLOR = Color.LTGRAY;

    /** The tabs, in bar order. */
    public ArrayList<BottomNavigationItem> i = new ArrayList<>();

    private final LinearLayout container;
    private int mActiveColor = 0xff333333;
    private int mFirstSelectedPosition = 0;
    private int mSelectedPosition = -1;
    private OnTabSelectedListener mTabSelectedListener;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The bar draws its tabs in {@link #MODE_FIXED}, the one mode the app asks for. */
    public BottomNavigationBar setMode(int mode) {
        return this;
    }

    public BottomNavigationBar addItem(BottomNavigationItem item) {
        i.add(item);
        return this;
    }

    /** The colour (a colour resource) of the selected tab's title. */
    public BottomNavigationBar setActiveColor(@ColorRes int activeColor) {
        this.mActiveColor = ContextCompat.getColor(getContext(), activeColor);
        return this;
    }

    public BottomNavigationBar setFirstSelectedPosition(int firstSelectedPosition) {
        this.mFirstSelectedPosition = firstSelectedPosition;
        return this;
    }

    public BottomNavigationBar setTabSelectedListener(OnTabSelectedListener listener) {
        this.mTabSelectedListener = listener;
        return this;
    }

    /** (Re)builds the tabs from the items and selects the first selected position, quietly. */
    public void initialise() {
        container.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int n = 0; n < i.size(); n++) {
            final int position = n;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (6 * density);
            tab.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(getContext());
            int size = (int) (24 * density);
            tab.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        mSelectedPosition = -1;
        if (!i.isEmpty()) {
            mSelectedPosition = Math.max(0, Math.min(mFirstSelectedPosition, i.size() - 1));
        }
        showTabs();
    }

    /** Selects a tab and tells the listener. */
    public void selectTab(int newPosition) {
        if (newPosition < 0 || newPosition >= i.size()) {
            return;
        }
        int oldPosition = mSelectedPosition;
        mSelectedPosition = newPosition;
        showTabs();
        if (mTabSelectedListener == null) {
            return;
        }
        if (oldPosition == newPosition) {
            mTabSelectedListener.onTabReselected(newPosition);
        } else {
            mTabSelectedListener.onTabSelected(newPosition);
            if (oldPosition != -1) {
                mTabSelectedListener.onTabUnselected(oldPosition);
            }
        }
    }

    private void showTabs() {
        for (int n = 0; n < container.getChildCount() && n < i.size(); n++) {
            BottomNavigationItem item = i.get(n);
            LinearLayout tab = (LinearLayout) container.getChildAt(n);
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            boolean selected = n == mSelectedPosition;
            // Icons are shown untinted in this stub. The library tints an icon that has no
            // inactive version with the active or the inactive colour as its tab is selected.
            if (selected || item.mInactiveIcon == null) {
                icon.setImageResource(item.mIconResource);
            } else {
                icon.setImageDrawable(item.mInactiveIcon);
            }
            title.setText(item.mTitle);
            title.setTextColor(selected ? mActiveColor : INACTIVE_COLOR);
            tab.setSelected(selected);
        }
    }
}
