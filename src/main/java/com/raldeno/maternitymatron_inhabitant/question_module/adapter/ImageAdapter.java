/*
 * Shows ImageInfo entries as square cells, each one third of the screen width, loading each image
 * from its URL with a mipmap resource passed alongside. The screen width is read once at
 * construction, and each bind sizes the cell root from it before loading the image.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.question_module.model.ImageInfo;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {
    private Context context;
    /**
     * Full screen width in pixels; the cell size is derived from it on each bind.
     */
    private final int itemWidth;

    public ImageAdapter(Context context, @Nullable List<ImageInfo> data) {
        super(R.layout.item_image, data);
        this.context = context;

        itemWidth = ScreenUtils.getWidth(context);

    }


    @Override
    protected void convert(BaseViewHolder helper, ImageInfo item) {
        bindImage(helper, item);
    }


    protected void bindImage(BaseViewHolder helper, ImageInfo item) {

        View rootView = helper.getView(R.id.rl_item_root);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // square cells, three per screen width
        layoutParams.width = itemWidth / 3;
        // A 1080 px screen gives 360 x 360 cells; division truncates, so 1081 also gives 360 and
        // three cells can leave a pixel or two unused.
        layoutParams.height = itemWidth / 3;
        // The size is reapplied on every bind because the cell's root view is reused across items.
        rootView.setLayoutParams(layoutParams);

        ImageView iv_item_pic = helper.getView(R.id.iv_item_pic);
        NetImageLoader.getInstance().loadImageFromNet(context,iv_item_pic, item.getQiImageUrl(), R.mipmap.czkj_mrt);

    }
}
