/*
 * Shows a web page in a WebView, with a top title, a loading progress bar and a share button in
 * the title bar. The page address and title come from the launching Intent's "url" and "title"
 * extras. The system back key steps back through the page history before leaving the screen. The
 * share button opens a bottom sheet with a fixed link and text, and results from other activities
 * are passed on to the Umeng share SDK.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.cyrevo.framework.widget.RaldenoWebView;
import com.umeng.socialize.UMShareAPI;

public class ZyysActivity extends BaseActivity {

    @BindView(R.id.wv)
    RaldenoWebView wv;
    @BindView(R.id.myProgressBar)
    ProgressBar bar;

    private String url,extraText;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
        // Views are bound before super.onCreate, so they are already set if the base class touches
        // them during its own onCreate.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history, and only when there is none does the default
        // handling (normally closing the activity) run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) {  //表示按返回键
            //后退
            wv.goBack();
            return true;//已处理
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void initViews() {
        // With no title, or one that isNullString treats as empty, the fixed text "广告" is shown
        // instead.
        if (isNullString(title)) {
            showTitleView().setText("广告");
        } else {
            showTitleView().setText(title);
        }
        showRightButton().setImageResource(R.mipmap.btn_fenxiang);
    }

    @Override
    protected void initListeners() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        logError(url);

        wv.loadUrl(url);

    }

    @Override
    protected void initialize() {
        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, and a later load below 100 shows it again, so each new
                // page load gets a visible bar.
                if (newProgress == 100) {
                    bar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == bar.getVisibility()) {
                        bar.setVisibility(View.VISIBLE);
                    }
                    bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Sharing never uses the loaded page: the link, logo, app-name title, flag and description
        // are always the same fixed values.
        showRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sharetitle = getResources().getString(R.string.app_name);
                ShareBottomSheet detailsBottomSheetFragment = new ShareBottomSheet();
                Bundle bundle=new Bundle();
                bundle.putString("sharelink", "http://www.share-site.example/volunteer/share.html");
                bundle.putInt("imageId", R.mipmap.share_logo);
                bundle.putString("title",sharetitle);
                bundle.putString("shareFlag","SHARE_VOLUNTEER_SCORE_ADD");
                bundle.putString("description","不花钱也能请月嫂");
                detailsBottomSheetFragment.setArguments(bundle);
                detailsBottomSheetFragment.show(getSupportFragmentManager(), "Dialog");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Passing true also removes the WebView's disk cache files, not just memory.
        wv.clearCache(true);
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs this result to finish share flows that went through other apps.
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);
    }
}
