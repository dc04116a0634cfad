/*
 * Shows each ServiceMark's name as a single tag cell. MedicalOrderListAdapter creates one of these
 * per order row and places it in a flex-wrapping list.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceMark;

import java.util.List;

public class MedicalServiceMarksAdapter extends BaseQuickAdapter<ServiceMark, BaseViewHolder> {


    /**
     * Takes no Context because binding only sets text, with no image loading or resource lookups.
     */
    public MedicalServiceMarksAdapter(@Nullable List<ServiceMark> data) {
        super(R.layout.item_medical_service_mark, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, ServiceMark item) {
        bindMark(helper, item);
    }


    protected void bindMark(BaseViewHolder helper, final ServiceMark item){
        helper.setText(R.id.tv_item_mark, item.getMstName());
    }
}
