/*
 * Loads pictures for the Album picker with Glide, scaling each one to the requested width and
 * height with fit-center.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyrevo.framework.image.ImageLoader2;
import com.yanzhenjie.album.impl.AlbumImageLoader;

public class MyImageLoader implements AlbumImageLoader {
    private Context mContext;
    private ImageLoader2 imageWorker;
    public MyImageLoader(Context context){
        mContext=context;
        imageWorker=new ImageLoader2(context);
    }

    @Override
    public void loadImage(ImageView imageView, String imagePath, int width, int height) {
        // Glide is tied to the constructor's context rather than the view's, so loads follow that
        // context's lifecycle.
        Glide.with(mContext)
                .load(imagePath)
                .apply(new RequestOptions().override(width,height).fitCenter())
                .into(imageView);
    }
}
