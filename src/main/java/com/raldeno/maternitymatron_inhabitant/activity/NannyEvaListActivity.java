/*
 * Shows a paged list of reviews for one nanny, with pull-to-refresh and load-more. Every load goes
 * through loadEvaList, which requests one page for nannyId. Its callback stops any running
 * refresh, replaces the list on page 1 or appends on later pages, and tells the adapter whether
 * more pages may follow. pageIndex is shared state: refresh resets it to 1, load-more increments
 * it before requesting, and a failed later page rolls it back. The first page is requested from
 * onCreate, once the base setup has run.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyEvaAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceComment;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;

import java.util.ArrayList;
import java.util.List;

public class NannyEvaListActivity extends BaseActivity {

    @BindView(R.id.srl_nanny)
    SmartRefreshLayout srl_nanny;
    @BindView(R.id.rv_nanny)
    RecyclerView rv_nanny;

    /**
     * The same list instance is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ServiceComment> evaList = new ArrayList<>();
    private NannyEvaAdapter adapter;
    /**
     * The 1-based number of the last page requested; it stays in step with the page argument of
     * the newest request.
     */
    private int pageIndex = 1;
    private String nannyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nannyevalist);
        super.onCreate(savedInstanceState);
        // Loads the first page with openLoading false.
        loadEvaList(pageIndex, false);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("月嫂评价");
        adapter = new NannyEvaAdapter(this, evaList);
        rv_nanny.setLayoutManager(new LinearLayoutManager(this));
        rv_nanny.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // The intent key is lowercase "nannyid"; if it is absent, nannyId is null and that null is
        // sent with each page request.
        nannyId = getIntent().getStringExtra("nannyid");
    }

    @Override
    protected void initialize() {
        srl_nanny.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which clears the old list when the response
                // arrives.
                pageIndex = 1;
                loadEvaList(pageIndex, false);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so after page 1 the next load-more asks for page
                // 2.
                pageIndex++;
                loadEvaList(pageIndex, false);
            }
        }, rv_nanny);
    }


    private void loadEvaList(final int page, boolean openLoading) {
        MaternityApi recommendApi = new MaternityApi(activity);
        recommendApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, openLoading) {
            @Override
            public void onSuccess(ApiService api, com.cyrevo.framework.net.Request request, BaseBean t) {
                // Load-more responses also arrive here, so the refresh is only finished when one
                // is actually running.
                if (srl_nanny.getState().u) {
                    srl_nanny.finishRefresh(true);
                }
                List<ServiceComment> list = (List<ServiceComment>) t.getInfo();
                // A null payload is treated as an empty page, which ends load-more instead of
                // throwing.
                if (list == null) list = new ArrayList<>();
                if (page == 1) {
                    evaList.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                // An empty page signals the end, so no further load-more is requested. A non-empty
                // page only completes the current load, so scrolling can ask for the next page.
                if (list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                evaList.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService api, com.cyrevo.framework.net.Request request, BaseBean t, int errorCode) {
                if (srl_nanny.getState().u) {
                    srl_nanny.finishRefresh(false);
                }
                // a failure that still carries a response body is handled like a success
                if (t != null) {
                    List<ServiceComment> list = (List<ServiceComment>) t.getInfo();
                    if (list == null) list = new ArrayList<>();
                    if (page == 1) {
                        evaList.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    if (list.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    evaList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.loadMoreFail();
                    // The rollback only applies if no newer request has changed pageIndex. For
                    // example, if page 3 fails, pageIndex goes from 3 to 2 and the next load-more
                    // asks for 3 again. If a refresh has already reset pageIndex to 1, the stale
                    // failure leaves it alone.
                    if (page > 1 && page == pageIndex) pageIndex--;
                    super.onFailed(api, request, t, errorCode);
                }
            }
        });

        // The page is passed by value, so each callback compares against the page it actually
        // requested, not the current pageIndex.
        recommendApi.getEvaList(nannyId, page);
    }
}
