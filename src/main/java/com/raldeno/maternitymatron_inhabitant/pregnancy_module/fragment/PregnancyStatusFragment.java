/*
 * Builds the pregnancy home page: a header fragment chosen by the pregnancy status, a banner, a
 * horizontal pager of GIF short videos, a row of tools and a list of classroom videos, all inside
 * one nested scroll view with pull-to-refresh. initViews creates the lists and adapters and must
 * run before loadData, which fires the header switch and three independent requests whose
 * callbacks refill those lists. Short videos load separately through getShortVideo, which pages
 * with the shared page counter and the last video type. Touch events forwarded by MainActivity,
 * together with the scroll listener, snap the scroll view to the top or to the header's bottom
 * after a downward drag.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.AppItemInfo;
import com.raldeno.maternitymatron_inhabitant.bean.ClickItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.classroom_module.ClassroomDetailActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.MomClassroomFirstTypeListActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.MomClassroomAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveInfo;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.ShortVideoAllListActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.PregnancyHomeShortVideoAdapter;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.SmallToolsAdapter;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.PageChangeListener;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.ShortVideoLayoutManager;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.SmallToolsAllListActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.SmallToolsMainActivity;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.raldeno.maternitymatron_inhabitant.utils.BannerNavigator;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Describe：孕期状态页
 */

public class PregnancyStatusFragment extends BaseFragment {
    /**
     * 页码
     */
    public int page;
    /**
     * 得到滑动的距离
     */
    private int scrollY;
    /**
     * 首页的高度
     */
    private int headHeight;
    /**
     * 按下的y
     */
    private float touchDownY;
    /**
     * 是否抬起了手指
     */
    private boolean isTouchUp;
    /**
     * 顶部
     */
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    /**
     * 背景
     */
    @BindView(R.id.fl_image)
    FrameLayout flImage;
    /**
     * 孕期状态
     **/
    private String pregnancyStatus;

    /**
     * Replaces the status and reloads the header, banner, tools and classroom list at once. This
     * relies on the lists and adapters that initViews creates.
     */
    public void setPregnancyStatus(String pregnancyStatus) {
        this.pregnancyStatus = pregnancyStatus;

        loadData();
    }

    /**
     * 轮播
     **/
    @BindView(R.id.banner_question)
    Banner bannerQuestion;
    /**
     * 短视频
     **/
    @BindView(R.id.rv_short_video)
    RecyclerView rvShortVideo;
    /**
     * Labels for the short video section.
     */
    @BindView(R.id.tv_short_video)
    TextView tvShortVideo;
    @BindView(R.id.tv_short_video_more)
    TextView tvShortVideoMore;
    /**
     * 栏目视频
     **/
    @BindView(R.id.rv_class_video)
    RecyclerView rvClassVideo;
    /**
     * Labels for the classroom video section.
     */
    @BindView(R.id.tv_class_video)
    TextView tvClassVideo;
    @BindView(R.id.tv_class_video_more)
    TextView tvClassVideoMore;
    /**
     * 小工具
     **/
    @BindView(R.id.rv_tools)
    RecyclerView rvTools;
    /**
     * Labels for the tools section.
     */
    @BindView(R.id.tv_tools)
    TextView tvTools;
    @BindView(R.id.tv_tools_more)
    TextView tvToolsMore;
    /**
     * 是否正在滑动
     */
    private boolean isDragging = false;
    /**
     * 下拉滚动的迟滞性阈值
     */
    private int scrollThreshold = 200;
    /**
     * The page scroll view whose offset adjustScroll snaps, wrapped by the pull-to-refresh layout.
     */
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.srl_pregnancy)
    SmartRefreshLayout srlPregnancy;
    /**
     * 短视频适配器
     **/
    private PregnancyHomeShortVideoAdapter shortVideoAdapter;
    /**
     * 短视频播放界面LayoutManager
     **/
    private ShortVideoLayoutManager shortVideoLayoutManager;
    /**
     * 短视频类型
     **/
    private String videoType;
    /**
     * 是否处于滑动了
     **/
    private boolean isAutoScroll = false;
    /**
     * 当前视频位置
     **/
    private int currentVideoPosition = 0;
    /**
     * 短视频列表
     **/
    private List<VideoItem> shortVideoList;
    /**
     * 小工具
     **/
    private SmallToolsAdapter smallToolsAdapter;
    /**
     * Filled in place by getSmallTools so the adapter built on it sees each refresh.
     */
    private List<AppItemInfo> toolList;
    /**
     * 栏目
     **/
    private MomClassroomAdapter classroomAdapter;

    /**
     * 轮播图的数据
     **/
    private List<String> bannerImageUrls = new ArrayList<>();
    /**
     * 轮播图的点击数据
     **/
    private List<ClickItem> bannerList = new ArrayList<>();
    /**
     * 课堂的数据
     **/
    private List<LiveInfo> classroomList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_pregnancy_status);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        /* 设置轮播图*/
        bannerQuestion.setImageLoader(new BannerImageLoader())
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .isAutoPlay(true);

        /* 获取孕期状态的值 */
        FragmentActivity activity = getActivity();
        // When the host is not MainActivity, the status stays as it was, possibly null, which
        // later selects the empty header and the GRAVIDA_NONE requests.
        if (activity instanceof MainActivity) {
            pregnancyStatus = ((MainActivity) activity).pregnancyStatus;
        }

        // Only set here. Pull-to-refresh does not reset it, because loadData leaves short videos
        // alone.
        page = 1;

        /* 短视频 */
        shortVideoList = new ArrayList<>();
        shortVideoAdapter = new PregnancyHomeShortVideoAdapter(getContext(), shortVideoList, null, null);
        shortVideoLayoutManager = new ShortVideoLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false);
        rvShortVideo.setLayoutManager(shortVideoLayoutManager);
        rvShortVideo.setAdapter(shortVideoAdapter);
        // Uses the same view id for the loading, failed and ended states, so the footer looks the
        // same in all three.
        shortVideoAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_pre_empty_view;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.iv;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.iv;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.iv;
            }
        });
        // Asks for the next page when the pager comes within two items of the end, which fires the
        // load-more listener in initListeners.
        shortVideoAdapter.setPreLoadNumber(2);

        /* 小工具 */
        toolList = new ArrayList<>();
        smallToolsAdapter = new SmallToolsAdapter(getContext(), toolList);
        rvTools.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvTools.setAdapter(smallToolsAdapter);

        /**栏目**/
        classroomAdapter = new MomClassroomAdapter(getContext(), classroomList);
        // Turning off vertical scrolling lets the outer NestedScrollView scroll the whole page
        // instead of this list.
        rvClassVideo.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvClassVideo.setAdapter(classroomAdapter);

        /** 获取banner、系统工具、课堂信息 **/
        loadData();
    }

    /**
     * 整个页面请求网络
     **/
    private void loadData() {
        /** 孕期分类 **/
        showHeadFragment();

        /** 系统工具 **/
        getSmallTools();

        /** 轮播图 **/
        getBannerData();

        /** 孕期课堂视频 **/
        getClassroomList();
    }

    /**
     * 获取孕期课堂列表
     **/
    private void getClassroomList() {
        // Each request gets its own service and callback, so the four loads in loadData run
        // independently and finish in any order.
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(PregnancyStatusFragment.this) {
            @Override
            public void onSuccess(ApiService httpTask, Request request, BaseBean response) {
                // Any of the three page requests may be the one that ends the pull-to-refresh
                // animation, whichever replies while getState().u holds.
                if (srlPregnancy.getState().u) {
                    srlPregnancy.finishRefresh();
                }

                Object infoObj = response.getInfo();
                // A null or String info counts as no classes, which empties the list instead of
                // failing the cast.
                if (null == infoObj || infoObj instanceof String) {
                    classroomList.clear();
                } else {
                    List<LiveInfo> tempList = (List<LiveInfo>) infoObj;
                    classroomList.clear();
                    classroomList.addAll(tempList);
                }
                classroomAdapter.notifyDataSetChanged();
            }
        });
        // A status for which isNullString holds is sent as GRAVIDA_NONE.
        apiService.getPregnancyClassroomList(isNullString(pregnancyStatus) ? "GRAVIDA_NONE" : pregnancyStatus);
    }

    /**
     * Shows one header fragment in fl_head for the current status. A null status, GRAVIDA_NONE and
     * any unknown value all show PregnancyEmptyFragment.
     */
    private void showHeadFragment() {
        if (pregnancyStatus == null) {
            /* 没有孕期状态 */
            toogleFragment(PregnancyEmptyFragment.class, R.id.fl_head, true);
        } else {
            switch (pregnancyStatus) {
                case "GRAVIDA_PREGNANT":
                    /* 孕期 */
                    toogleFragment(PregnancyIngFragment.class, R.id.fl_head, true);
                    break;
                case "GRAVIDA_PREPARE":
                    /* 孕期前 */
                    toogleFragment(PregnancyPrepareFragment.class, R.id.fl_head, true);
                    break;
                case "GRAVIDA_BABY":
                    toogleFragment(PregnancyBabyFragment.class, R.id.fl_head, true);
                    break;
                case "GRAVIDA_NONE":
                    toogleFragment(PregnancyEmptyFragment.class, R.id.fl_head, true);
                    break;
                default:
                    toogleFragment(PregnancyEmptyFragment.class, R.id.fl_head, true);
                    break;
            }
        }
    }

    @Override
    protected void initListeners() {
        // The activity forwards raw touch events, so down and up are tracked even while the scroll
        // view consumes the gesture.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setTouchEventListener(new MainActivity.TouchEventListener() {
                @Override
                public void onDown(MotionEvent event) {
                    isTouchUp = false;
                    touchDownY = event.getY();
                    isDragging = true;
                }

                @Override
                public void onUp(MotionEvent event) {
                    // Positive means the finger ended lower than it started, that is a downward
                    // drag that pulls the page back toward the top.
                    float touchMovingY = event.getY() - touchDownY;
                    isTouchUp = true;
                    // Snaps at once on a downward drag; any other release ends dragging, so the
                    // scroll listener stops adjusting.
                    if (isDragging && touchMovingY > 0) {
                        adjustScroll();
                    } else {
                        isDragging = false;
                    }
                }
            });
        }

        /* 滑动距离 */
        sv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                PregnancyStatusFragment.this.scrollY = scrollY;
                // After the finger lifts, every further scroll step during a fling re-runs
                // adjustScroll until it clears isDragging.
                if (isDragging && isTouchUp) {
                    //得到headHeight，分情况判断
                    adjustScroll();
                }
            }
        });

        /* 短视频播放释放的监听 */
        shortVideoLayoutManager.setOnShortVideoListener(new PageChangeListener() {
            @Override
            public void onInitComplete() {
                // The first page starts playing once the layout manager has laid out its items.
                setVideoPlaying(0, true);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                setVideoPlaying(position, false);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Starts the new page, then stops the previous one only if it differs. For
                // example, a move from 2 to 3 starts 3, stops 2 and records 3.
                setVideoPlaying(position, true);
                if (currentVideoPosition != position) {
                    setVideoPlaying(currentVideoPosition, false);
                    currentVideoPosition = position;
                }
            }
        });
        /* 短视频加载更多 */
        shortVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page with the last type passed to getShortVideo. onFailed
                // steps the page back if the request fails.
                page++;
                getShortVideo(videoType);
            }
        }, rvShortVideo);

        smallToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tool's own screen, using its name and flag from the clicked item.
                AppItemInfo appItemInfo = smallToolsAdapter.getItem(position);
                SmallToolsMainActivity.StartActivityByMothed(getContext(), appItemInfo.getAiiName(), appItemInfo.getAiiFlag());
            }
        });

        /** 下拉刷新 **/
        srlPregnancy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reloads the header, tools, banner and classroom list. The refresh animation ends
                // in whichever of those callbacks replies first while the state flag is set.
                loadData();
            }
        });

        /** banner的点击事件 **/
        bannerQuestion.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The bound guards the placeholder slide added when there is no banner data, whose
                // click then does nothing.
                if (position < bannerList.size()) {
                    ClickItem clickItem = bannerList.get(position);
                    new BannerNavigator(getContext()).bannerToPage(clickItem);
                }
            }
        });

        /**课堂的点击事件**/
        classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's item is cast to LiveInfo to open the class detail with its id and
                // hospital name.
                LiveInfo liveInfo = (LiveInfo) adapter.getItem(position);
                ClassroomDetailActivity.startActivityByMethod(getContext(), liveInfo.getId(), liveInfo.getHospitalName());
            }
        });
    }

    /**
     * 获取短视频
     **/
    public void getShortVideo(String videoType) {
        //在page=1的位置的时候，让短视频处于第一个
        if (page == 1 && shortVideoList.size() > 0) {
            // For a fresh first page, jumps back to the first item so the reloaded list starts in
            // view.
            rvShortVideo.scrollToPosition(0);
        }
        this.videoType = videoType;

        //进行请求操作
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MatronApiService apiService = new MatronApiService(getContext());
        // Passes true as the second argument only for the first page, so later pages load with
        // false.
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(PregnancyStatusFragment.this, (page == 1) ? true : false) {
            @Override
            public void onSuccess(ApiService httpTask, Request request, BaseBean response) {
                Object infoObj = response.getInfo();
                List<VideoItem> tempList;
                if (null == infoObj || infoObj instanceof String) {
                    tempList = new ArrayList<>();
                } else {
                    tempList = (List<VideoItem>) infoObj;
                }
                // Page 1 replaces the list while later pages append. An empty reply marks the end,
                // so no more load-more calls fire.
                if (page == 1) {
                    shortVideoList.clear();
                }
                shortVideoList.addAll(tempList);
                if (tempList.size() == 0) {
                    shortVideoAdapter.loadMoreEnd();
                } else {
                    shortVideoAdapter.loadMoreComplete();
                }
                shortVideoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService httpTask, Request request, BaseBean response, int status) {
                // Stepping back keeps the page in step with what was actually loaded. For example,
                // page 3 fails, drops to 2, and the next load-more asks for 3 again. Page 1 stays
                // 1.
                if (page > 1) {
                    page--;
                }
                shortVideoAdapter.loadMoreFail();
                super.onFailed(httpTask, request, response, status);
            }
        });
        String bagFlag = isNullString(pregnancyStatus) ? "GRAVIDA_NONE" : pregnancyStatus;
        // A missing user sends a null id. The adapter gets the same status and type used for this
        // request.
        apiService.getPregnancyShortVideo(user == null ? null : user.getId(), bagFlag, videoType, page);
        shortVideoAdapter.setParams(bagFlag, videoType);
    }

    /**
     * 控制播放和暂停的方法
     **/
    private void setVideoPlaying(int position, boolean isStart) {
        // Pulls an index past the end back by exactly one. For example, with 5 items, position 5
        // becomes 4. Larger overshoots are not clamped further.
        if (position >= shortVideoAdapter.getData().size()) {
            position = position - 1;
        }
        final View viewByPosition = shortVideoAdapter.getViewByPosition(rvShortVideo, position,
                R.id.giv);
        // Only GIF views holding a GifDrawable can be started or stopped. Views that are off
        // screen or not yet bound come back null and are skipped.
        if (viewByPosition != null && viewByPosition instanceof GifImageView) {
            Drawable drawable = ((GifImageView) viewByPosition).getDrawable();
            if (drawable instanceof GifDrawable) {
                if (isStart) {
                    ((GifDrawable) drawable).start();
                } else {
                    ((GifDrawable) drawable).stop();
                }
            }
        }
    }


    /**
     * 得到首页的高度
     */
    public void getScrollXY() {
        // headHeight keeps its default of 0 until this runs and a layout pass follows. The
        // listener removes itself, so the height is measured only once.
        ViewTreeObserver vto = flHead.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headHeight = flHead.getHeight();
                flHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 按滑动距离滚动到顶部或头部底部
     */
    private void adjustScroll() {

        // Worked example with headHeight 600 and threshold 200: scrollY 300 is under 400, so the
        // page smooth-scrolls to 0; scrollY 500 snaps to 600; scrollY 600 or more does nothing and
        // leaves isDragging set.
        if (scrollY < headHeight - scrollThreshold) {
            // Posting defers the scroll to the view's queue. fling(0) first cancels any running
            // fling so it cannot fight smoothScrollTo.
            sv.post(new Runnable() {
                @Override
                public void run() {
                    sv.fling(0);
                    sv.smoothScrollTo(0, 0);
                }
            });
            isDragging = false;
        } else if (scrollY < headHeight) {//滚动到头部高度的位置
            sv.post(new Runnable() {
                @Override
                public void run() {
                    sv.fling(0);
                    sv.smoothScrollTo(0, headHeight);
                }
            });
            isDragging = false;
        }
    }

    /**
     * Each "more" label opens the full list for its section.
     */
    @OnClick({R.id.tv_short_video_more, R.id.tv_class_video_more, R.id.tv_tools_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_short_video_more:
                ShortVideoAllListActivity.startActivityByMethod(getContext());
                break;
            case R.id.tv_class_video_more:
                MomClassroomFirstTypeListActivity.startActivityByMethod(getContext());
                break;
            case R.id.tv_tools_more:
                SmallToolsAllListActivity.startActivityByMethod(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * 根据类型切换fragment
     **/
    @Override
    public Fragment toogleFragment(Class<? extends Fragment> clazz, final int resourceId,
                                   boolean isReplace) {
        // Child fragments are used, so the header lives in this fragment's own manager, tagged by
        // class name.
        FragmentManager fragmentManager = getChildFragmentManager();

        final String tag = clazz.getName();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        /*连接当前和未来的碎片*/
        Fragment autoFragment = fragmentManager.findFragmentByTag(tag);

        // A fresh instance is always created and placed under the class-name tag, either replacing
        // the container's contents or added next to them. Any creation error is ignored.
        try {
            /*生成一个新的实例*/
            autoFragment = clazz.newInstance();
            if (isReplace) {
                transaction.replace(resourceId, autoFragment, tag);
            } else {
                transaction.add(resourceId, autoFragment, tag);
            }
        } catch (Exception e) {
        }

        /*显示或者隐藏fragment*/
        List<Fragment> fragments = fragmentManager.getFragments();
        // Hides every other child fragment so only the new header is visible, even when fragments
        // were added rather than replaced.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment == null || fragment.equals(autoFragment)) {
                    continue;
                }
                transaction.hide(fragment);
            }
        }

        /*显示*/
        transaction.show(autoFragment);

        /*提交*/
        transaction.commit();

        return autoFragment;
    }

    /**
     * 获取系统工具的数据
     **/
    private void getSmallTools() {
        // Refreshes the tools row from the TOOLS icon set. Both success and failure end
        // pull-to-refresh if it is still running.
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(PregnancyStatusFragment.this) {
            @Override
            public void onSuccess(ApiService httpTask, Request request, BaseBean response) {
                if (srlPregnancy.getState().u) {
                    srlPregnancy.finishRefresh();
                }

                Object infoObj = response.getInfo();
                List<AppItemInfo> tempList;
                // A null or String info counts as no tools, so the row is emptied.
                if (null == infoObj || infoObj instanceof String) {
                    tempList = new ArrayList<>();
                } else {
                    tempList = (List<AppItemInfo>) infoObj;
                }
                toolList.clear();
                toolList.addAll(tempList);
                smallToolsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService httpTask, Request request, BaseBean response, int status) {
                if (srlPregnancy.getState().u) {
                    srlPregnancy.finishRefresh();
                }

                super.onFailed(httpTask, request, response, status);
            }

        });
        apiService.getSystemIcon("TOOLS");
    }

    /**
     * 获取轮播图的数据
     **/
    private void getBannerData() {
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(PregnancyStatusFragment.this) {
            @Override
            public void onSuccess(ApiService httpTask, Request request, BaseBean response) {
                if (srlPregnancy.getState().u) {
                    srlPregnancy.finishRefresh();
                }

                // Info is cast to a list. A null or string reply counts as empty.
                Object infoObj = response.getInfo();
                // A null info also ends up as an empty list, because the cast of null leaves
                // tempList null.
                List<ClickItem> tempList = infoObj instanceof String ? null : (List<ClickItem>) infoObj;
                if (tempList == null) {
                    tempList = new ArrayList<>();
                }
                bannerList.clear();
                bannerList.addAll(tempList);

                bannerImageUrls.clear();
                for (ClickItem clickItem : tempList) {
                    bannerImageUrls.add(clickItem.getCiUrl());
                }

                // With no items, a single empty URL keeps the banner showing one slide. bannerList
                // stays empty, so clicking that slide is ignored.
                if (tempList.size() == 0) {
                    bannerImageUrls.add("");
                }

                bannerQuestion.update(bannerImageUrls);
            }

            @Override
            public void onFailed(ApiService httpTask, Request request, BaseBean response, int status) {
                if (srlPregnancy.getState().u) {
                    srlPregnancy.finishRefresh();
                }

                // On failure, the images are replaced with the same single empty slide. bannerList
                // is left as it was.
                bannerImageUrls.clear();
                bannerImageUrls.add("");
                bannerQuestion.update(bannerImageUrls);

                super.onFailed(httpTask, request, response, status);
            }

        });
        // Asks for banners by area and status, sending GRAVIDA_NONE when isNullString holds for
        // the status.
        apiService.getBanner(CommonUtils.getArea(), isNullString(pregnancyStatus) ? "GRAVIDA_NONE" : pregnancyStatus);
    }
}
