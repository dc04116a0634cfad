/*
 * Binds a list of ActivityItem entries into rows of the item_classroom_first_type_popu layout, and
 * each row shows only the item's name. convert hands every row straight to bindType, so a subclass
 * can override bindType to bind more fields without touching convert.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.ActivityItem;

import java.util.List;

public class FirstTypePopuAdapter extends BaseQuickAdapter<ActivityItem, BaseViewHolder> {
    private Context context;
    public FirstTypePopuAdapter(Context context, @Nullable List<ActivityItem> data) {
        super(R.layout.item_classroom_first_type_popu, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityItem item) {
        bindType(helper, item);
    }

    /**
     * 绑定住内容的适配数据
     */
    protected void bindType(BaseViewHolder helper, ActivityItem item) {
        // The name is the only field read from the item.
        helper.setText(R.id.tv_type, item.getActName());
    }
}
