/*
 * Shows the operating-rule system article as rich text. initViews first gives the title bar a
 * fixed label. initialize then sends one MatronApiService request whose ProgressRequestCallback
 * takes the first article of the returned list. The callback moves that article's title into the
 * title bar when there is one, and loads its HTML body into the bound NewsWebView. When the result
 * holds no article, the screen keeps the label and an empty web view.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ApaArticle;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.news_module.view.NewsWebView;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.List;

/**
 * 头条号运营规则（系统文章 HEAD_LINE_OPERATE_RULE，富文本显示）
 */
public class NewsPublisherRichTextRuleActivity extends BaseActivity {

    @BindView(R.id.wv_content)
    NewsWebView wvContent;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when BaseActivity's
        // onCreate runs.
        setContentView(R.layout.activity_rich_text_webview);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initViews() {
        titleView = showTitleView();
        titleView.setText("运营规则");
    }

    @Override
    protected void initialize() {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                Object info = baseBean.getInfo();
                // A String or null info means there is no rule article to show.
                if (info instanceof String || info == null || ((List<ApaArticle>) info).size() == 0) {
                    return;
                }
                // Only the first article of the list is shown; any further entries are ignored.
                ApaArticle article = ((List<ApaArticle>) info).get(0);
                // When isNullString reports the title as empty, the fixed label set in initViews
                // stays.
                if (!isNullString(article.getApaTitle())) {
                    titleView.setText(article.getApaTitle());
                }
                // The article content is a body fragment. This wraps it in a page whose viewport
                // matches the device width and whose images are scaled down to the page width,
                // with their height kept in ratio.
                String head = "<!DOCTYPE HTML html>\n<head><meta charset=\"utf-8\"/>\n" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                        "</head>\n<body>\n<style>img{MAX-WIDTH: 100% !important;height:auto!important}</style>";
                // With a null base URL, relative links and image paths in the content have nothing
                // to resolve against, so only absolute URLs load.
                wvContent.loadDataWithBaseURL(null, head + article.getApaContent() + "</body></html>", "text/html", "UTF-8", null);
            }
        });
        matronApiService.getSystemArticleForNewsPublisherRule();
    }
}
