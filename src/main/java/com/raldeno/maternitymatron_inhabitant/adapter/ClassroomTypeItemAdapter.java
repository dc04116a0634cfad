/*
 * Shows each filter option as a label on item_sel_classroom_type, highlighted when the option is
 * selected and plain otherwise.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.Activity2;

import java.util.List;

/**
 * @Des 讲堂筛选条件
 */
public class ClassroomTypeItemAdapter extends BaseQuickAdapter<Activity2, BaseViewHolder> {

    public ClassroomTypeItemAdapter(@Nullable List<Activity2> data) {
        super(R.layout.item_sel_classroom_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Activity2 item) {
        bindClassroomType( helper,  item);
    }

    protected void bindClassroomType(BaseViewHolder helper, Activity2 item){
        helper.setText(R.id.tv_item_type, item.getActName());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // highlight of an option it showed before. The colours are read through the base class's
        // mContext.
        if (item.isSel()){
            helper.setBackgroundRes(R.id.tv_item_type, R.drawable.shape_green_background);
            helper.setTextColor(R.id.tv_item_type, mContext.getResources().getColor(R.color.colorWhite));
        } else {
            helper.setBackgroundRes(R.id.tv_item_type, R.drawable.et_background2);
            helper.setTextColor(R.id.tv_item_type, mContext.getResources().getColor(R.color.textDark));
        }

    }
}
