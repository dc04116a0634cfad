/*
 * Looks the flag value up by reflection and calls the window's setExtraFlags with that flag as the
 * mask, so only that bit changes: passing the flag sets it and passing 0 clears it. Any missing
 * class, field or method yields false.
 */
package com.raldeno.maternitymatron_inhabitant.statusbarlight_utils;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * MIUI's own dark status bar mode: the window's extra flag EXTRA_FLAG_STATUS_BAR_DARK_MODE, set
 * through MIUI's Window.setExtraFlags. On other systems these don't exist and false is returned.
 */
class MIUIHelper implements IHelper {

    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // getInt on a static field ignores its argument, so passing the class object has no
            // effect on the value.
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
