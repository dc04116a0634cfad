/*
 * Shows shop case pictures, each stretched to the full screen width with a height that keeps the
 * picture's proportions. Glide loads each URL as a Bitmap into a callback target instead of
 * directly into the view, and the callback sizes the view and sets the bitmap itself. A tag on the
 * ImageView records the URL the view is currently bound to, so late callbacks for a recycled row
 * are ignored.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.ShopImage;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class NearbyShopCasePicAdapter extends BaseQuickAdapter<ShopImage, BaseViewHolder> {
    private Context context;
    /**
     * Screen width in pixels, read once at construction and used as the width of every image.
     */
    private int width;

    public NearbyShopCasePicAdapter(Context context, @Nullable List<ShopImage> data) {
        super(R.layout.item_nearby_shop_case_pic, data);
        this.context = context;
        width = ScreenUtils.getWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopImage item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, ShopImage item) {
        final ImageView imageView = helper.getView(R.id.iv_item_pic);
        // FIT_XY stretches the bitmap to the view bounds. Nothing is distorted because the bounds
        // are later given the bitmap's own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        final Object url = item.getSpiImageUrl();
        // The tag is stored under the view id and holds the URL object itself, so the callback can
        // compare by identity.
        imageView.setTag(R.id.iv_item_pic, url);

        // Scale the view to the screen width while keeping the bitmap's aspect ratio
        Glide.with(context)
                .asBitmap()
                .load(item.getSpiImageUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // If the row was rebound to another item before this load finished, its
                        // tag now holds a different URL object. The result is then dropped so the
                        // row does not show the wrong picture.
                        if (imageView.getTag(R.id.iv_item_pic) != url) {
                            return;
                        }
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();

                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = width;
                        // Height scales by screen width over bitmap width. For a 1080-pixel screen
                        // and an 800 by 600 bitmap, 600 * 1080 / 800 = 810. Multiplying first
                        // keeps integer division from losing the ratio.
                        params.height = h * width / w;
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(bitmap);
                    }
                });
    }
}
