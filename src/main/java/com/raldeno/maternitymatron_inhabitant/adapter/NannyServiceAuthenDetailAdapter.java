/*
 * Binds ApplyInfo entries to one fixed row layout, loading each entry's picture from its URL into
 * iv_item_pic and showing its name below it. convert only forwards to convertAuthenPic, and the
 * context from the constructor is kept for the image loader.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ApplyInfo;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class NannyServiceAuthenDetailAdapter extends BaseQuickAdapter<ApplyInfo, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ApplyInfo item) {
        convertAuthenPic(helper, item);
    }

    public NannyServiceAuthenDetailAdapter(Context context, @Nullable List<ApplyInfo> data) {
        super(R.layout.item_nanny_service_authen_detail, data);
        this.context = context;
    }

    protected void convertAuthenPic(BaseViewHolder helper, ApplyInfo item) {
        ImageView iv_item_pic = helper.getView(R.id.iv_item_pic);
        // The last argument is a drawable resource handed to the loader as its default image.
        NetImageLoader.getInstance().loadImageFromNet(context, iv_item_pic, item.getUrl(),R.mipmap.baodian_mrt );
        helper.setText(R.id.tv_item_pic_name, item.getNamName());
    }

}
