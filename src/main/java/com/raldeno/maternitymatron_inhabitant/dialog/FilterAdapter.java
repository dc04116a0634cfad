/*
 * Shows filter options as rows inside a ConditionDialog and lets the user pick one of them.
 * getView shows the superclass's empty view when there are no options; otherwise it inflates or
 * reuses a row, keeps a ViewHolder on it and binds the option's name, colour and check marker.
 * Each bound name view carries its option as its tag and this adapter as its click listener.
 * onClick reads that option back, moves the check to it, redraws, closes the popup and then tells
 * the listener.
 */
package com.raldeno.maternitymatron_inhabitant.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.FilterOptions;
import com.cyrevo.framework.EmptyViewAdapter;

import java.util.ArrayList;

/**
 * 筛选适配器
 */

public class FilterAdapter extends EmptyViewAdapter implements View.OnClickListener {

    private ArrayList<FilterOptions.FilterOption> items; // 选项集合
    private ConditionDialog popup; // 弹窗
    private ConditionDialog.ConditionDialogListener listener;

    public FilterAdapter(Context context, ArrayList<FilterOptions.FilterOption> items,
                         ConditionDialog popup, ConditionDialog.ConditionDialogListener listener) {
        super(context);
        this.items = items;
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // With a null or empty list the count is 1 rather than 0, so the list still asks getView
        // for one row, and getView turns that row into the empty view.
        int count = (items == null ? 0 : items.size());
        if (count == 0) {
            return 1;
        }
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        int count = (items == null ? 0 : items.size());
        if (count == 0) {
            return true;
        }
        return false;
    }

    @Override
    public Object getItem(int position) {
        return (items != null ? items.get(position) : null);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // isEmpty() reuses the same null-or-size-zero test as getCount, so the single row reported
        // for an empty list is always the empty view and never reaches items.get.
        if (isEmpty()) {
            return getEmptyView(parent);
        }


        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_tiaojian, null);
            holder = new ViewHolder();
            findViews(convertView, holder);
            // The holder goes under a keyed tag so that it stays apart from plain tags; the name
            // view's plain tag carries the bound option that onClick reads.
            convertView.setTag(R.id.TAG_VIEWHOLDER, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.TAG_VIEWHOLDER);
        }

        bindItem(holder, items.get(position));

        return convertView;
    }

    private void bindItem(ViewHolder holder, FilterOptions.FilterOption item) {
        holder.nameView.setText(item.getName());
        // Checked options get the highlight text colour and a right-hand marker drawable.
        // Unchecked rows reset both, because a recycled row may still show the checked look of the
        // option it held before.
        if (item.isChecked()) {
            holder.nameView.setTextColor(0xFF3FD497);
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shaixuan_xz, 0);
        } else {
            holder.nameView.setTextColor(0xFF333333);
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Set again on every bind, so a recycled view points at the option it now shows rather
        // than the one it showed earlier.
        holder.nameView.setTag(item);
        holder.nameView.setOnClickListener(this);
    }

    private void findViews(View convertView, ViewHolder holder) {
        holder.nameView = (TextView) convertView.findViewById(R.id.name);
    }

    private static class ViewHolder {
        TextView nameView;
    }

    @Override
    public void onClick(View v) {
        FilterOptions.FilterOption item = (FilterOptions.FilterOption) v.getTag();
        // Tapping the option that is already checked only closes the popup and does not call the
        // listener, so the listener fires only when the choice actually changes.
        if (item.isChecked()) {
            popup.dimiss();
        } else {
            // Clearing every option first keeps at most one checked. For example, with A checked
            // and B and C unchecked, tapping C leaves only C checked.
            for (FilterOptions.FilterOption option : items) {
                option.setChecked(false);
            }
            item.setChecked(true);
            notifyDataSetChanged();
            popup.dimiss();
            if (listener != null) {
                listener.onItemChanged(popup, item);
            }
        }
    }
}
