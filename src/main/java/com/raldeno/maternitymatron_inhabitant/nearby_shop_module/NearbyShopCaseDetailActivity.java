/*
 * Shows a paged, pull-to-refresh list of pictures for one case, whose id and title arrive as
 * intent extras from startActivityByMethod. initViews builds the list and adapter and asks for the
 * first page. initialize wires pull-to-refresh (back to page 1) and load-more (next page) to that
 * same loader. releaseResources sends the request, and its callback merges each page into the
 * shared pics list that the adapter displays. The page field is the state that all these paths
 * read and change.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.ShopImage;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter.NearbyShopCasePicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例详情
 */

public class NearbyShopCaseDetailActivity extends BaseActivity {


    @BindView(R.id.rv_case_pic)
    RecyclerView rvCasePic;
    @BindView(R.id.srl_case_pic)
    SmartRefreshLayout srlCasePic;
    private int page;
    private List<ShopImage> pics;
    private NearbyShopCasePicAdapter picAdapter;
    private String caseId;
    private String caseName;

    /**
     * The extra keys "caseId" and "name" must match the ones read in initListeners, or the title
     * and the request get null.
     */
    public static void startActivityByMethod(Context context, String caseId, String caseName) {
        Intent intent = new Intent(context, NearbyShopCaseDetailActivity.class);
        intent.putExtra("caseId", caseId);
        intent.putExtra("name", caseName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already non-null if the base class's onCreate runs the init hooks.
        setContentView(R.layout.activity_nearby_shop_case_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Page numbering starts at 1, and the success callback treats page 1 as a fresh load that
        // replaces the list.
        page = 1;
        pics = new ArrayList<>();
        // The adapter keeps this same pics list, so later code changes it in place and only calls
        // notifyDataSetChanged.
        picAdapter = new NearbyShopCasePicAdapter(activity, pics);
        rvCasePic.setLayoutManager(new LinearLayoutManager(activity));
        rvCasePic.setAdapter(picAdapter);
        releaseResources();
    }

    @Override
    protected void initListeners() {
        caseId = getIntent().getStringExtra("caseId");
        caseName = getIntent().getStringExtra("name");
        showTitleView().setText(caseName);
    }

    @Override
    protected void initialize() {
        srlCasePic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                releaseResources();
            }
        });
        picAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request; if the request fails, onFailed steps it back.
                page++;
                releaseResources();
            }
        }, rvCasePic);
    }

    private void releaseResources() {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                if (srlCasePic.getState().u) {
                    srlCasePic.finishRefresh();
                }
                Object object = result.getInfo();
                List<ShopImage> temList;
                // A null info, or a String info with no list payload, is treated as an empty page,
                // so it ends loading instead of failing the cast below.
                if (object == null) {
                    temList = new ArrayList<>();
                } else if (object instanceof String) {
                    temList = new ArrayList<>();
                } else {
                    temList = (List) object;
                }
                if (page == 1) {
                    pics.clear();
                }
                pics.addAll(temList);
                // An empty page tells the adapter there is nothing more to load, which stops
                // further load-more calls; a non-empty page only ends the current load-more.
                if (temList.size() == 0) {
                    picAdapter.loadMoreEnd();
                } else {
                    picAdapter.loadMoreComplete();
                }
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result, int code) {
                if (srlCasePic.getState().u) {
                    srlCasePic.finishRefresh(false);
                }
                picAdapter.loadMoreFail();
                // For example, a failed request for page 3 resets page to 2, so the next load-more
                // asks for page 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                super.onFailed(apiService, request, result, code);
            }
        });
        apiService.getNearbyShopImageList("C", caseId, page);
    }
}
