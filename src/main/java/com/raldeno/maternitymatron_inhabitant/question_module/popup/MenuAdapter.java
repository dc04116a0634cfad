/*
 * Backs a popup menu list. Each MenuItem becomes one row whose label shows the item's icon on the
 * left and its text. The row position is stored as the label's tag and the caller's click listener
 * is attached to the label. When the list is null or empty, the adapter reports one row and
 * returns the empty view from EmptyViewAdapter instead.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.EmptyViewAdapter;

import java.util.ArrayList;

public class MenuAdapter extends EmptyViewAdapter {
	private ArrayList<MenuItem> items;
	private View.OnClickListener clickListener;

	public MenuAdapter(Context context, ArrayList<MenuItem> items,
			View.OnClickListener clickListener) {
		super(context);
		this.items = items;
		this.clickListener = clickListener;
	}

	public static class MenuItem {
		int iconRes;
		String text;

		public MenuItem(int iconRes, String text) {
			this.iconRes = iconRes;
			this.text = text;
		}
	}

	@Override
	public int getCount() {
		int size = (items == null ? 0 : items.size());
		// Reports one placeholder row when there are no items, so that getView is called and can
		// hand out the empty view; isEmpty makes that choice.
		return size == 0 ? 1 : items.size();
	}

	@Override
	public boolean isEmpty() {
		int size = (items == null ? 0 : items.size());
		return size == 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (isEmpty()) {
			return getEmptyView(parent);
		}

		ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.wdq_menuitem_dialog,
					null);
			holder = new ViewHolder();
			initViewHolder(convertView, holder);
			// The holder is stored under a resource-id key, and recycled rows read it back from
			// the same key.
			convertView.setTag(R.id.TAG_VIEWHOLDER, holder);
		} else {
			holder = (ViewHolder) convertView.getTag(R.id.TAG_VIEWHOLDER);
		}

		MenuItem item = items.get(position);
		bindItem(position, holder, item);
		return convertView;
	}

	private void bindItem(int position, ViewHolder viewHolder, MenuItem item) {
		viewHolder.label.setCompoundDrawablesWithIntrinsicBounds(item.iconRes,
				0, 0, 0);
		viewHolder.label.setText(item.text);
		// The shared click listener reads this position tag to learn which item was tapped.
		viewHolder.label.setTag(position);
		viewHolder.label.setOnClickListener(clickListener);
	}

	private void initViewHolder(View itemView, ViewHolder viewHolder) {
		viewHolder.label = (TextView) itemView.findViewById(R.id.name);
	}

	private static class ViewHolder {
		TextView label;
	}

}
