/*
 * Shows a full-screen, focusable popup with a list of MenuItem rows below an anchor, and dims the
 * host activity while it is up. setItems copies the items into the dialog's own list and builds
 * the MenuAdapter on first use, so it should run before show; otherwise the list has no adapter. A
 * row tap dismisses the popup, then reports the row position and label text to the
 * ItemClickListener. A tap on the downview area only dismisses. Every dismissal goes through the
 * popup's dismiss listener, which restores the window and then calls the caller's DismissListener.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.question_module.popup.MenuAdapter.MenuItem;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.PopupHelper;
import com.cyrevo.framework.JsonHelper;

import java.util.ArrayList;

public class MenuDialog extends JsonHelper {
	private ArrayList<MenuItem> items = new ArrayList<MenuItem>();
	protected Context context;
	private PopupWindow popupWindow;
	protected ListView listView;
	private ViewGroup contentView;
	private MenuAdapter adapter;
	private ItemClickListener itemClickListener;
	private DismissListener dismissListener;

	public void setOnDismissListener(DismissListener dissmisListener) {
		this.dismissListener = dissmisListener;
		 
	}

	public interface DismissListener {

		void onDismiss();
	}

	public interface ItemClickListener {
		void onClick(int id, String text);
	}

	public MenuDialog(Context context) {
		this.context = context;
		popupWindow = new PopupWindow(context);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		
		contentView = (ViewGroup) LayoutInflater.from(context).inflate(
				R.layout.wdq_dialog_menu, null);
		contentView.findViewById(R.id.downview).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dimiss();
					}
				});

		popupWindow
				.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {

					@Override
					public void onDismiss() {
						// Runs on any dismissal of the popup, so the dim set when showing is
						// undone before the caller's listener is told.
						restoreWindow();
					 if(dismissListener!=null)dismissListener.onDismiss();
					}
				});
		listView = (ListView) contentView.findViewById(R.id.listview);
		popupWindow.setContentView(contentView);
	}

	public void show(View anchor) {

		int xOffset = 0;
		// Pulls the popup up by 10dp, e.g. 30px at density 3.0.
		int yOffset = -DensityUtils.dip2px(context, 10);
		PopupHelper.showAsDropDown(popupWindow, anchor, xOffset, yOffset);
		dimWindow();
	}

	
	/**
	 * Unlike show, this passes the caller's offsets straight to the popup, and it dims before
	 * showing rather than after.
	 */
	public void showAsDropDown(View anchor, int xOffset, int yOffset) {
		dimWindow();

		popupWindow.showAsDropDown(anchor, xOffset, yOffset);
	}

	/**
	 * Only an Activity context has a window to fade; with any other context the popup shows
	 * without dimming.
	 */
	private void dimWindow() {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			WindowManager.LayoutParams params = activity.getWindow()
					.getAttributes();
			params.alpha = 0.7f;
			activity.getWindow().setAttributes(params);
			activity.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	private void restoreWindow() {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			WindowManager.LayoutParams params = activity.getWindow()
					.getAttributes();
			params.alpha = 1f;
			activity.getWindow().setAttributes(params);
			activity.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	public void setItems(ArrayList<MenuItem> items) {
		// The adapter holds a reference to this same list, so refilling it in place and notifying
		// is enough on later calls.
		this.items.clear();
		this.items.addAll(items);

		if (adapter == null) {
			adapter = new MenuAdapter(context, this.items,
					new ButtonClickHandler());

			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	public void dimiss() {
		popupWindow.dismiss();

	}

	private class ButtonClickHandler implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			dimiss();

			if (itemClickListener != null) {
				// The position comes from the tag MenuAdapter set on the row label.
				int position = (Integer) v.getTag();
				String text = ((Button) v).getText().toString();
				itemClickListener.onClick(position, text);
			}
		}
	}

	public ItemClickListener getOnItemClickListener() {
		return itemClickListener;
	}

	public void setOnItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

}
