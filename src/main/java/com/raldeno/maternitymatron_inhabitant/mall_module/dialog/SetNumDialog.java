/*
 * Shows a dialog that can't be cancelled, with a text field for a quantity plus confirm and cancel
 * buttons. The constructor inflates the layout, fills the field with the given number and wires
 * the buttons. Callers then register an OnEnsureListener and call show. On confirm, an entry that
 * isn't empty is parsed to an int and passed to the listener along with the dialog. The dialog
 * stays open until cancel is called.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.JsonHelper;
import com.cyrevo.framework.util.ToastUtils;

/**
 * 输入购买数量
 */
public class SetNumDialog extends JsonHelper {
	private Dialog dialog;
	private Context context;

	private EditText numEdit;
	private Button ensureButton;
	private Button cancelButton;
	private OnEnsureListener onEnsureListener;

	public SetNumDialog(Context context, int num) {
		this.context = context;

		dialog = new Dialog(context, R.style.dialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_setnum, null);

		numEdit = (EditText) view.findViewById(R.id.et_num);
		// Concatenating with an empty string turns the int into its text form, so 3 appears in the
		// field as "3".
		numEdit.setText(num + "");
		ensureButton = (Button) view.findViewById(R.id.ensure);
		cancelButton = (Button) view.findViewById(R.id.cancel);

		// The back key and outside touches are disabled, so only the buttons or a call to cancel
		// close the dialog.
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
				String s = numEdit.getText().toString();
				// When isNullString reports the entry as empty, a short toast asks for the
				// quantity and the listener is not called.
				if (isNullString(s)) {
					ToastUtils.showShortToast(SetNumDialog.this.context,"请输入购买数量");
				} else {
					if (onEnsureListener != null) {
						// The text is read as a decimal int, so an entry of "12" reaches the
						// listener as 12.
						onEnsureListener.onEnsure(SetNumDialog.this,Integer.parseInt(s));
					}
				}
			}
		});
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

		public void onEnsure(SetNumDialog dialog,int num);

	}

}
