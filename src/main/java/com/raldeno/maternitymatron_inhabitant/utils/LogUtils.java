/*
 * Stores in a global flag whether the app is built debuggable. init must run before APP_DBG is
 * read, because the flag starts false.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class LogUtils {
    public static boolean APP_DBG = false;

    public static void init(Context cont) {
        LogUtils.APP_DBG = isApkDebugable(cont);
    }

    /**
     * 判断当前应用程序是否是debug状态
     */
    public static boolean isApkDebugable(Context context) {
        boolean dbg;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit, and any exception counts as not debuggable.
            dbg = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            dbg = false;
        }
        return dbg;
    }
}
