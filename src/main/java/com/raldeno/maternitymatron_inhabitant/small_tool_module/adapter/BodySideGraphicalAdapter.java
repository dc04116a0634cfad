/*
 * Shows a single-layout list of strings, setting each one into the tv_item_date text view of
 * item_body_side_graphical.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;

import java.util.List;

public class BodySideGraphicalAdapter extends BaseQuickAdapter {
    private Context context;

    public BodySideGraphicalAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_body_side_graphical, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item is cast to String, so the data list must hold only strings.
        bindDate(helper, (String) item);
    }

    protected void bindDate(BaseViewHolder helper, String its) {
        helper.setText(R.id.tv_item_date, its);
    }
}
