/*
 * Lists BankCard entries with bank name and card number, showing a mark on the card whose id
 * matches selCardId. Taps on the row, its content area and its delete view are sent to the
 * item-child click listener.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.BankCard;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter {
    /**
     * Card id that gets the selection mark. Changing it does not redraw rows by itself; visible
     * rows only update when they are bound again.
     */
    private String selCardId;

    public BankCardAdapter(@Nullable List data) {
        super(R.layout.item_bank_card, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (BankCard) item);
    }

    public String getSelCardId() {
        return selCardId;
    }

    public void setSelCardId(String selCardId) {
        this.selCardId = selCardId;
    }

    protected void bindItem(BaseViewHolder holder, final BankCard region) {
        holder.setText(R.id.tv_item_bank_name, region.getUbiBankName());
        holder.setText(R.id.tv_item_bank_number, region.getUbiCardNo());

        // In BaseQuickAdapter, setGone(id, true) makes the view visible, so the mark shows only on
        // the matching card. A null selCardId matches no card.
        if (region.getUbiId().equals(selCardId)) {
            holder.setGone(R.id.iv_item_selcte, true);
        } else {
            holder.setGone(R.id.iv_item_selcte, false);
        }
        holder.addOnClickListener(R.id.rl_item_bank_card);
        holder.addOnClickListener(R.id.rl_item_content);
        holder.addOnClickListener(R.id.tv_menu_del);
    }

}
