/*
 * Measures and empties the app's internal and external cache directories by walking their file
 * trees recursively. folderSize adds up file lengths, deleteContents removes children depth first,
 * and formatSize turns the byte total into text with two decimals.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: the internal cache directory and, where there is one, the external cache
 * directory (downloaded images included).
 */
public class CacheUtils {

    /**
     * The size of both cache directories as text, e.g. "0K", "512.5KB", "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes everything inside both cache directories; the directories stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        // getExternalCacheDir can return null, and then that directory simply adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when a directory can't be read, and the directory then counts as
        // empty.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A child is emptied before it is deleted, because File.delete fails on a
                // non-empty directory. Failed deletes are ignored.
                deleteContents(child);
                child.delete();
            }
        }
    }

    private static String formatSize(long bytes) {
        double kiloByte = bytes / 1024d;
        // Under 1024 bytes the size shows as "0K". Otherwise each unit step divides by 1024 and
        // rounds half up to two decimals, so 1536 bytes gives 1.5 and the text "1.50KB".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
