/*
 * Abstract broadcast receiver that hands each received intent, unchanged, to updateBalance(intent)
 * for subclasses to handle; the context is not used. ACTION holds a static action string.
 */
package com.raldeno.maternitymatron_inhabitant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 余额刷新的广播
 */

public abstract class BalanceUpdateReceiver extends BroadcastReceiver {
    public static String ACTION = "com.raldeno.maternitymatron_inhabitant.BalanceUpdateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        updateBalance(intent);
    }

    public abstract void updateBalance(Intent intent);
}
