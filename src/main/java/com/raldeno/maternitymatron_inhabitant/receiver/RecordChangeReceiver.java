/*
 * Abstract broadcast receiver that drops the context and intent and calls recordChange() for each
 * broadcast, leaving the reaction to subclasses. ACTION holds a static action string.
 */
package com.raldeno.maternitymatron_inhabitant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 录制变化的广播
 */

public abstract class RecordChangeReceiver extends BroadcastReceiver {

    public static String ACTION = "com.raldeno.maternitymatron_inhabitant.recordchangerecevicer";

    @Override
    public void onReceive(Context context, Intent intent) {
        recordChange();
    }

    public abstract void recordChange();
}
