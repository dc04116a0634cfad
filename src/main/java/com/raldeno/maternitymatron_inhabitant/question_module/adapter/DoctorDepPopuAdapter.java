/*
 * Lists NamedRecord departments in a popup, showing each name and coloring the one whose id
 * matches selDepId with the green text color and the rest with the other color. Callers choose the
 * selection with setSelDepId. Colors are set only during bind, so the list must be refreshed for a
 * new selection to appear.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.NamedRecord;

import java.util.List;

public class DoctorDepPopuAdapter extends BaseQuickAdapter<NamedRecord, BaseViewHolder> {

    private Context context;
    private String selDepId;


    @Override
    protected void convert(BaseViewHolder helper, NamedRecord item) {
        bindDepartment(helper, item);
    }

    public void setSelDepId(String selDepId) {
        this.selDepId = selDepId;
    }

    public DoctorDepPopuAdapter(Context context, @Nullable List<NamedRecord> data) {
        super(R.layout.item_question_popu_ry, data);
        this.context = context;
    }

    protected void bindDepartment(BaseViewHolder helper, final NamedRecord item) {
        helper.setText(R.id.tv_item_name, item.getDniName());
        // equals is called on the item's id, so each item id must be non-null; a null selDepId
        // matches no row.
        if (item.getDniId().equals(selDepId)) {
            helper.setTextColor(R.id.tv_item_name, context.getResources().getColor(R.color.textGreen));
        } else {
            helper.setTextColor(R.id.tv_item_name, context.getResources().getColor(R.color.black_thr));
        }

    }
}
