/*
 * Shows addresses for choosing one: each row has the recipient name, the phone and the address
 * joined into one line. It registers no click listeners of its own. With no items it shows the
 * same empty view text and image as the address management list.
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
import com.raldeno.maternitymatron_inhabitant.bean.ReceiptAddress;

import java.util.List;

/**
 * 收货地址
 */
public class SelAddressAdapter extends BaseQuickAdapter  {

    public SelAddressAdapter(Context context, @Nullable List<ReceiptAddress> data) {
        super(R.layout.item_sel_address, data);


        // The empty view is inflated with no parent and shown in place of the list when the data
        // is empty.
        View emView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        TextView mTvEmpty = (TextView) emView.findViewById(R.id.tv_empty);
        ImageView mIvEmpty = (ImageView) emView.findViewById(R.id.iv_empty);
        mTvEmpty.setText("暂无地址~");
        mIvEmpty.setImageResource(R.mipmap.dz_wu);
        setEmptyView(emView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        ReceiptAddress address = (ReceiptAddress) o;
        bindAddress(baseViewHolder, address);
    }

    protected void bindAddress(BaseViewHolder baseViewHolder, ReceiptAddress address){
        baseViewHolder.setText(R.id.tv_item_name, address.getRaiReceiptPeople());
        baseViewHolder.setText(R.id.tv_item_phone, address.getRaiPhone());
        StringBuilder sb = new StringBuilder();
        // The parts are joined with no separator, e.g. province "P", city "C", area "A" and detail
        // "D" give "PCAD"; a null part appears as "null".
        sb.append(address.getProvinceName());
        sb.append(address.getCityName());
        sb.append(address.getAreaName());
        sb.append(address.getRaiDetailAddr());
        baseViewHolder.setText(R.id.tv_item_address, sb.toString());

    }
}
