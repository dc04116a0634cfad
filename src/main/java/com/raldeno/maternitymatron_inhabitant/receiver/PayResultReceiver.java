/*
 * Abstract broadcast receiver that hands each received intent, unchanged, to payResult(intent) for
 * subclasses to handle; the context is not used. ACTION holds a static action string.
 */
package com.raldeno.maternitymatron_inhabitant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 支付回调的广播
 */

public abstract class PayResultReceiver extends BroadcastReceiver {

    public static String ACTION = "com.raldeno.maternitymatron_inhabitant.payrecevicer";

    @Override
    public void onReceive(Context context, Intent intent) {
        payResult(intent);
    }

    public abstract void payResult(Intent intent);
}
