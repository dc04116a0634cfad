/*
 * Lets the user pay for one order, passed in through the intent, with account balance, WeChat Pay
 * or Alipay, then opens the result screen and reports paySuccess to the caller. The balance path
 * first asks the server whether a pay password and fingerprint payment are enabled. It then
 * verifies the user by fingerprint or password, which yields a voucher kept in balanceVoucher and
 * usePassword, and only after that calls dispatchPay. dispatchPay picks a server endpoint from
 * orderType and payType and hands the returned payment data to the WeChat SDK, the Alipay SDK or a
 * balance-pay request. The payReady flag blocks a second submit while a request is in flight.
 * Alipay results come back on a worker thread and reach the main thread through payHandler.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.balance_module.BalanceSetPwdActivity;
import com.raldeno.maternitymatron_inhabitant.balance_module.dialog.FingerprintDialogFragment;
import com.raldeno.maternitymatron_inhabitant.balance_module.dialog.PayPasswordDialogFragment;
import com.raldeno.maternitymatron_inhabitant.balance_module.model.BsfInfo;
import com.raldeno.maternitymatron_inhabitant.balance_module.model.FingerprintSwitchInfo;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserBalance;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bean.WxPayParams;
import com.raldeno.maternitymatron_inhabitant.constant.SocialAppConfig;
import com.raldeno.maternitymatron_inhabitant.fingerprint.FingerprintVerifier;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.DeviceUtils;
import com.cyrevo.framework.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

public class OrderPayActivity extends BaseActivity {

    /**
     * Order kind codes read from the "type" extra. dispatchPay uses them to choose the server
     * endpoint, and initListeners uses them to choose the title. TYPE_DEFAULT has no case of its
     * own in either switch, so it takes the default branches: the plain order title and
     * payMedicalOrder.
     */
    public static final int TYPE_ORDER = 0;
    public static final int TYPE_VOICE = 1;
    public static final int TYPE_SIGN = 2;
    public static final int TYPE_QUESTION = 3;
    public static final int TYPE_DEFAULT = 4;
    public static final int TYPE_SERVICE = 5;
    public static final int TYPE_ORDER_ALT = 6;
    public static final int TYPE_SIGN_UP = 7;
    public static final int TYPE_DEPOSIT = 8;
    public static final int TYPE_APPOINTMENT = 9;
    /**
     * Channel codes kept in payType. They are sent to the combined pay endpoints and forwarded to
     * OrderPayHandleActivity.
     */
    public static final String WX_PAY_TYPE = "WXPAY";
    public static final String ALIPAY_TYPE = "ALIPAY";
    public static final String YE_PAY_TYPE = "YEPAY";
    /**
     * The message code that payHandler uses to recognise an Alipay result posted from the payment
     * thread.
     */
    private static final int PAY_RESULT_WHAT = 10;
    /**
     * Identifies the order being paid. Every pay endpoint receives it, and it is forwarded to the
     * result screen.
     */
    public String orderId;
    @BindView(R.id.rg_pay_type)
    RadioGroup rgPayType;
    @BindView(R.id.rb_wx_pay)
    RadioButton rbWxPay;
    @BindView(R.id.rb_ali_pay)
    RadioButton rbAliPay;
    @BindView(R.id.rb_ye_pay)
    RadioButton rbYePay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * Read from the intent and forwarded unchanged to OrderPayHandleActivity in payComplete.
     */
    public String typeId;
    private int orderType;
    /**
     * Read from the intent only when orderType is TYPE_VOICE. Otherwise it stays null and is
     * returned as null by getVoiceId.
     */
    private String voiceId;
    private IWXAPI wxApi;
    /**
     * Used only to label the pay button, not sent with any request.
     */
    private String useMoney;
    /**
     * Starts as balance pay. After that only the radio group listener changes it, and
     * onViewClicked reads it to choose between the verification flow and a direct dispatch.
     */
    private String payType = YE_PAY_TYPE;
    /**
     * Cleared by dispatchPay and set back in each pay callback, so clicks made while a pay request
     * is running only show a wait toast.
     */
    public boolean payReady = true;
    /**
     * Set only by payComplete and returned to the caller by finish().
     */
    private boolean paySuccess = false;
    /**
     * Created during activity construction, so it binds to the main thread's looper; Alipay
     * results therefore reach the UI thread here.
     */
    private Handler payHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_WHAT:
                    // Cleared before the result is checked, so the user can try again after a
                    // failed or cancelled Alipay payment.
                    payReady = true;
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String pay_result = result.get("result");
                    String resultStatus = result.get("resultStatus");
                    // Alipay reports success with the status "9000"; any other status, including a
                    // user cancel, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payComplete();
                    } else {
                        ToastUtils.showShortToast(activity, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * True when the voucher came from password validation, false when it came from the fingerprint
     * voucher request. It is sent with balancePay so the server knows which kind of voucher it
     * received.
     */
    private boolean usePassword = true;
    /**
     * The voucher returned by password or fingerprint verification. payWithBalance must not run
     * before one of them sets it.
     */
    private String balanceVoucher;
    /**
     * Marks that the fingerprint dialog reported a changed fingerprint set. validatePayPassword
     * then pushes the new IDs to the server.
     */
    private boolean fingerprintChanged = false;
    /**
     * The changed fingerprint IDs passed in by FingerprintChange. The list built inside
     * checkFingerprint is a separate local list and does not touch this field.
     */
    private ArrayList<String> fingerIds = new ArrayList<String>();

    public int getOrderType() {
        return orderType;
    }

    public String getVoiceId() {
        return voiceId;
    }

    /**
     * Marks success before finishing, because finish() copies paySuccess into the result intent.
     * It then opens the result screen with the order and channel details.
     */
    private void payComplete() {
        paySuccess = true;
        OrderPayHandleActivity.startActivityByMethod(activity, orderId, orderType, typeId, payType);
        finish();
    }

    /**
     * Puts the extras initListeners reads. useMoney and typeId may be null: a null amount gives a
     * button label without a price.
     */
    public static void startActivityByMethod(Context context, @Nullable String useMoney, String orderId, int type, @Nullable String typeId) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("useMoney", useMoney);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        intent.putExtra("typeId", typeId);
        context.startActivity(intent);
    }

    /**
     * Casts context to Activity to get a result callback, so callers must pass an Activity; any
     * other Context throws ClassCastException.
     */
    public static void startActivityByMethodForResult(Context context, @Nullable String useMoney, String orderId, int type, @Nullable String typeId, int requestCode) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("useMoney", useMoney);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        intent.putExtra("typeId", typeId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Every finish, including the plain back path, returns RESULT_OK. Callers must read the
     * paySuccess extra, not the result code, to tell success from abandonment.
     */
    @Override
    public void finish() {
        //处理结果
        Intent intent = new Intent();
        //回传数据
        intent.putExtra("paySuccess", paySuccess);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so any view setup the base class does
        // in that call finds the views already present.
        setContentView(R.layout.activity_order_pay);
        super.onCreate(savedInstanceState);
        // Registering the app id is needed before sendReq, because every WeChat pay request below
        // is sent through this instance.
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp(SocialAppConfig.getInstance().wxAppId);
    }

    @Override
    protected void initViews() {
        // Fetches the balance so the balance radio button can show the available amount.
        loadBalanceInfo();
    }

    @Override
    protected void initListeners() {
        useMoney = getIntent().getStringExtra("useMoney");
        orderId = getIntent().getStringExtra("orderId");
        // A missing "type" extra defaults to 0, which is TYPE_ORDER.
        orderType = getIntent().getIntExtra("type", 0);
        if (orderType == TYPE_VOICE) {
            voiceId = getIntent().getStringExtra("voiceId");
        }
        typeId = getIntent().getStringExtra("typeId");
        //设置标题
        switch (orderType) {
            case TYPE_ORDER:
                showTitleView().setText("订单支付");
                break;
            case TYPE_VOICE:
                showTitleView().setText("偷听支付");
                break;
            case TYPE_SIGN:
                showTitleView().setText("签约支付");
                break;
            case TYPE_QUESTION:
                showTitleView().setText("提问支付");
                break;
            case TYPE_SERVICE:
                showTitleView().setText("服务支付");
                break;
            case TYPE_ORDER_ALT:
                showTitleView().setText("订单支付");
                break;
            case TYPE_SIGN_UP:
                showTitleView().setText("报名支付");
                break;
            case TYPE_DEPOSIT:
                showTitleView().setText("押金支付");
                break;
            case TYPE_APPOINTMENT:
                showTitleView().setText("预约支付");
                break;
            default:
                showTitleView().setText("订单支付");
                break;
        }
        //设置支付金额
        if (isNullString(useMoney)) {
            btnPay.setText("确认支付");
        } else {
            btnPay.setText("确认支付(¥" + useMoney + ")");
        }
    }

    @Override
    protected void initialize() {
        // Maps the checked radio button to a channel code. Any other id leaves payType unchanged.
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_ye_pay:
                        payType = YE_PAY_TYPE;
                        break;
                    case R.id.rb_wx_pay:
                        payType = WX_PAY_TYPE;
                        break;
                    case R.id.rb_ali_pay:
                        payType = ALIPAY_TYPE;
                        break;
                }
            }
        });
    }

    /**
     * A balance payment must first pass password or fingerprint verification, which calls
     * dispatchPay itself. The WeChat and Alipay channels are dispatched at once.
     */
    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        if (payReady) {
            if (payType.equals(YE_PAY_TYPE)) {
                checkBalancePayStatus();
            } else {
                dispatchPay();
            }
        } else {
            ToastUtils.showShortToast(activity, "获取支付信息中,如果长时间获取失败,请重新打开此页面");
        }
    }

    /**
     * Only TYPE_ORDER has separate endpoints per channel. Every other kind goes to a combined
     * endpoint that takes payType and returns a payment string whose meaning depends on the
     * channel. Example: TYPE_SIGN with ALIPAY goes to payQuestionOrder, which calls
     * getQuestionOrderPay(orderId, "ALIPAY") and passes the returned string to startAlipaySdk.
     */
    private void dispatchPay() {
        payReady = false;
        switch (orderType) {
            case TYPE_ORDER:
                switch (payType) {
                    case WX_PAY_TYPE:
                        payByWeChat();
                        break;
                    case YE_PAY_TYPE:
                        payByBalance();
                        break;
                    case ALIPAY_TYPE:
                        payByAlipay();
                        break;
                }
                break;
            case TYPE_DEPOSIT:
            case TYPE_ORDER_ALT:
            case TYPE_APPOINTMENT:
            case TYPE_SERVICE:
            case TYPE_SIGN_UP:
                payMedicalOrder();
                break;
            case TYPE_VOICE:
            case TYPE_SIGN:
            case TYPE_QUESTION:
                payQuestionOrder();
                break;
            default:
                payMedicalOrder();
                break;
        }
    }

    /**
     * Returns silently when no user is logged in. Otherwise it asks the server for this device's
     * balance-pay settings, keyed by user id and DeviceUtils.get. If no pay password is set, it
     * offers to open the password setup screen in mode 1. If a password is set but fingerprint pay
     * is off, it shows the password dialog. If fingerprint pay is on, it uses fingerprints only
     * when the device supports them, and falls back to the password dialog otherwise.
     */
    private void checkBalancePayStatus() {
        UserProfile u = MaternityMatronApplicationLike.getInstance().getUser();
        if (u == null)
            return;
        MatronApiService mas = new MatronApiService(activity);
        mas.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                FingerprintSwitchInfo info = (FingerprintSwitchInfo) result.getInfo();
                if ("N".equals(info.getIsOpenPayPassword())) {
                    final ConfirmDialog dialog = ConfirmDialog.newInstance("您暂未设余额支付密码", "去设置", null, ConfirmDialog.STYLE_PLAIN);
                    dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void leftClick(View v) {
                            dialog.dismiss();
                            BalanceSetPwdActivity.startActivityMethod(activity, 1);
                        }

                        @Override
                        public void rightClick(View v) {

                        }
                    });
                    dialog.show(getSupportFragmentManager(), "dialogFragment");
                } else if ("N".equals(info.getIsOpenFinger())) {
                    showPayPasswordDialog();
                } else {
                    final FingerprintVerifier verifier = new FingerprintVerifier(activity);
                    if (verifier.isAllSupport(false)) {
                        checkFingerprint();
                    } else {
                        showPayPasswordDialog();
                    }
                }
            }
        });
        mas.getBalancePayStatus(u.getId(), DeviceUtils.get(activity));
    }

    /**
     * Fetches the fingerprint IDs the server has registered for this user and device. A null
     * result or a String result counts as an empty list and goes straight to the password dialog.
     * Otherwise the IDs go to the fingerprint dialog in mode 2. Success leads to
     * fetchFingerVoucher; failure, error, the go-to-password option or a changed fingerprint set
     * all lead to the password dialog.
     */
    private void checkFingerprint() {
        UserProfile u = MaternityMatronApplicationLike.getInstance().getUser();
        if (u == null)
            return;
        final MatronApiService api = new MatronApiService(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                ArrayList<BsfInfo> infos = (result.getInfo() == null || result.getInfo() instanceof String) ? new ArrayList<BsfInfo>() : (ArrayList<BsfInfo>) result.getInfo();
                if (infos.size() > 0) {
                    final ArrayList<String> fingerIds = new ArrayList<String>();
                    for (BsfInfo info : infos) {
                        fingerIds.add(info.getBsfFingerId());
                    }
                    // Cleared for each attempt, so a change seen in an earlier attempt does not
                    // cause an ID update after a later password entry.
                    fingerprintChanged = false;
                    final FingerprintDialogFragment fingerDialog = FingerprintDialogFragment.newInstance(2, fingerIds);
                    fingerDialog.setOnDialogClickListener(new FingerprintDialogFragment.FingerprintDialogListener() {
                        @Override
                        public void clickGoPwd() {
                            fingerDialog.dismiss();
                            showPayPasswordDialog();
                        }

                        @Override
                        public void FingerprintChange(ArrayList<String> fingerIds) { //指纹变化
                            fingerprintChanged = true;
                            // Kept in the field so that updateFingerIds can send the new set once
                            // the password has been checked.
                            OrderPayActivity.this.fingerIds = fingerIds;
                            ToastUtils.showLongToast(activity, "指纹列表发生变化,本次支付请使用密码支付");
                            fingerDialog.dismiss();
                            showPayPasswordDialog();
                        }

                        @Override
                        public void fingerFail() {
                            fingerDialog.dismiss();
                            showPayPasswordDialog();
                        }

                        @Override
                        public void fingerError() {
                            fingerDialog.dismiss();
                            showPayPasswordDialog();
                        }

                        @Override
                        public void fingerSuccess() {
                            fingerDialog.dismiss();
                            fetchFingerVoucher();
                        }

                        // Asks whether to abandon balance payment. The "是" button only closes this
                        // prompt, and the "否" button continues with the password dialog.
                        @Override
                        public void cancel() {
                            final ConfirmDialog cancelDialog = ConfirmDialog.newInstance("是否取消余额支付", "是", "否", ConfirmDialog.STYLE_PLAIN);
                            cancelDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void leftClick(View v) {
                                    cancelDialog.dismiss();
                                }

                                @Override
                                public void rightClick(View v) {
                                    cancelDialog.dismiss();
                                    showPayPasswordDialog();
                                }
                            });
                            cancelDialog.show(getSupportFragmentManager(), "dialog");
                        }
                    });
                    fingerDialog.show(getSupportFragmentManager(), "fingerDialogFragment");
                } else {
                    showPayPasswordDialog();
                }
            }

            // If the fingerprint ID request fails, the user can still pay with the password; the
            // base failure handling also runs.
            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result, int failedCode) {
                showPayPasswordDialog();
                super.onFailed(apiService, request, result, failedCode);
            }
        });
        api.getFingerIds(u.getId(), DeviceUtils.get(activity));
    }

    /**
     * Requests a voucher after a local fingerprint match. Only a String result is accepted: it is
     * stored with usePassword set to false, and the payment is dispatched. Any other result does
     * nothing, which leaves the user on this screen.
     */
    private void fetchFingerVoucher() {
        UserProfile u = MaternityMatronApplicationLike.getInstance().getUser();
        if (u == null)
            return;
        MatronApiService mas = new MatronApiService(activity);
        mas.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                if (result.getInfo() != null && result.getInfo() instanceof String) {
                    usePassword = false;
                    balanceVoucher = (String) result.getInfo();
                    dispatchPay();
                }
            }
        });
        mas.getBalanceFingerVoucher(u.getId(), DeviceUtils.get(activity));
    }

    /**
     * Each call creates a new dialog. The entered password goes to validatePayPassword along with
     * the dialog, so the dialog can be cleared or closed from the request's callbacks.
     */
    private void showPayPasswordDialog() {
        final PayPasswordDialogFragment payDialog = new PayPasswordDialogFragment();
        payDialog.setOnInputComp(new PayPasswordDialogFragment.InputCompleteListener() {
            @Override
            public void inputComp(String passwd) {
                validatePayPassword(payDialog, passwd);
            }
        });
        payDialog.show(getSupportFragmentManager(), "payDialogFragment");
    }

    /**
     * Sends the password to the server. On success a String result becomes the voucher with
     * usePassword set to true. If the fingerprint set changed, the new IDs are sent first, and
     * then the payment is dispatched. On failure a prompt offers to clear the input and retry, or
     * to close everything and open the password setup screen in mode 2.
     */
    private void validatePayPassword(final PayPasswordDialogFragment payDialog, String password) {
        UserProfile u = MaternityMatronApplicationLike.getInstance().getUser();
        if (u == null)
            return;
        MatronApiService mas = new MatronApiService(activity);
        mas.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                payDialog.dismiss();
                if (result.getInfo() != null && result.getInfo() instanceof String) {
                    usePassword = true;
                    balanceVoucher = (String) result.getInfo();
                    if (fingerprintChanged) {
                        updateFingerIds();
                    }
                    dispatchPay();
                }
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result, int failedCode) {
                final ConfirmDialog retryDialog = ConfirmDialog.newInstance("输入密码有误", "重新输入", "忘记密码？", ConfirmDialog.STYLE_PLAIN, false);
                retryDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void leftClick(View v) {
                        payDialog.clearTextview();
                        retryDialog.dismiss();
                    }

                    @Override
                    public void rightClick(View v) {
                        retryDialog.dismiss();
                        payDialog.dismiss();
                        BalanceSetPwdActivity.startActivityMethod(activity, 2);
                    }
                });
                // Uses the password dialog's child fragment manager, so the error prompt is
                // stacked on top of that dialog.
                retryDialog.show(payDialog.getChildFragmentManager(), "dialogFragment");
            }
        });
        mas.getBalancePayPwdValidate(u.getId(), password);
    }

    /**
     * Sends the changed fingerprint IDs to the server as one comma-joined string. For example,
     * ["a","b","c"] becomes "a,b,c", and an empty list becomes "". The response is ignored.
     */
    private void updateFingerIds() {
        UserProfile u = MaternityMatronApplicationLike.getInstance().getUser();
        if (u == null)
            return;
        MatronApiService mas = new MatronApiService(activity);
        mas.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {

            }
        });
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < fingerIds.size(); i++) {
            builder.append(fingerIds.get(i));
            if (i != fingerIds.size() - 1) {
                builder.append(",");
            }
        }
        mas.updateFingerIds(u.getId(), DeviceUtils.get(activity), builder.toString());
    }

    /**
     * Used for the non-TYPE_ORDER kinds. For WeChat the returned string is parsed as JSON into
     * WxPayParams. For balance it is treated as the order number for payWithBalance. For Alipay it
     * is the order string given to the SDK. payReady is reset before any of these hand-offs.
     */
    private void payMedicalOrder() {
        MatronApiService pms = new MatronApiService(activity);
        pms.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                payReady = true;
                String payInfo = (String) result.getInfo();
                switch (payType) {
                    case WX_PAY_TYPE:
                        // The nonce and timestamp are joined to "" so each becomes a String
                        // whatever type its getter returns. sendReq only launches WeChat: nothing
                        // in this class receives that outcome, so paySuccess is not set on this
                        // path.
                        WxPayParams params = JSONObject.toJavaObject((JSONObject) JSON.parse(payInfo), WxPayParams.class);
                        PayReq request1 = new PayReq();
                        request1.appId = SocialAppConfig.getInstance().wxAppId;
                        request1.partnerId = params.getPartnerid();
                        request1.prepayId = params.getPrepayid();
                        request1.packageValue = "Sign=WXPay";
                        request1.nonceStr = "" + params.getNoncestr();
                        request1.timeStamp = "" + params.getTimestamp();
                        request1.sign = params.getSign();
                        wxApi.sendReq(request1);
                        break;
                    case YE_PAY_TYPE: //余额支付
                        payWithBalance(payInfo);
                        break;
                    case ALIPAY_TYPE:
                        startAlipaySdk(payInfo);
                        break;
                }
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int failedCode) {
                payReady = true;
                super.onFailed(api, request, result, failedCode);
            }
        });
        pms.getMedicalOrderPay(orderId, payType);
    }

    /**
     * TYPE_ORDER balance path: the string from getYEPay is used as the order number for the
     * balance-pay request.
     */
    private void payByBalance() {
        MatronApiService pms = new MatronApiService(activity);
        pms.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                payReady = true;
                String payInfo = (String) result.getInfo();
                payWithBalance(payInfo);
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int failedCode) {
                payReady = true;
                super.onFailed(api, request, result, failedCode);
            }
        });
        pms.getYEPay(orderId);
    }

    /**
     * Same handling as payMedicalOrder, but it uses the question-order endpoint, which serves the
     * voice, sign and question kinds.
     */
    private void payQuestionOrder() {
        MatronApiService pms = new MatronApiService(activity);
        pms.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                payReady = true;
                String payInfo = (String) result.getInfo();
                switch (payType) {
                    case WX_PAY_TYPE:
                        WxPayParams params = JSONObject.toJavaObject((JSONObject) JSON.parse(payInfo), WxPayParams.class);
                        PayReq request1 = new PayReq();
                        request1.appId = SocialAppConfig.getInstance().wxAppId;
                        request1.partnerId = params.getPartnerid();
                        request1.prepayId = params.getPrepayid();
                        request1.packageValue = "Sign=WXPay";
                        request1.nonceStr = "" + params.getNoncestr();
                        request1.timeStamp = "" + params.getTimestamp();
                        request1.sign = params.getSign();
                        wxApi.sendReq(request1);
                        break;
                    case YE_PAY_TYPE: //余额支付
                        payWithBalance(payInfo);
                        break;
                    case ALIPAY_TYPE:
                        startAlipaySdk(payInfo);
                        break;
                }
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int failedCode) {
                payReady = true;
                super.onFailed(api, request, result, failedCode);
            }
        });
        pms.getQuestionOrderPay(orderId, payType);
    }

    /**
     * 余额支付
     */
    private void payWithBalance(String orderNo) {
        // Pays from the balance using the voucher and voucher kind set during verification.
        // Success goes through payComplete. No onFailed override exists here, so failures get only
        // the base callback's handling.
        UserProfile u = MaternityMatronApplicationLike.getInstance().getUser();
        if (u == null)
            return;
        MatronApiService mas = new MatronApiService(activity);
        mas.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                payComplete();
            }
        });
        mas.balancePay(u.getId(), orderNo, balanceVoucher, usePassword);
    }

    /**
     * 微信支付
     */
    private void payByWeChat() {
        // TYPE_ORDER WeChat path: here the server result is already a WxPayParams object, so no
        // JSON parsing is needed, unlike the combined endpoints.
        MatronApiService mas = new MatronApiService(activity);
        mas.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                payReady = true;
                WxPayParams params = (WxPayParams) result.getInfo();
                PayReq request1 = new PayReq();
                request1.appId = SocialAppConfig.getInstance().wxAppId;
                request1.partnerId = params.getPartnerid();
                request1.prepayId = params.getPrepayid();
                request1.packageValue = "Sign=WXPay";
                request1.nonceStr = "" + params.getNoncestr();
                request1.timeStamp = "" + params.getTimestamp();
                request1.sign = params.getSign();
                wxApi.sendReq(request1);
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int failedCode) {
                payReady = true;
                super.onFailed(api, request, result, failedCode);
            }
        });
        mas.getWXPay(orderId);
    }

    /**
     * 支付宝支付
     */
    private void payByAlipay() {
        // TYPE_ORDER Alipay path: the SDK is started only when the result is a String. Any other
        // result just re-enables the pay button.
        MatronApiService mas = new MatronApiService(activity);
        mas.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                payReady = true;
                if (result.getInfo() instanceof String) {
                    String payInfo = (String) result.getInfo();
                    startAlipaySdk(payInfo);
                }
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int failedCode) {
                payReady = true;
                super.onFailed(api, request, result, failedCode);
            }
        });
        mas.getAliPay(orderId);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The true argument asks
     * the SDK to show its own loading UI. The result map is posted to payHandler so that it is
     * handled on the main thread.
     */
    private void startAlipaySdk(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderPayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = PAY_RESULT_WHAT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Without a logged-in user it shows a toast and leaves the balance label as it is.
     */
    private void loadBalanceInfo() {
        UserProfile u = MaternityMatronApplicationLike.getInstance().getUser();
        if (u == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            return;
        }
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                UserBalance balance = (UserBalance) result.getInfo();
                // A balance of "35.20" gives "余额支付(可用余额35.20)", and a null balance object or empty
                // balance gives "0.00".
                SpannableString spannableString = new SpannableString("余额支付(可用余额" + (balance == null || isNullString(balance.getUbiBalance()) ? "0.00" : balance.getUbiBalance()) + ")");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#afafaf"));
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
                // Index 4 is just past the four characters of "余额支付", so the grey colour and 12dp
                // size cover only the bracketed balance part.
                spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(absoluteSizeSpan, 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                rbYePay.setText(spannableString);
            }
        });
        apiService.getBalanceInfo(u.getId());
    }
}
