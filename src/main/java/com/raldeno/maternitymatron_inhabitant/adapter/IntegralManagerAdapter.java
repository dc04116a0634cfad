/*
 * Lists points-change records in one layout, showing a 1-based row number, the record's type name,
 * a signed change amount and the creation time.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UarRecord;

import java.util.List;

/**
 * function:积分管理
 */
public class IntegralManagerAdapter extends BaseQuickAdapter<UarRecord, BaseViewHolder> {
    private Context context;

    public IntegralManagerAdapter(Context context, @Nullable List<UarRecord> data) {
        super(R.layout.item_integral_manager, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UarRecord item) {
        bindRecord(helper, item);
    }

    protected void bindRecord(BaseViewHolder helper,UarRecord record){
        // Adapter positions start at 0, so the first row shows "1".
        helper.setText(R.id.tv_item_number,""+(helper.getAdapterPosition()+1));               //序号
        helper.setText(R.id.tv_item_type,record.getUatName());
        // Type "A" prefixes "+", "D" prefixes "-", and any other value adds no sign; e.g. "D" with
        // count 20 shows "-20".
        helper.setText(R.id.tv_item_price,("A".equals(record.getUatChangeType()) ? "+"
                : "D".equals(record.getUatChangeType()) ? "-" : "") + record.getUarChangeCount());
        helper.setText(R.id.tv_item_time,record.getUarCreateTime());
    }
}
