/*
 * Shows the user's exchange orders as a paged list and runs the actions each order's status
 * allows. One pageNum field drives every load. Pull-to-refresh, a pay result broadcast and any
 * finished order action reset it to 1 and reload. Load-more raises it by one, and a failed load
 * lowers it again. Page 1 replaces the list, and later pages append to it. After confirming
 * receipt or cancelling, listEnabled stays false for a short delay before the reload. While it is
 * false, refreshes and button taps are ignored.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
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
import com.raldeno.maternitymatron_inhabitant.adapter.ExchangeRecordAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.GoodsOrder;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordActivity extends BaseActivity {
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.srl_record)
    SmartRefreshLayout srlRecord;
    /**
     * One-based page index that is shared by every request and by the success and failure
     * callbacks.
     */
    private int pageNum = 1;
    private List<GoodsOrder> records = new ArrayList<>();
    private ExchangeRecordAdapter adapter;
    private PayResultReceiver payResultReceiver = new PayResultReceiver() {

        @Override
        public void payResult(Intent intent) {
            // Only a result whose "type" extra is 0, or that has no such extra (the default is 0),
            // reloads the first page.
            if (intent.getIntExtra("type", 0) == 0) {
                pageNum = 1;
                loadRecords();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exchange_record);
        super.onCreate(savedInstanceState);
        // The receiver is registered here and unregistered in onDestroy, so the two calls stay
        // paired for the activity's lifetime.
        IntentFilter aFilter = new IntentFilter();
        aFilter.addAction(PayResultReceiver.ACTION);
        registerReceiver(payResultReceiver, aFilter);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("兑换记录");
        adapter = new ExchangeRecordAdapter(activity, records);
        rvRecord.setLayoutManager(new LinearLayoutManager(activity));
        rvRecord.setAdapter(adapter);
        loadRecords();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    private void loadRecords() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录已失效.");
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MatronApiService matronApi = new MatronApiService(activity);
            matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService service, Request request,
                                      BaseBean baseBean) {
                    if (srlRecord.getState().u) {
                        srlRecord.finishRefresh();
                    }
                    Object info = baseBean.getInfo();
                    // A null or String info counts as an empty page.
                    List<GoodsOrder> list = (info == null || info instanceof String) ? new ArrayList<GoodsOrder>() : (List<GoodsOrder>) info;
                    // Page 1 replaces the whole list. If it holds fewer than 10 rows (say 7),
                    // load-more is turned off when the rows do not fill the screen.
                    if (pageNum == 1) {
                        records.clear();
                        records.addAll(list);
                        adapter.setNewData(records);
                        if (list.size() < 10) {
                            adapter.disableLoadMoreIfNotFullPage();
                        }
                    } else {
                        // A later page is appended to the rows already shown.
                        records.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    // An empty page ends load-more. Otherwise the footer is reset so the next
                    // scroll can ask for another page. For example, if page 3 returns 0 rows, the
                    // list stops paging.
                    if (list.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }

                @Override
                public void onFailed(ApiService service, Request request,
                                     BaseBean baseBean, int tryTimes) {
                    if (srlRecord.getState().u) {
                        srlRecord.finishRefresh(false);
                    }
                    // Rolling the page back means the next load-more retries the same page. For
                    // example, a failed page 3 leaves pageNum at 2, and the next scroll raises it
                    // to 3 again. Page 1 is never lowered.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    // The load-more footer is marked failed even when the failed request was a
                    // page-1 reload.
                    adapter.loadMoreFail();
                    super.onFailed(service, request, baseBean, tryTimes);
                }
            });
            // The request uses whatever pageNum holds at call time, so callers set it before
            // calling.
            matronApi.getExchangeOrderList(user.getId(), pageNum);
        }
    }

    @Override
    protected void initListeners() {

    }

    // false while the list is reloaded after an order was changed
    private boolean listEnabled = true;

    @Override
    protected void initialize() {
        // Each load-more request moves to the next page before loading it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                loadRecords();
            }
        }, rvRecord);
        srlRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // While listEnabled is false, a pull only closes the header without loading,
                // because a delayed reload is already pending.
                if (!listEnabled) {
                    if (srlRecord.getState().u) {
                        srlRecord.finishRefresh();
                    }
                } else {
                    pageNum = 1;
                    loadRecords();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Button taps are ignored during the delay after a receipt or cancel, so the same
                // order is not acted on twice.
                if (!listEnabled) {
                    return;
                }
                final GoodsOrder order = (GoodsOrder) adapter.getItem(position);
                switch (view.getId()) {
                    // Left button: an unpaid order opens the pay screen with its id and amount,
                    // and a successful, sent order opens its detail. Any other status does
                    // nothing.
                    case R.id.tv_item_left:
                        if ("UNPAY".equals(order.getUeoOrderStatus())) {
                            //去支付
                            Intent intent = new Intent(activity, OrderPayActivity.class);
                            intent.putExtra("orderId", order.getUeoId());
                            intent.putExtra("useMoney", order.getUeoUseMoney());
                            startActivity(intent);
                        } else if ("SUCCESS".equals(order.getUeoOrderStatus()) && "SENDED".equals(order.getUeoSendStatus())) {
                            Intent intent = new Intent(activity, OrderDetailActivity.class);
                            intent.putExtra("orderId", order.getUeoId());
                            startActivity(intent);
                        }
                        break;
                    // Right button: an unpaid order asks before cancelling, and a successful, sent
                    // order confirms receipt at once with no dialog. A cancelled order, or a
                    // successful order already received, asks before deleting.
                    case R.id.tv_item_right:
                        if ("UNPAY".equals(order.getUeoOrderStatus())) {
                            final ConfirmDialog dialog = ConfirmDialog.newInstance(
                                    "确定取消此订单?", "确定", "取消", ConfirmDialog.STYLE_PLAIN);
                            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

                                @Override
                                public void leftClick(View view) {
                                    // Only the left dialog button cancels. The right one just
                                    // closes the dialog.
                                    cancelOrder(order.getUeoId());
                                    dialog.dismiss();
                                }

                                @Override
                                public void rightClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            // Both confirmation dialogs use the same fragment tag.
                            dialog.show(getSupportFragmentManager(),
                                    "ClassHomeDialogFragment");
                        } else if ("SUCCESS".equals(order.getUeoOrderStatus()) && "SENDED".equals(order.getUeoSendStatus())) {
                            confirmReceipt(order.getUeoId());
                        } else if ("CANCEL".equals(order.getUeoOrderStatus()) || ("SUCCESS".equals(order.getUeoOrderStatus()) && "RECEIVED".equals(order.getUeoSendStatus()))) {
                            final ConfirmDialog dialog = ConfirmDialog.newInstance(
                                    "确定删除此订单?", "确定", "取消", ConfirmDialog.STYLE_PLAIN);
                            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

                                @Override
                                public void leftClick(View view) {
                                    deleteOrder(order.getUeoId());
                                    dialog.dismiss();
                                }

                                @Override
                                public void rightClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show(getSupportFragmentManager(),
                                    "ClassHomeDialogFragment");
                        }
                        break;
                }
            }
        });
        // A tap on the row outside its buttons opens the order detail whatever the status.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsOrder order = (GoodsOrder) adapter.getItem(position);
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                intent.putExtra("orderId", order.getUeoId());
                startActivity(intent);
            }
        });
    }

    /**
     * After a delete, the first page is reloaded at once, without the listEnabled pause used by
     * receipt and cancel.
     */
    private void deleteOrder(String orderNo) {
        MatronApiService matronApi = new MatronApiService(activity);
        matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request,
                                  BaseBean baseBean) {
                ToastUtils.showShortToast(context, "删除订单成功");
                pageNum = 1;
                loadRecords();
            }

        });
        // Only the success path is handled here. A failure falls through to
        // ProgressRequestCallback's default handling.
        matronApi.deleteExchangeOrder(orderNo);
    }

    private void confirmReceipt(String orderNo) {
        MatronApiService matronApi = new MatronApiService(activity);
        matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request,
                                  BaseBean baseBean) {
                ToastUtils.showShortToast(context, "确认收货成功");
                // Taps and refreshes are blocked until the reload is scheduled. After 100 ms the
                // flag is restored and page 1 is requested again.
                listEnabled = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listEnabled = true;
                        pageNum = 1;
                        loadRecords();
                    }
                }, 100);
            }

        });
        // The request is sent after the callback is attached, so the reply is handled by the
        // listener above.
        matronApi.receviedExchangeOrder(orderNo);
    }

    private void cancelOrder(String orderNo) {
        MatronApiService matronApi = new MatronApiService(activity);
        matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request,
                                  BaseBean baseBean) {
                ToastUtils.showShortToast(context, "取消成功");
                // Cancelling uses the same pause-then-reload sequence as confirming receipt.
                listEnabled = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listEnabled = true;
                        pageNum = 1;
                        loadRecords();
                    }
                }, 100);
            }

        });
        // The order id passed in comes from the tapped row, captured as a final value when the
        // dialog was built.
        matronApi.cancleExchangeOrder(orderNo);
    }
}
