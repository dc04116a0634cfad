/*
 * Shows the must-read notice for a training type before sign-up, then forwards to SignUpActivity.
 * The type and training ids come from the launching Intent, and the type's details are requested
 * from the server. When they arrive, the notice HTML is rendered in a web view, and only then is
 * the next button armed. The training id is passed on to sign-up as the course id.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingTypeInfo;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;

/**
 * 报名须知
 */
public class SignNoticeActivity extends BaseActivity {

    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private String trainTypeId;
    private String trainId;

    private TrainingTypeInfo trainTypeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_train_signnotice);
        super.onCreate(savedInstanceState);
        // This sends trainTypeId, which only initListeners assigns, so that assignment must
        // already have happened when this runs after the base onCreate.
        releaseResources();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        trainTypeId = getIntent().getStringExtra("trainTypeId");
        trainId = getIntent().getStringExtra("trainId");
    }

    @Override
    protected void initialize() {
        showTitleView().setText("报名须知");
    }

    /**
     * 获取类型详情，主要是为了获取必读
     */
    private void releaseResources() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {

            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                // The result's payload is cast to TrainingTypeInfo, and a null payload leaves the
                // notice unshown.
                trainTypeInfo = (TrainingTypeInfo) result.getInfo();
                showNotice();
            }

        });
        api.trainTypeInfo(trainTypeId);
    }

    private void showNotice() {
        // Without type details the page stays blank and tvNext gets no click listener, so the user
        // cannot move on.
        if (trainTypeInfo != null) {
            String ttiMustRead = trainTypeInfo.getTtiMustRead();
            // A small stylesheet adds body padding and caps images at the view's width, and the
            // notice body is appended after it.
            String css = "<html>" +
                    "<head>" +
                    "<style type=\"text/css\">" +
                    "body{padding-left: 5px;" +
                    "padding-right: 5px;" +
                    "padding-top: 10px;" +
                    "padding-bottom: 10px;}" +
                    "</style>" +
                    "</head>" +
                    "<style> img{ max-width:100%; height:auto;} </style>";

            wvContent.loadDataWithBaseURL(null, css + ttiMustRead, "text/html", "UTF-8", null);
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity,SignUpActivity.class);
                    intent.putExtra("tsuCourseId",trainId);
                    startActivity(intent);
                }
            });
        }
    }
}
