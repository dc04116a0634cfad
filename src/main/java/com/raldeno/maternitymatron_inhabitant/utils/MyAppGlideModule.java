/*
 * Raises Glide's in-memory caches to 1.2 times the sizes Glide would pick for this device. The
 * annotation-free AppGlideModule hook lets Glide call applyOptions while building its singleton.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The calculator derives default sizes from the device's memory and screen, so the
        // increase stays proportional per device.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        builder.setMemoryCache(
                new LruResourceCache((int)(1.2 * defaultMemoryCacheSize)));
        builder.setBitmapPool(
                new LruBitmapPool((int)(1.2 * defaultBitmapPoolSize)));
    }
}
