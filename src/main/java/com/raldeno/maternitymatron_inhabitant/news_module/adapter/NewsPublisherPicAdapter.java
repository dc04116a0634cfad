/*
 * Lists upload slots for application pictures, each with a caption and either the uploaded image
 * or a placeholder. Thumbnails are 105 dp tall, and the width is height * 210 / 310, so a 315 px
 * height gives a 213 px width. bindPic relies on the row position: a delete icon appears only on
 * rows after index 3, and a "*" marks every caption except those in the last two rows. Taps on the
 * delete icon go to the adapter's item-child click listener.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ApplyImage;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;

import java.util.List;

public class NewsPublisherPicAdapter extends BaseQuickAdapter<ApplyImage, BaseViewHolder> {
    private Context context;
    private final ImageSize imageSize;

    public NewsPublisherPicAdapter(Context context, @Nullable List<ApplyImage> data) {
        super(R.layout.item_news_publisher_pic, data);
        this.context = context;
        int height = DensityUtils.dip2px(context, 105);
        int width = height * 210 / 310;
        imageSize = new ImageSize(width, height);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyImage item) {
        bindPic(helper, item);
    }

    protected void bindPic(BaseViewHolder helper, ApplyImage o){
        // With six rows, rows 0 to 3 get a "*" and no delete icon. Rows 4 and 5 are at or past
        // size - 2 = 4, so they show the delete icon and no "*".
        int index = helper.getLayoutPosition();
        int size = getItemCount();
        helper.setGone(R.id.iv_item_pic_del, index > 3);
        helper.setText(R.id.tv_item_name, (index >= size -2 ?"" : "*" )+ o.getImageTypeName());
        ImageView iv_item_pic = helper.getView(R.id.iv_item_pic);
        // A null or empty URL sets the placeholder directly instead of calling the loader.
        if(o.getImageUrl() == null || o.getImageUrl().length() == 0){
            iv_item_pic.setImageResource(R.mipmap.tupian_mr);
        }else{
            NetImageLoader.getInstance().loadImageFromNet(context, iv_item_pic, o.getImageUrl(), imageSize, R.mipmap.tupian_mr);
        }
        helper.addOnClickListener(R.id.iv_item_pic_del);
    }
}
