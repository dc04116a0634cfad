/*
 * Abstract receiver that hands each received intent unchanged to the subclass's payResult, so any
 * result extras are read there; RECEVICER_FILTER holds an action string.
 */
package com.raldeno.maternitymatron_inhabitant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Description：<支付结果的回调><br>
 */
public abstract class PayReceiver extends BroadcastReceiver {

    public static String RECEVICER_FILTER = "com.raldeno.maternitymatron_inhabitant.payrecevicer";

    public abstract void payResult(Intent intent);

    @Override
    public void onReceive(Context context, Intent intent) {
        payResult(intent);
    }
}
