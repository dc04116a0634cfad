/*
 * Drives one screen in two modes: confirming a new exchange of a good for points (贝币) plus money,
 * or showing an existing exchange order fetched from the server. The mode comes from the "status"
 * extra read in initListeners. Confirm mode takes the good from the intent and fetches the user's
 * default address; otherwise loadOrderDetail fetches the order, updateOrderStatus maps its server
 * strings onto the STATUS_ constants, and then refreshOrderViews and showGoodInfo redraw the
 * screen. The fields status, orderDetail, exchangeGood and receiptAddress are shared by all these
 * methods and by the count watcher. The payPending flag and the pay-result broadcast trigger a
 * reload after payment.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ExchangeDetail;
import com.raldeno.maternitymatron_inhabitant.bean.ExchangeOrder;
import com.raldeno.maternitymatron_inhabitant.bean.ExchangeOrder2;
import com.raldeno.maternitymatron_inhabitant.bean.ReceiptAddress;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情界面
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * 确认订单
     */
    public static final int STATUS_CONFIRM = 1;
    /**
     * 未付款
     */
    public static final int STATUS_UNPAY = 2;
    /**
     * 待发货
     */
    public static final int STATUS_WAITING = 3;
    /**
     * 已送货
     */
    public static final int STATUS_SENDED = 4;
    /**
     * 已收货
     */
    public static final int STATUS_RECEIVED = 5;
    /**
     * 未知
     */
    public static final int STATUS_UNKNOWN = -1;

    /**
     * Request code for SelAddressActivity; onActivityResult handles a result only when the request
     * code matches this value.
     */
    private static final int REQUEST_CODE_ADDRESS = 10;

    @BindView(R.id.ll_empty_address)
    LinearLayout llEmptyAddress;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_sel_address)
    TextView tvSelAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_integral)
    TextView tvShopIntegral;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_shop_postage)
    TextView tvShopPostage;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_order_submit)
    TextView tvOrderSubmit;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    @BindView(R.id.tv_logistics_content)
    TextView tvLogisticsContent;
    @BindView(R.id.btn_order_price)
    Button btnOrderPrice;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.ll_order_pay)
    LinearLayout llOrderPay;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;

    /**
     * Starts as 0 until initListeners reads the intent; 0 matches no constant and so follows the
     * detail path. After every successful loadOrderDetail it holds the constant mapped from the
     * server.
     */
    private int status; //订单状态
    /**
     * Comes from the intent in detail mode, or from the submit response after a new order is
     * created.
     */
    private String orderId;
    /**
     * In confirm mode this comes from the intent; after a load it is replaced by
     * orderDetail.getGood().
     */
    private ExchangeOrder exchangeGood; //当前要兑换的商品
    /**
     * Stays null in confirm mode until a submit has succeeded and the order detail has loaded.
     */
    private ExchangeDetail orderDetail;
    private ReceiptAddress receiptAddress; //收货地址
    /**
     * Set to true just before OrderPayActivity opens. onResume clears it after reloading, and
     * while it is true the pay broadcast does not reload.
     */
    private boolean payPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields are
        // ready if the base class runs the init hooks from there.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy; the two calls must stay paired for the
        // activity's lifetime.
        IntentFilter filter = new IntentFilter();
        filter.addAction(PayResultReceiver.ACTION);
        registerReceiver(payResultReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After returning from the pay screen, the order is refetched so the new payment state
        // shows. The flag is cleared afterwards so later resumes don't refetch.
        if (payPending) {
            loadOrderDetail();
            payPending = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate.
        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // Picks the title from the current status; updateOrderStatus sets the title again after
        // each load.
        if (status == STATUS_CONFIRM) {
            showTitleView().setText("确认订单");
        } else {
            showTitleView().setText("订单详情");
        }
    }

    @Override
    protected void initListeners() {
        // Recomputes the totals whenever the count text changes. This includes programmatic
        // setText calls from showGoodInfo and from the add and minus buttons.
        tvTotalNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is parsed before the branch, but only the confirm branch uses it; the
                // other branches show the server's totals.
                int uegCount = CommonUtils.parseStringToInt(s.toString());

                // Confirm mode computes totals locally, and freight is charged per unit. Example:
                // score "100", money "5.5", freight "10", count 3 gives priceTotal 15.5, integral
                // 100.0×3 truncated to "300", and price "46.5元". Each value goes through
                // Double.toString into BigDecimal, so the result keeps that decimal text's scale.
                if (status == STATUS_CONFIRM && exchangeGood != null) {
                    Double uegScoreCount = CommonUtils.parseStringToDouble(exchangeGood.getUegScoreCount());
                    Double uegMoneyCount = CommonUtils.parseStringToDouble(exchangeGood.getUegMoneyCount());
                    Double priceTotal = uegMoneyCount + CommonUtils.parseStringToDouble(exchangeGood.getGoodInfo().getMgiFreight());
                    BigDecimal integral = new BigDecimal(uegScoreCount.toString());
                    BigDecimal price = new BigDecimal(priceTotal.toString());
                    BigDecimal count1 = new BigDecimal(uegCount + "");

                    tvTotalIntegral.setText(integral.multiply(count1).toBigInteger().toString());
                    tvTotalPrice.setText(price.multiply(count1).toString() + "元");
                } else if (status == STATUS_UNPAY || status == STATUS_UNKNOWN) {
                    tvTotalIntegral.setText(orderDetail.getUeoUseScores());
                    tvTotalPrice.setText(orderDetail.getUeoUseMoney() + "元");
                } else {
                    tvTotalIntegral.setText(orderDetail.getUeoUseScores());
                    tvTotalPrice.setText(orderDetail.getUeoRealMoney() + "元");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This must be read before the branch below, and before any handler compares against
        // status.
        status = getIntent().getIntExtra("status", 0);

        // Order of steps: the address area first shows its empty state while the default address
        // loads asynchronously. Then the good is read, the panels are set for confirm mode, and
        // showGoodInfo sets the count to "1", which fires the watcher and fills in the totals.
        if (status == STATUS_CONFIRM) {
            refreshAddressViews();
            loadDefaultAddress(); // 加载默认地址

            exchangeGood = (ExchangeOrder) getIntent().getSerializableExtra("goodDetail");
            refreshOrderViews();
            showGoodInfo();

        } else {
            // Detail mode relies entirely on the server response; every view update happens in
            // loadOrderDetail's callback.
            orderId = getIntent().getStringExtra("orderId");
            loadOrderDetail();
        }
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled. A returned address replaces the current one. If the result
        // has no address, the defaults are refetched, which also clears the current selection if
        // it has been deleted. A null data intent changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADDRESS: // 设置收货地址
                    if (data != null) {
                        ReceiptAddress address = (ReceiptAddress) data.getSerializableExtra("address");
                        if (address != null) {
                            this.receiptAddress = address;
                            refreshAddressViews();
                        } else {
                            loadDefaultAddress();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The current count is parsed once up front; only the add and minus cases use it.
     */
    @OnClick({R.id.tv_sel_address, R.id.btn_order_price,
            R.id.ll_address, R.id.ll_shop, R.id.iv_minus,
            R.id.iv_add, R.id.tv_order_submit})
    public void onViewClicked(View view) {

        // 当前数量
        int count = CommonUtils.parseStringToInt(tvTotalNumber.getText().toString());

        switch (view.getId()) {
            // Both the address row and the select-address text open the same list. They are
            // clickable only in confirm mode, because refreshOrderViews enables them only there.
            case R.id.ll_address: //点击地址位置触发显示收货地址列表界面
                Intent addressIntent = new Intent(activity, SelAddressActivity.class);
                startActivityForResult(addressIntent, REQUEST_CODE_ADDRESS);
                break;

            case R.id.ll_shop: //查看商品详情
                // Viewing the good is allowed only for an existing order. Goods whose sale status
                // is "OFF" are blocked with a toast.
                if (status != STATUS_CONFIRM && orderDetail != null) {
                    if ("OFF".equals(orderDetail.getGood().getUegSaleStatus())) {
                        ToastUtils.showShortToast(activity, "商品已下架，无法查看。");
                        return;
                    }

                    Intent intent = new Intent(activity, IntegralShopDetailActivity.class);
                    intent.putExtra("goodId", orderDetail.getGood().getUegId());
                    startActivity(intent);
                }
                break;

            case R.id.tv_sel_address://设置收货地址，触发显示收货地址列表
                Intent selAddressIntent = new Intent(activity, SelAddressActivity.class);
                startActivityForResult(selAddressIntent, REQUEST_CODE_ADDRESS);
                break;

            // The same button submits in confirm mode and confirms receipt when the order has been
            // shipped. refreshOrderViews shows it only in those two states.
            case R.id.tv_order_submit: //提交订单或确认收货
                if (status == STATUS_CONFIRM) {
                    submitOrder();
                    // 确认收货
                } else if (status == STATUS_SENDED) {
                    receiveGoods(orderDetail.getUeoId());
                }
                break;

            case R.id.iv_add:
                count++;
                tvTotalNumber.setText(count + "");
                break;

            case R.id.iv_minus:
                // The count never drops below 1, and no upper limit is enforced here.
                if (count > 1) {
                    tvTotalNumber.setText((--count) + "");
                }
                break;

            case R.id.btn_order_price:
                // A zero-money order has nothing to pay, so it is only reloaded. Otherwise
                // payPending is set before the pay screen opens so that onResume refetches
                // afterwards.
                if (CommonUtils.parseStringToDouble(orderDetail.getUeoUseMoney()) == 0) {
                    loadOrderDetail();
                } else {
                    payPending = true;
                    Intent payIntent = new Intent(activity, OrderPayActivity.class);
                    payIntent.putExtra("useMoney", orderDetail.getUeoUseMoney());
                    payIntent.putExtra("orderId", orderDetail.getUeoId());
                    startActivity(payIntent);
                }
                break;
        }
    }

    /**
     * 确认收货
     */
    private void receiveGoods(String exchangeOrderId) {
        // On success the order is refetched, so the new send status comes from the server and not
        // from a local change.
        MatronApiService matronApiService = new MatronApiService(activity);

        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                ToastUtils.showShortToast(context, "确认收货成功");
                loadOrderDetail();
            }
        });

        // The listener is attached before the request is sent, so the success callback is in place
        // when the result arrives.
        matronApiService.receviedExchangeOrder(exchangeOrderId);
    }

    /**
     * 提交确认订单
     */
    private void submitOrder() {
        // A logged-in user is required, because the request below sends the user's id. Without
        // one, the login screen opens and nothing is submitted.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (null == user) {
            ToastUtils.showShortToast(activity, "未登录或者登录已失效.");
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }

        // An address must be chosen before submitting, since its raiId is part of the request.
        if (this.receiptAddress == null) {
            ToastUtils.showShortToast(activity, "请设置收货地址");
            return;
        }

        MatronApiService matronApiService = new MatronApiService(activity);

        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request,
                                  BaseBean result) {
                ExchangeOrder2 orderDetail = (ExchangeOrder2) result.getInfo();
                ToastUtils.showShortToast(context, "提交订单成功");
                // Storing the new order id lets loadOrderDetail fetch the created order. The
                // status it then maps switches the screen from confirm mode to detail mode.
                orderId = orderDetail.getUeoId();

                // Same payment branching as the pay button: zero money reloads directly, and any
                // other amount goes through OrderPayActivity with payPending set.
                if (CommonUtils.parseStringToDouble(orderDetail.getUeoUseMoney()) == 0) {
                    loadOrderDetail();
                } else {
                    payPending = true;
                    Intent intent = new Intent(context, OrderPayActivity.class);
                    intent.putExtra("useMoney", orderDetail.getUeoUseMoney());
                    intent.putExtra("orderId", orderDetail.getUeoId());
                    startActivity(intent);
                }
            }
        });

        // The count is sent as the trimmed display text, so the server receives whatever the count
        // view holds.
        matronApiService.submitExchangeGood(user.getId(), exchangeGood.getUegId(), tvTotalNumber.getText().toString().trim(), receiptAddress.getRaiId());
    }

    /**
     * 订单详情
     */
    private void loadOrderDetail() {
        // The listener is attached first. If orderId is empty, the method shows a toast and
        // returns without sending any request.
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {

                // Order matters: status must be mapped before refreshOrderViews and showGoodInfo,
                // because both branch on it. showGoodInfo's setText on the count then fires the
                // watcher, which reads status and orderDetail.
                orderDetail = (ExchangeDetail) result.getInfo();
                exchangeGood = orderDetail.getGood();
                updateOrderStatus(orderDetail);
                refreshOrderViews();
                showGoodInfo();
            }
        });

        if (isNullString(orderId)) {
            ToastUtils.showShortToast(activity, "订单id获取失败请重新打开此页面.");
            return;
        }

        matronApiService.getExchangeOrderDetail(orderId);
    }

    /**
     * 更新订单状态
     */
    private void updateOrderStatus(ExchangeDetail orderDetail) {
        // Once the order status is "SUCCESS", the delivery state comes from the send status.
        // Example: "SUCCESS" with "SENDED" gives STATUS_SENDED, which shows logistics and the
        // confirm-receipt button.
        if ("SUCCESS".equals(orderDetail.getUeoOrderStatus())) {
            String ueoSendStatus = orderDetail.getUeoSendStatus();
            switch (ueoSendStatus) {
                case "REFUSE": //拒收
                    status = STATUS_UNKNOWN;
                    break;
                case "SENDED": //已发货
                    status = STATUS_SENDED;
                    break;
                case "RECEIVED": //已收货
                    status = STATUS_RECEIVED;
                    break;
                case "WAIT": //等待配送
                    status = STATUS_WAITING;
                    break;
                default: //未知状态
                    status = STATUS_UNKNOWN;
                    break;
            }
        } else {
            // For other order states only "UNPAY" has its own constant. "CANCEL" and any unlisted
            // value both fall to STATUS_UNKNOWN.
            String ueoOrderStatus = orderDetail.getUeoOrderStatus();
            switch (ueoOrderStatus) {
                case "UNPAY":// 未付款
                    status = STATUS_UNPAY;
                    break;
                case "CANCEL":
                    status = STATUS_UNKNOWN;
                    break;
                default:// 未知状态
                    status = STATUS_UNKNOWN;
                    break;
            }
        }
        // No branch above sets STATUS_CONFIRM, so after a load the title is always "订单详情".
        if (status == STATUS_CONFIRM) {
            showTitleView().setText("确认订单");
        } else {
            showTitleView().setText("订单详情");
        }
    }

    /**
     * 根据订单状态，刷新订单信息
     */
    private void refreshOrderViews() {
        // Everything is hidden and the address made unclickable first, so no panel from an earlier
        // status survives a reload; each case then shows only its own parts.
        ivAdd.setVisibility(View.GONE);
        ivMinus.setVisibility(View.GONE);
        llOrderStatus.setVisibility(View.GONE);
        llOrderPay.setVisibility(View.GONE);
        llInformation.setVisibility(View.GONE);
        tvOrderSubmit.setVisibility(View.GONE);
        tvSelAddress.setClickable(false);
        llAddress.setClickable(false);

        // A detail-mode screen without loaded data keeps every panel hidden. A status of 0 matches
        // no case below and also leaves them hidden.
        if (status != STATUS_CONFIRM && orderDetail == null) {
            ToastUtils.showShortToast(activity, "数据获取失败,请重新打开此页面");
            return;
        }

        switch (status) {
            case STATUS_CONFIRM: // 确认订单
                llAddress.setClickable(true);
                tvSelAddress.setClickable(true);
                ivAdd.setVisibility(View.VISIBLE);
                ivMinus.setVisibility(View.VISIBLE);
                tvOrderSubmit.setVisibility(View.VISIBLE);
                tvOrderSubmit.setText("提交订单");
                break;
            // An unpaid order shows the payment panel with the amount due; the pay button's
            // handler decides whether OrderPayActivity is needed.
            case STATUS_UNPAY: // 未付款：去支付
                llOrderStatus.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("订单状态：" + orderDetail.getUeoOrderStatusDesc());

                llOrderPay.setVisibility(View.VISIBLE);
                tvOrderPrice.setText("需付款：" + orderDetail.getUeoUseMoney()
                        + "元");
                btnOrderPrice.setText("支付");
                break;
            case STATUS_WAITING:
                llOrderStatus.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("订单状态：" + orderDetail.getUeoSendStatusDesc());
                break;
            // A shipped order shows the logistics company, tracking number and send remark, with
            // "无" in place of an empty remark, plus the confirm-receipt button.
            case STATUS_SENDED:
                llOrderStatus.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("订单状态：" + orderDetail.getUeoSendStatusDesc());

                llInformation.setVisibility(View.VISIBLE);
                tvLogisticsName.setText(orderDetail.getLogistic().getEolLogisticCompany());
                tvLogisticsNumber.setText(orderDetail.getLogistic().getEolLogisticNo());
                String eolSendMark = orderDetail.getLogistic().getEolSendMark();
                tvLogisticsContent.setText(isNullString(eolSendMark) ? "无" : eolSendMark);

                tvOrderSubmit.setVisibility(View.VISIBLE);
                tvOrderSubmit.setText("确认收货");
                break;
            // Same logistics panel as the shipped case, but without the confirm-receipt button,
            // because receipt is already done.
            case STATUS_RECEIVED:
                llOrderStatus.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("订单状态：" + orderDetail.getUeoSendStatusDesc());

                llInformation.setVisibility(View.VISIBLE);
                tvLogisticsName.setText(orderDetail.getLogistic().getEolLogisticCompany());
                tvLogisticsNumber.setText(orderDetail.getLogistic().getEolLogisticNo());
                String eolSendMark2 = orderDetail.getLogistic().getEolSendMark();
                tvLogisticsContent.setText(isNullString(eolSendMark2) ? "无" : eolSendMark2);
                break;
            // Cancelled, refused and unrecognised orders show the order status description; the
            // shipping states above use the send status description.
            case STATUS_UNKNOWN:
                llOrderStatus.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("订单状态：" + orderDetail.getUeoOrderStatusDesc());
                break;
        }
    }

    /**
     * 显示商品信息
     */
    private void showGoodInfo() {
        // Confirm mode reaches this with a null good when the intent lacked "goodDetail"; the
        // screen then keeps only its default text.
        if (exchangeGood == null) {
            ToastUtils.showShortToast(activity, "数据获取失败,请重新打开此页面");
            return;
        }

        // 商品信息
        int picSize = DensityUtils.dip2px(activity, 115.0F);
        // The cover is requested as a 115dp square converted to pixels, with a placeholder image
        // while it loads.
        ImageSize targetSize = new ImageSize(picSize, picSize);
        NetImageLoader.getInstance().loadImageFromNet(activity, ivShopPic, exchangeGood.getGoodInfo().getMgiCoverImage(), targetSize,
                R.mipmap.czkj_mrt);
        tvShopName.setText(exchangeGood.getGoodInfo().getMgiName());
        tvShopIntegral.setText("贝币：" + exchangeGood.getUegScoreCount());
        tvShopPostage.setText("邮费：" + exchangeGood.getGoodInfo().getMgiFreight() + "元");

        Double money = CommonUtils.parseStringToDouble(exchangeGood.getUegMoneyCount());
        // A zero money part hides the price with INVISIBLE rather than GONE, so the row keeps its
        // layout space.
        if (money == 0) {
            tvShopPrice.setVisibility(View.INVISIBLE);
        } else {
            tvShopPrice.setVisibility(View.VISIBLE);
            tvShopPrice.setText("金额：" + exchangeGood.getUegMoneyCount() + "元");
        }

        // In detail mode the count and address come from the server, and setting the count fires
        // the watcher with the server totals. In confirm mode the count resets to "1", which makes
        // the watcher compute one unit's totals.
        if (status != STATUS_CONFIRM) {
            if (orderDetail == null) {
                ToastUtils.showShortToast(activity, "数据获取失败,请重新打开此页面");
                return;
            }
            // 总数量
            tvTotalNumber.setText(orderDetail.getUeoExchangeCount());
            // 收货地址
            receiptAddress = orderDetail.getLogistic().getRecipient();
            refreshAddressViews();
        } else {
            tvTotalNumber.setText("1");
        }
    }

    /**
     * 刷新收货地址信息
     */
    private void refreshAddressViews() {
        // With no address the empty placeholder shows instead. The arrow icon appears only in
        // confirm mode, the only mode where the address can be changed.
        if (this.receiptAddress == null) {
            ivAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.GONE);
            llEmptyAddress.setVisibility(View.VISIBLE);
        } else {
            if (status != STATUS_CONFIRM) {
                ivAddress.setVisibility(View.GONE);
            } else {
                ivAddress.setVisibility(View.VISIBLE);
            }
            rlAddress.setVisibility(View.VISIBLE);
            llEmptyAddress.setVisibility(View.GONE);
            showAddressInfo();
        }
    }

    /**
     * 显示收货地址信息
     */
    private void showAddressInfo() {
        // Requires receiptAddress to be non-null; refreshAddressViews calls this only in that
        // case. Province, city, area and detail are joined with no separator.
        tvAddressName.setText(receiptAddress.getRaiReceiptPeople());
        tvAddressPhone.setText(receiptAddress.getRaiPhone());
        tvAddress.setText(receiptAddress.getProvinceName() + receiptAddress.getCityName() + receiptAddress.getAreaName()
                + receiptAddress.getRaiDetailAddr());
    }

    /**
     * 加载默认收货地址
     */
    private void loadDefaultAddress() {
        // Nothing is requested when no user is logged in, so the address area stays in whatever
        // state it already shows.
        UserProfile profile = MaternityMatronApplicationLike.getInstance().getUser();
        if (profile != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) { //完成请求回调
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    List<ReceiptAddress> addressList;
                    Object obj = result.getInfo();
                    // A String or null payload is treated as an empty address list.
                    if ((obj instanceof String) || obj == null) {
                        addressList = new ArrayList<>();
                    } else {
                        addressList = (List<ReceiptAddress>) obj;
                    }

                    // The response is asynchronous, so the user may already have picked an
                    // address. The default, marked "Y", is applied only when nothing is selected;
                    // if no default exists, the empty state remains.
                    if (OrderDetailActivity.this.receiptAddress == null) {
                        //没有选择地址，直接使用默认地址
                        for (ReceiptAddress address : addressList) {
                            if ("Y".equals(address.getRaiIsDefault())) {
                                OrderDetailActivity.this.receiptAddress = address;
                                refreshAddressViews();
                                return;
                            }
                        }
                    } else {
                        // 检查已选地址是否仍然存在
                        boolean exist = false;
                        // A selected address is kept only if its raiId is still in the returned
                        // list; otherwise it is cleared and the empty state shown.
                        for (ReceiptAddress address : addressList) {
                            if (OrderDetailActivity.this.receiptAddress.getRaiId().equals(address.getRaiId())) {
                                exist = true;
                                break;
                            }
                        }

                        if (!exist) {
                            OrderDetailActivity.this.receiptAddress = null;
                            refreshAddressViews();
                        }
                    }

                }

                @Override
                public void onFailed(ApiService service, Request request, BaseBean result, int status) {
                    super.onFailed(service, request, result, status);
                }
            });

            api.userRecipientAddress(profile.getId());
        }
    }

    /**
     * Reacts only to broadcasts whose type is 0 (also the default when the extra is absent). While
     * payPending is true the reload is skipped, because onResume reloads on return from the pay
     * screen.
     */
    private PayResultReceiver payResultReceiver = new PayResultReceiver() {
        @Override
        public void payResult(Intent intent) {
            int type = intent.getIntExtra("type", 0);
            if (type == 0) {
                if (!payPending) {
                    loadOrderDetail();
                }
            }
        }
    };

}
