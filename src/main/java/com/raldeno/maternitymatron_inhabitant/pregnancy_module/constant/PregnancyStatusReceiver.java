/*
 * Base broadcast receiver that hands every received intent to the subclass's modifyStatus, with
 * action as the shared action string.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.constant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PregnancyStatusReceiver extends BroadcastReceiver {

    public static String action = "com.raldeno.maternitymatron_inhabitant.PregnancyStatusModifyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        this.modifyStatus(intent);
    }

    public abstract void modifyStatus(Intent intent);
}
