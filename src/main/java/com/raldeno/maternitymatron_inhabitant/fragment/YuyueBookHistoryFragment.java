/*
 * Shows a paged list of evaluation entries for one nanny order, with a header of four satisfaction
 * counts, and opens a detail screen when an entry is tapped. Pull-to-refresh and setLogDetail both
 * reset page to 1 and call loadPage, while the adapter's load-more callback increments page first.
 * loadPage's callbacks then clear or append to items, which the adapter holds by reference. A
 * static instance field lets the today-log fragment reach the live fragment; it is set in onCreate
 * and cleared in onDestroy. setOrder must be called before any load, because loadPage reads the
 * order's ids.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.YuyueBookDetailActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyBookAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogEvaluation;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogResult;
import com.raldeno.maternitymatron_inhabitant.bean.NannyOrder;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YuyueBookHistoryFragment extends BaseFragment {
    /**
     * Most recently created fragment, read through getInstance by the today-log fragment to push
     * its log summary here.
     */
    private static YuyueBookHistoryFragment instance;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Page number of the newest request: 0 until the first load, 1 after any refresh, and stepped
     * back by one when a later page fails without a result body.
     */
    private int page;
    private NannyOrder order;
    private NannyBookAdapter adapter;
    /**
     * Backing list handed to the adapter in initViews; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be swapped for a new list.
     */
    private ArrayList<ServiceLogEvaluation> items = new ArrayList<>();

    /**
     * Returns null until some instance has run onCreate, and again once it is destroyed, so
     * callers must check the result.
     */
    public static YuyueBookHistoryFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        instance = this;
        setContentView(R.layout.fragment_nanny_book_history);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Only clear the static if it still points here, so destroying an older fragment after a
        // newer one has registered does not hide the newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        adapter = new NannyBookAdapter(getActivity(), items);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always restarts at the first page, which also clears items when the
                // response arrives.
                page = 1;
                loadPage(page);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field moves forward before the request, so the failure handler can tell
                // whether this is still the latest page and step it back.
                page++;
                loadPage(page);
            }
        }, rv);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry and the current order travel to the detail screen as extras
                // under the keys book and order.
                ServiceLogEvaluation item = (ServiceLogEvaluation) adapter.getItem(position);
                Intent intent = new Intent(getContext(), YuyueBookDetailActivity.class);
                intent.putExtra("order", order);
                intent.putExtra("book", item);
                startActivity(intent);
            }
        });
    }

    /**
     * Does nothing when no user is logged in; then no callback runs and a pending refresh
     * indicator is not finished. The page argument is captured by the callbacks, so they act on
     * the page that was requested even if the field has moved on.
     */
    private void loadPage(final int page) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(YuyueBookHistoryFragment.this, false) {
                @Override
                public void onPostExecute(ApiService service, Request request) {
                    super.onPostExecute(service, request);
                    // Runs after success and failure alike, so the refresh indicator is closed
                    // here for every outcome when the state check passes.
                    if (srl.getState().u) {
                        srl.finishRefresh(true);
                    }
                }

                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    // Unchecked cast: the response info is expected to be a list of evaluations,
                    // and null counts as an empty page.
                    List<ServiceLogEvaluation> nanny = (List<ServiceLogEvaluation>) result.getInfo();
                    if (nanny == null) {
                        nanny = new ArrayList<ServiceLogEvaluation>();
                    }
                    // Page 1 replaces the list. Example: a refresh returning 0 rows empties items
                    // and calls loadMoreEnd, which stops paging; 10 rows on page 2 are appended
                    // after page 1's rows, and loadMoreComplete lets paging continue.
                    if (page == 1) {
                        items.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }

                    if (nanny.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    items.addAll(nanny);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService service, Request request, BaseBean result, int code) {
                    // A failure that still carries a result body is handled exactly like success,
                    // so its list, possibly empty, is shown.
                    if (result != null) {
                        List<ServiceLogEvaluation> nanny = (List<ServiceLogEvaluation>) result.getInfo();
                        if (nanny == null) {
                            nanny = new ArrayList<ServiceLogEvaluation>();
                        }
                        if (page == 1) {
                            items.clear();
                            adapter.disableLoadMoreIfNotFullPage();
                        }

                        if (nanny.size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        items.addAll(nanny);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Step back only if no newer request changed the field. Example: page 3
                        // fails while page is still 3, so it becomes 2 and the next load-more asks
                        // for 3 again; if a refresh has already reset it to 1, it stays 1.
                        if (page > 1 && YuyueBookHistoryFragment.this.page == page) {
                            YuyueBookHistoryFragment.this.page = page - 1;
                        }
                        adapter.loadMoreFail();
                        super.onFailed(service, request, result, code);
                    }
                }
            });
            // order is dereferenced here, so setOrder must have run first.
            api.nannyServiceLogDetailList(user.getId(), order.getNannyId(), order.getId(), page);
        }
    }

    /**
     * Receives the log summary after the today-log fragment loads; it draws the counts header only
     * when info is non-null, and always reloads from page 1.
     */
    public void setLogDetail(ServiceLogResult.NannyServiceLogEntity info) {
        showHeader(info);

        page = 1;
        loadPage(page);
    }

    private void showHeader(ServiceLogResult.NannyServiceLogEntity info) {
        if (info != null) {
            // A new header view is inflated on each call and set on the adapter; the four counts
            // fill tv_num_0 to tv_num_3 in order, from dissatisfied to very satisfied.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.header_nanny_book_pingjia, null);
            TextView tvDct = view.findViewById(R.id.tv_num_0);
            TextView tvBst = view.findViewById(R.id.tv_num_1);
            TextView tvSt = view.findViewById(R.id.tv_num_2);
            TextView tvVst = view.findViewById(R.id.tv_num_3);
            tvDct.setText(info.getNslDissatisfiedCount());
            tvBst.setText(info.getNslBasicSatisfiedCount());
            tvSt.setText(info.getNslSatisfiedCount());
            tvVst.setText(info.getNslVerySatisfiedCount());
            adapter.setHeaderView(view);
        }
    }

    /**
     * Returns this so that creating the fragment and calling setOrder can be chained.
     */
    public YuyueBookHistoryFragment setOrder(NannyOrder order) {
        this.order = order;
        return this;
    }
}
