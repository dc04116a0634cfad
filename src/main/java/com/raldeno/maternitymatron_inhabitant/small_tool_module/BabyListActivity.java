/*
 * Lists the items of one group page by page from getMealList, with pull-to-refresh and load-more,
 * and opens ConfinementMealDetailActivity for a tapped item. The group id and screen title come
 * from the launching intent. The page field and the list are shared between the listeners and the
 * network callback. Refresh resets page to 1, load-more increments it before each request, a
 * success on page 1 replaces the list while later pages append, and a failed load-more rolls page
 * back.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.BabyListAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ConfinementListBean;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityMatronNetwork;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:<宝宝饮食列表><br>
 */

public class BabyListActivity extends BaseActivity{

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    private BabyListAdapter adapter;
    private List<ConfinementListBean> list;
    /**
     * Holds the 1-based page number sent with getMealList.
     */
    private int page;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is installed before super.onCreate runs, so it already exists during the base
        // class's onCreate.
        setContentView(R.layout.activity_baby_list);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        page = 1;
        list = new ArrayList<>();
        adapter = new BabyListAdapter(activity, list);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        getListData();
    }

    private void getListData() {
        MaternityMatronNetwork network = new MaternityMatronNetwork(activity);
        network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(activity){
            @Override
            public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                // The spinner is stopped on every response, whether the request came from
                // pull-to-refresh, load-more or the first load.
                if (srl.isRefreshing()) {
                    srl.setRefreshing(false);
                }

                // This is an unchecked cast of the response payload. A null payload is handled as
                // an empty page.
                List<ConfinementListBean> info = (List) baseBean.getInfo();
                if (info == null) {
                    info = new ArrayList<>();
                }

                // Page 1 means a first load or a refresh, so earlier items are dropped.
                // BaseQuickAdapter then switches load-more off if the rows do not fill the screen.
                if (page == 1) {
                    list.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }

                list.addAll(info);

                // An empty page ends paging, while a non-empty one lets the next scroll ask for
                // page + 1. For example, if pages 1 and 2 return items and page 3 returns none,
                // loadMoreEnd is shown and no page 4 is requested.
                if (info.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean, int failedType) {
                if (srl.isRefreshing()) {
                    srl.setRefreshing(false);
                }

                // The failed page is handed back so the next load-more asks for it again, and page
                // never drops below 1.
                if (page > 1) {
                    page--;
                }
                adapter.loadMoreFail();

                // The listener's base failure handling runs only after the list state has been
                // restored.
                super.onFailed(netWorker, netTask, baseBean, failedType);
            }
        });
        network.getMealList(id,page);
    }

    @Override
    protected void initListeners() {
        // BabyMealGroupFragment supplies these extras as the tapped group's argId and argTitle.
        id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        showTitleView().setText(title);

    }

    @Override
    protected void initialize() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes onSuccess clear the list before adding the fresh
                // results.
                page = 1;
                getListData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The detail screen receives the item's ariId as its id extra.
                ConfinementListBean item = (ConfinementListBean) adapter.getItem(position);
                Intent intent = new Intent(activity,ConfinementMealDetailActivity.class);
                intent.putExtra("id",item.getAriId());
                startActivity(intent);

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request, and onFailed undoes this if the request
                // fails.
                page++;
                getListData();
            }
        }, rv);
    }
}
