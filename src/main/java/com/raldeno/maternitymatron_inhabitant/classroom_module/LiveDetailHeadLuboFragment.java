/*
 * Shows the top section of the live classroom screen but plays only recorded video, using a
 * CustomHideJCVideoPlayerStandard. initViews reads from the hosting LiveDetailActivity whether the
 * lesson is live and calls getPath. When the server returns a recorded URL, getPath starts the
 * player at startSecond; an RTMP stream is never played here, so during a live lesson the
 * placeholder stays up. Full screen is handled by the player's own window calls rather than by
 * resizing the layout. Sharing and the end-of-lesson dialog work as in the streaming header, with
 * share fields filled by setSharedData and classroom set by getPath.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.i;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.LiveCourse;
import com.raldeno.maternitymatron_inhabitant.bean.LiveStream;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.customview.CustomHideJCVideoPlayerStandard;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

public class LiveDetailHeadLuboFragment extends LiveRoomBase {
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.video_play_live)
    CustomHideJCVideoPlayerStandard videoPlayLive;
    /**
     * Read from the host activity; here it only decides which background image setData shows.
     */
    private boolean isLive;
    private LiveCourse classroom;   //course: 课程 ， classroom： 课堂
    private String shareLink, shareImage, shareTitle, shareDescription;
    /**
     * Offset in seconds from the server, converted to milliseconds before it is handed to the
     * player.
     */
    private long startSecond;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_live_detail_head_lubo);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        FragmentActivity activity = getActivity();
        if (activity instanceof LiveDetailActivity){
            isLive = ((LiveDetailActivity) activity).isGoing;//是否处于正在直播阶段
            if (isLive){//直播中，获取rtmp video path或者 直播视频的rtmp video path
                ivBackground.setVisibility(View.VISIBLE);
                ivBackground.setImageResource(R.mipmap.buzaixian);
                getPath();
            }else {//直播结束，获取直播视频的url
                ivBackground.setVisibility(View.VISIBLE);
                getPath();
            }
        }

    }

    @Override
    public void fullSrceenOrBack() {
        // This keeps no full-screen flag of its own and only calls i.backPress().
        i.backPress();
    }

    @Override
    public void getPath() {
        FragmentActivity activity = getActivity();
        if (activity instanceof LiveDetailActivity)
            classroom = ((LiveDetailActivity) activity).getClassroom();
        MatronApiService matronApiService = new MatronApiService(getContext());
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(getContext()) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                LiveStream liveStream = (LiveStream) result.getInfo();
                String path = liveStream.getVideoUrl();//直播结束，播放直播视频路径地址
                // With no recorded URL nothing starts and the placeholder stays, even if the
                // server returned a live stream.
                if (!isNullString(path)) {
                    startSecond = liveStream.getStartSecond();//直播结束，播放直播视频功能(开始时间)
                    // A negative offset skips playback; 0 starts from the beginning.
                    if (startSecond >= 0) {
                        videoPlayLive.I = (int) (startSecond * 1000);
                        // The path is set up with 0 and an empty title.
                        videoPlayLive.setUp(path, 0
                                , "");
                        videoPlayLive.startVideo();
                        // The placeholder hides and the count appears as soon as playback is
                        // started, without waiting for a rendered frame.
                        ivBackground.setVisibility(View.GONE);
                        llNumber.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int flag) {
            }
        });
        // Asynchronous; playback changes only when onSuccess runs.
        matronApiService.selPlayStream(classroom.getId(),null);
    }

    @Override
    protected void initListeners() {
        ivFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // leave or enter fullscreen depending on the player's current state and screen
                if (videoPlayLive.F != 6) {
                    if (videoPlayLive.G == 2) {
                        CustomHideJCVideoPlayerStandard.backPress();
                    } else {
                        videoPlayLive.onEvent(7);
                        videoPlayLive.startWindowFullscreen();
                    }
                }
            }
        });
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current player is not stopped; a successful response calls setUp and
                // startVideo again on the same view.
                getPath();
            }
        });
    }

    @Override
    public void setData(String title, String url, String defPicName) {
        int defPic = CommonUtils.getDefPic(defPicName);

        // While live, the fixed image is shown instead of the course cover.
        if (isLive){
            ivBackground.setImageResource(R.mipmap.buzaixian);
        } else {
            NetImageLoader.getInstance().loadImageFromNet(getContext(), ivBackground, url, defPic);
        }
        tvTitle.setText(title);
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_share:
                ShareBottomSheet sheet = new ShareBottomSheet();
                Bundle arg = new Bundle();
                arg.putString("sharelink", shareLink);
                arg.putString("image", shareImage);
                arg.putString("title", shareTitle);
                arg.putString("description", shareDescription);
                arg.putString("shareFlag","SHARE_CLASS_SCORE_ADD");//分享，积分加成
                // Needs classroom, which is set only in getPath.
                arg.putString("shareFlagId",classroom.getId());//分享，积分加成  classId
                sheet.setArguments(arg);
                sheet.show(getChildFragmentManager(), "Dialog");
                break;
        }
    }

    @Override
    public void setPersonNumber(int num) {
        // The count is shown with the 人 suffix, for example 12人.
        tvNumber.setText(num + "人");
    }

    @Override
    public void toLive() {
        // Sets isLive and requests the path again, but only a recorded URL will start playback
        // here.
        isLive = true;
        getPath();
    }

    @Override
    public void toClose() {
        // The left button opens the exam for this classroom and closes the screen; the right
        // button only closes it.
        ConfirmDialog dialog = ConfirmDialog.newInstance("直播已结束 进入本堂试题?", "进入", "退出", ConfirmDialog.STYLE_PLAIN);
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void leftClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(getContext(), ExamQuestionActivity.class);
                intent.putExtra("isShow", false);
                intent.putExtra("classRoomId", classroom.getId());
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void rightClick(View view) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialog.show(getChildFragmentManager(), "ClassHomeDialogFragment");
    }

    @Override
    public void setSharedData(String image, String title, String description, String id, String way) {
        // The id and way are concatenated without encoding into the classes.html share link under
        // the share root.
        shareLink = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/classes.html?classid=" + id + "&way=" + way;
        shareImage = image;
        shareTitle = title;
        shareDescription = description;
    }
}
