/*
 * Shows a pager of short videos, one fragment per VideoItem, and plays the one on screen. The
 * videos come either as a list in the intent or, when a videoId is given, from a single detail
 * request whose result is appended before the pager is built. Selecting a page starts that page's
 * video after a one-second delay, and reaching the last page asks the server for the next page
 * using filters passed in the intent. An orientation listener turns landscape into fullscreen
 * playback and portrait back; it is enabled on resume and disabled on pause and destroy. A guide
 * overlay is shown until the user taps it once.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.VideoInfoPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.VideoInfoFragment;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PreferencesHelper;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class VideoInfoActivity extends BaseActivity {

    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    @BindView(R.id.ydt_videoinfo)
    View ydtVideoInfo;

    private VideoInfoPagerAdapter adapter;
    /**
     * Shared list handed to the adapter; loadMoreVideos and loadVideoDetails append to it and then
     * refresh the adapter or the pager.
     */
    private ArrayList<VideoItem> videos;

    private int index = 0;
    private String videoId;
    private String content;
    private String inoculationStateId, vtiId;
    private String threeLevelStr;
    private String weekOrMonth;
    private String ownerId;
    private boolean isStore;
    private int pageSize;

    /**
     * Last page requested; loadMoreVideos increments it before each request, so the first
     * load-more asks for page 2.
     */
    private int page = 1;

    private OrientationEventListener orientationListener;
    /**
     * Fragment last started by playVideo; the orientation listener uses it to hide that fragment's
     * dialog on entering fullscreen.
     */
    private VideoInfoFragment videoInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_video_info);
        super.onCreate(savedInstanceState);

        Jzvd.x = false;
        Jzvd.v = 0;
        Jzvd.w = 7;

        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Example: a raw reading of 100 snaps to 90, so a current player goes fullscreen;
                // 200 snaps to 180 and 350 to 0, and both quit fullscreen.
                int rotate = toDegrees(orientation);
                if (rotate == 90 || rotate == 270) {
                    if (JzvdMgr.getCurrentJzvd() != null) {
                        JzvdMgr.getCurrentJzvd().autoFullscreen(rotate);
                        if (videoInfo != null)
                            videoInfo.hideFragmentDialog();
                    }
                } else {
                    if (JzvdMgr.getCurrentJzvd() != null) {
                        JzvdMgr.getCurrentJzvd().autoQuitFullscreen();
                    }
                }
            }

            // Snaps a raw sensor angle to 0, 90, 180 or 270 degrees.
            private int toDegrees(int orientation) {
                int result = 0;
                // OrientationEventListener reports -1 when the device lies flat; that falls in
                // this range and counts as upright.
                if (orientation >= 315 || orientation < 45) {
                    // near upright: stays 0
                } else if (orientation >= 45 && orientation < 135) {
                    result = 90;
                } else if (orientation >= 135 && orientation < 225) {
                    result = 180;
                } else if (orientation >= 225 && orientation < 315) {
                    result = 270;
                }
                return result;
            }

        };

        // On devices that cannot report orientation the listener stays off and no automatic
        // fullscreen happens.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }

        // setupPager builds the pager only if the intent carried videos; when a videoId is given,
        // the detail request appends that video and calls setupPager again.
        setupPager();
        if (!isNullString(videoId))
            loadVideoDetails();

        showGuide();
    }

    private void showGuide() {
        String ydtVideoInfoStr = PreferencesHelper.get(this, "ydt_videoinfo");
        // The overlay shows unless the stored flag is exactly "Y", so a missing value counts as
        // not yet seen.
        if (!"Y".equals(ydtVideoInfoStr)) {
            ydtVideoInfo.setVisibility(View.VISIBLE);
            ydtVideoInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreferencesHelper.save(activity, "ydt_videoinfo", "Y");
                    ydtVideoInfo.setVisibility(View.GONE);
                }
            });
        } else {
            ydtVideoInfo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initialize() {
        // Every extra is optional: an absent list gives an empty one, absent index 0, absent
        // pageSize 10 and absent isStore false.
        videos = (ArrayList<VideoItem>) getIntent().getSerializableExtra("videos");
        if (videos == null) {
            videos = new ArrayList<>();
        }

        index = getIntent().getIntExtra("index", 0);
        videoId = getIntent().getStringExtra("videoId");
        content = getIntent().getStringExtra("content");
        inoculationStateId = getIntent().getStringExtra("inoculationStateId");
        vtiId = getIntent().getStringExtra("vtiId");
        threeLevelStr = getIntent().getStringExtra("threeLevelStr");
        weekOrMonth = getIntent().getStringExtra("weekOrMonth");
        ownerId = getIntent().getStringExtra("ownerId");
        isStore = getIntent().getBooleanExtra("isStore", false);
        pageSize = getIntent().getIntExtra("pageSize", 10);
    }

    @Override
    protected void initListeners() {
        vpVideo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                playVideo(position);

                // Example: with 10 videos, selecting position 9 starts that video and requests the
                // next page; the new items are appended, so the pager grows and its new last page
                // triggers another request.
                if (position == videos.size() - 1) {
                    loadMoreVideos();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, such as leaving
        // fullscreen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing players and disabling the listener here stops playback and sensor callbacks
        // from outliving the activity.
        Jzvd.releaseAllVideos();
        orientationListener.disable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
        // Disabled on pause and re-enabled on resume only when supported, so sensor events do not
        // arrive while the screen is hidden.
        orientationListener.disable();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    private void setupPager() {
        if (!videos.isEmpty()) {
            if (adapter == null) {
                adapter = new VideoInfoPagerAdapter(getSupportFragmentManager(), videos);
                vpVideo.setAdapter(adapter);
                // Moving to item 0 on a new pager is no change of page, so onPageSelected does not
                // run and the first video must be started here.
                vpVideo.setCurrentItem(index);
                if (index == 0)
                    playVideo(0);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void playVideo(final int position) {
        // Runs one second later on the UI thread; instantiateItem then gives the fragment for that
        // position, which is kept in videoInfo and told to start. If adapter is still null then,
        // nothing plays.
        vpVideo.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    videoInfo = (VideoInfoFragment) adapter.instantiateItem(vpVideo, position);
                    videoInfo.startVideo();
                }
            }
        }, 1000);
    }

    private void loadMoreVideos() {
        // Paging applies only when no videoId came in; the single-video path never loads more.
        if (isNullString(videoId)) {
            page++;
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    // A null result appends nothing, though the adapter is still refreshed.
                    List<VideoItem> data = (List<VideoItem>) baseBean.getInfo();
                    if (data == null)
                        data = new ArrayList<>();
                    if (page == 1) {
                        videos.clear();
                    }
                    videos.addAll(data);

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int errorCode) {

                }
            });

            UserProfile up = MaternityMatronApplicationLike.getInstance().getUser();
            // A missing signed-in user sends a null userId rather than stopping the request.
            String userId = up == null ? null : up.getId();
            // With both inoculationStateId and vtiId set, videoSecondLevel is used with pageSize;
            // with only inoculationStateId, the pregnancy list; else with ownerId, that owner's
            // list; else the saved list if isStore, or a search for content. Example: an intent
            // with only ownerId calls videoOwnerList(ownerId, 2) on the first load-more.
            if (isNullString(inoculationStateId) || isNullString(vtiId)) {
                if (!isNullString(inoculationStateId)) {
                    api.getPregnancyShortVideo(userId, inoculationStateId, weekOrMonth, page);
                } else if (!isNullString(ownerId)) {
                    api.videoOwnerList(ownerId, page);
                } else {
                    if (isStore) {
                        api.getCollectionShortVideoList(userId, page);
                    } else {
                        api.videoSearch(userId, content, page);
                    }
                }
            } else {
                api.videoSecondLevel(userId, inoculationStateId, vtiId, threeLevelStr, page, pageSize);
            }
        }
    }

    private void loadVideoDetails() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                // A null detail leaves the list unchanged, and setupPager then does nothing if the
                // list is still empty.
                VideoItem videoItem = (VideoItem) baseBean.getInfo();
                if (videoItem != null)
                    videos.add(videoItem);
                setupPager();
            }
        });
        UserProfile up = MaternityMatronApplicationLike.getInstance().getUser();
        api.videoDetails(up == null ? null : up.getId(), videoId);
    }

    /**
     * True when an ownerId came with the intent; the same value routes load-more to
     * videoOwnerList.
     */
    public boolean isFromDoctor() {
        return !isNullString(ownerId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share flows started from this screen receive their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
