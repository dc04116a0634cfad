/*
 * Shows short toasts for the video recorder screen through the framework's ToastUtils.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.videorecord;

import android.content.Context;

import com.cyrevo.framework.util.ToastUtils;

/**
 * Toasts of the video recorder screen.
 */
public class RecordToastUtils {

    public static void show(Context context, String msg) {
        ToastUtils.showShortToast(context, msg);
    }

    /** The recorder reported an error with this code. */
    public static void toastErrorCode(Context context, int errorCode) {
        // The code is appended to a fixed prefix, so code -1 ends the text with "-1".
        ToastUtils.showShortToast(context, "录制出错，错误码：" + errorCode);
    }
}
