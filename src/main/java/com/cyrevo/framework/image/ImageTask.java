/*
 * Bundles the view, URL, context and optional size of one load in final fields, so each task
 * describes a single load and a new task is made for each one.
 */
package com.cyrevo.framework.image;

import android.content.Context;
import android.widget.ImageView;

import com.cyrevo.framework.image.model.ImageSize;

import java.net.URL;

/**
 * One picture to load from a URL into an ImageView, optionally decoded no larger than a size.
 * ImageLoader2 calls beforeload() when it takes the task and failed() when the picture can't be
 * had; both run on the main thread and do nothing unless a subclass says otherwise.
 */
public class ImageTask<T extends ImageView> {

    /**
     * T lets a subclass reach its own view type from the hooks without a cast.
     */
    protected final T targetView;
    protected final URL url;
    protected final Context context;
    protected final ImageSize size;

    public ImageTask(T targetView, URL url, Context context) {
        this(targetView, url, context, null);
    }

    /**
     * A null size means the picture is decoded at full size and cached under its URL alone.
     */
    public ImageTask(T targetView, URL url, Context context, ImageSize size) {
        this.targetView = targetView;
        this.url = url;
        this.context = context;
        this.size = size;
    }

    public T getTargetView() {
        return targetView;
    }

    public URL getUrl() {
        return url;
    }

    public Context getContext() {
        return context;
    }

    public ImageSize getSize() {
        return size;
    }

    /**
     * Called before the picture is looked up or fetched.
     */
    public void beforeload() {
    }

    /**
     * Called when the picture can't be fetched or decoded.
     */
    public void failed() {
    }
}
