/*
 * A WebView subclass that adds no behavior: its three constructors pass straight to WebView. The
 * two-argument one is what layout inflation calls, so it can be named in a layout.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 头条富文本显示用的WebView（布局中使用）
 */
public class NewsWebView extends WebView {
    public NewsWebView(Context context) {
        super(context);
    }

    public NewsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
