/*
 * Shows a paged, pull-to-refresh list of meals and opens a meal's list screen on tap. initViews
 * creates mealList and the adapter that shares it, then loads page 1. The refresh and load-more
 * listeners set pageIndex and call initialize, which sends one request for that page. Its callback
 * merges the result into mealList, updates the adapter's load-more state, and steps pageIndex back
 * after a failure. mealAdapter is created in initViews, so initListeners must run after it.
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
import com.raldeno.maternitymatron_inhabitant.adapter.MealAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.MealBean;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.ConfinementListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;

import java.util.ArrayList;
import java.util.List;

public class ConfinementMealFragment extends BaseFragment{
    private Context context;
    @BindView(R.id.rv_meal)
    RecyclerView rvMeal;
    @BindView(R.id.srl_meal)
    SmartRefreshLayout srlMeal;

    private List<MealBean> mealList;
    private MealAdapter mealAdapter;
    /**
     * Holds the page that was last requested, starting from 1. Refresh resets it, load-more raises
     * it, and a failed load-more lowers it again.
     */
    private int pageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confinement_meal);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        context = getContext();

        pageIndex = 1;
        mealList = new ArrayList<>();
        mealAdapter = new MealAdapter(context,mealList);
        rvMeal.setLayoutManager(new LinearLayoutManager(context));
        rvMeal.setAdapter(mealAdapter);
        initialize();
    }

    @Override
    protected void initListeners() {
        srlMeal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, and the success callback then clears the old items
                // before adding new ones.
                pageIndex = 1;
                initialize();
            }
        });
        mealAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; if the request fails, onFailed steps it
                // back, so the next load-more asks for the same page again.
                pageIndex++;
                initialize();
            }
        }, rvMeal);
        mealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked meal's id and title are passed as the "id" and "title" extras to the
                // list activity.
                MealBean bean = (MealBean) adapter.getItem(position);

                Intent intent = new Intent(context,ConfinementListActivity.class);
                intent.putExtra("id",bean.getArgId());
                intent.putExtra("title",bean.getArgTitle());
                startActivity(intent);

            }
        });
    }



    /**
     * 加载当前页的月子餐列表
     */
    private void initialize() {
        // A new service and callback are made on each call, and the callback reads pageIndex when
        // the response arrives, not when the request was sent.
        MatronApiService service = new MatronApiService(context);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(ConfinementMealFragment.this,false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean responseBean) {
                // Ends the pull-to-refresh indicator on success as well as failure, guarded by the
                // layout's state flag.
                if (srlMeal.getState().u) {
                    srlMeal.finishRefresh();
                }
                List<MealBean> list = (List<MealBean>) responseBean.getInfo();
                // A null info field is treated as an empty page: on page 1 this leaves the list
                // cleared, and load-more is marked finished.
                if (list == null) {
                    list = new ArrayList<>();
                }

                // Only page 1 replaces the list; later pages append. For example, two pages of 10
                // give 20 items, and a refresh brings the count back to the first page's size.
                if (pageIndex == 1) {
                    mealList.clear();
                    mealAdapter.disableLoadMoreIfNotFullPage();
                }
                mealList.addAll(list);
                // An empty page tells the adapter there is nothing more to load; any non-empty
                // page re-arms load-more.
                if (list.size() == 0) {
                    mealAdapter.loadMoreEnd();
                } else {
                    mealAdapter.loadMoreComplete();
                }
                mealAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean responseBean, int errorId) {
                if (srlMeal.getState().u) {
                    srlMeal.finishRefresh();
                }
                // Page 1 is never stepped back, so pageIndex stays at least 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mealAdapter.loadMoreFail();
                // Local cleanup runs first, then the base callback's failure handling.
                super.onFailed(service, request, responseBean, errorId);
            }
        });
        service.getConfinementMeal(pageIndex);

    }
}
