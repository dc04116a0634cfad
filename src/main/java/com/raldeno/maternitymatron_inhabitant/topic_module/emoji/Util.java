/*
 * Formats the current time as text and fills a TextView with message text whose emoji codes are
 * turned into images, with an option to color a leading name. Both setters convert in the same two
 * steps: EmojiParser rewrites the raw text, then ParseEmojiMsgUtil turns that result into a
 * SpannableString. When the target is an EditText, the cursor is then moved to the end of the
 * text.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.emoji;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {
    public static String getDate(){
        // HH is a 24-hour clock, so a quarter past three in the afternoon prints as 15:15:00, and
        // the digits follow the device's default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    /**
     * 设置内容 匹配表情
     * @param mContext
     * @param msgText
     * @param text
     */
    public static void SetMessageTextView(Context mContext,TextView msgText,String text){
        // Null and empty text both clear the view without reaching the parsers.
        if(text!=null && !"".equals(text)){
            String textEmoji= EmojiParser.getInstance(mContext).parseEmoji(text);
            SpannableString sps= ParseEmojiMsgUtil.getExpressionString(mContext, textEmoji);
            msgText.setText(sps);
            // Placing the cursor after the last character lets the user keep typing after the
            // converted text.
            if(msgText instanceof EditText && sps!=null)
                ((EditText)msgText).setSelection(sps.length());
        }else{
            msgText.setText("");
        }
    }

    /**
     * 设置内容 匹配表情
     * @param mContext
     * @param msgText
     * @param text
     * 开头的名字部分加颜色
     */
    public static void SetMessageTextViewForNameColor(Context mContext,TextView msgText,String text,String name){
        if(text!=null && !"".equals(text)){
            String textEmoji= EmojiParser.getInstance(mContext).parseEmoji(text);
            SpannableString sps= ParseEmojiMsgUtil.getExpressionString(mContext, textEmoji);
            // Colors characters 0 to name.length() of the converted text, so with name "Ann" only
            // the first three characters turn blue. name must be non-null and no longer than that
            // text, or setSpan throws.
            sps.setSpan(new ForegroundColorSpan(Color.parseColor("#3A72B8")),
                    0,
                    name.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgText.setText(sps);
            if(msgText instanceof EditText && sps!=null)
                ((EditText)msgText).setSelection(sps.length());
        }else{
            msgText.setText("");
        }
    }
}
