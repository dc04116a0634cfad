/*
 * Keeps a content view's height equal to the window's visible area so that content shrinks instead
 * of being covered when the soft keyboard opens. assistActivity registers a global-layout listener
 * on the view, and that listener holds the only reference to the helper. On every layout pass the
 * visible height is recomputed and written into the view's layout params only when it changed. A
 * separate static check reports whether the device shows an on-screen navigation bar.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.reflect.Method;

public class SoftKeyboardResizer {
    private View contentView;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int lastVisibleHeight;
    private ViewGroup.LayoutParams layoutParams;
    /***
     * 是否使用全屏模式去计算activity的高度，true：使用，false：不使用【默认不使用】
     */
    private boolean fullScreenMode;

    /**
     * @param fullScreenMode 是否是全屏模式，全屏模式传递true,否只传递false
     */
    public static void assistActivity(View content, boolean fullScreenMode) {
        // The instance is not returned; it stays alive through the listener registered in the
        // constructor.
        new SoftKeyboardResizer(content, fullScreenMode);
    }

    private SoftKeyboardResizer(View content, boolean b) {
        contentView = content;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustLayoutHeight();
            }
        });
        fullScreenMode = b;
        // Params are captured once and mutated in place; the view must already have them when this
        // runs.
        layoutParams = contentView.getLayoutParams();
    }

    private void adjustLayoutHeight() {
        int visibleHeight = computeVisibleHeight();
        // Skipping unchanged heights matters because requestLayout triggers another global layout,
        // which would otherwise repeat endlessly.
        if (visibleHeight != lastVisibleHeight) {
            layoutParams.height = visibleHeight;
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    private int computeVisibleHeight() {
        Rect frame = new Rect();
        contentView.getWindowVisibleDisplayFrame(frame);
        // In full-screen mode the area above the frame's top, such as the status bar region, is
        // counted too, so the height runs from the window top down to the keyboard.
        return fullScreenMode ? frame.bottom : frame.bottom - frame.top;
    }
    public static boolean checkDeviceHasNavigationBar(Context activity){
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        // Starts from the framework's own navigation-bar setting, if the resource exists.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The system property is read by reflection; "1" means hardware keys, so no bar, and
            // "0" forces a bar.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
       return hasNavigationBar;
    }
}
