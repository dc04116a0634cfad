/*
 * Binds filter options into rows that show each option's name, styles the name by the option's
 * checked flag, and reports taps on the name to the host through the base adapter's child click
 * callback.
 */
package com.raldeno.maternitymatron_inhabitant.dialog;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.FilterOptions;

import java.util.List;

public class ZongheAdapter extends BaseQuickAdapter {
    private Context context;

    public ZongheAdapter(Context context, @Nullable List<FilterOptions.FilterOption> data) {
        super(R.layout.item_zonghe, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (FilterOptions.FilterOption) item);
    }

    protected void bindItem(BaseViewHolder holder, FilterOptions.FilterOption item) {
        holder.setText(R.id.name, item.getName());
        // Both the background and the text color are set in each branch, so a recycled row drops
        // the previous option's style. The colors are ARGB ints.
        if (item.isChecked()) {
            holder.setBackgroundRes(R.id.name, R.drawable.bg_item_zonghe_c);
            holder.setTextColor(R.id.name, 0xff3fd497);
        } else {
            holder.setBackgroundRes(R.id.name, R.drawable.bg_item_zonghe_n);
            holder.setTextColor(R.id.name, 0xff333333);
        }
        // This registers the name view for child clicks, so toggling isChecked and redrawing the
        // row are left to whoever handles that callback.
        holder.addOnClickListener(R.id.name);
    }
}
