/*
 * Switches the status bar text and icons between dark and light by trying vendor-specific helpers.
 * The one-argument statusBarLightMode probes MIUIHelper, FlymeHelper and AndroidMHelper in that
 * order on KitKat and later, stops at the first that reports success, and returns its code.
 * Callers keep that code and later pass it to statusBarLightMode or statusBarDarkMode, which reach
 * the same helper through statusBarMode.
 */
package com.raldeno.maternitymatron_inhabitant.statusbarlight_utils;

import android.app.Activity;
import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Helper {

    /**
     * Source-only marker for type arguments with no members, so it records intent but restricts no
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemType{

    }

    public static final int OTHER = -1;
    public static final int MIUI = 1;
    public static final int FLYME = 2;
    public static final int ANDROID_M = 3;


    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     * @param activity 需要设置的activity
     * @return  0:other
     *          1:MIUI
     *          2:FLYME
     *          3:ANDROID_M
     */
    public static int statusBarLightMode(Activity activity) {
        // Stays 0 when the SDK is below KITKAT or no helper succeeds; 0 matches no constant, so
        // statusBarMode does nothing with it.
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Each probe also applies dark text when it succeeds, so the first helper that works
            // is the one left in effect and later ones are not tried.
            if (new MIUIHelper().setStatusBarLightMode(activity, true)) {
                result = MIUI;
            } else if (new FlymeHelper().setStatusBarLightMode(activity, true)) {
                result = FLYME;
            } else if (new AndroidMHelper().setStatusBarLightMode(activity, true)){
                result = ANDROID_M;
            }
        }
        return result;
    }

    /**
     * 设置状态栏字体图标为深色，需要MIUI和Flyme以及M+设备特定的样式，
     * 所以这里并没有用系统api实现，而是以下几种形式的交替
     * @param activity 需要设置的activity
     * @param type {@link #MIUI},{@link #FLYME}},{@link #ANDROID_M},
     */
    public static void statusBarLightMode(Activity activity,@SystemType int type){
        statusBarMode(activity,type,true);
    }


    /**
     * 恢复状态栏字体图标为浅色
     * @param activity 需要设置的activity
     * @param type {@link #MIUI},{@link #FLYME}},{@link #ANDROID_M},
     */
    public static void statusBarDarkMode(Activity activity,@SystemType int type){
        statusBarMode(activity,type,false);
    }

    private static void statusBarMode(Activity activity, int type, boolean isFontColorDark) {
        if (type == MIUI) {
            new MIUIHelper().setStatusBarLightMode(activity, isFontColorDark);
        } else if (type == FLYME) {
            new FlymeHelper().setStatusBarLightMode(activity, isFontColorDark);
        } else if (type == ANDROID_M){
            new AndroidMHelper().setStatusBarLightMode(activity, isFontColorDark);
        }
    }
}
