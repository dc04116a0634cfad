/*
 * Shows one meal category as a two-column paged grid, with pull-to-refresh and load-more. Every
 * fetch goes through getListData. Its callback reads the shared page field to choose between
 * replacing the list (page 1) and appending to it. Refresh resets page to 1, load-more raises it
 * by one, and a failed later page steps it back. Tapping an item opens
 * ConfinementMealDetailActivity with that item's id, while the category id and title arrive as the
 * "id" and "title" extras.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.ConfinementListAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ConfinementListBean;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityMatronNetwork;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;

import java.util.ArrayList;
import java.util.List;

public class ConfinementListActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Backing list handed to the adapter. It is changed in place and the adapter is then notified,
     * so it must not be swapped for a new list object.
     */
    private List<ConfinementListBean> list;
    private ConfinementListAdapter adapter;
    private String id;
    /**
     * One-based number of the page most recently requested. The success callback reads it to
     * decide between replace and append.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confinement_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        page=1;
        list = new ArrayList<>();
        adapter = new ConfinementListAdapter(activity, list);
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        rv.setAdapter(adapter);
        getListData();
    }

    /**
     * Sends one request for the current page and category id. The listener below applies the
     * response to the list and to the load-more state.
     */
    private void getListData() {
        MaternityMatronNetwork maternityMatronNetwork = new MaternityMatronNetwork(activity);
        maternityMatronNetwork.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(activity) {
            @Override
            public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                // The refresh spinner is stopped for any page, not only after a pull-to-refresh.
                if (srl.isRefreshing()) {
                    srl.setRefreshing(false);
                }
                List<ConfinementListBean> infoList = (List<ConfinementListBean>) baseBean.getInfo();
                // A null info is treated as an empty page, so it ends load-more instead of failing
                // in addAll.
                if (infoList == null) {
                    infoList = new ArrayList<>();
                }
                // Page 1 means a first load or a refresh, so old rows are dropped before the new
                // ones are added.
                if (page == 1) {
                    list.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                list.addAll(infoList);
                // An empty page marks the end and stops further load-more requests. A non-empty
                // page re-arms load-more for the next page.
                if (infoList.size() == 0) {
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
                // Undoes the increment made by load-more, so the next attempt asks for the same
                // page again. For example, page 3 fails, page drops to 2, and the next load-more
                // requests 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                adapter.loadMoreFail();
                super.onFailed(netWorker, netTask, baseBean, failedType);
            }
        });
        maternityMatronNetwork.getMealList(id, page);
    }

    @Override
    protected void initListeners() {
        // These extras are put by ConfinementMealFragment when a category is tapped.
        id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        showTitleView().setText(title);
    }

    @Override
    protected void initialize() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                getListData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConfinementListBean confinementListBean = (ConfinementListBean) adapter.getItem(position);
                Intent intent=new Intent(activity,ConfinementMealDetailActivity.class);
                // ConfinementMealDetailActivity reads this value back from its own "id" extra.
                intent.putExtra("id",confinementListBean.getAriId());
                startActivity(intent);
            }
        });
        // Load-more is tied to rv, so the adapter can fire it as the grid scrolls to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getListData();
            }
        },rv);
    }
}
