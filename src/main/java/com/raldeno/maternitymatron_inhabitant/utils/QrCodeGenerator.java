/*
 * Encodes text as a QR code with ZXing's QRCodeWriter, then copies the resulting bit matrix into
 * an ARGB bitmap pixel by pixel. It can also paint a logo over the centre.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes as bitmaps (ZXing encodes them).
 */
public class QrCodeGenerator {

    /**
     * Encodes the content (UTF-8, highest error correction so a logo can cover the middle) into a
     * width x height black-on-white bitmap. With withLogo the logo resource is drawn in the
     * centre at a fifth of the code's size. Returns null when the content can't be encoded.
     */
    public Bitmap generateORCode(Context context, String content, int width, int height, boolean withLogo, int logoRes) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Sets a quiet zone of one module around the code, narrower than the standard four, which
        // leaves more of the bitmap for the modules.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // The writer scales the matrix to the requested width and height, so get(x, y) can be
            // read once per output pixel.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row: pixel (x=10, y=2) of a 300-wide code goes to index
                // 2*300+10 = 610.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (withLogo) {
            // A missing or undecodable resource gives null, and the code is then returned without
            // a logo.
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), logoRes);
            if (logo != null) {
                // The logo is stretched into a centred box a fifth of each side. For example, a
                // 300x300 code gets a 60x60 logo at left 120 and top 120.
                int logoWidth = width / 5;
                int logoHeight = height / 5;
                int left = (width - logoWidth) / 2;
                int top = (height - logoHeight) / 2;
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
                // The decoded logo is needed only while drawing, so its memory is released right
                // away.
                logo.recycle();
            }
        }
        return bitmap;
    }
}
