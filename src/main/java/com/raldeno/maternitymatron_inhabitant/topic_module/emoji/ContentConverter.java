/*
 * Rebuilds the typed text with each picture span's source in place of the text it covers, then
 * passes the result through EmojiParser so that typed emoji of the app's faces become tokens too.
 * Null text gives an empty string.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.emoji;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Turns what the user typed (text with face pictures from the face panel) into the message text
 * that is sent: each face picture becomes its token "[name]", and the emoji characters of the
 * app's faces become their tokens too.
 */
public class ContentConverter {

    public static String convertToMsg(CharSequence text, Context context) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        if (text instanceof Spanned) {
            final Spanned spanned = (Spanned) text;
            ImageSpan[] spans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
            Arrays.sort(spans, new Comparator<ImageSpan>() {
                @Override
                public int compare(ImageSpan a, ImageSpan b) {
                    return spanned.getSpanStart(a) - spanned.getSpanStart(b);
                }
            });
            for (ImageSpan span : spans) {
                int start = spanned.getSpanStart(span);
                // A span without a source, or one starting inside text already copied, is skipped,
                // and its covered text is copied as it is.
                if (span.getSource() == null || start < pos) {
                    continue;
                }
                // Example: for "ab[X]c" with a span over 2..5 whose source is "[X]", this appends
                // "ab" then "[X]", pos becomes 5, and the final append adds "c".
                sb.append(text, pos, start).append(span.getSource());
                pos = spanned.getSpanEnd(span);
            }
        }
        sb.append(text, pos, text.length());
        return EmojiParser.getInstance(context).parseEmoji(sb.toString());
    }
}
