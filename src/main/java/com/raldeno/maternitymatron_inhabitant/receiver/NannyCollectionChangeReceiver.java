/*
 * Abstract broadcast receiver that passes each received intent, unchanged, to
 * nannyCollection(intent) for subclasses to implement; the context argument is unused. ACTION
 * holds a static action string.
 */
package com.raldeno.maternitymatron_inhabitant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 育儿嫂收藏变化的广播
 */

public abstract class NannyCollectionChangeReceiver extends BroadcastReceiver {

    public static String ACTION = "com.raldeno.maternitymatron_inhabitant.NannyCollectionChangeReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        nannyCollection(intent);
    }

    public abstract void nannyCollection(Intent intent);
}
