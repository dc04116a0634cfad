/*
 * Shows a checkout screen for the cart items named by the cartGoodsId extra, lets the user choose
 * a delivery address and a referral code, and places the order. onCreate starts three separate
 * server loads: the cart items with their total, the default address after a short delay, and the
 * saved referer. Each load fills shared fields and views. Submitting runs submitOrder, then
 * optionally confirmReferer, then commitOrder and payOrder. The created order is kept in order so
 * releaseResources can open the matching order screen. A zero-cost order, an unsuccessful payment
 * result, or a payment broadcast of type 6 all end in releaseResources, which closes this screen.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ReceiptAddress;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.SelAddressActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.dialog.MallReferDialog;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.CartItem;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.OrderInfo;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.RefererInfo;
import com.raldeno.maternitymatron_inhabitant.mall_module.adapter.CartGoodAdapter;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */
public class EnsureOrderActivity extends BaseActivity {

    /**
     * Both are read from the launching Intent in initListeners. cartGoodsId is sent with the cart
     * query and the order commit. groupFlag is sent with the commit, passed to the adapter, and
     * decides whether the referer row shows.
     */
    private String cartGoodsId;
    private String groupFlag;

    @BindView(R.id.tv_please_set)
    TextView tvPleaseSet;
    @BindView(R.id.tv_sel_address)
    TextView tvSelAddress;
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
    @BindView(R.id.ll_tuijian)
    View llTuijian;
    @BindView(R.id.et_tuijian)
    EditText etTuijian;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private CartGoodAdapter goodsAdapter;
    /**
     * The same list object is given to the adapter in initialize and is only refilled in place by
     * loadCartGoods, never reassigned. setTotalFee and releaseResources read it.
     */
    private ArrayList<CartItem> goodsList = new ArrayList<>();
    /**
     * Null means no address is chosen: submitOrder refuses to go on, and refreshAddressView shows
     * the prompt views.
     */
    private ReceiptAddress address;     //收货地址
    /**
     * Set only by a successful commitOrder; releaseResources skips the navigation while it is
     * null.
     */
    private OrderInfo order;    //订单信息
    /**
     * Null until loadReferer succeeds. Its hidden code is put in the edit text, and its real code
     * is used when that text is left unchanged.
     */
    private RefererInfo referer;   //推荐人信息

    private PayResultReceiver payReceiver = new PayResultReceiver() {
        @Override
        public void payResult(Intent  intent) {
            // Falls back to 6 when the extra is absent, and 6 is also the value payOrder passes to
            // OrderPayActivity, so a broadcast without a type still closes the screen.
            int type = intent.getIntExtra("type",6);
            if(type == 6){
                releaseResources();
            }
        }
    };

    /**
     * 下单完成后跳转到订单详情或订单列表，并关闭当前页面
     */
    private void releaseResources() {
        // With no order placed yet, the screen just finishes. Example: three cart items open the
        // order list, while one item (or an empty list) opens the detail of order.getGsoOrderNo().
        if(order != null){
            if(goodsList.size() > 1){
                //跳转到订单列表
                startActivity(new Intent(activity, OrderListActivity.class));
            }else {
                //跳转到订单详情
                Intent intent = new Intent(activity,OrderInfoActivity.class);
                intent.putExtra("orderNo",order.getGsoOrderNo());
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_ensureorder);
        // The layout is set before super.onCreate, and tvPleaseSet is used right after it returns,
        // so the bound views must exist by then.
        super.onCreate(savedInstanceState);
        //默认加载默认收货地址
        tvPleaseSet.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms later through the view's message queue, so its result can arrive
                // after the referer and cart requests have started.
                loadDefaultAddress();
            }
        },500);

        loadReferer();

        //加载购物车物品
        loadCartGoods();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PayResultReceiver.ACTION);
        // Registered here and unregistered in onDestroy. The two calls must stay paired, or the
        // receiver leaks or unregisterReceiver throws.
        registerReceiver(payReceiver,intentFilter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("确认订单");
        // Needs groupFlag from initListeners. "SCORE" orders hide the referer row, yet submitOrder
        // still reads the referer fields.
        if ("SCORE".equals(groupFlag)){
            //等于积分商城的 不需要  推荐人
            llTuijian.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        // These extras feed initViews and initialize, so this method has to run before them.
        cartGoodsId = getIntent().getStringExtra("cartGoodsId");
        groupFlag = getIntent().getStringExtra("groupFlag");
    }

    @Override
    protected void initialize() {
        goodsAdapter = new CartGoodAdapter(this,goodsList,groupFlag);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(goodsAdapter);
    }

    @OnClick({R.id.tv_submit, R.id.cl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitOrder();
                break;
            case R.id.cl_address:
                Intent intent = new Intent(activity, SelAddressActivity.class);
                // Request code 1 is matched in onActivityResult to take the chosen address.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, or a null Intent, leaves state untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // An OK result without an address extra re-fetches the default address
                        // instead, which first clears the current one.
                        ReceiptAddress selected = (ReceiptAddress) data.getSerializableExtra("address");
                        if (selected != null) {
                            address = selected;
                            refreshAddressView();
                        } else {
                            //重新加载默认收货地址
                            loadDefaultAddress();
                        }
                    }
                    break;
                case 2:{
                    if(data != null){
                        // Request code 2 is the payment screen started in payOrder. A missing
                        // extra counts as failure, so the order screen opens and this one closes.
                        // A successful payment does nothing here.
                        boolean paySuccess = data.getBooleanExtra("paySuccess",false);
                        if(!paySuccess){
                            releaseResources();
                        }
                    }
                }
                    break;
            }
        }
    }


    /**
     * 加载购物车商品
     */
    private void loadCartGoods(){
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(this);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService as, Request q, BaseBean response) {
                    // A null info becomes an empty list, so the list is cleared and the total
                    // shows 0.00. Nothing is loaded when no user is logged in.
                    List<CartItem> data = (List<CartItem>) response.getInfo();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    goodsList.clear();
                    goodsList.addAll(data);
                    goodsAdapter.notifyDataSetChanged();
                    //计算总费用
                    setTotalFee();
                }
            });
            api.mallCartGoodList(user.getId(), cartGoodsId);
        }
    }

    /**
     * 加载默认收货地址
     */
    private void loadDefaultAddress() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            // Cleared before the request so that the prompt shows when the response has no item
            // marked "Y" or the call fails.
            address = null;
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
                @Override
                public void onSuccess(ApiService as, Request q, BaseBean response) {
                    Object info = response.getInfo();
                    List<ReceiptAddress> list;
                    // A String info, as well as null, is treated as an empty address list. The
                    // first item whose flag equals "Y" becomes the address.
                    if (info instanceof String || info == null) {
                        list = new ArrayList<>();
                    } else {
                        list = (List<ReceiptAddress>) info;
                    }
                    for (ReceiptAddress item : list) {
                        if ("Y".equals(item.getRaiIsDefault())) {
                            //是否是默认地址
                            address = item;
                            break;
                        }
                    }
                    refreshAddressView();
                }

                @Override
                public void onFailed(ApiService as, Request q, BaseBean response, int code) {
                    // refreshAddressView runs on failure too, so the cleared address shows as the
                    // prompt rather than the earlier one.
                    refreshAddressView();
                }
            });
            api.userRecipientAddress(user.getId());
        }
    }

    /**
     * 刷新收货地址视图
     */
    private void refreshAddressView() {
        if (address == null) {
            tvPleaseSet.setVisibility(View.VISIBLE);
            tvSelAddress.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            tvMobile.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
        } else {
            tvPleaseSet.setVisibility(View.GONE);
            tvSelAddress.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            tvMobile.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            tvName.setText(address.getRaiReceiptPeople());
            tvMobile.setText(address.getRaiPhone());
            // The four parts are joined with no separator; a null part appears as the text "null"
            // by Java string concatenation.
            tvAddress.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getRaiDetailAddr());
        }
    }

    /**
     * 设置总费用
     */
    public void setTotalFee() {
        // Money, postage and score are parsed separately, so an item whose field fails to parse
        // only loses that one term. Example: saleMoney "12.5", salePostage "3" and count 2 give
        // money 25 and postage 6, shown as "31.00元(含运费6.00元)". saleScore "10" with count 2 gives
        // 20 and shows the score row.
        double totalMoney = 0;
        double totalPostage = 0;    //总运费
        int totalScore = 0;
        for (CartItem item : goodsList) {
            try {
                totalMoney += (Double.parseDouble(item.getSaleMoney()) * item.getScgGoodCount());
            } catch (Exception e) {
            }
            try {
                totalPostage += (Double.parseDouble(item.getSalePostage()) * item.getScgGoodCount());
            } catch (Exception e) {
            }
            try {
                // Integer.parseInt rejects decimal text such as "10.5", and such an item then adds
                // no score.
                int score = Integer.parseInt(item.getSaleScore());
                totalScore += score * item.getScgGoodCount();
            } catch (Exception e) {
            }
        }
        tvMoney.setText(String.format("%.2f", (totalMoney+totalPostage)) + "元(含运费"+String.format("%.2f", totalPostage) +"元)");
        if (totalScore > 0) {
            llScore.setVisibility(View.VISIBLE);
            tvScore.setText(totalScore + "");
        } else {
            llScore.setVisibility(View.GONE);
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        if (address == null) {
            ToastUtils.showLongToast(activity, "请设置收货地址");
        } else {
            // Codes start from the saved referer. The edit text is prefilled with the hidden code,
            // so while it still equals that code the real refererCode is kept. Any other text
            // replaces it, and text that isNullString reports as empty also keeps the saved code.
            String referCode = referer == null ? null : referer.getRefererCode();
            String referHideCode = referer == null ? null : referer.getRefererHideCode();
            String newReferCode = etTuijian.getText().toString();
            if (!isNullString(newReferCode) && !newReferCode.equals(referHideCode)){
                referCode = newReferCode;
            }
            // With no code the order is committed directly; otherwise the server checks the code
            // first.
            if (isNullString(referCode)) {
                commitOrder(referCode);
            } else {
                confirmReferer(referCode);
            }
        }
    }

    /**
     * 校验推荐码，通过后提交订单
     */
    private void confirmReferer(String newReferCode) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        } else {
            MaternityApi api = new MaternityApi(this);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, true) {
                @Override
                public void onSuccess(ApiService as, Request q, BaseBean response) {
                    commitOrder(newReferCode);
                }

                @Override
                public void onFailed(ApiService as, Request q, BaseBean response, int code) {
                    // A failed check that has a server response shows its message in a dialog,
                    // whose confirm commits the order with no referer code. Without a response,
                    // the callback's default failure handling runs.
                    if (response != null) {
                        showRefererDialog(response.getMsg());
                    } else {
                        super.onFailed(as, q, response, code);
                    }
                }
            });
            api.mallOrderRefererConfirm(user.getId(), newReferCode);
        }
    }

    /**
     * 显示推荐人弹窗
     */
    private void showRefererDialog(String msg) {
        final MallReferDialog mallReferDialog = new MallReferDialog(this);
        mallReferDialog.setMsg(msg);
        mallReferDialog.setOnEnsureListener(new MallReferDialog.OnEnsureListener() {
            @Override
            public void onEnsure(MallReferDialog dialog) {
                // Passes null, so the order is placed with no referer code at all, not even one
                // saved by loadReferer.
                commitOrder(null);
            }
        });
        mallReferDialog.show();
    }

    /**
     * 提交订单
     *
     * @param referCode 推荐码
     */
    private void commitOrder(final String referCode) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        } else {
            MaternityApi api = new MaternityApi(this);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, true) {
                @Override
                public void onSuccess(ApiService as, Request q, BaseBean response) {
                    // Stored so releaseResources can route to the created order; payOrder then
                    // gets the same object.
                    order = (OrderInfo) response.getInfo();
                    //转去支付
                    payOrder(order);
                }
            });
            // address is dereferenced without a check here; this chain starts only from
            // submitOrder once it has found a non-null address.
            api.mallOrderCommit(user.getId(), groupFlag,cartGoodsId,address.getRaiId(),referCode);
        }
    }

    /**
     * 跳转到支付页面
     * @param orderInfo
     */
    private void payOrder(OrderInfo orderInfo){
        double money = 0;
        try{
            // An unparsable or null total counts as 0 and skips payment. Example: "0.00" closes
            // the screen through releaseResources, while "58.00" opens OrderPayActivity. The
            // trailing 2 matches case 2 in onActivityResult, and the 6 matches the type that
            // payReceiver checks.
            money = Double.parseDouble(orderInfo.getGsoMoneyTotal());
        }catch(Exception e){}
        if(money > 0){
            OrderPayActivity.startActivityByMethodForResult(activity,orderInfo.getGsoMoneyTotal(),orderInfo.getUnifiedOrderNo(),6,null,2);
        }else{
            releaseResources();
        }
    }

    /**
     * 加载推荐人信息
     */
    private void loadReferer() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Of the three loads started in onCreate, only this one opens the login screen when no
        // user is logged in.
        if (user == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        } else {
            MaternityApi api = new MaternityApi(this);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService as, Request q, BaseBean response) {
                    referer = (RefererInfo) response.getInfo();
                    if (referer != null) {
                        // The hidden code, not the real one, goes into the field; submitOrder
                        // compares against it to tell an untouched field from a typed code.
                        etTuijian.setText(referer.getRefererHideCode());
                    }
                }
            });
            api.mallOrderReferer(user.getId());
        }
    }
}
