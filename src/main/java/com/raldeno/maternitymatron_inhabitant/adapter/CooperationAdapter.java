/*
 * Shows partner entries as a cover image and a name on item_cooperation. convert hands each entry
 * to bindCooperation, which loads the cover through the shared NetImageLoader instance with
 * yuezican_mrt as the default picture, then sets the name.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.CoverItem;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

/**
 * @Des 商家合作列表adapter
 */
public class CooperationAdapter extends BaseQuickAdapter<CoverItem, BaseViewHolder> {

    private Context context;
    /**
     * The context is kept for image loading on every bind.
     */
    public CooperationAdapter(Context context, @Nullable List<CoverItem> data) {
        super(R.layout.item_cooperation, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoverItem item) {
        bindCooperation(helper, item);
    }

    protected void bindCooperation(BaseViewHolder helper, CoverItem item){
        ImageView imageView = (ImageView) helper.getView(R.id.image);
        String url = item.getCoverUrl();
        NetImageLoader.getInstance().loadImageFromNet(context, imageView, url, R.mipmap.yuezican_mrt);
        helper.setText(R.id.name, item.getName());
    }
}
