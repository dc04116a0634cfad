/*
 * Backs a dialog menu list: each Item becomes a row whose text view shows the name with a left
 * icon, keeps its position as a tag and forwards clicks to one shared listener. A null or empty
 * list yields a single empty-view row from the base adapter.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.EmptyViewAdapter;

import java.util.ArrayList;

/**
 * 
 * @描述:对话框菜单适配器
 */
public class DialogMenuAdapter extends EmptyViewAdapter {

	private ArrayList<Item> params;

	public DialogMenuAdapter(Context context, ArrayList<Item> params, View.OnClickListener listener) {
		super(context);
		this.params = params;
		this.listener = listener;
	}

	public int getCount() {
		// Reports one row when the list is null or empty so the empty view can be shown; for
		// example 3 items give 3 rows, 0 items give 1.
		int count = params == null ? 0 : params.size();
		return count != 0 ? params.size() : 1;
	}

	@Override
	public boolean isEmpty() {
		int count = params == null ? 0 : params.size();
		return count == 0;
	}

	public Object getItem(int position) {
		return params != null ? params.get(position) : null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		if (isEmpty()) {
			return getEmptyView(parent);
		}

		View v = convertView;
		if (v == null) {
			// New rows get a ViewHolder saved under the TAG_VIEWHOLDER key, and recycled rows read
			// it back instead of searching the layout again.
			v = LayoutInflater.from(context).inflate(R.layout.wdq_menuitem_dialog, null);
			ViewHolder holder = new ViewHolder();
			findView(v, holder);
			v.setTag(R.id.TAG_VIEWHOLDER, holder);
		}

		ViewHolder holder = (ViewHolder) v.getTag(R.id.TAG_VIEWHOLDER);
		Item param = params.get(position);
		setData(position, holder, param);

		return v;
	}

	/** 设置数据 */
	private void setData(int position, ViewHolder holder, Item param) {
		// A drawable id of 0 on the other sides means no drawable there; the position tag is what
		// the shared click listener reads to know which row was pressed.
		holder.name.setCompoundDrawablesWithIntrinsicBounds(param.drawableLeft, 0, 0, 0);
		holder.name.setText(param.name);
		holder.name.setTag(position);
		holder.name.setOnClickListener(listener);
	}

	/** 静态数据类 */
	public static class Item {
		int drawableLeft;
		String name;

		public Item(int drawableLeft, String name) {
			this.drawableLeft = drawableLeft;
			this.name = name;
		}
	}

	/** 查找控件 */
	private void findView(View v, ViewHolder holder) {
		holder.name = (TextView) v.findViewById(R.id.name);
	}

	private View.OnClickListener listener;

	/** 保存和寻找前先判断，用于优化 */
	private static class ViewHolder {
		TextView name;
	}

}
