/*
 * Runs a balance top-up through either Alipay or WeChat Pay. A tap on the pay button checks the
 * amount, then submitRecharge asks the server for order data for the chosen payType. For Alipay,
 * payWithAlipay runs the SDK on a worker thread and posts the result back to payHandler. For
 * WeChat, the JSON is turned into a PayReq and sent through wxApi, which onCreate registers. The
 * shared canSubmit flag blocks repeat submissions until an outcome is known, and an Alipay success
 * broadcasts orderType and closes the page.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bean.WxPayParams;
import com.raldeno.maternitymatron_inhabitant.constant.SocialAppConfig;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 进行余额充值页面
 */
public class PayRechargeActivity extends BaseActivity {
    private static final String ALIPAY_TYPE = "ALIPAY";//支付宝充值
    private static final String WXPAY_TYPE = "WXPAY";//微信充值
    /**
     * Tag that marks the Alipay result posted by payWithAlipay, so handleMessage can tell it apart
     * from any other message.
     */
    private static final int PAY_RESULT_WHAT = 10;//支付宝支付结果消息
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.rb_ali_pay)
    RadioButton rbAliPay;
    @BindView(R.id.rb_wx_pay)
    RadioButton rbWxPay;
    @BindView(R.id.rg_pay_type)
    RadioGroup rgPayType;
    /**
     * 微信支付api
     */
    private IWXAPI wxApi;
    /**
     * 支付宝支付结果handler
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_WHAT:
                    // Re-enabled before the status check, so a failed payment can be retried from
                    // the same page.
                    canSubmit = true;
                    // The cast holds because the only sender, payWithAlipay, puts the Map returned
                    // by payV2 into msg.obj.
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String memo = result.get("result");
                    String resultStatus = result.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        releaseResources();
                    } else {
                        // The page stays open on any status other than success, including a
                        // cancel.
                        ToastUtils.showShortToast(activity, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Kept in step with the radio group by the listener in initialize; it is sent to the server
     * and also picks the branch in onSuccess.
     */
    private String payType = ALIPAY_TYPE;//支付类型,默认支付宝充值,判断是微信支付还是支付宝充值的唯一标志

    /**
     * Sent as the "type" extra of the success broadcast and returned by getOrderType.
     */
    private int orderType = 4;

    /**
     * 返回订单类型
     */
    public int getOrderType() {
        return orderType;
    }

    /**
     * Holds the server's order data from the last successful request.
     */
    public String orderInfo;

    /**
     * Set false on a valid click and set true again on an empty amount, missing login, request
     * failure or Alipay result.
     */
    public boolean canSubmit = true;//是否可以提交信息
    /**
     * 发送支付成功广播并关闭页面
     */
    private void releaseResources() {
        // Broadcast before finish so listeners for PayResultReceiver.ACTION learn of the success
        // even though this page closes.
        Intent paySucIntent = new Intent(PayResultReceiver.ACTION);
        paySucIntent.putExtra("type", orderType);
        sendBroadcast(paySucIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_recharge);
        super.onCreate(savedInstanceState);

        // Created and registered once here, so it is ready before any request can reach the WeChat
        // branch of onSuccess.
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp(SocialAppConfig.getInstance().wxAppId);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("充值");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ali_pay:
                        payType = ALIPAY_TYPE;
                        break;
                    case R.id.rb_wx_pay:
                        payType = WXPAY_TYPE;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        if (canSubmit) {
        	// Cleared at once, so a second tap while the request is pending shows the toast below
        	// instead of sending a duplicate order.
        	canSubmit = false;
            String money = etMoney.getText().toString();
            // An amount that parses to 0, such as "0" or "0.00", is rejected and shown as a field
            // error.
            if (CommonUtils.parseStringToDouble(money) == 0) {
                etMoney.requestFocus();
                etMoney.setError("请输入您要充值的金额");
                // No request was made, so the flag is restored here.
                canSubmit = true;
            } else {
                submitRecharge(money);
            }
        }else
        {
            ToastUtils.showShortToast(activity,"获取支付信息中,如果长时间获取失败,请重新打开此页面");
        }
    }

    /**
     * 提交充值信息
     *
     * @param money 充值金额
     */
    private void submitRecharge(String money) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            ToastUtils.showShortToast(activity, "登录失效");
            // Restored so the user can submit again after logging in and coming back.
            canSubmit = true;
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MatronApiService apiService = new MatronApiService(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean bean) {
                    // For Alipay this string is passed unchanged to the SDK; for WeChat it is
                    // parsed as JSON below.
                    orderInfo = (String) bean.getInfo();
                    switch (payType) {
                        case ALIPAY_TYPE:
                            payWithAlipay(orderInfo);
                            break;
                        case WXPAY_TYPE:
                            // 将json解析成固定格式的bean
                            WxPayParams wxPayParams = JSONObject.toJavaObject((JSONObject) JSON.parse(orderInfo),
                                    WxPayParams.class);
                            PayReq req = new PayReq();
                            req.appId = SocialAppConfig.getInstance().wxAppId;
                            req.partnerId = wxPayParams.getPartnerid();
                            req.prepayId = wxPayParams.getPrepayid();
                            // The WeChat SDK expects this fixed package value for app payments.
                            req.packageValue = "Sign=WXPay";
                            // String concatenation turns the parsed nonce and timestamp into the
                            // String fields PayReq expects, for example a numeric timestamp
                            // becomes its decimal text.
                            req.nonceStr = "" + wxPayParams.getNoncestr();
                            req.timeStamp = "" + wxPayParams.getTimestamp();
                            req.sign = wxPayParams.getSign();
                            // Hands the request to the WeChat app; this page does not handle the
                            // WeChat result itself.
                            wxApi.sendReq(req);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onFailed(ApiService api, Request request, BaseBean bean, int errorType) {
                	// Restored before the base class handles the failure, so the button works
                	// again.
                	canSubmit = true;
                    super.onFailed(api, request, bean, errorType);
                }
            });
            // The raw amount text is sent as typed, along with the user id and the payType chosen
            // at this moment.
            apiService.getBalanceRechangePay(userProfile.getId(), money, payType);
        }

    }

    /**
     * 支付宝支付
     * @param payInfo 支付订单信息
     */
    private void payWithAlipay(String payInfo) {
        // A final local copy lets the anonymous Runnable capture the order string.
        final String orderInfo = payInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(PayRechargeActivity.this);
                // payV2 blocks until the Alipay flow returns its result map.
                Map<String, String> result = payTask.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = PAY_RESULT_WHAT;
                msg.obj = result;
                // The Handler was created on the main thread, so handleMessage runs there and can
                // touch the UI and canSubmit.
                payHandler.sendMessage(msg);
            }
        };
        // 支付宝支付需在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
