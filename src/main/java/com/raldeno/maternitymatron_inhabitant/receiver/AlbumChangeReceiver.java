/*
 * Abstract broadcast receiver that ignores the context and intent and calls albumChange() for each
 * broadcast it gets, leaving the reaction to subclasses; ACTION holds a static action string.
 */
package com.raldeno.maternitymatron_inhabitant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 专辑变化的广播
 */

public abstract class AlbumChangeReceiver extends BroadcastReceiver {

    public static String ACTION = "com.raldeno.maternitymatron_inhabitant.albumchangereceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        albumChange();
    }

    public abstract void albumChange();
}
