/*
 * Both methods read a picture's dimensions first without loading pixels. They then decode with a
 * power-of-two sample from sampleSize(), so the decoded picture stays close to the needed size.
 * compressPictureDepthWithSaveDir adds an exact rescale and a JPEG write, and it recycles every
 * bitmap it makes. getLocPicByWidthorHeight hands its bitmap to the caller.
 */
package com.cyrevo.framework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks local pictures before they are uploaded or shown.
 */
public class PictureCompressor {

    /**
     * Decodes the picture at path, scales it down to fit maxWidth x maxHeight (the longer side of
     * the picture against the larger bound, so portrait pictures fit the same box turned), and
     * writes it as a JPEG of the given quality into saveDir.
     *
     * @return the path of the written file
     * @throws IOException when the picture can't be read or the file can't be written
     */
    public static String compressPictureDepthWithSaveDir(String path, int maxWidth, int maxHeight, int quality,
                                                         String saveDir, Context context) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // Bounds decoding leaves the sizes at -1 when the file is not a picture, so such a file
        // fails here before any pixels are read.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        int longBound = Math.max(maxWidth, maxHeight);
        int shortBound = Math.min(maxWidth, maxHeight);
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int shortSide = Math.min(bounds.outWidth, bounds.outHeight);
        // The scale is never above 1, so small pictures are re-encoded but not enlarged. E.g.
        // 4000x3000 into 1280x720 gives min(1280/4000, 720/3000) = min(0.32, 0.24) = 0.24.
        float scale = Math.min(1f, Math.min((float) longBound / longSide, (float) shortBound / shortSide));

        BitmapFactory.Options options = new BitmapFactory.Options();
        // In the example the target long side is 960, and sampleSize(4000, 960) gives 4, so the
        // decode yields 1000x750.
        options.inSampleSize = sampleSize(longSide, (int) (longSide * scale));
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        int width = Math.max(1, Math.round(bounds.outWidth * scale));
        int height = Math.max(1, Math.round(bounds.outHeight * scale));
        // Sample decoding only gets within a power of two, so the example's 1000x750 is scaled
        // here to the exact 960x720.
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // createScaledBitmap can return the same bitmap, so the source is recycled only when a
            // new one was made.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }

        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is compress_, then the current time in ms, then the source name without its
        // last extension. E.g. IMG_1.png becomes compress_<ms>_IMG_1.jpg.
        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + new File(path).getName().replaceAll("\\.\\w+$", "") + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
        } finally {
            // Closing and recycling also happen when writing throws, so the bitmap's pixels are
            // freed on every path.
            fos.close();
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    /**
     * Decodes a local picture no larger than needed for the given size.
     *
     * @param size the target width when type is 1, else the target height
     * @return the picture, or null when it can't be read
     */
    public static Bitmap getLocPicByWidthorHeight(String path, int size, int type) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int side = type == 1 ? bounds.outWidth : bounds.outHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A size of 0 or less decodes at full size. A file that is not a picture reaches
        // decodeFile with sample 1 and comes back null.
        options.inSampleSize = size > 0 ? sampleSize(side, size) : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The largest power of two that keeps the decoded side at or above target.
     */
    private static int sampleSize(int side, int target) {
        int sample = 1;
        // E.g. side 1000 and target 300: 500 passes and 250 fails, so the sample stops at 2 and
        // the decode is 500 wide. A target of 0 or less stays at 1.
        while (target > 0 && side / (sample * 2) >= target) {
            sample *= 2;
        }
        return sample;
    }
}
