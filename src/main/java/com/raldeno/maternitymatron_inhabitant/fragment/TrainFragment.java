/*
 * Shows the training list under an advert banner, with pull-to-refresh and paged load-more.
 * pageNumber is the page most recently requested: it is reset to 1 on resume and on refresh,
 * raised by load-more, and lowered again when a later page fails with no result. Page 1 replaces
 * the list and later pages append to it, while an empty page ends load-more. The banner adverts
 * are loaded once in onCreate, and auto-play runs only while the fragment is visible.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.TrainAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.bean.AdvertInfo;
import com.raldeno.maternitymatron_inhabitant.bean.NoticeInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训页面
 */
public class TrainFragment extends BaseFragment {
    @BindView(R.id.iv_home_pic)
    Banner ivHomePic;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private TrainAdapter adapter;
    /**
     * Shared with the adapter and changed in place, followed by notifyDataSetChanged.
     */
    private ArrayList<NoticeInfo> trainList = new ArrayList<>();
    /**
     * Set through setState and passed to both the adapter and every list request.
     */
    private String trainType;//状态  作为参数使用

    private List<String> bannerUrls = new ArrayList<>();  //Banner 图片地址 list
    /**
     * Adverts from the last successful load; the banner click handler uses a position to pick from
     * this list.
     */
    private ArrayList<AdvertInfo> banners;

    /**
     * Starts at 1.
     */
    private int pageNumber;// 培训列表的页数


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already 1 before anything else runs.
        pageNumber = 1;
        setContentView(R.layout.fragment_train);
        super.onCreate(savedInstanceState);

        initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 and restarts auto-play on each resume, but only when the fragment is not
        // hidden.
        if (!isHidden()) {
            // 加载培训列表
            pageNumber = 1;
            loadTrainList(pageNumber);
            // 开始轮播图
            ivHomePic.startAutoPlay();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Auto-play follows visibility: hiding stops it and showing starts it.
        if (hidden) {
            // 停止轮播图
            ivHomePic.stopAutoPlay();
        } else {
            ivHomePic.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ivHomePic.stopAutoPlay();
    }

    @Override
    protected void initViews() {
        // The adapter gets trainType as it is when the views are built.
        adapter = new TrainAdapter(getActivity(), trainList, trainType);
        //添加空布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_train, null);
        // The empty layout appears when trainList has no items.
        adapter.setEmptyView(view);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        // Banner turns every 2000 ms, with the default transition.
        ivHomePic.setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(0).setBannerAnimation(Transformer.Default)
                .setDelayTime(2000).isAutoPlay(true);

    }

    @Override
    protected void initListeners() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, so the list is replaced.
                pageNumber = 1;
                loadTrainList(pageNumber);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, and a failure with no result lowers it
                // again.
                pageNumber += 1;
                loadTrainList(pageNumber);
            }
        }, rv);

        ivHomePic.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only click type "L" opens a page, in WebViewActivity with the advert's content
                // as the URL; any other type does nothing.
                if (banners != null && banners.size() > 0) {
                    AdvertInfo advertInfo = banners.get(position);
                    switch (advertInfo.getAaiClickType()) {
                        case "L":
                            Intent it = new Intent(getActivity(), WebViewActivity.class);
                            it.putExtra("url", advertInfo.getAaiClickContent());
                            it.putExtra("title", advertInfo.getAaiTitle());
                            startActivity(it);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 获取培训列表
     */
    private void loadTrainList(final int page) {
        // Both callbacks use the page passed here, not the field, so they keep working when
        // pageNumber has changed in the meantime.
        MaternityApi api = new MaternityApi(getActivity());
        // The false argument is passed on to the callback, and onFailed falls back to its base
        // only when no result came back.
        api.setOnTaskExecuteListener(new ProgressRequestCallback(TrainFragment.this, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                // The refresh indicator is finished, with the request's outcome, only when the
                // layout's state has the u flag set.
                if (srl.getState().u)
                    srl.finishRefresh(true);

                // A null info value is treated as an empty page.
                List<NoticeInfo> trains = (List<NoticeInfo>) result.getInfo();
                if (trains == null) {
                    trains = new ArrayList<>();
                }

                // Page 1 clears the old rows before the new ones are added.
                if (page == 1) {
                    trainList.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }

                // An empty page ends load-more; a non-empty one finishes this round so more can be
                // requested.
                if (trains.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }

                // Rows are appended after the paging state is updated.
                trainList.addAll(trains);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result, int errorCode) {
                if (srl.getState().u)
                    srl.finishRefresh(false);

                // A failure that still carries a result is handled exactly like a success.
                if (result != null) {
                    List<NoticeInfo> trains = (List<NoticeInfo>) result.getInfo();
                    if (trains == null) {
                        trains = new ArrayList<>();
                    }

                    if (page == 1) {
                        trainList.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }

                    if (trains.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }

                    trainList.addAll(trains);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no result, a failed later page lowers the counter, so the next
                    // load-more asks for the same page: failing page 3 sets it to 2 and the retry
                    // requests 3. This only happens if no newer request has moved pageNumber on.
                    if (page > 1 && pageNumber == page) {
                        pageNumber = page - 1;
                    }
                    adapter.loadMoreFail();
                    super.onFailed(apiService, request, result, errorCode);
                }
            }
        });

        // A guest sends a null user id.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        String userId = user != null ? user.getId() : null;
		String area = CommonUtils.getArea();
        // The list kind is always "NANNY_TRAIN"; type, page and area come from the fragment, and
        // the area is read at call time.
        api.nannyTrain(userId, trainType, "NANNY_TRAIN", page,area);
    }

    /**
     * 初始化广告图
     */
    private void initialize() {
        // Loads the "TRAIN" adverts; the banner is shown only if some came back and the first has
        // an image URL.
        MatronApiService apiService = new MatronApiService(getActivity());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(TrainFragment.this, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                // The received list is kept for the click handler, even when the banner ends up
                // hidden.
                banners = (ArrayList<AdvertInfo>) result.getInfo();

                if (banners != null && banners.size() > 0) {
                    //判断是否有图片地址
                    String aaiImageUrl = banners.get(0).getAaiImageUrl();
                    if (!isNullString(aaiImageUrl)) {
                        ivHomePic.setVisibility(View.VISIBLE);

                        bannerUrls.clear();
                        for (AdvertInfo banner : banners) {
                            bannerUrls.add(banner.getAaiImageUrl());
                        }

                        // Every advert's image URL is collected, in order, so banner positions
                        // match banners.
                        ivHomePic.update(bannerUrls);
                    } else {
                        ivHomePic.setVisibility(View.GONE);
                    }
                } else {
                    ivHomePic.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result, int errorCode) {
                // On any failure the banner is simply hidden, with no message.
                ivHomePic.setVisibility(View.GONE);
            }
        });
        apiService.getAdvertismentList("TRAIN");
    }

    /**
     * Sets the train type used by the adapter built in initViews and by later list requests.
     */
    public void setState(String state) {
        this.trainType = state;
    }
}
