/*
 * Shows a page from the launching intent in a web view with a progress bar and an optional share
 * button. initListeners reads the url, title and share extras and starts loading, initViews writes
 * the title, and initialize attaches the progress client and, when sharing is on, the share
 * handler. The back key first steps back through web history. With none left, onBackPressed opens
 * MainActivity and finishes this screen.
 */
package com.raldeno.maternitymatron_inhabitant.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ShareInfo;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.cyrevo.framework.widget.RaldenoWebView;
import com.umeng.socialize.UMShareAPI;

public class SystemWebViewActivity extends BaseActivity {


    @BindView(R.id.myProgressBar)
    ProgressBar bar;
    @BindView(R.id.wv)
    RaldenoWebView wv;
    private String title;
    private String subtitle;
    private String url;
    private boolean canShare;
    private ImageButton shareButton;
    private ShareInfo shareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that BaseActivity's toolbar lookup and
        // binding find its views.
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // With web history, back goes one page back and consumes the key; otherwise the default
        // handling runs, which ends in onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {

            wv.goBack();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }


    @Override
    protected void initViews() {
        if (isNullString(title)) {
            // The fixed label 广告 is used when isNullString reports the title missing.
            showTitleView().setText("广告");
        } else {
            showTitleView().setText(title);
        }
    }

    @Override
    protected void initListeners() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        canShare = getIntent().getBooleanExtra("canShare",false);
        // shareBean is read only when canShare is true, and it may still be null.
        if(canShare){
            shareButton = showRightButton();
            shareButton.setImageResource(R.mipmap.btn_fenxiang);
            shareBean = (ShareInfo) getIntent().getSerializableExtra("shareBean");
        }
        logError(url);
        wv.loadUrl(url);
    }

    @Override
    protected void initialize() {
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A value of 100 hides the bar; any lower value shows it again if hidden. After
                // one load finishes, a new load reporting 10 brings the bar back at 10.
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


        // shareButton is set only when canShare is true, so without this check the
        // setOnClickListener call would hit null.
        if(canShare){
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing needs a ShareInfo, whose fields go to ShareBottomSheet under the
                    // keys below.
                    if(canShare&&shareBean!=null){
                        ShareBottomSheet shareBottomSheet=new ShareBottomSheet();
                        Bundle bundle=new Bundle();
                        bundle.putString("sharelink",shareBean.getShareLink());
                        bundle.putString("image",shareBean.getImage());
                        bundle.putString("title",shareBean.getShareTitle());
                        bundle.putString("description",shareBean.getDescription());
                        bundle.putString("shareFlag",shareBean.getType());
                        bundle.putString("shareFlagId",shareBean.getTypeId());
                        shareBottomSheet.setArguments(bundle);
                        shareBottomSheet.show(getSupportFragmentManager(),"Dialog");
                    }
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        // Passing true also deletes the web view's cached files on disk, not only the in-memory
        // cache.
        wv.clearCache(true);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the UMeng share SDK receives callbacks from the app it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Without history, it starts MainActivity and finishes, and super.onBackPressed still runs
        // afterwards. With history, a toolbar tap that reaches here goes straight to super.
        if(!wv.canGoBack()){
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        }
        super.onBackPressed();
    }
}
