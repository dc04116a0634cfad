/*
 * Shows a list of AreaInfo.AdItem entries, each as a network image plus a title, using
 * BaseQuickAdapter rows built from the layout the caller passes in.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.AreaInfo;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.ImageLoader2;

import java.util.List;

public class AppointmentTextAdapter extends BaseQuickAdapter {

    private ImageLoader2 helper;
    private Context context;

    public AppointmentTextAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<AreaInfo.AdItem> data) {
        super(layoutResId, data);
        this.context = context;
        this.helper = new ImageLoader2(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so each item is cast here, and an item of any other type throws
        // ClassCastException.
        bindItem(helper, (AreaInfo.AdItem) item);
    }

    protected void bindItem(BaseViewHolder holder, final AreaInfo.AdItem region) {
        // R.mipmap.xiangce_mrt is passed to the loader as the fallback image for this row.
        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) holder.getView(R.id.iv_item_pic), region.getImageUrl(), R.mipmap.xiangce_mrt);
        holder.setText(R.id.tv_item_title, region.getTitle());
    }

}
