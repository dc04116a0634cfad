/*
 * Shows a cancelable text Dialog that hides itself after two seconds. The constructor already
 * shows the dialog but schedules no hide. show posts hideTask 2000 ms later on the text view. Any
 * cancel, including the back key, clears pending hideTask runs through the cancel listener.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.JsonHelper;

public class TextDialog extends JsonHelper {

    private Dialog dialog;
    private TextView textView;
    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    public TextDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        View loadingView = LayoutInflater.from(context).inflate(R.layout.dialog_text, null);
        textView = (TextView) loadingView.findViewById(R.id.textview);
        dialog.setCancelable(true);
        dialog.setContentView(loadingView);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface arg0) {
                textView.removeCallbacks(hideTask);
            }
        });
        dialog.show();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    /**
     * Calling show at t=0 and again at t=1000 posts two hides; the first cancels the dialog at
     * t=2000, and the listener removes the one due at t=3000.
     */
    public void show() {
        dialog.show();
        textView.postDelayed(hideTask, 2000);
    }

    public void cancel() {
        dialog.cancel();
    }
}
