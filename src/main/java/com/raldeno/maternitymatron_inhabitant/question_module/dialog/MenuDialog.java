/*
 * Shows a full-screen popup menu of DialogMenuAdapter items, dimming the host activity while open
 * and restoring it on dismissal. Callers call setItems, optionally set the click and dismiss
 * listeners, then show it centred or as a drop-down. A tap on downview or on a row dismisses the
 * popup, and a row tap then reports that row's position and text.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.JsonHelper;

import java.util.ArrayList;

/**
 * 
 * @描述:对话框菜单
 */
public class MenuDialog extends JsonHelper {

	protected ListView listview;
	private DialogMenuAdapter mAdapter;
	protected Context mContext;
	private ArrayList<DialogMenuAdapter.Item> items = new ArrayList<DialogMenuAdapter.Item>();
	private PopupWindow mWindow;
	private ViewGroup mViewGroup;
	private OnItemClickListener onItemClickListener;
	private OnDismissListener onDismissListener;

	public void setOnDismissListener(OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;
	}

	public MenuDialog(Context context) {
		this.mContext = context;
		mWindow = new PopupWindow(mContext);
		mWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);// 设置夫布局的宽为填充满屏幕
		mWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		mWindow.setBackgroundDrawable(new BitmapDrawable());
		mWindow.setFocusable(true);

		mViewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.wdq_dialog_menu, null);
		View downview = mViewGroup.findViewById(R.id.downview);
		// Tapping downview closes the menu through dimiss, which in turn fires the dismiss
		// listener set below.
		downview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dimiss();
			}
		});
		
		mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {	
			@Override
			public void onDismiss() {
				// Each dismissal, whether by dimiss, a row click or the window itself, comes
				// through here, so full opacity is restored before the caller's listener is told.
				cancelAlpha();
				if(onDismissListener!=null)onDismissListener.onDismiss();
			}
		});

		listview = (ListView) mViewGroup.findViewById(R.id.listview);
		mWindow.setContentView(mViewGroup);
	}

	public void show() {
		// 设置显示在布局中的位置
		mWindow.showAtLocation(mViewGroup, Gravity.CENTER, 0, 0);
		// Dimming runs after showAtLocation here but before showAsDropDown below; either way it
		// only takes effect when the context is an Activity.
		setAlpha();
	}
	
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		setAlpha();
		mWindow.showAsDropDown(anchor, xoff, yoff);
	}

	/** Activity的透明度 */
	private void setAlpha() {
		if (mContext instanceof Activity) {
			Activity activity = ((Activity) mContext);
			LayoutParams lp = activity.getWindow().getAttributes();
			// Alpha 0.7 with FLAG_DIM_BEHIND dims the activity window; cancelAlpha sets alpha back
			// to 1 and clears the flag when the popup closes.
			lp.alpha = 0.7f;
			activity.getWindow().setAttributes(lp);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}
	
	private void cancelAlpha(){
		if (mContext instanceof Activity) {
			Activity activity = ((Activity) mContext);
			LayoutParams lp = activity.getWindow().getAttributes();
			lp.alpha = 1f;
			activity.getWindow().setAttributes(lp);
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	/**
	 * @描述：设置成员数据
	 * @param items
	 */
	public void setItems(ArrayList<DialogMenuAdapter.Item> items) {
		// Items are copied into the dialog's own list, so later changes to the caller's list have
		// no effect; a null argument throws from addAll.
		this.items.clear();
		this.items.addAll(items);

		// The adapter is built once, on the first call, around this.items, so later calls only
		// need notifyDataSetChanged to redraw.
		if (mAdapter == null) {
			mAdapter = new DialogMenuAdapter(mContext, this.items, new ItemClickListener());
			listview.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * @描述：关闭
	 */
	public void dimiss() {
		mWindow.dismiss();
	}

	private class ItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The popup closes even when no item listener is set; the position comes from the tag
			// that the adapter's setData put on the row.
			dimiss();
			if (onItemClickListener != null) {
				int position = (Integer) v.getTag();
				String text = ((Button) v).getText().toString();
				onItemClickListener.onClick(position, text);
			}
		}

	}

	/**
	 * @描述：获取成员数据
	 * @return
	 */
	public OnItemClickListener getOnItemClickListener() {
		return onItemClickListener;
	}

	/**
	 * @描述：设置成员数据
	 * @param onItemClickListener
	 */
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onClick(int position, String name);
	}
	
	public interface OnDismissListener{
		void onDismiss();
	}

}
