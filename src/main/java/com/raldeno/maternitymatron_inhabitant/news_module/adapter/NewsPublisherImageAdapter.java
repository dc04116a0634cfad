/*
 * Shows application images in a grid of captioned thumbnails and opens a full-screen gallery on
 * tap. The constructor computes one thumbnail size and registers the adapter itself as its
 * item-click listener. bindImage forces each ImageView to that size before loading, and
 * onItemClick collects every URL and starts the Album gallery at the tapped index. The context
 * must be an Activity, because onItemClick casts it to one.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ApplyImage;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.util.ScreenUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

public class NewsPublisherImageAdapter extends BaseQuickAdapter<ApplyImage, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private final ImageSize imageSize;

    public NewsPublisherImageAdapter(Context context, @Nullable List<ApplyImage> data) {
        super(R.layout.item_news_publisherimage, data);
        this.context = context;
        // The width is half of the screen width minus 50 dp. The height keeps a 310:210 ratio
        // using integer math, so a 500 px width gives 500 * 210 / 310 = 338 px.
        int width = (ScreenUtils.getWidth(context) - DensityUtils.dip2px(context, 50)) / 2;
        int height = width * 210 / 310;
        imageSize = new ImageSize(width, height);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyImage item) {
        bindImage(helper, item);
    }

    protected void bindImage(BaseViewHolder helper, ApplyImage o){
        ImageView iv_image = helper.getView(R.id.iv_image);
        // The cast requires the image's parent in the item layout to be a LinearLayout. Missing
        // params are created; existing ones are resized in place.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)iv_image.getLayoutParams();
        if(params == null){
            params = new LinearLayout.LayoutParams(imageSize.getWidth(), imageSize.getHeight());
        }else{
            params.width = imageSize.getWidth();
            params.height = imageSize.getHeight();
        }

        iv_image.setLayoutParams(params);
        NetImageLoader.getInstance().loadImageFromNet(context, iv_image, o.getImageUrl(), R.mipmap.toutiao_mrt1, false);

        helper.setText(R.id.tv_name, o.getImageTypeName());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The gallery receives every image in adapter order, so the tapped position indexes the
        // same list.
        List<ApplyImage> images = getData();
        ArrayList<String> urls = new ArrayList<>();
        for(ApplyImage image : images){
            urls.add(image.getImageUrl());
        }
        Album.gallery((Activity)context).checkedList(urls).checkFunction(false).currentPosition(position).start();
    }
}
