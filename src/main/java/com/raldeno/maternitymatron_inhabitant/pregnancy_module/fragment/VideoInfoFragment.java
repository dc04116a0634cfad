/*
 * Shows one video full screen with its doctor, description and like, collection and follow
 * counters, and lets the user like, collect, follow, share, reply and open the doctor's page.
 * setVideo must supply the VideoItem first: initViews binds it into the views, startVideo plays it
 * and logs a play, and each onResume asks the server for fresh flags and counts. Every action
 * posts a request through MaternityApi. On success it changes the shared videoInfo and calls the
 * matching update method, which redraws the counter and resets its click listener. Actions that
 * need an account send a logged-out user to LoginActivity instead.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.VideoInfoActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.NoControlVideoPlayerStandard;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.VideoControlView;
import com.raldeno.maternitymatron_inhabitant.question_module.DoctorInfoDetailActivity;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.util.ToastUtils;

import java.util.LinkedHashMap;

public class VideoInfoFragment extends BaseFragment {
    @BindView(R.id.video_play_live)
    NoControlVideoPlayerStandard videoPlayLive;
    @BindView(R.id.tv_count_message)
    TextView tvCountMessage;
    @BindView(R.id.tv_count_like)
    TextView tvCountLike;
    @BindView(R.id.tv_count_store)
    TextView tvCountStore;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.cl_bottom)
    View clBottom;
    @BindView(R.id.vcv)
    VideoControlView vcv;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_care)
    TextView tvCare;

    /**
     * Shared by every method. It is set from outside through setVideo and changed in place by the
     * request callbacks, and the view state is redrawn from it.
     */
    private VideoItem videoInfo;
    /**
     * Only the most recently opened reply dialog and share sheet are held, so hideFragmentDialog
     * can dismiss them.
     */
    private VideoReplyFragment replyFragment;
    private ShareBottomSheet shareSheet;
    /**
     * True between a like request's pre-execute and post-execute callbacks; likeVideo sends no new
     * request while it is set.
     */
    private boolean likeInProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is set before the base onCreate runs.
        setContentView(R.layout.fragment_video_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Needs setVideo to have been called already; with no video set nothing is bound and the
        // views keep their layout defaults.
        bindVideoInfo();
    }

    @Override
    protected void initListeners() {
        // Swiping up opens the reply dialog; swiping down closes the host activity.
        vcv.setOnSlippingListener(new VideoControlView.OnSlippingListener() {
            @Override
            public void onSlippingUp(View v) {
                showReplyDialog();
            }

            @Override
            public void onSlippingDown(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Public so the host can start playback. The null check covers a call before the views are
     * bound, and a play is logged only when a video is set.
     */
    public void startVideo() {
        if (videoPlayLive != null) {
            videoPlayLive.startVideo();
            if (videoInfo != null) {
                recordVideoPlay();
            }
        }
    }

    @OnClick({R.id.vcv, R.id.tv_xpl, R.id.tv_count_message, R.id.tv_share, R.id.iv_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vcv:
                // Tells a single tap from a double tap on the video. A tap within 500 ms of the
                // previous one cancels the pending single-tap action and likes the video;
                // otherwise the bottom-bar toggle is posted to run 500 ms later. Example: taps at
                // 1000 and 1300 ms give a gap of 300, so the toggle posted by the first tap is
                // removed and likeVideo runs.
                previousClickTime = lastClickTime;
                lastClickTime = System.currentTimeMillis();
                if (lastClickTime - previousClickTime < 500) {
                    vcv.removeCallbacks(singleClickRunnable);
                    likeVideo();
                } else {
                    vcv.postDelayed(singleClickRunnable, 500);
                }
                break;
            // The message counter and the tv_xpl view both open the reply dialog.
            case R.id.tv_count_message:
            case R.id.tv_xpl:
                showReplyDialog();
                break;
            case R.id.tv_share:
                showShareSheet();
                break;
            case R.id.iv_avatar:
                initialize();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the like, collection, follow and message state every time the fragment
        // resumes.
        fetchVideoDetails();
    }

    private void initialize() {
        // The cast requires the host to be VideoInfoActivity. When that activity was opened from a
        // doctor's page, finishing it returns there; otherwise the doctor detail page is started
        // with the video's doctor id.
        VideoInfoActivity activity = (VideoInfoActivity) getActivity();
        boolean fromDoctor = activity.isFromDoctor();
        if (fromDoctor) {
            getActivity().finish();
        } else {
            DoctorInfoDetailActivity.StartActivityByMethod(getContext(), videoInfo.getViDoctorId());
        }
    }

    /**
     * Times of the last two taps on the video, in milliseconds. Both start at 0, so the first tap
     * always counts as a single tap.
     */
    private long previousClickTime;
    private long lastClickTime;
    // 切换底部栏的显示与隐藏
    private void releaseResources() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout while it is hidden.
        if (clBottom.getVisibility() == View.VISIBLE) {
            clBottom.setVisibility(View.INVISIBLE);
        } else {
            clBottom.setVisibility(View.VISIBLE);
        }
    }

    // 单击延迟
    private Runnable singleClickRunnable = new Runnable() {
        @Override
        public void run() {
            releaseResources();
        }
    };

    // 绑定数据
    private void bindVideoInfo() {
        if (videoInfo != null) {
            String videoUrl = videoInfo.getVideoUrl();
            // The cover image is loaded into the player's au view.
            NetImageLoader.getInstance().loadImageFromNet(getContext(), videoPlayLive.au, videoInfo.getVideoCover(), 0);
            // The player receives its URL in a one-entry LinkedHashMap under URL_KEY_DEFAULT,
            // wrapped together with a true flag in an Object array.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("URL_KEY_DEFAULT", videoUrl);
            Object[] objects = new Object[]{map, true};
            videoPlayLive.setUp(objects, 0, 0, "");
            tvCountMessage.setText(videoInfo.getViMessageCountFormatter());
            tvDesc.setText(videoInfo.getViDesc());
            NetImageLoader.getInstance().loadImageFromNet(getContext(), ivAvatar, videoInfo.getDoctorHeadImage(), R.mipmap.head, true);
            // Example: doctor name A and hospital name B display as "A-B".
            String nameAndHospital = videoInfo.getDoctorName() + "-" + videoInfo.getHospitalName();
            tvName.setText(nameAndHospital);
            tvTime.setText(videoInfo.getViPublishTime());

            // These three update methods read the same videoInfo flags and are called again after
            // each request and each refresh.
            updateFollowView();
            updateCollectionView();
            updateLikeView();
        }
    }

    /**
     * Only "Y" counts as liked; null or any other value shows the unliked icon, white text and a
     * listener that calls likeVideo. The listener is replaced on every call, so on a liked video
     * the counter only shows a toast saying it was already liked.
     */
    private void updateLikeView() {
        tvCountLike.setText(videoInfo.getViLikeCountFormatter());
        if ("Y".equals(videoInfo.getIsLikeRecord())) {
            tvCountLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_count_like_info_c, 0, 0);
            tvCountLike.setTextColor(0xfff75a70);
            tvCountLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShortToast(getContext(), "您已赞过了哦！");
                }
            });
        } else {
            tvCountLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_count_like_info, 0, 0);
            tvCountLike.setTextColor(0xffffffff);
            tvCountLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeVideo();
                }
            });
        }
    }

    private void updateCollectionView() {
        // A collected video shows the highlighted icon and 已收藏, and a tap sends "cancel". Any
        // other value, null included, shows 收藏 and a tap sends "setting". toggleCollection passes
        // that status string on to saveCollections.
        if ("Y".equals(videoInfo.getIsCollection())) {
            tvCountStore.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_count_store_info_c, 0, 0);
            tvCountStore.setText("已收藏");
            tvCountStore.setTextColor(0xfff75a70);
            tvCountStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCollection("cancel", v);
                }
            });
        } else {
            tvCountStore.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_count_store_info, 0, 0);
            tvCountStore.setText("收藏");
            tvCountStore.setTextColor(0xffffffff);
            tvCountStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCollection("setting", v);
                }
            });
        }
    }

    private void updateFollowView() {
        if ("Y".equals(videoInfo.getIsFollow())) {
            tvCare.setText("取消关注");
        } else {
            tvCare.setText("关注");
        }
        // The same listener is set in both states; toggleFollow flips the flag from its current
        // value once the request succeeds.
        tvCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFollow(v);
            }
        });
    }

    // 显示分享底部操作栏
    private void showShareSheet() {
        // A new sheet is made on each share and kept so hideFragmentDialog can close it.
        shareSheet = new ShareBottomSheet();
        Bundle bundle = new Bundle();
        // Example: for video id 42 the link is the SHARE_WEB_ROOT path followed by
        // share/video.html?videoId=42&roleFlag=U. The description serves as both title and
        // description.
        bundle.putString("sharelink", ApiEndpoint.SHARE_WEB_ROOT.getUrlPath()
                + "share/video.html?videoId=" + videoInfo.getViId()
                + "&roleFlag=U");
        bundle.putString("image", videoInfo.getVideoCover());
        bundle.putString("title", videoInfo.getViDesc());
        bundle.putString("description", videoInfo.getViDesc());
        bundle.putString("shareFlag", "SHARE_DOCTOR_VIDEO_ADD");
        bundle.putString("shareFlagId", videoInfo.getViId());
        shareSheet.setArguments(bundle);
        shareSheet.show(getChildFragmentManager(), "Dialog");
        // The share is logged as soon as the sheet is shown, whether or not the user goes on to
        // share.
        recordShare();
    }

    private void recordShare() {
        MaternityApi shareApi = new MaternityApi(getContext());
        // Both callbacks are empty, so the share log's result never changes the view.
        shareApi.setOnTaskExecuteListener(new ProgressRequestCallback(getContext(), false) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {

            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int loadState) {
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // With no logged-in user, a null user id is sent.
        shareApi.videoShare(user == null ? null : user.getId(), videoInfo.getViId());
    }

    private void likeVideo() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Checks run in order: no user opens the login screen, an already-liked video only shows a
        // toast, and a like request still running makes the tap do nothing.
        if (user == null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            if ("Y".equals(videoInfo.getIsLikeRecord())) {
                ToastUtils.showShortToast(getContext(), "您已赞过了哦！");
            } else {
                if (!likeInProgress) {
                    MaternityApi api = new MaternityApi(getContext());
                    api.setOnTaskExecuteListener(new ProgressRequestCallback(getContext(), false) {
                        @Override
                        public void onPreExecute(ApiService api, Request request) {
                            likeInProgress = true;
                            super.onPreExecute(api, request);
                        }

                        @Override
                        public void onPostExecute(ApiService api, Request request) {
                            likeInProgress = false;
                            super.onPostExecute(api, request);
                        }

                        @Override
                        public void onSuccess(ApiService api, Request request, BaseBean result) {
                            // The reply supplies the new formatted like count. The like flag
                            // itself is flipped locally from its current value rather than read
                            // from the reply.
                            VideoItem itemResult = (VideoItem) result.getInfo();
                            if ("Y".equals(videoInfo.getIsLikeRecord())) {
                                videoInfo.setIsLikeRecord("N");
                            } else {
                                videoInfo.setIsLikeRecord("Y");
                                ToastUtils.showShortToast(context, "点赞成功！");
                            }
                            videoInfo.setViLikeCountFormatter(itemResult.getViLikeCountFormatter());

                            updateLikeView();
                        }
                    });
                    // The current raw like count is sent as a string, for example 12 becomes "12".
                    api.likeRecordSave(user == null ? null : user.getId(), videoInfo.getViId(), videoInfo.getViLikeCount() + "");
                }
            }
        }
    }

    // 添加、取消关注
    private void toggleFollow(final View view) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            MaternityApi api = new MaternityApi(getContext());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(getContext(), false) {
                @Override
                public void onPreExecute(ApiService api, Request request) {
                    // The tapped view stays disabled while the request runs, so the same view
                    // cannot send a second follow request.
                    view.setEnabled(false);
                    super.onPreExecute(api, request);
                }

                @Override
                public void onPostExecute(ApiService api, Request request) {
                    view.setEnabled(true);
                    super.onPostExecute(api, request);
                }

                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    // Only success flips the flag, so a failed request leaves the button text as
                    // it was.
                    if ("Y".equals(videoInfo.getIsFollow())) {
                        videoInfo.setIsFollow("N");
                    } else {
                        videoInfo.setIsFollow("Y");
                    }
                    updateFollowView();
                }
            });
            api.userFollowUpdate(user == null ?null:user.getId(), videoInfo.getViDoctorId());
        }
    }

    // 收藏、取消收藏
    private void toggleCollection(final String status, final View view) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            MaternityApi api = new MaternityApi(getContext());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(getContext(), false) {
                @Override
                public void onPreExecute(ApiService api, Request request) {
                    view.setEnabled(false);
                    super.onPreExecute(api, request);
                }

                @Override
                public void onPostExecute(ApiService api, Request request) {
                    view.setEnabled(true);
                    super.onPostExecute(api, request);
                }

                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    // The direction of the flip and the toast comes from the local flag, not from
                    // the status argument.
                    if ("Y".equals(videoInfo.getIsCollection())) {
                        videoInfo.setIsCollection("N");
                        ToastUtils.showShortToast(context, "您已取消收藏！");
                    } else {
                        videoInfo.setIsCollection("Y");
                        ToastUtils.showShortToast(context, "收藏成功！");
                    }
                    updateCollectionView();
                }
            });
            String userId = user == null ? null : user.getId();
            api.saveCollections("VIDEO", videoInfo.getViId(), userId, status);
        }
    }

    // 记录播放次数
    private void recordVideoPlay() {
        // Called from startVideo; the play log's result is ignored.
        MaternityApi request = new MaternityApi(getContext());
        request.setOnTaskExecuteListener(new ProgressRequestCallback(getContext(), false) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int loadState) {

            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        request.videoPlayRecord(user == null ? null : user.getId(), videoInfo.getViId());
    }

    /**
     * Must be called before the views are set up and before onResume, because bindVideoInfo,
     * fetchVideoDetails and every action read this item. Only the reference is stored, so the
     * callbacks' changes also show in the caller's object.
     */
    public void setVideo(VideoItem videoInfo) {
        this.videoInfo = videoInfo;
    }

    private void showReplyDialog() {
        // Each call creates a new reply dialog and replaces the stored one.
        replyFragment = new VideoReplyFragment();
        replyFragment.setVideo(videoInfo);
        replyFragment.show(getChildFragmentManager(), "Dialog");
    }

    // 隐藏Fragment中弹出的DialogFragment
    public void hideFragmentDialog() {
        // Either dialog may never have been opened, hence the null checks.
        if (replyFragment != null) {
            replyFragment.dismiss();
        }
        if (shareSheet != null) {
            shareSheet.dismiss();
        }
    }

    // 查询视屏信息
    private void fetchVideoDetails() {
        // Only the like, collection, follow and message fields are refreshed from the reply. The
        // description, doctor and video URL keep the values given through setVideo.
        MaternityApi api = new MaternityApi(getContext());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(getContext(), false) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                VideoItem items = (VideoItem) result.getInfo();
                videoInfo.setIsFollow(items.getIsFollow());
                updateFollowView();
                videoInfo.setIsCollection(items.getIsCollection());
                updateCollectionView();
                videoInfo.setIsLikeRecord(items.getIsLikeRecord());
                videoInfo.setViLikeCountFormatter(items.getViLikeCountFormatter());
                updateLikeView();

                videoInfo.setViMessageCountFormatter(items.getViMessageCountFormatter());
                tvCountMessage.setText(videoInfo.getViMessageCountFormatter());
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Reads videoInfo directly, so setVideo must have run before the first onResume.
        api.videoDetails(user == null ? null : user.getId(), videoInfo.getViId());
    }
}
