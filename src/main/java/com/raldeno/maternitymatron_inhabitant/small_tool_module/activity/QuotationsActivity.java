/*
 * Lists articles for the category given in the intent's "id" extra, page by page, with
 * pull-to-refresh and load-more at the bottom. items is the data behind the adapter. loadList
 * fetches page pageIndex, then replaces items for page 1 or appends for later pages, and marks
 * load-more as complete or ended. Refresh sets pageIndex to 1 and load-more adds one before each
 * loadList; if a later page fails, the count is stepped back so the same page is tried again.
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

public class QuotationsActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private String categoryId;
    /**
     * Next page to request: 1 at start and after refresh, raised by load-more, and lowered when a
     * later page fails.
     */
    private int pageIndex = 1;
    private BabyListAdapter adapter;
    /**
     * The list given to the adapter when it is built; the callbacks change it and then call
     * notifyDataSetChanged.
     */
    private List<ArticleItem> items;

    public static void startActivityByMethod(Context context) {
        Intent intent = new Intent(context, QuotationsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quotations);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        TextView title = showTitleView();
        title.setText("母婴语录");

        items = new ArrayList<>();

        adapter = new BabyListAdapter(activity, items);
        // 设置RecyclerView类型
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);

        // Initial request for page 1 with the current categoryId.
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
                // A missing payload counts as an empty page, so load-more ends below.
                List items1 = (List) info.getInfo();
                if (items1 == null) {
                    items1 = new ArrayList<>();
                }

                // Page 1 clears earlier items instead of appending, and load-more is switched off
                // if that page can't fill the screen.
                if (pageIndex == 1) {
                    items.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                items.addAll(items1);

                // Only an empty page ends paging; a page with any items, however short, leaves
                // load-more open.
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
                // Steps back the load-more increment: a failed page 4 puts pageIndex at 3, so the
                // next scroll requests 4 again; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                adapter.loadMoreFail();
                // The base class's failure handling runs after the paging state is restored.
                super.onFailed(apiService, request, info, code);
            }
        });

        // Uses pageIndex as it is at call time.
        apiHttpClient.getMealList(categoryId, pageIndex);

    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        // Null when no "id" extra is set, as with startActivityByMethod, and null is then sent
        // with each request.
        categoryId = intent.getStringExtra("id");
    }

    @Override
    protected void initialize() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess replace the shown items.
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
                // Incremented before the request; onFailed lowers it again if this page fails.
                pageIndex++;
                loadList();
            }
        }, rv);
    }
}
