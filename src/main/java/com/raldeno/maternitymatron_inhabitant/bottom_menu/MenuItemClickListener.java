/*
 * Ties one entry to the sheet that shows it; both references are fixed at construction, so
 * subclasses supply only the action.
 */
package com.raldeno.maternitymatron_inhabitant.bottom_menu;

import android.view.View;

/**
 * A click on a BottomMenuFragment entry: closes the menu, then hands the entry to
 * onClickMenuItem.
 */
public abstract class MenuItemClickListener implements View.OnClickListener {

    private final BottomMenuFragment bottomMenuFragment;
    private final MenuItem menuItem;

    public MenuItemClickListener(BottomMenuFragment bottomMenuFragment, MenuItem menuItem) {
        this.bottomMenuFragment = bottomMenuFragment;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the sheet closes even if onClickMenuItem throws.
        bottomMenuFragment.dismiss();
        onClickMenuItem(v, menuItem);
    }

    public abstract void onClickMenuItem(View v, MenuItem menuItem);
}
