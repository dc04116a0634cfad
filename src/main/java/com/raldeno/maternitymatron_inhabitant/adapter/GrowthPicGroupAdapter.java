/*
 * Binds album groups as square tiles one third of the screen wide. Each tile shows the group's
 * cover image and its photo count prefixed with a plus sign. Screen width is read on every bind
 * rather than cached.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.GalleryItem;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class GrowthPicGroupAdapter extends BaseQuickAdapter<GalleryItem, BaseViewHolder> {

    private Context context;

    public GrowthPicGroupAdapter(Context context, @Nullable List<GalleryItem> data) {
        super(R.layout.item_growth_marquee, data);
        this.context = context;

    }
    @Override
    protected void convert(BaseViewHolder helper, GalleryItem item) {
        bindGroup(helper, item);
    }

    protected void bindGroup(BaseViewHolder helper, GalleryItem group) {
        View ll = helper.getView(R.id.ll_item_root);
        ViewGroup.LayoutParams lp = ll.getLayoutParams();
        // A freshly inflated root may have no layout params yet. Default ones are created so that
        // width and height can be set.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Height copies the width to keep the tile square. For example, 1080 px gives 360 by 360
        // px.
        lp.width = ScreenUtils.getWidth(context) / 3;
        lp.height = lp.width;
        ll.setLayoutParams(lp);

        ImageView imageView = helper.getView(R.id.iv_item_pic);
        // A group without a cover passes a null URL, so the placeholder drawable is used.
        NetImageLoader.getInstance().loadImageFromNet(context, imageView, group.getCoverImage() != null
                ? group.getCoverImage().getImageUrl() : null, R.mipmap.baodian_mrt);
        helper.setText(R.id.tv_item_number, "+" + group.getPhotoCount());
    }
}
