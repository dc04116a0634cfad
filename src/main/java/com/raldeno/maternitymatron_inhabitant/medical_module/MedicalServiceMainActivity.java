/*
 * Shows the health service home screen: an auto-playing banner above tabs of service types in a
 * ViewPager, inside a collapsing app bar with pull-to-refresh. initViews sends two requests:
 * releaseResources loads banner items for the current area under "MEDICAL_SERVICE", and
 * loadMedicalTypes loads the type list shown after a local "全部" tab. The banner item list and its
 * URL list are filled together on success, so a click at position n opens the nth item.
 * Pull-to-refresh reloads the banner and the current tab's list, and is enabled only while the app
 * bar is fully expanded.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ClickItem;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.medical_module.adapter.MedicalServiceTabsAdapter;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceTagInfo;
import com.raldeno.maternitymatron_inhabitant.medical_module.fragment.MedicalServiceListFragment;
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

/**
 * 健康汇主界面
 *
 */

public class MedicalServiceMainActivity extends BaseActivity {

    private ImageButton searchButton;

    @BindView(R.id.abl_medical)
    AppBarLayout ablMedical;
    @BindView(R.id.srl_medical)
    SmartRefreshLayout srlMedical;
    @BindView(R.id.tl_medical)
    TabLayout tlMedical;
    @BindView(R.id.banner_medical)
    Banner bannerMedical;
    @BindView(R.id.vp_medical)
    ViewPager vpMedical;
    @BindView(R.id.cl_medical)
    CoordinatorLayout clMedical;

    /**
     * The list object given to tabAdapter; loadMedicalTypes refills it in place and then notifies
     * the adapter.
     */
    private List<ServiceTagInfo> mstList = new ArrayList<>();

    private MedicalServiceTabsAdapter tabAdapter;

    /**
     * URLs shown by the banner, built in the same order as bannerList on success, so one banner
     * position indexes both.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private List<ClickItem> bannerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_medical_service_main);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("健康汇");
        searchButton = showRightButton();
        searchButton.setImageResource(R.mipmap.kc_sousuo);


        bannerMedical.setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(6)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .isAutoPlay(true);

        // setupWithViewPager makes the TabLayout take its tabs from the pager adapter, so the type
        // list reaches the tabs through tabAdapter.
        tabAdapter = new MedicalServiceTabsAdapter(getSupportFragmentManager(), mstList);
        vpMedical.setAdapter(tabAdapter);
        tlMedical.setupWithViewPager(vpMedical);

        releaseResources();
        loadMedicalTypes();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MedicalSearchActivity.startActivityByMethod(activity);
            }
        });

        //刷新
        srlMedical.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads the banner but not the type list; the current tab's fragment is
                // refreshed on its own.
                releaseResources();
                int position = vpMedical.getCurrentItem();
                // The count check skips the fragment step when there are no more tabs than the
                // position, for example a count of 0 with position 0.
                if(tabAdapter.getCount() > position){
                    // instantiateItem is used to reach the fragment at the current position; only
                    // a MedicalServiceListFragment is asked to refresh.
                    Fragment fragment = (Fragment) tabAdapter.instantiateItem(vpMedical, position);
                    if(null != fragment && fragment instanceof MedicalServiceListFragment){
                        ((MedicalServiceListFragment)fragment).refreshData();
                    }
                }
            }
        });

        vpMedical.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ablMedical.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                // Feeds the app bar's behavior a pre-scroll of the banner's height, pushing the
                // app bar up as far as it can scroll but no further than that height; with a 400
                // px banner the bar moves up by at most 400 px. The consumed array is not read
                // afterwards.
                behavior.onNestedPreScroll(clMedical, ablMedical, vpMedical, 0, bannerMedical.getHeight(), new int[]{0, 0});
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ablMedical.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the app bar is fully expanded and negative as it collapses;
                // at -120, for example, pull-to-refresh is off, so it only starts with the bar
                // fully open.
                if (i >= 0) {
                    srlMedical.setEnabled(true);
                } else {
                    srlMedical.setEnabled(false);
                }
            }
        });

        bannerMedical.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks are ignored while bannerList is empty; otherwise the position indexes
                // bannerList, which is filled in the same order as the URLs.
                if(bannerList.size() != 0){
                    ClickItem info = bannerList.get(position);
                    new BannerNavigator(activity).bannerToPage(info);
                }
            }
        });

    }

    private void releaseResources(){
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                // finishRefresh is called only when getState().u holds; onFailed does the same but
                // passes false.
                if (srlMedical.getState().u) {
                    srlMedical.finishRefresh();
                }
                // A null or String info clears the banner instead of failing.
                Object infoObj = result.getInfo();
                // The unchecked cast assumes any other info object is a list of ClickItem.
                List<ClickItem> infoList = infoObj instanceof String ? null : (List<ClickItem>) infoObj;
                if(null == infoList){
                    infoList = new ArrayList<>();
                }
                bannerList.clear();
                bannerList.addAll(infoList);
                bannerUrls.clear();
                // One URL per item, taken from getCiUrl, in the order of infoList.
                for(ClickItem info : infoList){
                    bannerUrls.add(info.getCiUrl());
                }
                bannerMedical.update(bannerUrls);
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int statusCode) {
                if (srlMedical.getState().u) {
                    srlMedical.finishRefresh(false);
                }
                // On failure the banner is shown empty, then the failure is passed on to
                // ProgressRequestCallback's own handling.
                bannerUrls.clear();
                bannerMedical.update(bannerUrls);
                super.onFailed(api, request, result, statusCode);
            }
        });
        apiService.getBanner(CommonUtils.getArea(), "MEDICAL_SERVICE");
    }

    private void loadMedicalTypes(){
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                List<ServiceTagInfo> list;
                Object object = result.getInfo();
                // A null or String info gives an empty list, so the tabs then hold only the local
                // "全部" entry.
                if (object != null && !(object instanceof String)) {
                    list = (List<ServiceTagInfo>) object;
                } else {
                    list = new ArrayList<>();
                }

                mstList.clear();

                // The local first tab has type 0 and the name "全部"; server types A and B, for
                // example, give the tabs 全部, A, B.
                ServiceTagInfo stinfo = new ServiceTagInfo();
                stinfo.setMstName("全部");
                stinfo.setType(0);

                mstList.add(stinfo);
                mstList.addAll(list);
                tabAdapter.notifyDataSetChanged();
            }
        });

        apiService.getMedicalTypeList(CommonUtils.getArea());
    }

}
