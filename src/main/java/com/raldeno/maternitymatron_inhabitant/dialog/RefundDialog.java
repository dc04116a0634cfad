/*
 * Shows a refund confirmation dialog with a settable message and two buttons. The cancel button,
 * the back key and a touch outside all cancel the dialog. The ensure button only hands this object
 * to the RefundEnsureListener and leaves the dialog open, so the listener has to call cancel() to
 * close it. All views are built in the constructor, so setMsg may be called before or after show.
 */
package com.raldeno.maternitymatron_inhabitant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.JsonHelper;

/**
 * 退款
 */

public class RefundDialog extends JsonHelper {

    private Dialog dialog;
    private Context context;

    private TextView msgView;
    private Button ensureButton, cancelButton;

    private RefundEnsureListener ensureListener;

    public RefundDialog(Context context) {
        this.context = context;
        // The layout is inflated without a parent and then becomes the dialog's content view,
        // using the dialog theme from R.style.dialog.
        dialog = new Dialog(context, R.style.dialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_order_refund, null);
        msgView = (TextView) rootView.findViewById(R.id.msg);
        ensureButton = (Button) rootView.findViewById(R.id.ensure);
        cancelButton = (Button) rootView.findViewById(R.id.cancel);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(rootView);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping ensure does nothing.
                if (ensureListener != null) {
                    ensureListener.onEnsure(RefundDialog.this);
                }
            }
        });
    }

    public void setMsg(String msg) {
        msgView.setText(msg);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Uses cancel rather than dismiss, so any cancel listener set on the dialog runs before it
     * closes.
     */
    public void cancel() {
        dialog.cancel();
    }

    public interface RefundEnsureListener {
        void onEnsure(RefundDialog dialog);
    }

    public void setOnEnsureListener(RefundEnsureListener ensureListener) {
        this.ensureListener = ensureListener;
    }

}
