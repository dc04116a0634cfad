/*
 * Shows one training notice as a web page. The notice arrives either as a serialized NoticeInfo
 * extra or, when that is absent, is fetched by trainId; either way showTrainInfo sets the title
 * and loads the page for its id. The share button opens ShareBottomSheet with the notice's link
 * and text, and onActivityResult forwards results to UMShareAPI so the share library receives
 * them.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.NoticeInfo;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;

public class TrainInfoActivity extends BaseActivity {
    /**
     * Null until the notice is known; the share handler checks it.
     */
    private NoticeInfo train;
    private String trainId;
    @BindView(R.id.webview)
    WebView webview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_traininfo);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // A passed notice is shown at once; otherwise the detail is loaded from the server by
        // trainId.
        Serializable obj = getIntent().getSerializableExtra("train");
        if(obj!=null){
            train = (NoticeInfo) obj;
            showTrainInfo();
        }else {
            trainId = getIntent().getStringExtra("trainId");
            releaseResources();
        }
    }

    //按id加载培训详情
    private void releaseResources() {
        // Fetches the detail for trainId; a null info leaves the title and web view unchanged.
        MaternityApi apiService = new MaternityApi(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean bean) {
                Object data = bean.getInfo();
                if(data!=null){
                    train = (NoticeInfo) data;
                    showTrainInfo();
                }
            }
        });
        apiService.nannyTrainDetail(trainId);
    }


    @Override
    protected void initialize() {
        showRightButton().setImageResource(R.mipmap.btn_fenxiang);
        showRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the notice is loaded a tap on share does nothing.
                if(train!=null){
                    ShareBottomSheet dialog = new ShareBottomSheet();
                    Bundle bundle = new Bundle();
                    // Example: id 42 gives the SHARE_WEB_ROOT path followed by
                    // share/traindetail-share.html?id=42.
                    bundle.putString("sharelink",ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/traindetail-share.html?id=" + train.getNtiId());
                    bundle.putString("title",train.getNtiTitle());
                    // The description has two lines: the teaching company, then start and end time
                    // joined by a tilde.
                    bundle.putString("description","授课单位：" + train.getNtiCompany() + "\n授课时间：" + train.getNtiStartTime() + "~" + train.getNtiEndTime());
                    bundle.putString("shareFlag", "SHARE_TRAIN_SCORE_ADD");
                    bundle.putString("shareFlagId",train!=null?train.getNtiId():"");
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(),"Dialog");
                }
            }
        });
    }

    private void showTrainInfo() {
        showTitleView().setText(train.getNtiTitle());
        // The page is message/train.html with the notice id, under the same web root as the share
        // link.
        webview.loadUrl(ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "message/train.html?id=" + train.getNtiId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share library receive the result of the screen it opened for a
        // share.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
}
