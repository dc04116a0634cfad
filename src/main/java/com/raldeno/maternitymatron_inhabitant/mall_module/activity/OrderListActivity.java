/*
 * Lists the user's mall orders page by page. Pull-to-refresh restarts from page 1, and scrolling
 * to the end fetches the next page. pageNo is shared by the refresh listener, the load-more
 * listener and the failure handler, while loadOrders takes its page as an argument and merges the
 * reply into orderList for OrderListAdapter. Paying opens OrderPayActivity with request code 2,
 * and either its result or the pay-result broadcast reloads the list from page 1.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.OrderInfo;
import com.raldeno.maternitymatron_inhabitant.mall_module.adapter.OrderListAdapter;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/** 订单管理*/
public class OrderListActivity extends BaseActivity {
    @BindView(R.id.srl_order)
    SmartRefreshLayout srlOrder;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    /**
     * Wraps rvOrder and shows a loading placeholder until a request's onPostExecute switches it to
     * the content.
     */
    private LoadingHelper loadingHelper;
    private OrderListAdapter adapter;
    private ArrayList<OrderInfo> orderList = new ArrayList<>();
    /**
     * The page last requested. It starts at 1, goes back to 1 on refresh or reload, and rises with
     * each load-more. It drops back by one when that page fails without a result.
     */
    private int pageNo = 1;

    private OrderInfo selectedOrder;

    /**
     * Registered in onCreate and unregistered in onDestroy. A "type" of 6, or no "type" at all,
     * reloads from page 1.
     */
    private PayResultReceiver payReceiver = new PayResultReceiver() {
        @Override
        public void payResult(Intent intent) {
            int payStatus = intent.getIntExtra("type", 6);
            if (payStatus == 6) {
                reloadOrders(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_orderlist);
        super.onCreate(savedInstanceState);
        // rvOrder must already be bound, which is why this follows the superclass onCreate.
        loadingHelper = LoadingHelper.inject(rvOrder);
        loadingHelper.showLoading();
        loadOrders(pageNo);

        IntentFilter filter = new IntentFilter();
        filter.addAction(PayResultReceiver.ACTION);
        registerReceiver(payReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("订单管理");

        adapter = new OrderListAdapter(this, orderList);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {}

    @Override
    protected void initialize() {
        srlOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                loadOrders(pageNo);
            }
        });

        // The listener is attached to rvOrder so the adapter fires it near the list's end. It
        // needs the adapter that initViews builds.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                loadOrders(pageNo);
            }
        }, rvOrder);
    }

    /**
     * With no logged-in user, nothing is sent and the loading placeholder stays on screen.
     */
    private void loadOrders(final int page) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
                @Override
                public void onPostExecute(ApiService apiService, Request request) {
                    // Replaces the loading placeholder with the list, then ends the
                    // pull-to-refresh animation only when the layout state's u is set.
                    loadingHelper.showContent();
                    super.onPostExecute(apiService, request);

                    if (srlOrder.getState().u) {
                        srlOrder.finishRefresh(true);
                    }
                }

                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    List<OrderInfo> orders = (List<OrderInfo>) result.getInfo();
                    // A null list counts as empty, so the paging rules below still apply.
                    if (orders == null) {
                        orders = new ArrayList<>();
                    }

                    // Page 1 replaces the list and later pages are appended. For example, a
                    // refresh returning 4 orders while 10 are shown leaves 4.
                    if (page == 1) {
                        orderList.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }

                    // An empty page ends load-more; a non-empty page leaves it open for the next
                    // page.
                    if (orders.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }

                    orderList.addAll(orders);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean result, int failCode) {
                    // A failure that still carries a result is handled exactly like a success.
                    // Only a null result counts as a failed page.
                    if (result != null) {
                        List<OrderInfo> orders = (List<OrderInfo>) result.getInfo();
                        if (orders == null) {
                            orders = new ArrayList<>();
                        }

                        if (page == 1) {
                            orderList.clear();
                            adapter.disableLoadMoreIfNotFullPage();
                        }

                        if (orders.size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }

                        orderList.addAll(orders);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.loadMoreFail();
                        // Suppose load-more raised pageNo from 2 to 3 and page 3 failed. pageNo
                        // returns to 2, so the next load-more asks for page 3 again. If a refresh
                        // has reset pageNo in the meantime, page no longer equals pageNo and no
                        // rollback happens.
                        if (page > 1 && page == pageNo) {
                            pageNo--;
                        }
                        super.onFailed(apiService, request, result, failCode);
                    }
                }
            });

            api.mallOrderList(user.getId(), page);
        }
    }

    /** 去支付*/
    public void pay(OrderInfo info) {
        selectedOrder = info;
        // Remembers the order being paid. Request code 2 matches the case handled in
        // onActivityResult.
        OrderPayActivity.startActivityByMethodForResult(activity, info.getGsoMoneyTotal(), info.getUnifiedOrderNo(), 6, null, 2);
    }

    /** 刷新订单列表*/
    private void reloadOrders(boolean cancel) {
        // Restarts from page 1, so the reply replaces the whole list.
        pageNo = 1;
        loadOrders(pageNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 always reloads. Request code 2 reloads when paySuccess is false or
        // absent. Non-OK results, other codes and a null intent with code 2 do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    reloadOrders(false);
                    break;
                case 2: // 支付
                    if (data != null) {
                        boolean success = data.getBooleanExtra("paySuccess", false);
                        if (!success) {
                            reloadOrders(false);
                        }
                    }
                    break;
            }
        }
    }

}
