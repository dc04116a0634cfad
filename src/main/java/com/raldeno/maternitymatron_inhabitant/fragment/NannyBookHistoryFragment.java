/*
 * Shows a paged list of earlier service-log entries for one appointment order, with an optional
 * header of satisfaction counts. Another fragment reaches the live instance through the static
 * getInstance and calls setLogDetail, which sets the header and reloads from page 1.
 * Pull-to-refresh and the adapter's load-more also call loadHistory. Each load sends the order's
 * linked user id, the signed-in user's business id, the order id and the page number, and its
 * callbacks replace the list on page 1 or append to it otherwise. setOrder must run before any
 * load, because loadHistory dereferences the order.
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
import com.raldeno.maternitymatron_inhabitant.activity.NannyBookDetailActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyBookAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAppointmentOrder;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogEvaluation;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogResult;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class NannyBookHistoryFragment extends BaseFragment {

    /**
     * Assigned in onCreate and cleared in onDestroy, so it is null until an instance is created
     * and after it is gone. Callers must check for null.
     */
    private static NannyBookHistoryFragment instance;
    private NannyBookAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based number of the page last requested. It is set back to 1 on refresh and on
     * setLogDetail, advanced by one on load-more, and stepped back when that load fails without a
     * body.
     */
    private int page;
    /**
     * Backing list that the adapter is built with, so the callbacks change this list in place and
     * then notify the adapter rather than handing it a new list.
     */
    private ArrayList<ServiceLogEvaluation> books=new ArrayList<>();

    /**
     * Appointment whose linked user id and id select the log; it is also passed on to the detail
     * screen when an entry is tapped.
     */
    private NannyAppointmentOrder order;

    public static NannyBookHistoryFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        instance = this;
        page = 1;
        setContentView(R.layout.fragment_nanny_book_history);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only while it still points at this object, so a newer
        // instance created before this one is destroyed stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        adapter=new NannyBookAdapter(getActivity(),books);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always restarts from the first page, whatever page load-more had
                // reached.
                page = 1;
                loadHistory(page);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after pages 1 and 2 have loaded, reaching the end of the list requests
                // page 3.
                page = page + 1;
                loadHistory(page);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceLogEvaluation item = (ServiceLogEvaluation) adapter.getItem(position);
                // Opens the detail screen with the order and the tapped entry as extras under the
                // keys order and book.
                Intent intent = new Intent(getContext(), NannyBookDetailActivity.class);
                intent.putExtra("order",order);
                intent.putExtra("book",item);
                startActivity(intent);
            }
        });
    }

    /**
     * The final parameter is captured by the callbacks, which compare it with the field to tell
     * whether another request has moved the counter since this one was sent. Nothing is requested
     * when no user is signed in.
     */
    private void loadHistory(final int page) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(NannyBookHistoryFragment.this, false) {

                @Override
                public void onPostExecute(ApiService apiService, Request request) {
                    super.onPostExecute(apiService, request);
                    // Runs after each request finishes, on success or failure, so the
                    // pull-to-refresh indicator is closed here rather than in both result
                    // callbacks.
                    if (refreshLayout.getState().u) {
                        refreshLayout.finishRefresh(true);
                    }
                }

                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    // A missing list is treated as an empty page.
                    List<ServiceLogEvaluation> data = (List<ServiceLogEvaluation>) result.getInfo();

                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // The first page replaces the list instead of appending, so a refresh does not
                    // duplicate rows.
                    if (page == 1) {
                        books.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    // An empty page marks the end of the data so load-more stops; a non-empty page
                    // only completes the current load. Example: page 4 returns 0 items,
                    // loadMoreEnd is called and the list stays as it was.
                    if (data.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    books.addAll(data);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean result, int errorCode) {
                    // A failure that still carries a body is handled exactly like a success, using
                    // whatever list the body holds.
                    if (result != null) {
                        List<ServiceLogEvaluation> data = (List<ServiceLogEvaluation>) result.getInfo();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        if (page == 1) {
                            books.clear();
                            adapter.disableLoadMoreIfNotFullPage();
                        }
                        if (data.size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        books.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Without a body the page did not load, so the counter goes back one so
                        // that the next load-more asks for the same page again. Example: field 3
                        // and request 3 give 2; if a refresh has already reset the field to 1, the
                        // values differ and it is left alone; page 1 is never decremented.
                        if (page > 1 && NannyBookHistoryFragment.this.page == page) {
                            NannyBookHistoryFragment.this.page = page - 1;
                        }
                        adapter.loadMoreFail();
                        super.onFailed(apiService, request, result, errorCode);
                    }
                }
            });
            api.nannyServiceLogDetailList(order.getLinkUserId(),user.getUserBzId(),order.getId(),page);
        }
    }

    /**
     * Called from the today fragment after each of its loads, with null when that load failed;
     * null leaves any existing header unchanged, but the list is still reloaded from page 1.
     */
    public void setLogDetail(ServiceLogResult.NannyServiceLogEntity result) {
        addScoreHeader(result);
        page=1;
        loadHistory(page);
    }

    private void addScoreHeader(ServiceLogResult.NannyServiceLogEntity result){
        if(result==null){
            return;
        }
        // A fresh header is inflated on every call; its four counters, left to right, take the
        // dissatisfied, basic satisfied, satisfied and very satisfied counts.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.header_nanny_book_pingjia,null);
        TextView tvZero=view.findViewById(R.id.tv_num_0);
        TextView tvOne=view.findViewById(R.id.tv_num_1);
        TextView tvTwo=view.findViewById(R.id.tv_num_2);
        TextView tvThree=view.findViewById(R.id.tv_num_3);
        tvZero.setText(result.getNslDissatisfiedCount());
        tvOne.setText(result.getNslBasicSatisfiedCount());
        tvTwo.setText(result.getNslSatisfiedCount());
        tvThree.setText(result.getNslVerySatisfiedCount());
        adapter.setHeaderView(view);
    }
    /**
     * Returns this so creation and configuration can be chained; it must be called before the
     * first load.
     */
    public NannyBookHistoryFragment setOrder(NannyAppointmentOrder order) {
        this.order = order;
        return this;
    }
}
