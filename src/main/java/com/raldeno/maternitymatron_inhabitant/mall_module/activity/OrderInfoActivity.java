/*
 * Shows one mall order, fetched by its order number, and lets the user pay for it or confirm
 * receipt, refreshing itself after either. initListeners reads the order number from the launching
 * intent. loadOrderDetail then requests the detail, and its success callback stores the reply in
 * orderInfo and calls showOrderInfo, which fills the address, goods, money and status views.
 * Paying goes through OrderPayActivity with request code 2. The outcome comes back through
 * onActivityResult or through the pay-result broadcast, and both paths end in onPaySuccess, which
 * marks the result OK and reloads. Confirming receipt asks through a dialog first, then calls the
 * server and reloads the same way.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ReceiptAddress;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.GoodsOrder;
import com.raldeno.maternitymatron_inhabitant.mall_module.adapter.OrderGoodAdapter;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;

/** 订单详情*/
public class OrderInfoActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_score)
    View llScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_tuijian)
    View llTuijian;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_order_pay)
    View llOrderPay;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.btn_order_price)
    Button btnOrderPrice;
    @BindView(R.id.ll_express)
    View llExpress;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_express_num)
    TextView tvExpressNum;
    @BindView(R.id.tv_express_str)
    TextView tvExpressStr;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;

    /**
     * Filled from the "orderNo" intent extra in initListeners. loadOrderDetail sends it unchanged,
     * so it must be set before the first load.
     */
    private String orderNo;
    private OrderGoodAdapter goodAdapter;
    /**
     * Backing list handed to goodAdapter. Only showOrderInfo changes it, by clearing it and adding
     * the one current order, so the adapter keeps the same list instance and never shows more than
     * one order.
     */
    private ArrayList<GoodsOrder> orderInfoList = new ArrayList<>();
    /**
     * Holds the last detail returned by the server and stays null until a load succeeds. goPay,
     * confirmReceipt and showOrderInfo all read it.
     */
    private GoodsOrder orderInfo;

    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
     */
    private PayResultReceiver payReceiver = new PayResultReceiver() {
        @Override
        public void payResult(Intent intent) {
            // A missing "type" extra defaults to 6, so a broadcast without it triggers the same
            // refresh as one carrying 6.
            int payStatus = intent.getIntExtra("type", 6);
            if (payStatus == 6) {
                onPaySuccess();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the superclass onCreate runs, so the layout's views
        // already exist during that call.
        setContentView(R.layout.activity_mall_orderinfo);
        super.onCreate(savedInstanceState);
        // Depends on orderNo, which initListeners has already read from the intent.
        loadOrderDetail();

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
    protected void initViews() {
        showTitleView().setText("订单详情");
    }

    /** 获取订单详情*/
    private void loadOrderDetail() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                // The reply's info is cast to GoodsOrder and replaces any earlier order before the
                // views are redrawn.
                orderInfo = (GoodsOrder) result.getInfo();
                showOrderInfo();
            }
        });

        api.mallOrderDetail(orderNo);
    }

    /** 显示订单详情*/
    private void showOrderInfo() {
        // A null order leaves every view as it was.
        if (orderInfo != null) {
            ReceiptAddress address = orderInfo.getAddressInfo();
            // Without an address, the name, mobile and address views keep whatever visibility they
            // already had.
            if (address != null) {
                tvName.setVisibility(View.VISIBLE);
                tvMobile.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);

                tvName.setText(address.getRaiReceiptPeople());
                tvMobile.setText(address.getRaiPhone());
                // The address is a plain concatenation of province, city, area and detail text
                // with no separators. For example, parts "P", "C", "A" and "No.1" give "PCANo.1".
                tvAddress.setText(orderInfo.getProvinceDesc() + orderInfo.getCityDesc() +
                        orderInfo.getAreaDesc() + address.getRaiDetailAddr());
            }

            orderInfoList.clear();
            orderInfoList.add(orderInfo);
            // goodAdapter is built in initialize, so that must have run before any reply arrives.
            goodAdapter.notifyDataSetChanged();

            double freight = orderInfo.getGsoOrderFreight();
            double price = orderInfo.getGsoMoneyTotal();
            int score = orderInfo.getGsoScoreTotal();

            // The score row appears only for a positive total; a zero or negative total hides it.
            if (score > 0) {
                llScore.setVisibility(View.VISIBLE);
                tvScore.setText(score + "");
            } else {
                llScore.setVisibility(View.GONE);
            }

            // The total is printed as it is, with the freight shown beside it rather than added.
            // For example, price 128.5 and freight 10 show as "128.50元(含运费10.00元)".
            tvMoney.setText(String.format("%.2f", price) + "元(含运费" + String.format("%.2f", freight) + "元)");
            tvCount.setText(orderInfo.getGsoBuyCount());

            if (isNullString(orderInfo.getGsoRefereeCode())) {
                llTuijian.setVisibility(View.GONE);
            } else {
                llTuijian.setVisibility(View.VISIBLE);
                tvTuijian.setText(orderInfo.getGsoRefereeCode());
            }

            String payStatus = orderInfo.getGsoPayStatus();
            // UNPAY shows the pay bar, and SUCCESS hands off to the send status. CANCEL and
            // TIMEOUT hide the pay, express and confirm views. Any other value leaves those views
            // untouched.
            if ("UNPAY".equals(payStatus)) {
                tvState.setText(orderInfo.getOrderPayStatusDesc());
                llOrderPay.setVisibility(View.VISIBLE);
                tvOrderPrice.setText("需付款:" + String.format("%.2f", price) + "元");

                // Each redraw sets a new listener, replacing the old one, so reloading does not
                // stack handlers.
                btnOrderPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goPay();
                    }
                });

                llExpress.setVisibility(View.GONE);
                tvEnsure.setVisibility(View.GONE);
            } else if ("SUCCESS".equals(payStatus)) {
                tvState.setText(orderInfo.getOrderSendStatusDesc());
                llOrderPay.setVisibility(View.GONE);
                String sendStatus = orderInfo.getGsoSendStatus();

                // The send status decides the express block and the confirm button. Only SENDED
                // shows both, RECEIVED shows only the express block, and WAIT and REFUSE hide
                // both.
                if ("WAIT".equals(sendStatus)) {
                    llExpress.setVisibility(View.GONE);
                    tvEnsure.setVisibility(View.GONE);
                } else if ("SENDED".equals(sendStatus)) {
                    llExpress.setVisibility(View.VISIBLE);
                    tvExpressName.setText(orderInfo.getExpressInfo().getGolLogisticCompany());
                    tvExpressNum.setText(orderInfo.getExpressInfo().getGolLogisticNo());
                    tvExpressStr.setText(orderInfo.getExpressInfo().getGolSendMark());
                    tvEnsure.setVisibility(View.VISIBLE);
                    tvEnsure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showReceiptDialog();
                        }
                    });
                } else if ("RECEIVED".equals(sendStatus)) {
                    llExpress.setVisibility(View.VISIBLE);
                    tvExpressName.setText(orderInfo.getExpressInfo().getGolLogisticCompany());
                    tvExpressNum.setText(orderInfo.getExpressInfo().getGolLogisticNo());
                    tvExpressStr.setText(orderInfo.getExpressInfo().getGolSendMark());
                    tvEnsure.setVisibility(View.GONE);
                } else if ("REFUSE".equals(sendStatus)) {
                    llExpress.setVisibility(View.GONE);
                    tvEnsure.setVisibility(View.GONE);
                }
            } else if ("CANCEL".equals(payStatus) || "TIMEOUT".equals(payStatus)) {
                tvState.setText(orderInfo.getOrderPayStatusDesc());
                llOrderPay.setVisibility(View.GONE);
                llExpress.setVisibility(View.GONE);
                tvEnsure.setVisibility(View.GONE);
            }
        }
    }

    /** 确认收货提示框*/
    private void showReceiptDialog() {
        // The left button only closes the dialog; the right one closes it and then sends the
        // receipt confirmation.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setText("确定要确认收货吗？");
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText("确定");
        confirmDialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
                confirmReceipt();
            }
        });
        confirmDialog.show();
    }

    /** 确认收货*/
    private void confirmReceipt() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();

        // With no logged-in user, no request is sent and nothing visible happens.
        if (user != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    // RESULT_OK tells the caller the order changed, and the reload picks up the
                    // new status.
                    setResult(RESULT_OK);

                    loadOrderDetail();
                }
            });

            // Uses the orderInfo from the last load. The confirm button that leads here is only
            // made visible inside showOrderInfo, after an order has been shown.
            api.mallOrderReceived(user.getId(), orderInfo.getGoodsGroupFlag(), orderInfo.getGsoOrderNo());
        }
    }

    @Override
    protected void initListeners() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initialize() {
        // The adapter is bound to orderInfoList once; later changes reach it through
        // notifyDataSetChanged.
        goodAdapter = new OrderGoodAdapter(this, orderInfoList);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(goodAdapter);
    }

    @OnClick({R.id.ib_right})
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /** 支付*/
    private void goPay() {
        // The amount is formatted to two decimals, so 99.9 becomes "99.90". Request code 2 is the
        // one onActivityResult handles.
        OrderPayActivity.startActivityByMethodForResult(activity, String.format("%.2f", orderInfo.getGsoMoneyTotal()),
                orderInfo.getUnifiedOrderNo(), 6, null, 2);
    }

    /** 刷新订单详情*/
    private void onPaySuccess() {
        // Marks the result OK so the caller can refresh too, then reloads this order's detail.
        setResult(RESULT_OK);
        loadOrderDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 2 is handled. The reload runs when the returned
        // intent's paySuccess extra is false or absent, and a null intent does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2: // 支付
                    if (data != null) {
                        boolean success = data.getBooleanExtra("paySuccess", false);
                        if (!success) {
                            onPaySuccess();
                        }
                    }
                    break;
            }
        }
    }

}
