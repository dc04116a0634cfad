/*
 * Two static helpers change an Activity's window: one paints the status bar a colour, the other
 * makes it transparent and lays content beneath it. On 5.0 and later both clear the translucent
 * flag and request system bar background drawing before setting a colour, because the window draws
 * no status bar colour without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
 */
package com.raldeno.maternitymatron_inhabitant.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and transparency. Both work from Android 5.0; translucentStatusBar falls back
 * to the translucent flag on 4.4, and setStatusBarColor does nothing below 5.0.
 */
public class StatusBarUtils {

    /**
     * Paints the status bar with the colour (ARGB).
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent flag left set would draw the system scrim over the colour, so it is
            // cleared first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Makes the status bar transparent and lets the content reach under it, so the screen has to
     * leave room for the bar itself where it needs to.
     */
    public static void translucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            // OR-ing keeps the other visibility flags; LAYOUT_FULLSCREEN puts content under the
            // bar, and LAYOUT_STABLE keeps the insets steady when bars show or hide.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4 has no status bar colour call; its translucent flag gives a system-drawn scrim
            // rather than full transparency.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
