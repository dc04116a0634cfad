/*
 * Abstract broadcast receiver that forwards each received intent, unchanged, to
 * loginSuccess(intent), which subclasses implement; the context is ignored. ACTION holds a static
 * action string.
 */
package com.raldeno.maternitymatron_inhabitant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 登录成功的广播
 */

public abstract class LoginSuccessReceiver extends BroadcastReceiver {
    public static String ACTION = "com.raldeno.maternitymatron_inhabitant.loginsuccessreceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        loginSuccess(intent);
    }

    public abstract void loginSuccess(Intent intent);
}
