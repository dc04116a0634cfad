/*
 * Wraps a non-cancelable progress Dialog whose message can change, and closes it after a delay.
 * cancel schedules dismissTask 500 ms later on the message view. show and the cancel listener both
 * remove any pending dismissTask. So a show shortly after cancel keeps the same dialog open
 * instead of closing and reopening it.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.JsonHelper;

/**
 * 载入进度窗口
 * */
public class LoadingDialog extends JsonHelper {

  private Dialog         dialog;

  private TextView       messageView;

  private Runnable       dismissTask;

  public LoadingDialog(Context context) {
    // Cancels only if the dialog is still showing, so a run that comes after cancelImmediately
    // does nothing.
    dismissTask = new Runnable() {

      @Override
      public void run() {
        if (dialog.isShowing()) {
          dialog.cancel();
        }
      }
    };
    logWarn("creat");
    dialog = new Dialog(context, R.style.dialog);
    View loadingView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
    messageView = (TextView) loadingView.findViewById(R.id.textview);
    ProgressBar mProgressBar = (ProgressBar) loadingView.findViewById(R.id.pb);

    // Only on API 23 and up is the indeterminate drawable replaced; older versions keep the
    // layout's own.
    if (Build.VERSION.SDK_INT > 22) {
      mProgressBar.setIndeterminateDrawable(context.getApplicationContext().getResources()
              .getDrawable(R.drawable.refresh_progress_23));
    }
    // Must come after the Dialog is created above, because setCancelable writes straight to
    // dialog.
    setCancelable(false);
    dialog.setContentView(loadingView);
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

      @Override
      public void onCancel(DialogInterface arg0) {
        messageView.removeCallbacks(dismissTask);
      }
    });
    dialog.setCanceledOnTouchOutside(false);
  }

  public void setCancelable(boolean cancelable) {
    dialog.setCancelable(cancelable);
  }

  public void setText(String text) {
    messageView.setText(text);
  }

  public void setText(int resId) {
    messageView.setText(resId);
  }

  /**
   * Example: cancel at t=0 and then show at t=300 ms removes the task due at t=500 ms, so the
   * dialog stays up.
   */
  public void show() {
    messageView.removeCallbacks(dismissTask);
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }
  
  public void cancelImmediately(){
	  dialog.cancel();
  }

  public void cancel() {
	  messageView.postDelayed(dismissTask, 500);
  }
}
