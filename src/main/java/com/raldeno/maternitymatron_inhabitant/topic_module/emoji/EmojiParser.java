/*
 * Keeps one shared instance and scans text by code point. Each code point is looked up in
 * ParseEmojiMsgUtil's face codes, and a match is replaced by the token at the same index; other
 * code points are copied unchanged.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.emoji;

import android.content.Context;

/**
 * Turns the emoji characters of the app's faces (typed from a keyboard, say) into the faces'
 * tokens, so that they are sent and shown like faces picked from the face panel.
 */
public class EmojiParser {

    private static EmojiParser instance;

    public static synchronized EmojiParser getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiParser();
        }
        return instance;
    }

    /** The text with each face's emoji character (and a variation selector after it) as its token. */
    public String parseEmoji(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int code = text.codePointAt(i);
            // Steps by code point, so a face outside the basic plane, which takes two chars, is
            // matched whole and never split.
            int next = i + Character.charCount(code);
            int face = indexOfCode(code);
            if (face >= 0) {
                sb.append(ParseEmojiMsgUtil.FACE_NAMES[face]);
                // Example: a two-char face code at i followed by U+FE0F moves next from i+2 to
                // i+3, so the selector is dropped along with the face.
                if (next < text.length() && text.charAt(next) == '\uFE0F') {
                    next++;
                }
            } else {
                sb.appendCodePoint(code);
            }
            i = next;
        }
        return sb.toString();
    }

    private int indexOfCode(int code) {
        for (int i = 0; i < ParseEmojiMsgUtil.FACE_CODES.length; i++) {
            if (ParseEmojiMsgUtil.FACE_CODES[i] == code) {
                return i;
            }
        }
        return -1;
    }
}
