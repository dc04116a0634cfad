/*
 * Shows each ServiceItem as a row with its icon, its name and a label for whether the service is
 * open. convert forwards to convertService, which loads the icon through NetImageLoader and styles
 * the status label by the item's open flag.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class NannyServiceListAdapter extends BaseQuickAdapter<ServiceItem, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ServiceItem item) {
        convertService(helper, item);
    }

    public NannyServiceListAdapter(Context context, @Nullable List<ServiceItem> data) {
        super(R.layout.item_nanny_service, data);
        this.context = context;
    }

    protected void convertService(BaseViewHolder helper, ServiceItem item) {
        ImageView iv_item_pic = helper.getView(R.id.iv_item_pic);
        NetImageLoader.getInstance().loadImageFromNet(context, iv_item_pic, item.getAuthenticationIcon(), R.mipmap.moren_logo, true);
        helper.setText(R.id.tv_item_name, item.getNaiName());
        TextView tv_item_status = helper.getView(R.id.tv_item_status);

        // Only the exact string Y counts as open; null or any other value shows the orange 立即开通
        // prompt. Both branches set text, colour and background, so a recycled row never keeps the
        // styling of a previous item.
        if ("Y".equals(item.getNaaIsOpen())) {
            tv_item_status.setText("已开通");
            tv_item_status.setTextColor(context.getResources().getColor(R.color.textGreen));
            // Clearing the background removes the orange outline that the other branch may have
            // set on this recycled view.
            tv_item_status.setBackground(null);
        } else {
            tv_item_status.setText("立即开通");
            tv_item_status.setTextColor(context.getResources().getColor(R.color.text_org2));
            tv_item_status.setBackgroundResource(R.drawable.shape_3_orange_no_background2);
        }
    }

}
