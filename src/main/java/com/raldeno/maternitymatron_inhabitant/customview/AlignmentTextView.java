/*
 * Draws the text one character at a time so the characters spread across the view's inner width,
 * instead of using TextView's own line layout. It measures the whole string and an optional ASCII
 * or full-width colon, then divides the leftover width evenly into a per-gap spacing. Each
 * character is then shifted right by that spacing times its index. When a colon is found, the last
 * character gets one gap fewer, so it sits right after the one before it. Only one line is drawn,
 * with its baseline at textSize plus the top padding.
 */
package com.raldeno.maternitymatron_inhabitant.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * 说明: 测量文本并绘制文字
 */

public class AlignmentTextView extends AppCompatTextView {
    /**
     * 可用宽度
     */
    private int availableWidth;
    /**
     * 文字大小
     */
    private float textSize;
    /**
     * 两端对齐
     */
    private boolean justified = true;


    public AlignmentTextView(Context context) {
        super(context);
    }

    public AlignmentTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignmentTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        //可用宽度
        availableWidth = getMeasuredWidth();

        //获取文本
        String str = getText().toString();
        int length = str.length();//文本长度
        textSize = getTextSize();//textView字体大小
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        getPaddingBottom();
        float positionY = textSize + paddingTop;
        //可用的宽度 = 可用宽度 - 左右内边距
        availableWidth = availableWidth - paddingLeft - paddingRight;

        int baseX = paddingLeft;
        int length1 = 0;

        //":"长度
        if (str.contains(":")) {
            length1 = (int) paint.measureText(":");
        } else if (str.contains("：")) {
            length1 = (int) paint.measureText("：");
        } //去掉":"长度
        // n is the number of characters left out of the gap count: 1 for a plain string, so there
        // are length - 1 gaps, and 2 when a colon was found.
        int n = length1 != 0 ? 2 : 1;
        int temp1 = length - n;//字间数
        // For example, with an inner width of 300, the text '姓名:' measuring 90 and a colon of 30:
        // temp1 is 3 - 2 = 1, so temp2 = (300 - 90 - 30) / 1 = 180.
        int temp2 = (int) ((availableWidth - paint.measureText(str) - length1) / temp1);

        for (int i = 0; i < length; i++) {
            String s = str.substring(i, i + 1);//逐字

            if (i != 0) {
                // Each position is the measured width of the prefix plus the left padding,
                // computed fresh rather than added up from earlier steps; justification then adds
                // the gaps before this character.
                baseX = (int) paint.measureText(str.substring(0, i)) + paddingLeft;

                if (justified) {
                    // In the example, '名' (i = 1) moves 180 px right, while ':' (i = 2, the last)
                    // gets (2 - 1) * 180, the same shift as '名', so it follows '名' with no extra
                    // gap.
                    if (length1 != 0 && i == length - 1) {
                        baseX += (i - 1) * temp2;//":"前减一
                    } else {
                        baseX += i * temp2;
                    }
                }
            }
            canvas.drawText(s, baseX, positionY, paint);
        }
    }
}
