/*
 * Shows a paged list of articles for the category named by the intent's "id" extra, with
 * pull-to-refresh and load-more. The adapter renders items. loadList requests page pageIndex, and
 * its callback either replaces items on page 1 or appends to them, then tells the adapter whether
 * more pages may follow. Refresh resets pageIndex to 1 and load-more raises it before calling
 * loadList. A failed load-more steps it back, so the same page is asked for again.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.BabyListAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.ArticleItem;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class PregnancyGuideActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private String categoryId;
    /**
     * Page the next request asks for: starts at 1, is reset to 1 by refresh, is raised by
     * load-more, and is lowered again when that load fails.
     */
    private int pageIndex = 1;
    private BabyListAdapter adapter;
    /**
     * Handed to the adapter at construction; both callbacks change this list and then call
     * notifyDataSetChanged.
     */
    private List<ArticleItem> items;

    public static void startActivityByMethod(Context context) {
        Intent intent = new Intent(context, PregnancyGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pregnancy_guide);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        TextView title = showTitleView();
        title.setText("备孕指南");

        items = new ArrayList<>();

        adapter = new BabyListAdapter(activity, items);
        // 设置RecyclerView类型
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);

        // First load, with pageIndex 1; it sends whatever categoryId holds at this moment.
        loadList();
    }

    private void loadList() {
        MatronApiService apiHttpClient = new MatronApiService(activity);
        apiHttpClient.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {

            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean info) {
                if (srl.getState().u) {
                    srl.finishRefresh();
                }
                // A null payload is treated as an empty page, which ends load-more below.
                List items1 = (List) info.getInfo();
                if (items1 == null) {
                    items1 = new ArrayList<>();
                }

                // Page 1, from the first load or a refresh, replaces the list instead of
                // appending, and load-more is turned off when that page doesn't fill the screen.
                if (pageIndex == 1) {
                    items.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                items.addAll(items1);

                // Only an empty page stops load-more; any page with items, even a short one,
                // allows another request.
                if (items1.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean info, int code) {
                if (srl.getState().u) {
                    srl.finishRefresh();
                }
                adapter.loadMoreFail();
                // Undoes the load-more increment: if page 3 fails, pageIndex drops to 2 and the
                // next scroll asks for 3 again. Page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                super.onFailed(apiService, request, info, code);
            }
        });

        // pageIndex is read now, so later changes don't alter this request.
        apiHttpClient.getMealList(categoryId, pageIndex);
    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        // Null when the launcher adds no "id" extra, as with startActivityByMethod, and the
        // request then carries null.
        categoryId = intent.getStringExtra("id");
    }

    @Override
    protected void initialize() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onSuccess clear the old items before adding new ones.
                pageIndex = 1;
                loadList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; onFailed lowers it again if this page fails.
                pageIndex++;
                loadList();
            }
        }, rv);
    }
}
