/*
 * Runs the framework's setup in super.onCreate first, then creates the app-state holder and calls
 * its onCreate, which is what fills getInstance and mContext.
 */
package com.raldeno.maternitymatron_inhabitant;

import com.cyrevo.framework.RaldenoApplication;

/**
 * The application class that the manifest names. The framework's RaldenoApplication sets the
 * network and log settings; the app's own state lives in MaternityMatronApplicationLike, created
 * here.
 */
public class MaternityMatronApplication extends RaldenoApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        new MaternityMatronApplicationLike(this).onCreate();
    }
}
