/*
 * Shows a paged, pull-to-refresh list of MealBean items and opens BabyListActivity for a tapped
 * item. initViews builds the adapter over mealItems and loads page 1. Pull-to-refresh resets
 * pageIndex to 1 and load-more increments it, and both then call initialize, which sends one
 * request for pageIndex. On success page 1 replaces the list and later pages are appended, with an
 * empty page ending load-more. On failure a page number above 1 is stepped back, so the same page
 * is asked for again.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.BabyMealAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.MealBean;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.BabyListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class BabyMealGroupFragment extends BaseFragment {

    @BindView(R.id.rv_body)
    RecyclerView rvBody;
    @BindView(R.id.srl_body_meal)
    SmartRefreshLayout srlBodyMeal;

    /**
     * Page to request; it starts at 1 and is changed before each request is sent, not when the
     * response arrives.
     */
    private int pageIndex;
    private BabyMealAdapter mealAdapter;
    private List<MealBean> mealItems;
    private Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_baby_meal_group);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        pageIndex = 1;
        mealItems = new ArrayList<>();
        context = getContext();
        mealAdapter = new BabyMealAdapter(context, mealItems);
        rvBody.setLayoutManager(new LinearLayoutManager(context));
        rvBody.setAdapter(mealAdapter);


        // The first page is loaded as soon as the views and adapter exist.
        initialize();
    }


    private void initialize() {
        // Each request gets a new service and callback; the callback reads pageIndex when the
        // response arrives, so it sees the value current at that moment.
        MatronApiService service = new MatronApiService(context);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                if (srlBodyMeal.getState().u)
                    srlBodyMeal.finishRefresh();
                // Unchecked cast of the response payload; a null payload counts as an empty page,
                // which then ends load-more.
                List<MealBean> mealTab = (List<MealBean>) result.getInfo();
                if (mealTab == null)
                    mealTab = new ArrayList<>();

                // Page 1 comes from both the first load and a refresh, so the old items are
                // dropped before the new ones are added.
                if (pageIndex == 1) {
                    mealItems.clear();
                    mealAdapter.disableLoadMoreIfNotFullPage();
                }

                mealItems.addAll(mealTab);

                // Example: if page 3 returns no items, loadMoreEnd stops further load-more
                // requests; a non-empty page only completes the current load so that more can be
                // requested.
                if (mealTab.size() == 0)
                    mealAdapter.loadMoreEnd();
                else {
                    mealAdapter.loadMoreComplete();
                }
                // The adapter was built on mealItems in initViews, and the changes to that list
                // are announced here.
                mealAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int errorCode) {
                if (srlBodyMeal.getState().u)
                    srlBodyMeal.finishRefresh();
                // Undoes the increment made by load-more: if the request for page 3 fails,
                // pageIndex goes back to 2, so the next load-more asks for page 3 again. Page 1 is
                // never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Shows the adapter's load-more failure state before handing on to the base
                // callback.
                mealAdapter.loadMoreFail();
                super.onFailed(service, request, result, errorCode);
            }
        });
        service.getBadyMeal(pageIndex);
    }


    @Override
    protected void initListeners() {
        srlBodyMeal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refreshing restarts from page 1, which clears the list once the response
                // succeeds.
                pageIndex = 1;
                initialize();
            }
        });

        mealAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before requesting; onFailed steps the page back if the request fails.
                pageIndex++;
                initialize();
            }
        }, rvBody);


        mealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items come from mealItems, so each one is a MealBean.
                MealBean mealTitle = (MealBean) adapter.getItem(position);
                Intent intent = new Intent(context, BabyListActivity.class);

                // The tapped item's id and title are passed as extras under the keys id and title.
                intent.putExtra("id", mealTitle.getArgId());
                intent.putExtra("title", mealTitle.getArgTitle());
                startActivity(intent);
            }
        });
    }
}
