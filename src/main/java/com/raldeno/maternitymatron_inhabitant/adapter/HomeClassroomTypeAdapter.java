/*
 * Lists classroom types from Activity2 items, each row showing only the item's act name in a
 * single layout.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.Activity2;

import java.util.List;

/**
 * function:课堂类型
 */
public class HomeClassroomTypeAdapter extends BaseQuickAdapter<Activity2, BaseViewHolder> {

    public HomeClassroomTypeAdapter( @Nullable List<Activity2> data) {
        super(R.layout.item_home_classroom_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Activity2 item) {
        bindType(helper, item);
    }

    /**
     * Only the name text is set.
     */
    protected void bindType(BaseViewHolder helper,Activity2 type){
        helper.setText(R.id.tv_item_type,type.getActName());
    }
}
