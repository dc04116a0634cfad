/*
 * Lists meal groups page by page from getBadyMeal, with pull-to-refresh and load-more, and opens
 * BabyListActivity for a tapped group, passing its argId and argTitle as the id and title extras.
 * The listeners and the network callback share page and mealList. Refresh sets page to 1 and
 * load-more increments it before each request. A success on page 1 replaces the list and later
 * pages append, while a failed load-more rolls page back.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.BabyMealAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.MealBean;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityMatronNetwork;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:<宝宝饮食分组界面><br>
 */

public class BabyMealGroupFragment extends BaseFragment {

    @BindView(R.id.rv_body)
    RecyclerView rvBody;
    @BindView(R.id.srl_body_meal)
    SwipeRefreshLayout srlBodyMeal;
    private BabyMealAdapter adapter;
    private List<MealBean> mealList;
    /**
     * Holds the 1-based page number passed to getBadyMeal.
     */
    private int page;
    /**
     * This context is captured once in initViews and reused for the adapter, layout manager,
     * network object and intents.
     */
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_baby_meal_group);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        page = 1;
        mealList = new ArrayList<>();
        // getContext returns null when the fragment is not attached, so initViews has to run while
        // it is attached.
        mContext = getContext();
        adapter = new BabyMealAdapter(mContext, mealList);
        rvBody.setLayoutManager(new LinearLayoutManager(mContext));
        rvBody.setAdapter(adapter);
        getBadyMeal();
    }

    private void getBadyMeal() {
        MaternityMatronNetwork network = new MaternityMatronNetwork(mContext);
        network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(mContext, false) {
            @Override
            public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                if (srlBodyMeal.isRefreshing()) {
                    srlBodyMeal.setRefreshing(false);
                }

                // This is an unchecked cast of the payload. A null info is handled as an empty
                // page.
                List<MealBean> info = (List) baseBean.getInfo();
                if (info == null) {
                    info = new ArrayList<>();
                }

                // For page 1, old groups are cleared, and load-more is disabled when the rows do
                // not fill the screen.
                if (page == 1) {
                    mealList.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }

                mealList.addAll(info);

                // An empty page shows the end state and stops further load-more calls. Any other
                // page lets the next scroll request page + 1.
                if (info.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }

                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailed(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean, int failedType) {
                if (srlBodyMeal.isRefreshing()) {
                    srlBodyMeal.setRefreshing(false);
                }

                // The failed page is handed back, so a retry asks for the same page again.
                if (page > 1) {
                    page--;
                }

                adapter.loadMoreFail();

                // The base listener's failure handling runs after the refresh and paging state
                // have been reset.
                super.onFailed(netWorker, netTask, baseBean, failedType);
            }
        });
        network.getBadyMeal(page);
    }

    @Override
    protected void initListeners() {

        srlBodyMeal.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so onSuccess replaces mealList instead of appending.
                page = 1;
                getBadyMeal();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request, and onFailed decrements it again if
                // the request fails.
                page++;
                getBadyMeal();
            }
        }, rvBody);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BabyListActivity reads these two extras as its group id and title.
                MealBean item = (MealBean) adapter.getItem(position);
                Intent intent = new Intent(mContext,BabyListActivity.class);
                intent.putExtra("id",item.getArgId());
                intent.putExtra("title",item.getArgTitle());
                startActivity(intent);

            }
        });
    }
}
