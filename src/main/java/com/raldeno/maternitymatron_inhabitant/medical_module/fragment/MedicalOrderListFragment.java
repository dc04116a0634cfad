/*
 * Shows the signed-in user's medical service orders of one type in a paged list, with
 * pull-to-refresh, load-more, and pay, cancel and delete actions on each order. All loading goes
 * through requestOrders. It fetches the page held in pageNumber and merges the result into the
 * orders list that the adapter displays: page 1 replaces the list and later pages append to it.
 * Refresh, delete and cancel reset pageNumber to 1 before reloading, load-more raises it first,
 * and a failed later page lowers it again. Paying first validates the order on the server and
 * opens the payment screen only after that succeeds.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.MedicalOrderListActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.MedicalServiceOrderDetailActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.adapter.MedicalOrderListAdapter;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.OrderInfo;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MedicalOrderListFragment extends BaseFragment{
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_order)
    SmartRefreshLayout srlOrder;

    private MedicalOrderListAdapter orderAdapter;
    private int pageNumber;
    private List<OrderInfo> orders;
    private int orderType;
    private LoadingHelper loadService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when BaseFragment's
        // onCreate runs.
        setContentView(R.layout.fragment_medical_order_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // getArguments must not be null here. The "type" value, 0 when absent, is sent unchanged
        // as the order type of every list request.
        orderType = getArguments().getInt("type", 0);
        pageNumber = 1;
        orders = new ArrayList<>();
        // The adapter receives this same list object. requestOrders later clears and appends to it
        // and then calls notifyDataSetChanged, instead of handing the adapter a new list.
        orderAdapter = new MedicalOrderListAdapter(getContext(), orders);
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrder.setAdapter(orderAdapter);
        // The loading view stays until the first response, because both callbacks in requestOrders
        // call showContent.
        loadService = LoadingHelper.inject(rvOrder);
        loadService.showLoading();
        // The first load passes false to ProgressRequestCallback, while every reload through
        // initialize passes true.
        requestOrders(false);
    }

    @Override
    protected void initListeners() {
        srlOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the success callback clear the list instead of appending to it.
                pageNumber = 1;
                initialize();
            }
        });
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request is built, because requestOrders reads
                // pageNumber when it sends the request.
                pageNumber++;
                initialize();
            }
        }, rvOrder);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfo order = (OrderInfo) adapter.getItem(position);
                MedicalServiceOrderDetailActivity.startActivityByMethodForOrderDetail(getContext(), order.getMsoId());
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfo order = (OrderInfo)adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_item_left:
                        // The left button acts only on orders whose status is exactly "UNPAY"; for
                        // any other status the tap does nothing.
                        if ("UNPAY".equals(order.getMsoOrderStatus()))
                            payOrder(order);
                        break;
                    case R.id.tv_item_right:
                        // The right button cancels an "UNPAY" order and deletes an order of any
                        // other status, each only after the user confirms in a dialog.
                        if ("UNPAY".equals(order.getMsoOrderStatus())) {
                            ConfirmDialog dialog = ConfirmDialog.newInstance("确定取消此订单?", "确定", "取消", ConfirmDialog.STYLE_PLAIN);
                            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void leftClick(View view) {
                                    // leftClick sends the server request and rightClick only
                                    // closes the dialog. The order used is the one tapped when the
                                    // dialog opened.
                                    cancelOrder(order.getMsoId());
                                    dialog.dismiss();
                                }

                                @Override
                                public void rightClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show(getChildFragmentManager(), "ClassHomeDialogFragment");
                        } else {
                            ConfirmDialog dialog = ConfirmDialog.newInstance("确定删除此订单?", "确定", "取消", ConfirmDialog.STYLE_PLAIN);
                            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void leftClick(View view) {
                                    deleteOrder(order.getMsoId());
                                    dialog.dismiss();
                                }

                                @Override
                                public void rightClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show(getChildFragmentManager(), "ClassHomeDialogFragment");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Nothing opens until validateOrder succeeds. The payment screen then gets the total amount
     * turned into a string by concatenation, the order number, the fixed value 5 and the order id.
     */
    private void payOrder(final OrderInfo order) {
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                OrderPayActivity.startActivityByMethod(getContext(),
                        order.getMsoTotalAmount() + "",
                        order.getUoOrderNo(),
                        5, order.getMsoId());
            }
        });
        apiService.validateOrder(order.getMsoId());
    }

    /**
     * Without a signed-in user it shows a toast and opens the login screen instead of sending a
     * request. After a successful delete the list reloads from page 1.
     */
    private void deleteOrder(String orderId) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            ToastUtils.showShortToast(getContext(), "未登录或者登录已失效");
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                ToastUtils.showShortToast(context, "删除成功");
                pageNumber = 1;
                initialize();
            }
        });
        apiService.deleteMedicalServiceOrder(user.getId(), orderId);
    }

    /**
     * Uses the same signed-in check as deleteOrder before sending the cancel request with the
     * user's id.
     */
    private void cancelOrder(String orderId) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            ToastUtils.showShortToast(getContext(), "未登录或者登录已失效");
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                ToastUtils.showShortToast(context, "取消成功");
                // The reload waits 500 ms, then refreshes this list and the host's fragments,
                // unless the screen was left meanwhile. The cast requires the host to be
                // MedicalOrderListActivity, otherwise it throws ClassCastException.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null)
                            return;
                        pageNumber = 1;
                        initialize();
                        ((MedicalOrderListActivity)getActivity()).refreshFragmentData(false);
                    }
                }, 500);
            }
        });
        apiService.cancelMedicalServiceOrder(user.getId(), orderId);
    }

    /**
     * Refresh, load-more, delete and cancel all reload through here, so those requests always pass
     * hasRequest as true.
     */
    private void initialize() {
        requestOrders(true);
    }

    /**
     * With no signed-in user nothing is sent, and the list and loading view are left as they are.
     * The hasRequest flag goes unchanged to ProgressRequestCallback.
     */
    private void requestOrders(boolean hasRequest) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MatronApiService apiService = new MatronApiService(getContext());
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, hasRequest) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    loadService.showContent();
                    if (srlOrder.getState().u) {
                        srlOrder.finishRefresh(true);
                    }
                    Object info = result.getInfo();
                    // A null or String info counts as an empty page. Anything else is cast to a
                    // List and throws ClassCastException if it is not one.
                    List<OrderInfo> orderInfos = (info == null || info instanceof String)? new ArrayList<>():(List<OrderInfo>)info;
                    // Page 1 replaces the list, so a refresh, or a reload after delete or cancel,
                    // shows only the fresh results.
                    if (pageNumber == 1) {
                        orders.clear();
                        orderAdapter.disableLoadMoreIfNotFullPage();
                    }
                    orders.addAll(orderInfos);
                    // An empty page ends load-more. For example, if page 3 comes back empty,
                    // loadMoreEnd is called and pageNumber stays at 3.
                    if (orderInfos.size() == 0)
                        orderAdapter.loadMoreEnd();
                    else
                        orderAdapter.loadMoreComplete();
                    orderAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService api, Request request, BaseBean result, int hasRequest) {
                    // A failure also removes the loading view and ends a running refresh as
                    // failed, so neither stays on screen.
                    loadService.showContent();
                    if (srlOrder.getState().u) {
                        srlOrder.finishRefresh(false);
                    }
                    // A failed later page is asked for again on the next load-more.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    // The footer switches to its failed state before the base class handles the
                    // failure.
                    orderAdapter.loadMoreFail();
                    super.onFailed(api, request, result, hasRequest);
                }
            });
            // The request carries the user's id, orderType and the current pageNumber; no page
            // size is sent from here.
            apiService.getMedicalOrderList(user.getId(), orderType, pageNumber);
        }
    }

    /**
     * The null check skips this cleanup when srlOrder has already been cleared, as the binding's
     * unbind does.
     */
    @Override
    public void onDestroyView() {
        if (srlOrder != null) {
            srlOrder.finishRefresh(false);
            srlOrder.destroyDrawingCache();
            srlOrder.clearAnimation();
        }
        super.onDestroyView();
    }

    /**
     * Reloads on request from outside. Unlike pull-to-refresh, it scrolls to the top first and
     * requests with hasRequest false, as the first load does.
     */
    public void refreshData() {
        logDebug("刷新");
        pageNumber = 1;
        rvOrder.scrollToPosition(0);
        requestOrders(false);
    }
}
