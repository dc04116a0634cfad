/*
 * Reads the flag bit and the window's flag field by reflection, sets or clears the bit, and writes
 * the attributes back. Any reflection failure becomes false.
 */
package com.raldeno.maternitymatron_inhabitant.statusbarlight_utils;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Flyme's own dark status bar icons: the MEIZU_FLAG_DARK_STATUS_BAR_ICON bit in the window
 * attributes' meizuFlags. On other systems these fields don't exist and false is returned.
 */
class FlymeHelper implements IHelper {

    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, hence the null receiver; meizuFlags is read from the
            // current attributes object.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            value = dark ? value | bit : value & ~bit;
            meizuFlags.setInt(lp, value);
            // Changing the field alone does not reach the window, so the attributes are set again.
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
