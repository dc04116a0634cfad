/*
 * Holds two parallel tables, tokens and emoji code points, where the same index names the same
 * face in both; every method goes through that index. Tokens found in text become ImageSpans whose
 * source is the token, which is what ContentConverter reads back when the message is sent. Each
 * span's picture is drawn from the face's character by getFaceDrawable.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's faces. A face is written in a message as its token "[name]" and shown as its picture:
 * the face's emoji character drawn into a bitmap.
 */
public class ParseEmojiMsgUtil {

    /** Face tokens, in the order the face panel shows them. */
    public static final String[] FACE_NAMES = {
            "[微笑]", "[呲牙]", "[大笑]", "[调皮]", "[色]", "[亲亲]", "[得意]",
            "[害羞]", "[惊讶]", "[疑问]", "[流泪]", "[大哭]", "[生气]", "[晕]",
            "[睡]", "[再见]", "[强]", "[弱]", "[握手]", "[OK]", "[鼓掌]",
            "[爱心]", "[玫瑰]", "[蛋糕]", "[太阳]", "[月亮]", "[宝宝]", "[奶瓶]"
    };

    /** The emoji character of each face, at the same index as its token. */
    static final int[] FACE_CODES = {
            0x1F60A, 0x1F601, 0x1F604, 0x1F61C, 0x1F60D, 0x1F618, 0x1F60E,
            0x1F633, 0x1F62E, 0x1F914, 0x1F622, 0x1F62D, 0x1F620, 0x1F635,
            0x1F634, 0x1F44B, 0x1F44D, 0x1F44E, 0x1F91D, 0x1F44C, 0x1F44F,
            0x2764, 0x1F339, 0x1F382, 0x2600, 0x1F319, 0x1F476, 0x1F37C
    };

    /**
     * Matches a bracketed run of one or more characters that are not brackets, so "[]" never
     * matches, and in "[[a]" the match starts at the second bracket.
     */
    private static final Pattern TOKEN = Pattern.compile("\\[[^\\[\\]]+\\]");

    /** The emoji character of face {@code index}. */
    public static String getFaceChar(int index) {
        // Character.toChars gives two chars for code points above 0xFFFF and one otherwise. An
        // index outside the tables throws.
        return new String(Character.toChars(FACE_CODES[index]));
    }

    /** The index of a face token, or -1 when the text is no face's token. */
    public static int indexOfFace(String token) {
        // A linear, case-sensitive search over the tokens; the brackets are part of each token.
        for (int i = 0; i < FACE_NAMES.length; i++) {
            if (FACE_NAMES[i].equals(token)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The text with every face token shown as its picture; other text (and "[...]" that is no
     * face, such as "[楼主]") stays as it is. Each picture's span keeps the token as its source.
     */
    public static SpannableString getExpressionString(Context context, String text) {
        SpannableString sps = new SpannableString(text);
        Matcher matcher = TOKEN.matcher(text);
        while (matcher.find()) {
            int index = indexOfFace(matcher.group());
            if (index >= 0) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge outside the
                // picture.
                sps.setSpan(new ImageSpan(getFaceDrawable(context, index), matcher.group()),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sps;
    }

    /** Face {@code index} as its token with its picture over it, ready to append to an input. */
    public static SpannableString getFaceSpan(Context context, int index) {
        return getExpressionString(context, FACE_NAMES[index]);
    }

    /** Face {@code index} drawn at the size of 20sp text. */
    public static Drawable getFaceDrawable(Context context, int index) {
        // Example: at a scale of 2 pixels per sp the bitmap is 40 by 40 pixels, and the text is 32
        // pixels.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics());
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Text is drawn centred at x = size/2. ascent is negative, so subtracting half of ascent
        // plus descent puts the baseline where the glyph sits centred vertically.
        canvas.drawText(getFaceChar(index), size / 2f, size / 2f - (fm.ascent + fm.descent) / 2, paint);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // Bounds are set here because an ImageSpan draws its drawable at its bounds.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
