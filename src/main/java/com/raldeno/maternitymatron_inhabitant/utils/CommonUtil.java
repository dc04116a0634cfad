/*
 * Keeps the method names its callers use; each one forwards unchanged to the NetImageLoader
 * singleton or to CommonUtils.getLocation.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.widget.ImageView;

import com.cyrevo.framework.image.model.ImageSize;

/**
 * The common helpers under the name some callers use: CommonUtils holds the area and location
 * settings, NetImageLoader loads the images.
 */
public class CommonUtil extends CommonUtils {

    /**
     * No size is passed here, so Glide decodes at the view's own size; the next form lets the
     * caller set the size.
     */
    public static void loadImagFromNet(Context context, ImageView imageView, String url, int defPic) {
        NetImageLoader.getInstance().loadImageFromNet(context, imageView, url, defPic);
    }

    public static void loadImagFromNet(Context context, ImageView imageView, String url, ImageSize size, int defPic) {
        NetImageLoader.getInstance().loadImageFromNet(context, imageView, url, size, defPic);
    }

    /**
     * The saved latitude and longitude, see CommonUtils.getLocation().
     */
    public static String[] getLoction() {
        return getLocation();
    }
}
