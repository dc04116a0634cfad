/*
 * Shows the cooperating-institution screen: a rotating image banner above a pull-to-refresh list
 * of hospitals. onCreate binds the views, then fires two independent requests, one for banner
 * adverts and one for the cooperation list of the current area, and pull-to-refresh repeats both.
 * Results are written into the hospitals and banners fields, which the list adapter and the banner
 * click handler read later. Tapping a hospital opens HospitalHomeActivity with its id, and tapping
 * a banner whose click type is L opens its link in WebViewActivity.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.CooperationAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.AdvertInfo;
import com.raldeno.maternitymatron_inhabitant.bean.CoverItem;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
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
 * @description 合作机构
 */
public class CooperationActivity extends BaseActivity {

    @BindView(R.id.iv_home_pic)
    Banner                    ivHomePic;
    @BindView(R.id.srl_nanny)
    SmartRefreshLayout        srl_nanny;
    @BindView(R.id.rv_nanny)
    RecyclerView              rv_nanny;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps reading the same instance.
     */
    private ArrayList<CoverItem> hospitals = new ArrayList<>();
    /**
     * Rebuilt from banners on each usable load, one URL per advert in the same order, so a banner
     * position indexes both lists alike.
     */
    private List<String>       bannerImageUrls = new ArrayList<>();
    private CooperationAdapter adapter;
    /**
     * Null until the first banner load succeeds, which is why the click handler checks it before
     * indexing.
     */
    private ArrayList<AdvertInfo> banners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cooperation);
        // Views are bound before super.onCreate runs, so any setup it triggers already sees
        // non-null view fields.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        loadBanners();
        loadCooperationList();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("合作机构");
        // The adapter is created here and used by initialize and by both load callbacks, so it has
        // to exist before any of them run.
        adapter = new CooperationAdapter(this, hospitals);
        rv_nanny.setLayoutManager(new LinearLayoutManager(this));
        rv_nanny.setAdapter(adapter);
        // Indicator gravity 0, the default slide transformer, 3000 ms between pages and autoplay
        // on; onStart and onStop actually start and stop the rotation.
        ivHomePic.setImageLoader(new BannerImageLoader()).setIndicatorGravity(0)
                .setBannerAnimation(Transformer.Default).setDelayTime(3000).isAutoPlay(true);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        // A pull reloads both the banner and the list, each through its own request.
        srl_nanny.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadBanners();
                loadCooperationList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoverItem item = (CoverItem) adapter.getItem(position);
                Intent it = new Intent(activity, HospitalHomeActivity.class);
                it.putExtra("id", item.getId());
                startActivity(it);
            }
        });
        ivHomePic.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks that arrive before any banner data, or after an empty result, are
                // ignored.
                if (null == banners || banners.size() <= 0) return;
                AdvertInfo item = banners.get(position);
                // A null click type is mapped to an empty string because switching on a null
                // String throws NullPointerException; every type other than L does nothing.
                switch (item.getAaiClickType() == null ? "" : item.getAaiClickType()) {
                    case "L":
                        Intent it = new Intent(activity, WebViewActivity.class);
                        it.putExtra("url", item.getAaiClickContent());
                        it.putExtra("title", item.getAaiTitle());
                        startActivity(it);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void loadCooperationList() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onPostExecute(ApiService api, Request request) {
                // onPostExecute runs after either outcome, so the refresh spinner is closed
                // however the request ends, provided getState().u is true.
                super.onPostExecute(api, request);
                if (srl_nanny.getState().u) {
                    srl_nanny.finishRefresh();
                }
            }

            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                List<CoverItem> resultLists = (List<CoverItem>) result.getInfo();
                // A null info payload becomes an empty list, so the screen shows no hospitals
                // instead of failing.
                List<CoverItem> lists = resultLists == null ? new ArrayList<CoverItem>() : resultLists;
                hospitals.clear();
                hospitals.addAll(lists);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int errorCode) {
                // A failure that still carries a result body is handled like success, its info
                // list replacing the shown hospitals; only a failure without a body goes to
                // loadMoreFail and the parent callback's error handling.
                if (result != null) {
                    List<CoverItem> resultLists = (List<CoverItem>) result.getInfo();
                    List<CoverItem> lists = resultLists == null ? new ArrayList<CoverItem>() : resultLists;
                    hospitals.clear();
                    hospitals.addAll(lists);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.loadMoreFail();
                    super.onFailed(api, request, result, errorCode);
                }
            }
        });
        // The list is filtered by the area string from CommonUtils.getArea.
        String area = CommonUtils.getArea();
        api.hospitalCooperationList(area);
    }

    /**
     * 加载轮播图
     */
    private void loadBanners() {
        MatronApiService matronApiService = new MatronApiService(this);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {

            @Override
            public void onSuccess(ApiService api, Request request, BaseBean reslut) {
                // banners is overwritten even with null or an empty list, keeping the click guard
                // in step with what is shown.
                banners = (ArrayList<AdvertInfo>) reslut.getInfo();
                if (null == banners || banners.size() <= 0) {
                    ivHomePic.setVisibility(View.GONE);
                    return;
                }
                // Only the first advert's image URL is checked; if isNullString reports it blank,
                // the whole banner is hidden.
                if (isNullString(banners.get(0).getAaiImageUrl())) {
                    ivHomePic.setVisibility(View.GONE);
                    return;
                } else {
                    ivHomePic.setVisibility(View.VISIBLE);
                }
                bannerImageUrls.clear();
                for (AdvertInfo item : banners) {
                    bannerImageUrls.add(item.getAaiImageUrl());
                }
                ivHomePic.update(bannerImageUrls);
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result,
                                 int errorCode) {
                // Any banner failure hides the banner, while banners keeps whatever the last
                // successful load stored.
                ivHomePic.setVisibility(View.GONE);
            }
        });
        // Requests the advert list under the key COOPERATION.
        matronApiService.getAdvertismentList("COOPERATION");
    }

    @Override
    public void onStart() {
        // Rotation runs only while the activity is started, so a screen in the background stops
        // paging images.
        super.onStart();
        //开始轮播
        ivHomePic.startAutoPlay();

    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        ivHomePic.stopAutoPlay();
    }
}
