/*
 * Previews a recorded video and posts it with a text caption. The video path and a show mode
 * arrive as intent extras, the player is set up from the path, and the close, re-record and send
 * controls are routed through onViewClicked. Sending creates a VIDEO topic first, then uploads the
 * file against the returned topic id, and finishes with RESULT_OK once that upload succeeds.
 * Re-recording replaces this screen with a new instance that carries the new extras, and closing
 * or backing out asks for confirmation before finishing.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.ContentConverter;
import com.raldeno.maternitymatron_inhabitant.topic_module.videorecord.VideoRecordActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.view.NoControlVideoPlayerStandard;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.LinkedHashMap;

/**
 * 小视频跟文字说明
 */
public class SendVideoActivity extends BaseActivity {
    @BindView(R.id.video_play_live)
    NoControlVideoPlayerStandard videoPlayLive;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Both come from the starting intent; showMode is only passed on to the video upload.
     */
    private String videoPath;
    private String showMode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_topic_sendvideo);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // Either extra is null if the starting intent does not carry it.
        videoPath=getIntent().getStringExtra("videoPath");
        showMode=getIntent().getStringExtra("showMode");
    }

    @Override
    protected void initialize() {

        // Memory and disk caches are skipped, so each load reads the file at videoPath again
        // instead of a cached image.
        Glide.with(activity)
                .load(videoPath)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(videoPlayLive.au);

        // The player is given an array holding a map from "URL_KEY_DEFAULT" to the video path,
        // followed by true.
        LinkedHashMap map=new LinkedHashMap();
        map.put("URL_KEY_DEFAULT",videoPath);
        Object[] objects={map,true};
        videoPlayLive.setUp(objects,0,0,"");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs performClick on a view held by the player each time the screen resumes.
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
                publishTopic();
                break;
        }
    }

    /**
     * 重新录制
     */
    private void releaseResources() {
        // Re-recording uses request code 1, handled in onActivityResult.
        startActivityForResult(new Intent(activity, VideoRecordActivity.class),1);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String videoPath=data.getStringExtra("videoPath");
                    String showMode=data.getStringExtra("showMode");
                    // The new instance is started with FLAG_ACTIVITY_FORWARD_RESULT and this one
                    // finishes, so whatever started this screen receives the new instance's
                    // result.
                    Intent intent=new Intent(activity,SendVideoActivity.class);
                    intent.putExtra("videoPath",videoPath);
                    intent.putExtra("showMode",showMode);
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }

    private void publishTopic() {
        // The text is run through ContentConverter before the empty check, and the converted text
        // is what gets posted.
        String content=ContentConverter.convertToMsg(etContent.getText(),activity);
        if (isNullString(content)) {
            ToastUtils.showShortToast(activity, "请输入贴子内容");
        } else {
            createVideoTopic("", content);
        }
    }

    /**
     * With no logged-in user, only the login screen opens; otherwise a topic of type "VIDEO" is
     * created and its info is read as the topic id for the upload.
     */
    private void createVideoTopic(String showField, String content) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MaternityApi maternityApi = new MaternityApi(activity);
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService apiService, Request task, BaseBean baseBean) {
                    String topicId = (String) baseBean.getInfo();
                    //得来的贴子ID去上传视频文件
                    uploadVideo(topicId,videoPath,"正在上传视频文件");
                }

            });
            maternityApi.topicCreate(userProfile.getId(), showField, content, "", "Y", "VIDEO");
        }
    }
    /**
     * 发表视频贴
     */
    private void uploadVideo(final String topicId,String videoPath, String progressMsg) {

        // Only a successful upload sets RESULT_OK and closes the screen; a failed upload is left
        // to the base callback and the screen stays open.
        MaternityApi maternityApi=new MaternityApi(activity);
        ProgressRequestCallback task = new ProgressRequestCallback(activity,true){
            @Override
            public void onSuccess(ApiService apiService, Request task, BaseBean response) {
                setResult(RESULT_OK);
                finish();
            }
        };
        task.setProgressMsg(progressMsg);
        maternityApi.setOnTaskExecuteListener(task);

        //上传视频文件
        maternityApi.topicVideoUpload(topicId,showMode,videoPath);
    }

    @Override
    public void onBackPressed() {
        // The discard dialog is shown only when this call returns false.
        if(!cn.jzvd.i.backPress()) {
            confirmDiscard();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cn.jzvd.i.releaseAllVideos();
    }

    /**
     * The left button only dismisses the dialog; the right one dismisses it and closes the screen,
     * so nothing is uploaded.
     */
    private void confirmDiscard() {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setText("是否放弃本视频？");
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText("确定");
        confirmDialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog confirmDialog) {
                confirmDialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog confirmDialog) {
                confirmDialog.cancel();
                finish();
            }
        });
        confirmDialog.show();
    }
}
