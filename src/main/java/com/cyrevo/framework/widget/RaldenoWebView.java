/*
 * Gives every instance the same settings, whichever of the three constructors the inflater or code
 * uses, by routing all of them through init. With JavaScript and DOM storage on, pages can run
 * scripts and use localStorage.
 */
package com.cyrevo.framework.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's WebView: scripts and DOM storage on, and links opened inside the view itself.
 */
public class RaldenoWebView extends WebView {

    public RaldenoWebView(Context context) {
        super(context);
        init();
    }

    public RaldenoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RaldenoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lays the page out at its viewport width and then
        // zooms out to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Setting a plain WebViewClient makes clicked links load in this view instead of going to
        // another app.
        setWebViewClient(new WebViewClient());
    }
}
