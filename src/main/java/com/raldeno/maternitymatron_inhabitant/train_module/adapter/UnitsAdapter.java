/*
 * Lists unit names for a course, labelling the first row 主办 (host) and every later row 协办
 * (co-host).
 */
package com.raldeno.maternitymatron_inhabitant.train_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainUnitInfo;

import java.util.List;

/**
 * 功能：单位列表adapter
 */
public class UnitsAdapter extends BaseQuickAdapter {
    private Context context;

    public UnitsAdapter(Context context, @Nullable List<TrainUnitInfo> data) {
        super(R.layout.item_train_units, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillUnitItem(holder, (TrainUnitInfo) item);
    }

    protected void fillUnitItem(BaseViewHolder holder, TrainUnitInfo item) {
        // The label depends only on position, so the master unit must sit at index 0.
        // MyClassAdapter and TrainListAdapter put it there before attaching this adapter.
        if (holder.getAdapterPosition() == 0) {
            holder.setText(R.id.name, "主办：" + item.getUnitName());
        } else {
            holder.setText(R.id.name, "协办：" + item.getUnitName());
        }
    }
}
