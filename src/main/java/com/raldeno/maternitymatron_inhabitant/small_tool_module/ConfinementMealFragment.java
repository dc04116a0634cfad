/*
 * Lists confinement meal categories in a single-column paged list with pull-to-refresh and
 * load-more, using the same paging scheme as ConfinementListActivity. getMealData requests the
 * page held in the shared page field. Its callback replaces the list on page 1 and appends
 * otherwise, and a failure steps the page back. Tapping a category opens ConfinementListActivity
 * with that category's id and title as extras.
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
import com.raldeno.maternitymatron_inhabitant.adapter.MealAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.MealBean;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityMatronNetwork;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;

import java.util.ArrayList;
import java.util.List;

public class ConfinementMealFragment extends BaseFragment {
    @BindView(R.id.rv_meal)
    RecyclerView rvMeal;
    @BindView(R.id.srl_meal)
    SwipeRefreshLayout srlMeal;
    /**
     * Captured in initViews. It is then used for the adapter, the layout manager, the network
     * calls and the intents.
     */
    private Context mContext;
    private List<MealBean> mealList;
    private MealAdapter adapter;
    /**
     * One-based number of the page last requested, shared by the refresh, load-more and response
     * handlers.
     */
    private int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confinement_meal);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mContext = getContext();
        page = 1;
        mealList = new ArrayList<>();
        adapter = new MealAdapter(mContext, mealList);
        rvMeal.setLayoutManager(new LinearLayoutManager(mContext));
        rvMeal.setAdapter(adapter);
        getMealData();
    }

    @Override
    protected void initListeners() {
        srlMeal.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from the first page; the callback clears the list when page is 1.
                page = 1;
                getMealData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting it. onFailed undoes this step if the
                // request fails.
                page++;
                getMealData();
            }
        }, rvMeal);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MealBean mealBean = (MealBean) adapter.getItem(position);
                // ConfinementListActivity reads both extras in its initListeners and shows the
                // title in its title bar.
                Intent intent = new Intent(mContext, ConfinementListActivity.class);
                intent.putExtra("id", mealBean.getArgId());
                intent.putExtra("title", mealBean.getArgTitle());
                startActivity(intent);
            }
        });
    }


    private void getMealData() {
        MaternityMatronNetwork maternityMatronNetwork = new MaternityMatronNetwork(mContext);
        maternityMatronNetwork.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(mContext, false) {
            @Override
            public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                // The spinner is stopped whatever page arrived.
                if (srlMeal.isRefreshing()) {
                    srlMeal.setRefreshing(false);
                }
                List<MealBean> infoList = (List<MealBean>) baseBean.getInfo();
                // A null info counts as an empty page, so it ends load-more.
                if (infoList == null) {
                    infoList = new ArrayList<>();
                }
                // A first load or a refresh drops the old rows before adding the new ones.
                if (page == 1) {
                    mealList.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                mealList.addAll(infoList);
                // An empty page stops further load-more. Otherwise load-more is re-armed.
                if (infoList.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean, int failedType) {
                if (srlMeal.isRefreshing()) {
                    srlMeal.setRefreshing(false);
                }
                // Lets the next load-more retry the failed page. For example, page 2 fails, page
                // returns to 1, and the next scroll requests 2 again.
                if (page > 1) {
                    page--;
                }
                adapter.loadMoreFail();
                super.onFailed(netWorker, netTask, baseBean, failedType);
            }
        });
        // Only the page number is sent; this list is not filtered by any id.
        maternityMatronNetwork.getConfinementMeal(page);
    }


}
