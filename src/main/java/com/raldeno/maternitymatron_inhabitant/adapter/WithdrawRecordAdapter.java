/*
 * Binds CashRecord withdrawals to item_withdraw_record rows, with an empty-state view when there
 * are none. Each row shows a serial number from its position, the amount with a currency suffix,
 * the status description colored by status code, and the creation time.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.CashRecord;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each element must be a CashRecord, otherwise this cast throws.
        fillItem(helper, (CashRecord) item);
    }

    public WithdrawRecordAdapter(Context context, @Nullable List<CashRecord> data) {
        super(R.layout.item_withdraw_record, data);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        ImageView iv_empty = (ImageView) root.findViewById(R.id.iv_empty);
        TextView tv_empty = (TextView) root.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.wu_fsjl);
        tv_empty.setText("暂无记录~");
        setEmptyView(root);
    }

    protected void fillItem(BaseViewHolder holder, CashRecord item) {
        // Serial numbers count from one, so position 0 shows "1"; the value comes from the adapter
        // position, not from any field of the record.
        holder.setText(R.id.tv_item_id, (holder.getAdapterPosition() + 1) + "");
        holder.setText(R.id.tv_item_money, item.getBcCashMoney() + "元");
        holder.setText(R.id.tv_item_status, item.getBcCashStatusDesc());
        // Switching on a String throws NullPointerException if the status is null. Any code other
        // than the three listed leaves the color as it was.
        switch (item.getBcCashStatus()) {
            case "IN_CHECK":
                // Records still in review and rejected ones share the red color, and only
                // successful ones turn green.
                holder.setTextColor(R.id.tv_item_status,context.getResources().getColor(R.color.textred));
                break;
            case "SUCCESS":
                holder.setTextColor(R.id.tv_item_status,context.getResources().getColor(R.color.textGreen));
                break;
            case "REJECT":
                holder.setTextColor(R.id.tv_item_status,context.getResources().getColor(R.color.textred));
                break;
        }
        // The creation time is shown as the raw string from the record, with no formatting.
        holder.setText(R.id.tv_item_time, item.getBcCreateTime());
    }
}
