/*
 * Shows the filter options of a TiaojianDialog as a single-choice list. When the list is null or
 * empty it reports one row and draws the base class's empty view in it. Tapping an unchecked
 * option clears every check, checks that option, refreshes the list, closes the dialog and passes
 * the option to the listener. Tapping the option that is already checked only closes the dialog.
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

public class TiaojianAdapter extends EmptyViewAdapter implements View.OnClickListener {
    private TiaojianDialog dialog;
    private TiaojianDialog.OnDialogStateChangeListener listener;
    private ArrayList<FilterOptions.FilterOption> datas;

    public TiaojianAdapter(Context context, ArrayList<FilterOptions.FilterOption> datas,TiaojianDialog dialog, TiaojianDialog.OnDialogStateChangeListener l) {
        super(context);
        this.datas=datas;
        this.dialog=dialog;
        this.listener=l;
    }

    @Override
    public int getCount() {
        // Example: a null or empty list gives 1, so the empty view has a row; three options give
        // 3.
        int count = datas == null ? 0 : datas.size();
        count = count == 0 ? 1 : datas.size();
        return count;
    }

    @Override
    public boolean isEmpty() {
        int count = datas == null ? 0 : datas.size();
        return count == 0;
    }

    @Override
    public Object getItem(int i) {
        return datas != null ? datas.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // In the empty case position 0 gets the empty view, so datas is never indexed.
        if (isEmpty())
            return getEmptyView(parent);

        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listitem_tiaojian, null);
            holder = new ViewHolder();
            findView(view, holder);
            // The holder is stored under its own tag id, which leaves the name view's plain tag
            // free to carry the option.
            view.setTag(R.id.TAG_VIEWHOLDER, holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag(R.id.TAG_VIEWHOLDER);
        }
        FilterOptions.FilterOption data = datas.get(position);
        setData(holder, data);
        return view;
    }
    private void setData(ViewHolder holder, FilterOptions.FilterOption data) {
        holder.name.setText(data.getName());
        if (data.isChecked()) {
            // Checked rows get green text and a mark on the right; the else branch resets both,
            // because recycled rows may still show them.
            holder.name.setTextColor(0xff3fd497);
            holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shaixuan_xz, 0);
        } else {
            holder.name.setTextColor(0xff333333);
            holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The option is carried on the tag so onClick knows which one was tapped.
        holder.name.setTag(data);
        holder.name.setOnClickListener(this);

    }

    private static class ViewHolder {
        TextView name;
    }

    private void findView(View view, ViewHolder holder) {
        holder.name = (TextView) view.findViewById(R.id.name);
    }

    @Override
    public void onClick(View view) {
        FilterOptions.FilterOption data = (FilterOptions.FilterOption) view.getTag();
        if (data.isChecked()) {
            dialog.dimiss();
        } else {
            // Clears every check first, so at most one option stays checked.
            for (FilterOptions.FilterOption data1 : datas) {
                data1.setChecked(false);
            }
            data.setChecked(true);
            notifyDataSetChanged();
            dialog.dimiss();
            // The listener may be null, and then the pick is only shown in the list.
            if (null != listener)
                listener.onItemChanged(dialog, data);
        }
    }
}
