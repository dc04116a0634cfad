/*
 * Abstract receiver that calls the subclass's albumChange on every broadcast it gets, ignoring the
 * context and every intent extra, with an action string kept in RECEVICER_FILTER.
 */
package com.raldeno.maternitymatron_inhabitant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Description：<更换妊娠期相册><br>
 */
public abstract class GrowthAlbumChangeReceiver extends BroadcastReceiver {

    public static String RECEVICER_FILTER = "com.raldeno.maternitymatron_inhabitant.albumchangereceiver";

    public abstract void albumChange();

    @Override
    public void onReceive(Context context, Intent intent) {
        albumChange();
    }
}
