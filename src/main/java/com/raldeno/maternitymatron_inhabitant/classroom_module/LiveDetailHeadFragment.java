/*
 * Shows the top section of a live classroom screen and plays the lesson in a PLVideoTextureView.
 * initViews sets up the player and makes this fragment its listener. It then reads from the
 * hosting LiveDetailActivity whether the lesson is live and calls getPath, which asks the server
 * for the stream and plays either the recorded video URL or the RTMP stream. Player callbacks
 * drive the UI: when the first frame renders, the placeholder image hides, isPlaying turns on, the
 * person count appears and a replay jumps to startSecond; an error brings the placeholder back.
 * isFullScreen and isPlaying are shared between these callbacks and fullSrceenOrBack, and the
 * share fields must be filled by setSharedData before the share button reads them.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.LiveCourse;
import com.raldeno.maternitymatron_inhabitant.bean.LiveStream;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;

public class LiveDetailHeadFragment extends LiveRoomBase implements PLMediaPlayer.OnCompletionListener, PLMediaPlayer.OnErrorListener, PLMediaPlayer.OnInfoListener, PLMediaPlayer.OnPreparedListener, PLMediaPlayer.OnVideoSizeChangedListener {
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
    @BindView(R.id.pl_video)
    PLVideoTextureView plVideo;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    /**
     * Flipped only at the end of fullSrceenOrBack; it stays false when entering is refused because
     * nothing is playing.
     */
    private boolean isFullScreen;
    private boolean isLive;
    /**
     * Set true on the first rendered frame and false on a player error; it is the only gate on
     * entering full screen.
     */
    private boolean isPlaying = false;
    private LiveCourse classroom;   //course: 课程 ， classroom： 课堂
    private String shareLink, shareImage, shareTitle, shareDescription;
    /**
     * Offset in seconds from the server's LiveStream; it is multiplied by 1000 wherever the player
     * needs milliseconds.
     */
    private long startSecond;

    @Override
    public boolean isFull() {
        return isFullScreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_live_detail_head);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_CACHE_BUFFER_DURATION, 500);
        options.setInteger(AVOptions.KEY_MAX_CACHE_BUFFER_DURATION, 4 * 1000);
        options.setInteger(AVOptions.KEY_VIDEO_DATA_CALLBACK, 1);
        options.setInteger(AVOptions.KEY_VIDEO_DATA_CALLBACK, 1);
        plVideo.setAVOptions(options);
        // Inflated with no parent, because the player owns this view and shows it only while
        // buffering.
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_progress, null);
        plVideo.setBufferingIndicator(loadingView);
        // Listeners are registered before getPath sets any video path, so onPrepared and onInfo
        // reach this fragment for the first stream.
        plVideo.setOnPreparedListener(this);
        plVideo.setOnInfoListener(this);
        plVideo.setOnCompletionListener(this);
        plVideo.setOnVideoSizeChangedListener(this);
        plVideo.setOnErrorListener(this);
        plVideo.setDebugLoggingEnabled(false);
        FragmentActivity activity = getActivity();
        // With any other host activity no path is requested, isLive stays false and the player
        // stays empty.
        if (activity instanceof LiveDetailActivity){
            isLive = ((LiveDetailActivity) activity).isGoing;//是否处于正在直播阶段
            if (isLive){//直播中，获取rtmp video path或者 直播视频的rtmp video path
                // Both branches show the placeholder until the first frame renders; only the live
                // branch sets a fixed image, and setData later loads the cover for a replay.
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
    public void getPath() {
        // classroom is read again from the host on every call, so refresh and toLive request the
        // current classroom.
        FragmentActivity activity = getActivity();
        if (activity instanceof LiveDetailActivity)
            classroom = ((LiveDetailActivity) activity).getClassroom();
        MatronApiService matronApiService = new MatronApiService(getContext());
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(getContext()) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                // The response info is cast to LiveStream, which carries both the recorded URL and
                // the RTMP stream.
                LiveStream liveStream = (LiveStream) result.getInfo();
                String path = liveStream.getVideoUrl();//直播结束，播放直播视频路径地址
                // A missing recorded URL means the lesson is still live, so the RTMP stream is
                // played instead; for example, an empty videoUrl leads to getRtmpStream().
                if (isNullString(path)) {
                    plVideo.setVideoPath(liveStream.getRtmpStream());//直播中，播放直播流地址(无复制地址获取)
                } else {
                    startSecond = liveStream.getStartSecond();//直播结束，播放直播视频功能(开始时间)
                    // A negative start second plays nothing, while 0 plays from the beginning,
                    // because onInfo seeks only when the value is above 0.
                    if (startSecond >= 0) {
                        plVideo.setVideoPath(path);
                    }
                }
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int flag) {
            }
        });
        // The request is asynchronous; the path is set only when onSuccess runs.
        matronApiService.selPlayStream(classroom.getId(), null);
    }

    @Override
    protected void initListeners() {
        ivFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullSrceenOrBack();
            }
        });
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current stream is stopped first, so the old source does not keep playing
                // while the new path is fetched.
                plVideo.stopPlayback();
                getPath();
            }
        });
    }

    @Override
    public void fullSrceenOrBack() {
        // Leaving full screen restores the fixed height from video_view_height on both the player
        // and its container, and shows the activity's input menu again.
        if (isFullScreen) {
            ViewGroup.LayoutParams layoutParamsvideoView = plVideo.getLayoutParams();
            ViewGroup.LayoutParams layoutParams = rlVideo.getLayoutParams();
            if (null != layoutParamsvideoView) {
                layoutParamsvideoView.height = (int) getResources().getDimension(R.dimen.video_view_height);
                layoutParamsvideoView.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = (int) (getResources().getDimension(R.dimen.video_view_height));
                plVideo.setLayoutParams(layoutParamsvideoView);
                rlVideo.setLayoutParams(layoutParams);
                ((LiveDetailActivity) getActivity()).inputMenu.setVisibility(View.VISIBLE);
            }
        } else {
            // Entering full screen is refused until a frame has rendered, and isFullScreen is left
            // unchanged.
            if (!isPlaying) return;
            ViewGroup.LayoutParams layoutParamsvideoView = plVideo.getLayoutParams();
            ViewGroup.LayoutParams layoutParams = rlVideo.getLayoutParams();
            if (null != layoutParamsvideoView) {
                // The container fills the screen minus the status bar; for example, 1920 - 72
                // gives a height of 1848 px.
                layoutParams.height =  ScreenUtils.getHeight(getContext()) - CommonUtils.getStatusBarHeight(getContext());
                layoutParamsvideoView.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParamsvideoView.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                rlVideo.setLayoutParams(layoutParams);
                plVideo.setLayoutParams(layoutParamsvideoView);
                ((LiveDetailActivity) getActivity()).inputMenu.setVisibility(View.GONE);
            }
        }
        // Runs after either branch has resized the views, so the flag matches the layout just
        // applied.
        isFullScreen = !isFullScreen;
    }

    @Override
    public void setData(String title, String url, String defPicName) {

        // The default picture is passed to the image loader for when the cover URL cannot be
        // shown.
        int defPic = CommonUtils.getDefPic(defPicName);

        // While live, the background keeps the fixed image instead of the course cover.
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
                // These values are null until setSharedData has run.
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
    public void onPrepared(PLMediaPlayer plMediaPlayer, int i) {
        // Playback starts as soon as the source is prepared, with no user action.
        plVideo.start();
    }

    @Override
    public boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int extra) {
        switch (what) {
            case PLMediaPlayer.MEDIA_INFO_BUFFERING_START:
                break;
            // The first frame is on screen, so the placeholder can go and full screen becomes
            // allowed.
            case PLMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                llNumber.setVisibility(View.VISIBLE);
                ivBackground.setVisibility(View.GONE);
                isPlaying = true;
                ((LiveDetailActivity) getActivity()).setPersonNumber();
                // The seek runs only if playback is still before the offset; for example, with
                // startSecond 90 and position 0 it seeks to 90000 ms, but at 95000 ms it does not
                // pull the viewer back.
                if (startSecond > 0 && plVideo.getCurrentPosition() < startSecond * 1000){
                    plVideo.seekTo(startSecond * 1000);
                }
                break;
        }
        // Returns true for every info code, including the ignored buffering start.
        return true;
    }

    @Override
    public void onCompletion(PLMediaPlayer plMediaPlayer) {

    }

    @Override
    public boolean onError(PLMediaPlayer plMediaPlayer, int i) {
        // Clearing isPlaying blocks entering full screen until a new frame renders.
        isPlaying = false;
        ivBackground.setVisibility(View.VISIBLE);
        ivBackground.setImageResource(R.mipmap.buzaixian);
        return false;
    }

    @Override
    public void onVideoSizeChanged(PLMediaPlayer plMediaPlayer, int width, int height) {
        // Only logs the new size; the layout is not changed.
        String videoSize = "videoSize:" + "width" + width + "height" + height;
        logError(videoSize);
    }

    @Override
    public void setPersonNumber(int num) {
        // The count is shown with the 人 suffix, for example 12人.
        tvNumber.setText(num + "人");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        plVideo.stopPlayback();
    }

    @Override
    public void toLive() {
        // Marks the lesson live, so setData shows the fixed image, and requests the path again.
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
        // The id and way are concatenated without encoding; for example, id 42 and way 1 give
        // share/classes.html?classid=42&way=1 under the share root.
        shareLink = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/classes.html?classid=" + id + "&way=" + way;
        shareImage = image;
        shareTitle = title;
        shareDescription = description;
    }


}
