// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): only the members this app calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Utils {

    protected Utils() {
    }

    public static float convertDpToPixel(float dp) {
        // This uses the system display metrics, so no Utils.init(Context) call is needed; the
        // library returns dp unchanged until init has run.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Draws one x-axis label. The anchor gives the point of the text that sits at (x, y), as
     * fractions of its width and height: (0.5, 0) centres the text horizontally below (x, y).
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint,
                                      MPPointF anchor, float angleDegrees) {
        if (text == null) {
            return;
        }
        Paint.Align oldAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float anchorX = anchor == null ? 0f : anchor.x;
        float anchorY = anchor == null ? 0f : anchor.y;
        float drawX = -paint.measureText(text) * anchorX;
        float drawY = -fm.ascent - lineHeight * anchorY;
        if (angleDegrees != 0f) {
            c.save();
            c.translate(x, y);
            c.rotate(angleDegrees);
            c.drawText(text, drawX, drawY, paint);
            c.restore();
        } else {
            c.drawText(text, x + drawX, y + drawY, paint);
        }
        paint.setTextAlign(oldAlign);
    }
}
