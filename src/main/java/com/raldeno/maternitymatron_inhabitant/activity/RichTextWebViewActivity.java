/*
 * Shows a title and an HTML fragment passed in the intent, wrapping the fragment in a page
 * template before loading it into the web view. startActivityByMethod puts the two strings in as
 * extras, initListeners reads them back, and initViews uses them, so initViews relies on
 * initListeners having run first.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.view.NewsWebView;
import com.cyrevo.framework.util.ScreenUtils;

/**
 * 富文本显示页面
 */
public class RichTextWebViewActivity extends BaseActivity {


    @BindView(R.id.wv_content)
    NewsWebView wvContent;

    private String title;
    private String content;
    private int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rich_text_webview);
        super.onCreate(savedInstanceState);

    }

    /**
     * The template caps images and videos at 100% width with automatic height, and writes
     * screenWidth into the width rules as the upper limit.
     */
    @Override
    protected void initViews() {
        //获取屏幕宽度
        screenWidth = ScreenUtils.getWidth(activity);
        //显示标题
        showTitleView().setText(title);
        //拼装模版
        String head = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img{MAX-WIDTH: 100% !important;" +
                "width:expression(this.width >" + screenWidth + "? " + screenWidth + ": this.width) !important;" +
                "height:auto!important}\n" +
                "video{MAX-WIDTH: 100% !important;" +
                "width:expression(this.width >" + screenWidth + "? " + screenWidth + ": this.width) !important;" +
                "height:auto!important}\n " +
                "</style>";
        String tail = "</body></html>";

        // Content is inserted unescaped between head and tail; a null content becomes the text
        // "null" through string concatenation.
        String htmlData = head + content + tail;
        //加载模版
        wvContent.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
    }

    @Override
    protected void initListeners() {
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void initialize() {

    }

    /**
     * Starts the page from any Context; these extra names must match the ones initListeners reads.
     */
    public static void startActivityByMethod(Context context, String title, String content) {
        Intent intent = new Intent(context, RichTextWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }
}
