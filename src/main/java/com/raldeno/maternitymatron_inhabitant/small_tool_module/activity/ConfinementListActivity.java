/*
 * Shows a two-column, paged grid of meal articles for one category and opens a meal's detail
 * screen when an item is tapped. The category id and title come from the intent in initListeners;
 * initViews creates the shared items list and adapter and loads page 1. Pull-to-refresh resets
 * pageNum to 1, load-more increments it, and both call releaseResources, whose callback replaces
 * or extends items depending on pageNum. pageNum is state shared by these listeners and the
 * callback, which steps it back when a later page fails.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.ConfinementListAdapter;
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

public class ConfinementListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * 1-based page index, set before each request and read by the callback to choose between
     * replacing and appending.
     */
    private int pageNum;
    private String categoryId;
    private ConfinementListAdapter adapter;
    /**
     * Backing list handed to the adapter; it is changed in place, and notifyDataSetChanged makes
     * the adapter redraw.
     */
    private List<ArticleItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confinement_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        pageNum = 1;
        items = new ArrayList<>();

        adapter = new ConfinementListAdapter(activity, items);
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        rv.setAdapter(adapter);

        // categoryId must already have been read by initListeners, or the request is sent with
        // null.
        releaseResources();
    }

    private void releaseResources() {
        // A new service and callback per request; the callback reads pageNum when the response
        // arrives, not when the request was sent.
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {

            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                // finishRefresh runs only when the refresh layout's state has u set.
                if (srl.getState().u) {
                    srl.finishRefresh();
                }

                // A null info is treated as an empty page, which ends load-more.
                List<ArticleItem> list = (List<ArticleItem>) result.getInfo();
                if (null == list) {
                    list = new ArrayList<>();
                }

                // Page 1, from the first load or a refresh, replaces the list instead of appending
                // to it.
                if (pageNum == 1) {
                    items.clear();

                    adapter.disableLoadMoreIfNotFullPage();
                }
                items.addAll(list);
                // An empty page tells the adapter there is no more data; a non-empty page
                // completes this load and allows another.
                if (list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int requestid) {
                if (srl.getState().u) {
                    srl.finishRefresh();
                }
                // A failed later page is asked for again on the next load.
                if (pageNum > 1) {
                    pageNum--;
                }
                adapter.loadMoreFail();
                super.onFailed(api, request, result, requestid);
            }
        });
        service.getMealList(categoryId, pageNum);
    }

    @Override
    protected void initListeners() {
        categoryId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        showTitleView().setText(title);
    }

    @Override
    protected void initialize() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback clear items before adding the new first page.
                pageNum = 1;
                releaseResources();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getAriId becomes the "id" extra that ConfinementMealDetailActivity reads as its
                // meal id.
                ArticleItem item = (ArticleItem) adapter.getItem(position);

                Intent intent = new Intent(activity, ConfinementMealDetailActivity.class);
                intent.putExtra("id", item.getAriId());
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and onFailed steps it back if this page
                // fails.
                pageNum++;
                releaseResources();
            }
        }, rv);
    }
}
