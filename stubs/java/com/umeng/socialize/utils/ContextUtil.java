// Stand-in for the UMeng share and sign-in SDK (com.umeng.socialize, not served here): only the
// members this app calls.
package com.umeng.socialize.utils;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * The application context the share service keeps. It is set when UMShareAPI.get is first
 * called; before that the running application is asked for.
 */
public final class ContextUtil {
    private static Context context;

    private ContextUtil() {
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        if (context == null) {
            try {
                Method current = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                context = (Context) current.invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return context;
    }
}
