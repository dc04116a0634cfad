/*
 * Abstract receiver that calls the subclass's recordChange for each broadcast it receives, without
 * reading the intent, and keeps an action string in RECEVICER_FILTER.
 */
package com.raldeno.maternitymatron_inhabitant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Description：<添加数据的时候更新数据记录页面><br>
 */
public abstract class GrowthRecordChangeReceiver extends BroadcastReceiver {

    public static String RECEVICER_FILTER = "com.raldeno.maternitymatron_inhabitant.recordchangerecevicer";

    public abstract void recordChange();

    @Override
    public void onReceive(Context context, Intent intent) {
        recordChange();
    }
}
