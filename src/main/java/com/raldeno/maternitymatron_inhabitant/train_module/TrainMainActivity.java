/*
 * Builds a training screen: a header with a banner carousel and a paged course preview, above a
 * two-column grid of training types that loads more on scroll and reloads on pull-to-refresh.
 * Loading is a fixed chain. The banner request builds a fresh header, the header resets the page
 * to 1 and requests the preview courses, and showing those courses (or their failure) requests the
 * first grid page. The order matters because emptyView, viewPager, indicatorGroup and emptyText
 * exist only once a header has been inflated, and the grid callbacks use emptyView. The right-hand
 * title text opens MyClassActivity.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ClickItem;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.train_module.adapter.PreviewPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.train_module.adapter.TrainMainAdapter;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseInfo;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingTypeInfo;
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
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TrainMainActivity extends BaseActivity {
    private View emptyView;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ViewPager viewPager;
    private RadioGroup indicatorGroup;
    private View emptyText;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Banner image URLs, kept index-aligned with trainList so a clicked slide position picks the
     * matching ClickItem.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private List<ClickItem> trainList = new ArrayList<>();
    /**
     * Backing list of the grid adapter: page 1 replaces it, and later pages append to it.
     */
    private ArrayList<TrainingTypeInfo> courseList = new ArrayList<>();
    private TrainMainAdapter adapter;
    /**
     * Last grid page requested, starting at 1. It is incremented before a load-more request and
     * rolled back when that request fails with no response.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place when the base class's
        // creation runs.
        setContentView(R.layout.activity_train_main);
        super.onCreate(savedInstanceState);
        // Starts the whole chain: banners, then header, then preview courses, then grid page 1.
        releaseResources();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("职业培训报名");
        showRightText().setText("我的课堂");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        adapter = new TrainMainAdapter(this, courseList);
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        rv.setAdapter(adapter);

        // Pull-to-refresh reruns the full chain, not just the grid, so banners and preview courses
        // are fetched again and a new header replaces the old one.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                releaseResources();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The index is advanced before the request, so the callback's page argument equals
                // pageIndex. A failure with no response steps it back.
                pageIndex++;
                loadTrainList(pageIndex);
            }
        }, rv);
    }

    @OnClick({R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(activity, MyClassActivity.class));
                break;
        }
    }

    /**
     * Fetches one page of training types and merges it into courseList. Nothing is requested while
     * the application has no user.
     */
    private void loadTrainList(final int page) {
        if (MaternityMatronApplicationLike.getInstance().getUser() != null) {
            MaternityApi api = new MaternityApi(this);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean response) {
                    // finishRefresh runs only while the refresh layout's state has u set;
                    // otherwise the callback leaves the layout untouched.
                    if (srl.getState().u) {
                        srl.finishRefresh(true);
                    }
                    List<TrainingTypeInfo> info = (List<TrainingTypeInfo>) response.getInfo();
                    if (info == null) {
                        info = new ArrayList<>();
                    }
                    // Page 1 replaces the list and sets the empty view from this page alone.
                    // emptyView comes from the header, which addHeaderView has set before the
                    // chain reaches this request.
                    if (page == 1) {
                        courseList.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                        if (info.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    // An empty page marks the end of load-more; for example, page 3 returning
                    // nothing stops further paging. Any non-empty page lets the next page load.
                    if (info.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    courseList.addAll(info);
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onFailed(ApiService service, Request request, BaseBean response, int responseCode) {
                    if (srl.getState().u) {
                        srl.finishRefresh(false);
                    }
                    // A failure that still carries a response is handled like a success. Its info
                    // is used only when it is a List, and otherwise counts as an empty page.
                    if (response != null) {
                        List<TrainingTypeInfo> info;
                        if (response.getInfo() instanceof List) {
                            info = (List<TrainingTypeInfo>) response.getInfo();
                        } else {
                            info = null;
                        }
                        if (info == null) {
                            info = new ArrayList<>();
                        }
                        if (page == 1) {
                            courseList.clear();
                            adapter.disableLoadMoreIfNotFullPage();
                            if (info.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                        if (info.size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        courseList.addAll(info);
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no response, the counter is rolled back. For example, if load-more
                        // raised pageIndex to 3 and page 3 failed, it returns to 2, and the next
                        // scroll asks for 3 again. The pageIndex == page check skips the rollback
                        // if a refresh has meanwhile reset the counter to 1.
                        if (page > 1 && pageIndex == page) {
                            pageIndex = page - 1;
                        }
                        adapter.loadMoreFail();
                        super.onFailed(service, request, response, responseCode);
                    }
                }
            });
            api.trainType(page);
        }
    }

    /**
     * Requests the TRAIN_INDEX banner list for the current area and, on success or failure, goes
     * on to addHeaderView.
     */
    private void releaseResources() {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean response) {
                Object info = response.getInfo();
                // Info that is a String is treated as no banners, and so is a null info.
                List<ClickItem> result = info instanceof String ? null : (List<ClickItem>) info;
                if (result == null) {
                    result = new ArrayList<>();
                }
                trainList.clear();
                trainList.addAll(result);
                bannerUrls.clear();
                for (ClickItem item : result) {
                    bannerUrls.add(item.getCiUrl());
                }
                // With no banners, one empty URL is added so the carousel still has a single
                // slide, while trainList stays empty.
                if (result.size() == 0) {
                    bannerUrls.add("");
                }
                addHeaderView();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean response, int responseCode) {
                // A failed banner request still builds the header, so courses and the list are
                // loaded anyway, with only the placeholder slide.
                trainList.clear();
                bannerUrls.clear();
                bannerUrls.add("");
                addHeaderView();
            }
        });
        apiService.getBanner(CommonUtils.getArea(), "TRAIN_INDEX");
    }

    /**
     * Each call inflates a fresh header and hands it to the adapter, so the view fields set here
     * always point at the current header.
     */
    private void addHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_train_main, null);
        emptyView = headerView.findViewById(R.id.ll_empty);
        Banner bnbTraining = (Banner) headerView.findViewById(R.id.bnb_training);
        //开启轮播图
        bnbTraining.setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(6)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(2000)
                .isAutoPlay(true);
        bnbTraining.update(bannerUrls);

        bnbTraining.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The size check stops the placeholder slide, shown when trainList is empty, from
                // indexing into an empty list. Otherwise positions match trainList, because
                // bannerUrls was built from it in order.
                if (trainList.size() != 0) {
                    ClickItem clickItem = trainList.get(position);
                    new BannerNavigator(activity).bannerToPage(clickItem);
                }
            }
        });
        viewPager = (ViewPager) headerView.findViewById(R.id.trainPager);
        indicatorGroup = (RadioGroup) headerView.findViewById(R.id.radioGroup);
        emptyText = headerView.findViewById(R.id.tv_train_empty);
        adapter.setHeaderView(headerView);

        // Reset here, so every header rebuild, including a refresh, restarts the grid at page 1.
        pageIndex = 1;
        loadCourses();
    }

    private void loadCourses() {
        MaternityApi api = new MaternityApi(this);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean response) {
                // A null info is passed on as null, which shows the no-courses text.
                ArrayList<TrainingCourseInfo> result = (ArrayList<TrainingCourseInfo>) response.getInfo();
                showCourses(result);
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean response, int responseCode) {
                // A failed preview request only hides the pager; the grid still loads.
                showCourses(null);
            }
        });
        api.trainCourse("PREVIEW", null, 1, "Y");
    }

    /**
     * Shows the preview pager and its radio indicators when there is a result, and the empty text
     * otherwise. In both cases it then starts the grid load for pageIndex, which addHeaderView has
     * just set to 1.
     */
    private void showCourses(ArrayList<TrainingCourseInfo> result) {
        if (result != null) {
            viewPager.setVisibility(View.VISIBLE);
            indicatorGroup.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            PreviewPagerAdapter previewAdapter = new PreviewPagerAdapter(activity, result, indicatorGroup);
            viewPager.setAdapter(previewAdapter);
            // Cleared first, so the pager carries only the listener for the adapter just set.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new PageChangeListener(previewAdapter, viewPager));
            // Starts at ten times the course count, so position % size maps to course 0. For
            // example, 4 courses start at item 40, index 0, with earlier positions left to swipe
            // back into.
            viewPager.setCurrentItem(previewAdapter.getSize() * 10);
        } else {
            viewPager.setVisibility(View.GONE);
            indicatorGroup.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        loadTrainList(pageIndex);
    }

    /**
     * Keeps the radio indicator in step with the pager by mapping each selected position back to a
     * course index.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        PreviewPagerAdapter adapter;
        ViewPager pager;

        public PageChangeListener(PreviewPagerAdapter adapter, ViewPager pager) {
            this.adapter = adapter;
            this.pager = pager;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions wrap by the course count. For example, with 4 courses, position 42 gives
            // index 2, the third radio button.
            int index = position % adapter.getSize();
            if (adapter != null) {
                ViewGroup indicatorGroup = adapter.getIndicator();
                if (indicatorGroup != null) {
                    RadioButton button = (RadioButton) indicatorGroup.getChildAt(index);
                    if (button != null) {
                        button.setChecked(true);
                    }
                }
            }
            if (index == Integer.MAX_VALUE) {
                pager.setCurrentItem(0);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
