/*
 * Application entry point that stores itself as a static singleton and overrides AppConfig
 * defaults in onCreate, before any screen is created.
 */
package com.cyrevo.framework;

import android.content.pm.ApplicationInfo;
import android.support.multidex.MultiDexApplication;

import com.cyrevo.framework.util.AppLog;

/**
 * 应用基础类
 */
public class RaldenoApplication extends MultiDexApplication {
    private static RaldenoApplication instance;

    public static RaldenoApplication getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    public boolean isDebugAble() {
        boolean result = false;
        try {
            int flags = getApplicationInfo().flags;
            // True when the debuggable bit is set in the application flags; any exception leaves
            // it false.
            result = (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public void onCreate() {
        instance = this;
        // Written before super.onCreate, so code that reads AppConfig later sees 30000 ms timeouts
        // and the debuggable flag.
        AppConfig.connectTimeout = 30 * 1000;
        AppConfig.readTimeout = 30 * 1000;
        AppConfig.logLevel = 1;
        AppConfig.debug = isDebugAble();
        super.onCreate();
    }

    @Override
    public void onLowMemory() {
        AppLog.i("RaldenoApplication", "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        AppLog.i("RaldenoApplication", "onTerminate");
        super.onTerminate();
    }
}
