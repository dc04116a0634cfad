/*
 * Shows BalanceChangeRecord entries as numbered rows with type, change direction text, amount in
 * yuan and creation time. Gains and losses are colored by change type.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.BalanceChangeRecord;

import java.util.List;

public class BalanceRecordAdapter extends BaseQuickAdapter {
    private Context context;

    public BalanceRecordAdapter(Context context, @Nullable List<BalanceChangeRecord> data) {
        super(R.layout.item_balance_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (BalanceChangeRecord) item);
    }

    protected void bindItem(BaseViewHolder holder, final BalanceChangeRecord region) {
        // Java evaluates this left to right, so position and 1 are added as numbers before the
        // string is built. Position 0 shows "1".
        holder.setText(R.id.tv_item_id, holder.getAdapterPosition() + 1 + "");
        holder.setText(R.id.tv_item_type, region.getBctName());
        holder.setText(R.id.tv_item_change, region.getBctChangeTypeDesc());
        // "A" turns the direction text green and "D" turns it red, while any other code sets no
        // color here. A null code throws NullPointerException from the string switch.
        switch (region.getBctChangeType()) {
            case "A":
                holder.setTextColor(R.id.tv_item_change, context.getResources().getColor(R.color.textGreen));
                break;
            case "D":
                holder.setTextColor(R.id.tv_item_change, context.getResources().getColor(R.color.textred));
                break;
        }
        holder.setText(R.id.tv_item_price, region.getUbrChangeCount() + "元");
        holder.setText(R.id.tv_item_time, region.getUbrCreateTime());
    }

}
