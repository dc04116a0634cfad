/*
 * Shows a paged list of article items for the meal id passed in the "id" extra, with
 * pull-to-refresh and load-more. The page field and the shared items list link the steps. Refresh
 * resets page to 1, load-more increments it, and both call releaseResources to request that page.
 * On success page 1 replaces items and later pages append to it; on failure page steps back by
 * one.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.BabyListAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.ArticleItem;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 月子餐列表
 */
public class BabyListActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private BabyListAdapter adapter;
    private List<ArticleItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so it is in place for whatever the base
        // class does there.
        super.setContentView(R.layout.activity_baby_list);
        super.onCreate(savedInstanceState);
    }

    /**
     * Page number sent with the next request, 1-based; set to 1 in initViews and on refresh,
     * incremented before each load-more.
     */
    private int page;
    /**
     * Read from the "id" extra in initListeners and sent with every list request.
     */
    private String mealId;

    @Override
    protected void initViews() {
        page = 1;
        items = new ArrayList<>();
        adapter = new BabyListAdapter(activity, items);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);

        releaseResources();
    }

    /**
     * Requests the current page for mealId and merges the response into items, driving the
     * adapter's load-more state from the result.
     */
    private void releaseResources() {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService api, Request req, BaseBean retObj) {
                // Stops the pull-to-refresh indicator only when the layout state's u flag is set.
                // Success and failure share this callback for both refresh and load-more.
                if (srl.getState().u) srl.finishRefresh();
                // A null info payload becomes an empty list, so it is handled like an empty page,
                // which ends load-more below.
                List<ArticleItem> list = (List<ArticleItem>) retObj.getInfo();
                if (list == null) list = new ArrayList<>();
                // Page 1 replaces instead of appending: a refresh after three loaded pages clears
                // them, then adds the new first page.
                if (page == 1) {
                    items.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                items.addAll(list);

                // An empty page marks the end so no more load-more requests fire; otherwise the
                // footer is re-armed for the next page.
                if (list.size() == 0) adapter.loadMoreEnd();
                else adapter.loadMoreComplete();

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService api, Request req, BaseBean retObj, int responseCode) {
                if (srl.getState().u) srl.finishRefresh();
                // Undoes the load-more increment so the next attempt retries the same page:
                // load-more moves 2 to 3, failure returns it to 2. Page 1 is never lowered.
                if (page > 1) page--;
                adapter.loadMoreFail();
                super.onFailed(api, req, retObj, responseCode);
            }
        });
        service.getMealList(mealId, page);
    }

    @Override
    protected void initListeners() {
        // The title extra is shown in the title bar and the id extra drives every request.
        mealId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        showTitleView().setText(title);
    }

    @Override
    protected void initialize() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                releaseResources();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen, passing the tapped item's ariId as its "id" extra.
                ArticleItem item = (ArticleItem) adapter.getItem(position);
                Intent i = new Intent(activity, ConfinementMealDetailActivity.class);
                i.putExtra("id", item.getAriId());
                startActivity(i);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page before requesting it; onFailed rolls this back if the
                // request fails.
                page++;
                releaseResources();
            }
        }, rv);
    }
}
