/*
 * Wraps a platform Dialog that can't be cancelled and shows one message with confirm and cancel
 * buttons. The constructor inflates the layout and wires both buttons. Callers then set the text
 * with setMsg, register an OnEnsureListener and call show. The cancel button closes the dialog by
 * itself. The confirm button only forwards to the listener, so the dialog stays open until the
 * listener or another caller invokes cancel.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.dialog;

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
 * 带确认和取消按钮的提示弹窗
 */
public class MallReferDialog extends JsonHelper {
	private Dialog dialog;
	private Context context;

	private TextView msgView;
	private Button ensureButton;
	private Button cancelButton;
	private OnEnsureListener onEnsureListener;

	public MallReferDialog(Context context) {
		this.context = context;

		dialog = new Dialog(context, R.style.dialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_mall_referer, null);

		msgView = (TextView) view.findViewById(R.id.msg);
		ensureButton = (Button) view.findViewById(R.id.add);
		cancelButton = (Button) view.findViewById(R.id.cancel);

		// The back key and outside touches are both disabled, so the user leaves the dialog
		// through its buttons.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				cancel();
			}
		});
		ensureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// If no listener has been set, tapping confirm does nothing and the dialog stays
				// open.
				if (onEnsureListener != null) {
					onEnsureListener.onEnsure(MallReferDialog.this);
				}
			}
		});
	}

	/**
	 * Replaces the message shown in the dialog; it can be called before or after show.
	 */
	public void setMsg(String msg) {
		msgView.setText(msg);
	}

	public void show() {//显示当前窗口
		dialog.show();
	}

	public void cancel() {//隐藏当前窗口
		dialog.cancel();
	}

	public void setOnEnsureListener(OnEnsureListener onEnsureListener) {
		this.onEnsureListener = onEnsureListener;
	}

	public interface OnEnsureListener {

		public void onEnsure(MallReferDialog dialog);

	}

}
