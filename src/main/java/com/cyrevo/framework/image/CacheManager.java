/*
 * Holds decoded pictures in one process-wide LRU cache sized to an eighth of the heap. Beside it,
 * a map links each cache key to the set of owners that showed that picture. When the cache evicts
 * a picture, the key's owner set is dropped with it. Callers remove an owner with
 * reMoveCacheInMemByObj before calling recyclePics, because recyclePics frees only pictures whose
 * owner sets have been left empty.
 */
package com.cyrevo.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The in-memory picture cache shared by every ImageLoader2. Each entry remembers the screens
 * (owners) that showed it: when a screen goes, reMoveCacheInMemByObj(screen) forgets it as owner,
 * and recyclePics() frees the pictures that no screen owns any more.
 */
public class CacheManager {

    private static CacheManager instance;

    private final LruCache<String, Bitmap> memory;
    private final Map<String, Set<Object>> owners = new HashMap<>();

    private CacheManager() {
        // Both the limit and sizeOf count in KB, so the units match: a 256 MB heap gives 262144
        // KB, and the cache then holds up to 32768 KB of pixels.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
        memory = new LruCache<String, Bitmap>(maxKb / 8) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                // Only evictions clear owners here. Removals made by this class clear the owner
                // map themselves, and a put that replaces a picture keeps its owners.
                if (evicted) {
                    owners.remove(key);
                }
            }
        };
    }

    /**
     * The context is not used, so get() can pass null and still receive the same single instance.
     */
    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public static CacheManager get() {
        return getInstance(null);
    }

    /**
     * The cached picture for key, or null; a hit makes owner one of its owners.
     */
    public synchronized Bitmap getBitmap(String key, Object owner) {
        Bitmap bitmap = memory.get(key);
        // A picture recycled elsewhere is dropped with its owners and reported as a miss, so the
        // caller fetches it again instead of drawing a recycled bitmap.
        if (bitmap != null && bitmap.isRecycled()) {
            memory.remove(key);
            owners.remove(key);
            return null;
        }
        if (bitmap != null) {
            addOwner(key, owner);
        }
        return bitmap;
    }

    public synchronized void putBitmap(String key, Bitmap bitmap, Object owner) {
        memory.put(key, bitmap);
        addOwner(key, owner);
    }

    /**
     * Forgets owner as the owner of every cached picture.
     */
    public synchronized void reMoveCacheInMemByObj(Object owner) {
        // Sets emptied here stay in the map; recyclePics() is what removes them and frees their
        // pictures.
        for (Set<Object> set : owners.values()) {
            set.remove(owner);
        }
    }

    /**
     * Removes and frees the cached pictures that have no owner left.
     */
    public synchronized void recyclePics() {
        Iterator<Map.Entry<String, Set<Object>>> it = owners.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Set<Object>> entry = it.next();
            if (entry.getValue().isEmpty()) {
                // Removing through the iterator lets the loop change the map while walking it. The
                // later memory.remove reports evicted as false, so entryRemoved does not touch the
                // map again.
                it.remove();
                Bitmap bitmap = memory.remove(entry.getKey());
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * A picture cached without an owner is never freed by recyclePics(), only dropped when the
     * cache is full.
     */
    private void addOwner(String key, Object owner) {
        if (owner == null) {
            return;
        }
        Set<Object> set = owners.get(key);
        if (set == null) {
            set = new HashSet<>();
            owners.put(key, set);
        }
        set.add(owner);
    }
}
