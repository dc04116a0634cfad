/*
 * Binds BannerInfo categories to item_popu rows, each showing only the category name. The stored
 * context is kept but not read here.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.BannerInfo;

import java.util.List;

public class TrainTypePopuAdapter extends BaseQuickAdapter {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each list element must be a BannerInfo, or this cast fails.
        fillItem(helper, (BannerInfo)item);
    }

    public TrainTypePopuAdapter(Context context, @Nullable List<BannerInfo> data) {
        super(R.layout.item_popu, data);
        this.context = context;
    }

    protected void fillItem(BaseViewHolder holder, BannerInfo item) {
        holder.setText(R.id.tv_type, item.getSpiName());
    }
}
