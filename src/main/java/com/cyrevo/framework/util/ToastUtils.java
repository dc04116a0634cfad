/*
 * Every show and cancel goes through runOnMain, so the toast list is touched only on the main
 * thread and needs no lock. Each shown toast stays in the list until cancelAllToast() cancels and
 * drops them all.
 */
package com.cyrevo.framework.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Short and long toasts that may be asked for from any thread; they are shown on the main thread.
 * cancelAllToast() takes away every toast still on screen.
 */
public class ToastUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final ArrayList<Toast> toasts = new ArrayList<>();

    public static void showShortToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void cancelAllToast() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (Toast toast : toasts) {
                    toast.cancel();
                }
                toasts.clear();
            }
        });
    }

    private static void show(Context context, final String text, final int duration) {
        // The application context keeps a toast from holding on to the screen that asked for it.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(appContext, text, duration);
                toasts.add(toast);
                toast.show();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the work runs inline, so the toast shows at once and in call
            // order with other inline work.
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
