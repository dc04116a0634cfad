/*
 * Previews a recorded video and posts it with text to the user's growth space. Sending creates a
 * record through MaternityApi, uploads the video under the id that call returns, and then either
 * syncs the record or sets RESULT_OK and finishes. Each step starts only from the previous step's
 * onSuccess. Re-recording opens VideoRecordActivity and replaces this screen with a new instance
 * that carries the new path and forwards the result. Close and back both ask for confirmation
 * before discarding.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.ContentConverter;
import com.raldeno.maternitymatron_inhabitant.topic_module.videorecord.VideoRecordActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.view.NoControlVideoPlayerStandard;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.LinkedHashMap;

public class SendVideoActivity extends BaseActivity {
    @BindView(R.id.video_play_live)
    NoControlVideoPlayerStandard videoPlayLive;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cb_synchronization)
    CheckBox cbSynchronization;
    @BindView(R.id.cb_share)
    CheckBox cbShare;
    /**
     * Local video path from the intent; it is used for the preview frame, the player and the
     * upload.
     */
    private String videoPath;
    /**
     * Passed unchanged to spaceVideoUpload; it comes from the intent, or from the recorder's
     * result for a replacement instance.
     */
    private String showMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_growthspace_sendvideo);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        videoPath = getIntent().getStringExtra("videoPath");
        showMode = getIntent().getStringExtra("showMode");
    }

    @Override
    protected void initialize() {
        // Memory and disk caching are both skipped, so each load reads the current file at
        // videoPath.
        Glide.with(activity).load(videoPath).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(videoPlayLive.au);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("URL_KEY_DEFAULT", videoPath);
        Object[] objects = new Object[]{linkedHashMap, true};
        videoPlayLive.setUp(objects, 0 , 0, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //自动播放视频
        videoPlayLive.J.performClick();
    }

    @OnClick({R.id.iv_close, R.id.tv_reset, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                confirmDiscard();
                break;
            case R.id.tv_reset:
                releaseResources();
                break;
            case R.id.tv_send:
                submitRecord();
                break;
        }
    }

    /**
     * Opens the recorder with request code 1; its result is handled in onActivityResult.
     */
    private void releaseResources() {
        startActivityForResult(new Intent(activity, VideoRecordActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recording leaves the current video in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // These locals shadow the fields; the new path reaches the fresh instance
                    // through its extras, not through this instance.
                    String videoPath = data.getStringExtra("videoPath");
                    String showMode = data.getStringExtra("showMode");
                    Intent intent = new Intent(activity, SendVideoActivity.class);
                    intent.putExtra("videoPath", videoPath);
                    intent.putExtra("showMode", showMode);
                    // With FLAG_ACTIVITY_FORWARD_RESULT, the replacement's setResult goes to
                    // whoever started this screen for a result, so finishing this instance right
                    // away does not lose the caller's result.
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                    break;
            }
        }

    }

    private void submitRecord() {
        // 获取输入内容
        String content = ContentConverter.convertToMsg(etContent.getText(), activity);
        // Empty text stops the send before any request is made.
        if (isNullString(content)) {
            ToastUtils.showShortToast(activity, "请输入贴子内容");
        } else {
            createRecord(content);
        }
    }
    private void createRecord(String content) {
        final UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a logged-in user, the login screen opens and nothing is sent.
        if (userProfile == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        } else {
            MaternityApi apiService = new MaternityApi(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    // The returned info is taken as the new record's id, and the video is uploaded
                    // under it; if creating the record fails, no upload starts.
                    String topicId = (String) result.getInfo();
                    uploadVideo(topicId, videoPath, "正在上传视频文件");
                }
            });
            // Both check boxes are read at send time, and the last argument is always true here.
            apiService.createRecord(userProfile.getId(), content, cbSynchronization.isChecked(),cbShare.isChecked(), true);
        }
    }
    /**
     * Here albumId holds the record id from createRecord, and the same id is used for the sync.
     */
    private void uploadVideo(final String albumId, String video, String msg) {
        MaternityApi apiService = new MaternityApi(activity);
        ProgressRequestCallback loadingCallback = new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean bean) {
                // The sync box is read again when the upload completes, so its state at that
                // moment decides between syncing and finishing.
                if (cbSynchronization.isChecked()){
                   syncToSpace(albumId);
                }else{
                    setResult(RESULT_OK);
                    finish();
                }
            }
        };
        loadingCallback.setProgressMsg(msg);
        apiService.setOnTaskExecuteListener(loadingCallback);
        apiService.spaceVideoUpload(albumId, showMode, video);
    }

    @Override
    public void onBackPressed() {
        // confirmDiscard runs only when this call returns false.
        if (!cn.jzvd.i.backPress()) {
            confirmDiscard();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        cn.jzvd.i.releaseAllVideos();
    }
    private void confirmDiscard() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setText("是否放弃本视频？");
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        dialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
            }
            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
                dialog.cancel();
                finish();
            }
        });
        dialog.show();
    }
    /**
     * Syncs the record as type "RECORD"; RESULT_OK and finish happen in onPostExecute, because
     * onSuccess does nothing.
     */
    private void syncToSpace(String webId) {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {

            }
            @Override
            public void onPostExecute(ApiService service, Request request) {
                super.onPostExecute(service, request);
                setResult(RESULT_OK);
                finish();
            }
        });
        apiService.syncSpace(webId, "RECORD");
    }
}
