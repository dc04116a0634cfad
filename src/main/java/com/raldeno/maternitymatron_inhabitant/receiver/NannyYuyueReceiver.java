/*
 * Abstract broadcast receiver that forwards every received intent, unchanged, to
 * yuyueSuccess(intent), which subclasses implement; the context is ignored. ACTION holds a static
 * action string.
 */
package com.raldeno.maternitymatron_inhabitant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 约育儿嫂
 */
public abstract class NannyYuyueReceiver extends BroadcastReceiver {
    public static String ACTION = "com.raldeno.maternitymatron_inhabitant.NannyYuyueReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        yuyueSuccess(intent);
    }

    public abstract void yuyueSuccess(Intent intent);
}
