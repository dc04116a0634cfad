/*
 * Shows one training's details in a WebView and lets the user share it. The training arrives
 * either as a serialized NoticeInfo extra named "train" or is fetched by the "trainId" extra. Both
 * paths end in showTrainInfo, which sets the title and loads a detail page built from the training
 * id and the current user's id. The share button opens a share sheet only once a training is held,
 * and activity results are forwarded to the UMeng share SDK.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.NoticeInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;

/**
 * 培训信息.
 */
public class SchoolTrainInfoActivity extends BaseActivity {


    @BindView(R.id.webview)
    WebView webview;

    private String trainId;
    /**
     * Null until it is taken from the intent or returned by the detail request; while null, the
     * share button does nothing.
     */
    private NoticeInfo train;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_schooltraininfo);
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initViews() {
    }


    @Override
    protected void initListeners() {

        // A full training object in the intent is shown at once with no network call; otherwise
        // only its id is read and the detail is requested.
        Serializable serializableExtra = getIntent().getSerializableExtra("train");
        if(serializableExtra!=null){
            train = (NoticeInfo) serializableExtra;
            showTrainInfo();
        }else{
            trainId = getIntent().getStringExtra("trainId");
            releaseResources();
        }
    }

    /**
     * Fetches the training detail for trainId. A null result leaves the screen with no title or
     * page.
     */
    private void releaseResources() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this){
            @Override
            public void onSuccess(ApiService module, Request request, BaseBean result) {
                NoticeInfo train = (NoticeInfo) result.getInfo();
                if (train != null) {
                    // Stored in the activity field, which the local variable shadows, so the share
                    // button can use it.
                    SchoolTrainInfoActivity.this.train = train;
                    showTrainInfo();
                }
            }
        });
        api.nannyTrainDetail(trainId);
    }

    @Override
    protected void initialize() {
        showRightButton().setImageResource(R.mipmap.btn_fenxiang);
        showRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (train != null) {
                    ShareBottomSheet dialog = new ShareBottomSheet();
                    Bundle b = new Bundle();
                    // The share link, the title and a description of company plus start~end time
                    // all come from the loaded training. The shareFlag pair is passed to the share
                    // sheet together with the training id.
                    String sharelink = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/pregnant_train_share.html?trainId=" + train.getNtiId();
                    b.putString("sharelink", sharelink);
                    b.putString("title", train.getNtiTitle());
                    b.putString("description", "授课单位：" + train.getNtiCompany() + "\n授课时间："+train.getNtiStartTime()+"~"+train.getNtiEndTime());
                    b.putString("shareFlag", "SHARE_PREGNANT_TRAIN_SCORE_ADD");
                    b.putString("shareFlagId", train != null ? train.getNtiId() : "");
                    dialog.setArguments(b);
                    dialog.show(getSupportFragmentManager(), "Dialog");
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the WebView cache, including files on disk, when the screen is destroyed.
        webview.clearCache(true);
    }

    //展示培训信息内容
    private void showTrainInfo() {
        //设置抬头
        showTitleView().setText(train.getNtiTitle());
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // The detail page URL carries both the training id and the current user's id.
        String url = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "train/pregnant_train_detail.html?trainId="+train.getNtiId()+"&userId="+user.getId();
        webview.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that share callbacks returning from other apps reach
        // the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
