/*
 * Sets or clears the one visibility bit that turns the status bar icons dark when dark is true,
 * and returns whether the call was applied.
 */
package com.raldeno.maternitymatron_inhabitant.statusbarlight_utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Android 6.0 and later: the system's SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, added to or taken from the
 * decor view's other flags. Below 6.0 it returns false.
 */
class AndroidMHelper implements IHelper {

    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int visibility = decor.getSystemUiVisibility();
        if (dark) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // AND with the complement clears only this bit, leaving fullscreen-layout and other
            // flags untouched.
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(visibility);
        return true;
    }
}
