/*
 * Loads a picture for an ImageView in three stages. First it looks the picture up in the cache on
 * the calling thread. On a miss, one of three threads shared by all loaders fetches and decodes
 * it. Finally a delivery step posted back to the main thread caches and shows the result. A static
 * weak map from each view to its latest task decides at delivery time whether a result is still
 * wanted. Each loader keeps the futures of its own fetches so that clearTasks() can cancel them. A
 * cache hit is set on the view directly, so loadImage belongs on the main thread.
 */
package com.cyrevo.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.cyrevo.framework.AppConfig;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.util.AppLog;
import com.cyrevo.framework.util.StreamUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Loads the pictures of ImageTasks from their URLs into their ImageViews. Pictures are fetched on
 * a small shared thread pool, decoded no larger than the task's size, kept in CacheManager under
 * this loader's context as owner, and set on the main thread. When an ImageView is given a newer
 * task before an older one finishes, the older picture is dropped. clearTasks() cancels what this
 * loader still has running; its pictures are then not delivered.
 */
public class ImageLoader2 {

    private static final String TAG = "ImageLoader2";
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The latest task of each view, so that a reused view shows only its newest picture. */
    private static final Map<ImageView, ImageTask> latestTasks = new WeakHashMap<>();

    private final Context context;
    /**
     * Futures of this loader's fetches. They are pruned of finished ones on each new load and
     * emptied by clearTasks(), both under this list's own lock.
     */
    private final List<Future<?>> running = new ArrayList<>();
    /**
     * Written by loadImage and clearTasks and read in deliver() on the main thread, hence
     * volatile.
     */
    private volatile boolean cleared;

    public ImageLoader2(Context context) {
        this.context = context;
    }

    public void loadImage(final ImageTask task) {
        task.beforeload();
        // A new load undoes an earlier clearTasks(), so this loader delivers results again from
        // here on.
        cleared = false;
        final ImageView view = task.getTargetView();
        final String key = cacheKey(task);
        synchronized (latestTasks) {
            // Recorded before the cache lookup, so a cache hit also outdates any fetch still
            // running for the same view.
            latestTasks.put(view, task);
        }
        // This loader's context is recorded as the owner, so removing that context as owner later
        // lets recyclePics free what it showed.
        Bitmap cached = CacheManager.getInstance(context).getBitmap(key, context);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        synchronized (running) {
            Iterator<Future<?>> it = running.iterator();
            while (it.hasNext()) {
                // Finished futures are dropped here so the list holds only work that can still be
                // cancelled.
                if (it.next().isDone()) {
                    it.remove();
                }
            }
            running.add(executor.submit(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = fetch(task);
                    // Posted even when the fetch returned null, so that deliver() can call
                    // failed() on the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(task, key, bitmap);
                        }
                    });
                }
            }));
        }
    }

    /**
     * Cancels the tasks of this loader that are still running.
     */
    public void clearTasks() {
        cleared = true;
        synchronized (running) {
            for (Future<?> future : running) {
                // Interrupts fetches still in progress. A fetch whose delivery was already posted
                // is stopped by the cleared flag instead.
                future.cancel(true);
            }
            running.clear();
        }
    }

    private void deliver(ImageTask task, String key, Bitmap bitmap) {
        // Cancelling cannot take back a delivery already queued on the main thread, so the flag is
        // checked here.
        if (cleared) {
            return;
        }
        ImageView view = task.getTargetView();
        synchronized (latestTasks) {
            // A newer task for the same view wins: this result is dropped and is neither cached
            // nor reported as failed.
            if (latestTasks.get(view) != task) {
                return;
            }
            // Removed once delivered so that the map no longer refers to this task.
            latestTasks.remove(view);
        }
        if (bitmap == null) {
            task.failed();
            return;
        }
        CacheManager.getInstance(context).putBitmap(key, bitmap, context);
        view.setImageBitmap(bitmap);
    }

    private static String cacheKey(ImageTask task) {
        ImageSize size = task.getSize();
        // The size is part of the key, so one URL decoded at two sizes is cached twice, e.g. the
        // URL followed by @200x100. Without a size, the key is the URL alone.
        return task.getUrl() + (size != null ? "@" + size.getWidth() + "x" + size.getHeight() : "");
    }

    /**
     * The decoded picture, or null when it can't be fetched or decoded.
     */
    private static Bitmap fetch(ImageTask task) {
        URLConnection connection = null;
        try {
            connection = task.getUrl().openConnection();
            connection.setConnectTimeout(AppConfig.connectTimeout);
            connection.setReadTimeout(AppConfig.readTimeout);
            // Only HTTP answers carry a status; connections of other URL schemes go straight to
            // reading the stream.
            if (connection instanceof HttpURLConnection
                    && ((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK) {
                AppLog.w(TAG, task.getUrl() + " answered " + ((HttpURLConnection) connection).getResponseCode());
                return null;
            }
            byte[] data = StreamUtil.readAll(connection.getInputStream());
            return decode(data, task.getSize());
        } catch (IOException e) {
            AppLog.w(TAG, task.getUrl() + " failed: " + e);
            return null;
        } finally {
            // Disconnecting in finally releases the connection on every path, including the early
            // return on a bad status.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    private static Bitmap decode(byte[] data, ImageSize size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (size != null && size.getWidth() > 0 && size.getHeight() > 0) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            int sample = 1;
            // The sample doubles while both sides stay at or above the wanted size. A 2000x1500
            // picture wanted at 300x300 goes to 2, then 4, then stops because 250 < 300. Sample 4
            // decodes it at 500x375.
            while (bounds.outWidth / (sample * 2) >= size.getWidth()
                    && bounds.outHeight / (sample * 2) >= size.getHeight()) {
                sample *= 2;
            }
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
