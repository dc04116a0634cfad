/*
 * Loads network images into ImageViews through a lazily created singleton. Every public form takes
 * a Glide RequestManager from a Context or a View and passes it to load. load applies the options
 * built by options: placeholder and error image, an optional fixed decode size and an optional
 * circle crop. The GIF form builds the same options but chooses between a bitmap request and the
 * default request.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.cyrevo.framework.image.model.ImageSize;

/**
 * Loads network images into ImageViews through Glide. defPic is shown while loading and when the
 * url is empty or fails; a value of 0 or below shows nothing. A size with both sides above 0 makes
 * Glide decode at that size; otherwise the view's own size is used.
 */
public class NetImageLoader {

    private static NetImageLoader instance;

    /**
     * synchronized, so two threads calling it first at the same moment can't both create an
     * instance.
     */
    public static synchronized NetImageLoader getInstance() {
        if (instance == null) {
            instance = new NetImageLoader();
        }
        return instance;
    }

    private NetImageLoader() {
    }

    public void loadImageFromNet(Context context, ImageView imageView, String url, int defPic) {
        // Passing a null size means options sets no override.
        load(Glide.with(context), imageView, url, null, defPic, false);
    }

    public void loadImageFromNet(Context context, ImageView imageView, String url, ImageSize size, int defPic) {
        load(Glide.with(context), imageView, url, size, defPic, false);
    }

    /**
     * @param circle true crops the image to a circle, as for avatars.
     */
    public void loadImageFromNet(Context context, ImageView imageView, String url, int defPic, boolean circle) {
        load(Glide.with(context), imageView, url, null, defPic, circle);
    }

    /**
     * Same as the Context form; the load follows the lifecycle of the screen that holds the view.
     */
    public void loadImageFromNet(View host, ImageView imageView, String url, int defPic, boolean circle) {
        // Glide.with(View) ties the request to the enclosing Fragment or Activity, so it is paused
        // and cleared along with that screen instead of the whole context.
        load(Glide.with(host), imageView, url, null, defPic, circle);
    }

    public void loadImageFromNet(Context context, ImageView imageView, String url, ImageSize size, int defPic, boolean circle) {
        load(Glide.with(context), imageView, url, size, defPic, circle);
    }

    /**
     * @param firstFrameOnly true shows only the first frame of an animated GIF, false plays it.
     */
    public void loadGifImageFromNet(Context context, ImageView imageView, String url, ImageSize size, int defPic, boolean firstFrameOnly) {
        RequestOptions options = options(size, defPic, false);
        RequestManager manager = Glide.with(context);
        if (firstFrameOnly) {
            // asBitmap decodes a single frame, so an animated GIF shows as a still image.
            manager.asBitmap().load(url).apply(options).into(imageView);
        } else {
            // The plain request keeps Glide's default resource type, which plays an animated GIF.
            manager.load(url).apply(options).into(imageView);
        }
    }

    private void load(RequestManager manager, ImageView imageView, String url, ImageSize size, int defPic, boolean circle) {
        manager.load(url).apply(options(size, defPic, circle)).into(imageView);
    }

    private RequestOptions options(ImageSize size, int defPic, boolean circle) {
        RequestOptions options = new RequestOptions();
        // A value of 0 or below leaves both placeholder and error unset.
        if (defPic > 0) {
            options = options.placeholder(defPic).error(defPic);
        }
        // Both sides must be above 0; for example, a 200x0 size falls back to the view's own size.
        if (size != null && size.getWidth() > 0 && size.getHeight() > 0) {
            options = options.override(size.getWidth(), size.getHeight());
        }
        if (circle) {
            // Crops the decoded image to a circle centred in it.
            options = options.circleCrop();
        }
        return options;
    }
}
