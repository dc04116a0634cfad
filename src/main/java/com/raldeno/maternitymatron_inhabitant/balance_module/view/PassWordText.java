/*
 * A text view that never draws its text. onDraw paints a row of PW_LENGTH bordered boxes and puts
 * a filled dot in one box for each character of the current text. The text changes only through
 * addPW and removePW, which keep it at six characters or fewer. onMeasure asks for 44dp per box,
 * and the real drawn size is derived from whatever width the parent grants. All paints are created
 * once in initView, which every constructor calls.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 类PassWordText  支付密码输入框
 * Six boxes that show a dot for each digit typed. The digits come only from the custom keyboard
 * (addPW/removePW); setText("") clears them. When the sixth digit is added the whole password is
 * handed to the InputCompListener.
 */
public class PassWordText extends AppCompatTextView {

    /**
     * Sets the input cap, the completion check, the number of boxes drawn and the measured width,
     * so changing it changes all four.
     */
    private static final int PW_LENGTH = 6;

    /**
     * Null until setOnInputCompListener is called; addPW checks for null before calling it.
     */
    private InputCompListener inputCompListener;
    private Paint borderPaint;
    private Paint dotPaint;

    public void setOnInputCompListener(InputCompListener listener) {
        this.inputCompListener = listener;
    }

    public PassWordText(Context context) {
        super(context);
        initView();
    }

    public PassWordText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PassWordText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        float density = getResources().getDisplayMetrics().density;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is density pixels, which is 1dp, e.g. 3px on a screen with density 3.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.LTGRAY);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
    }

    /**
     * 输入一位；已满六位时不再接收
     */
    public void addPW(String key) {
        String pw = getText().toString();
        // A full field ignores further keys, so the completion callback cannot fire a second time
        // without a removePW first.
        if (pw.length() >= PW_LENGTH) {
            return;
        }
        // key is appended as given; the dot count comes from the string length, not from the
        // number of calls.
        pw = pw + key;
        setText(pw);
        // Fires at the moment the length reaches exactly six, e.g. on the sixth single-digit
        // addPW, with the full string.
        if (pw.length() == PW_LENGTH && inputCompListener != null) {
            inputCompListener.inputComp(pw);
        }
    }

    /**
     * 删除最后一位
     */
    public void removePW() {
        String pw = getText().toString();
        // On an empty field this does nothing, so extra delete presses are harmless.
        if (pw.length() > 0) {
            setText(pw.substring(0, pw.length() - 1));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 a cell is 88px, so the view asks for 528 by 88; resolveSize keeps that
        // unless the parent's spec forces or limits a size.
        int cell = (int) (44 * density);
        int width = resolveSize(cell * PW_LENGTH, widthMeasureSpec);
        int height = resolveSize(cell, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The digits themselves are never drawn, only the boxes and one dot per digit.
        float cell = getWidth() / (float) PW_LENGTH;
        float height = getHeight();
        canvas.drawRect(0, 0, getWidth(), height, borderPaint);
        for (int i = 1; i < PW_LENGTH; i++) {
            // Only the five inner dividers are drawn; the outer rectangle supplies both ends.
            canvas.drawLine(cell * i, 0, cell * i, height, borderPaint);
        }
        int count = getText().length();
        // The radius is an eighth of the smaller of box width and height, e.g. 88 by 88 gives
        // 11px.
        float radius = Math.min(cell, height) / 8;
        // The second bound keeps dots inside the six boxes even if the text was set longer by some
        // other means.
        for (int i = 0; i < count && i < PW_LENGTH; i++) {
            canvas.drawCircle(cell * i + cell / 2, height / 2, radius, dotPaint);
        }
    }

    /**
     * Callback for a complete entry; it receives the six-character string built by addPW.
     */
    public interface InputCompListener {
        /**
         * 输入完成
         * @param password 六位密码
         */
        void inputComp(String password);
    }
}
