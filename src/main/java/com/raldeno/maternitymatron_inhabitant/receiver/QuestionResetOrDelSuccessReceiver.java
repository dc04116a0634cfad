/*
 * Abstract broadcast receiver that forwards every received intent, unchanged, to
 * successResult(intent), which subclasses must implement; the context argument is ignored. ACTION
 * holds a static action string.
 */
package com.raldeno.maternitymatron_inhabitant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 重做或删除成功的广播接收者
 */

public abstract class QuestionResetOrDelSuccessReceiver extends BroadcastReceiver {

    public static String ACTION = "com.raldeno.maternitymatron_inhabitant.QuestionResetOrDelSuccessReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        successResult(intent);
    }

    public abstract void successResult(Intent result);
}
