// Stand-in for com.ashokvarma.android:bottom-navigation-bar (the patched copy the app used; not served
// here): only the members this app calls.
package com.ashokvarma.bottomnavigation;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

/**
 * One tab of a {@link BottomNavigationBar}: a title, the icon shown while the tab is selected and the
 * icon shown while it is not. A changed item shows on the bar after {@link BottomNavigationBar#initialise()}.
 */
public class BottomNavigationItem {

    int mIconResource;
    String mTitle;
    Drawable mInactiveIcon;

    public BottomNavigationItem(@DrawableRes int iconResource, String title) {
        this.mIconResource = iconResource;
        this.mTitle = title;
    }

    /** The icon shown while the tab is not selected (by default the selected icon). */
    public BottomNavigationItem setInactiveIcon(Drawable inactiveIcon) {
        this.mInactiveIcon = inactiveIcon;
        return this;
    }

    public void setmTitle(String title) {
        this.mTitle = title;
    }

    /** The icon shown while the tab is selected. */
    public void setmIconResource(@DrawableRes int iconResource) {
        this.mIconResource = iconResource;
    }
}
