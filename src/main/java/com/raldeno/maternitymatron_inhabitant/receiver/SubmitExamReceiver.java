/*
 * Abstract broadcast receiver that ignores the context and intent and calls submitSuccess() for
 * every broadcast received, which subclasses implement. ACTION holds a static action string.
 */
package com.raldeno.maternitymatron_inhabitant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 提交试卷的广播
 */

public abstract class SubmitExamReceiver extends BroadcastReceiver {

    public static String ACTION = "com.raldeno.maternitymatron_inhabitant.submitexamrecevicer";

    @Override
    public void onReceive(Context context, Intent intent) {
        submitSuccess();
    }

    public abstract void submitSuccess();
}
