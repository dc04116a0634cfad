/*
 * Shows a nanny's deposit authentication screen. It has an agreement page in a WebView, an agree
 * checkbox, and pay, refund and status controls whose visibility follows the deposit state from
 * the server. loadAuthenStatus fetches that state and switches the views. Tapping pay after
 * ticking the checkbox creates an order and opens OrderPayActivity with type 8, and a registered
 * PayResultReceiver reloads the state when a type 8 payment result arrives. Refunds go through a
 * confirmation dialog, then applyRefund, then another reload. nannyId and authId come from the
 * launching intent and feed the status, payment and refund requests.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ApaArticle;
import com.raldeno.maternitymatron_inhabitant.bean.DepositRefundInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UnifiedOrder;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.List;

/*
 *保姆现金认证投押页面
 */
public class NannyCashAuthenActivity extends BaseActivity {
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Filled from the launch intent in initListeners; if the starter omitted the extra it stays
     * null and is passed as null to the requests.
     */
    private String nannyId;
    private String authId;
    /**
     * Holds the last state returned by loadAuthenStatus; it is replaced on each successful load
     * and only read inside that callback.
     */
    private DepositRefundInfo depositInfo;
    /**
     * Type 8 matches the type submitAuthenApply passes to OrderPayActivity. A broadcast with no
     * type extra also falls back to 8 and triggers a reload, while any other type, e.g. 3, is
     * ignored.
     */
    private PayResultReceiver payResultReceiver = new PayResultReceiver() {
        @Override
        public void payResult(Intent intent) {
            int type = intent.getIntExtra("type", 8);
            if (type == 8) {
                releaseResources();
            }
        }
    };

    /**
     * Only re-queries the deposit state, so the views reflect a payment that has just completed.
     */
    private void releaseResources() {
        loadAuthenStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nanny_cash_authen);
        super.onCreate(savedInstanceState);
        // The filter matches only PayResultReceiver.ACTION, and the matching unregister in
        // onDestroy keeps the receiver from outliving the activity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PayResultReceiver.ACTION);
        registerReceiver(payResultReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    /**
     * The extra keys here must match the ones read in initListeners, or the ids arrive as null.
     */
    public static void startActivityByMethod(Context context, String nannyId, String authId, String needMoney) {
        context.startActivity(new Intent(context, NannyCashAuthenActivity.class)
                .putExtra("nannyId", nannyId)
                .putExtra("authId", authId)
                .putExtra("needMoney", needMoney));
    }

    @Override
    protected void initViews() {
        showTitleView().setText("押金认证");
        loadAuthenStatus();
    }

    /**
     * Asks the server for this nanny's deposit state and picks a layout from it. Open with no
     * refund application counts as authenticated and shows the status text plus the arrow.
     * IN_CHECK shows a refund-in-progress text with no controls, and REJECT looks the same as
     * authenticated. Any other status leaves the views as they were. A missing payload, or an open
     * flag other than "Y", shows the checkbox and pay button.
     */
    private void loadAuthenStatus() {
        MatronApiService maternityApi = new MatronApiService(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {
                // The cast assumes the status endpoint returns a DepositRefundInfo; a null info
                // falls through to the no-authentication branch below.
                depositInfo = (DepositRefundInfo) response.getInfo();
                if (depositInfo != null && "Y".equals(depositInfo.getNaaIsOpen())) {
                    DepositRefundInfo.DepositRefundApply depositRefundApplyDTO = depositInfo.getDepositRefundApplyDTO();
                    if (depositRefundApplyDTO == null) {
                        //保姆认证成功
                        cbAgree.setVisibility(View.GONE);
                        // This status text pairs with the visible arrow; tapping the arrow swaps
                        // it for the refund button.
                        tvState.setVisibility(View.VISIBLE);
                        tvState.setText("恭喜您已完成押金认证");
                        tvRefund.setVisibility(View.GONE);
                        ivArrow.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.GONE);
                    } else {
                        //保姆押金状态
                        String draCheckStatus = depositRefundApplyDTO.getDraCheckStatus();
                        switch (draCheckStatus) {
                            case "IN_CHECK":
                                cbAgree.setVisibility(View.GONE);
                                tvState.setVisibility(View.VISIBLE);
                                tvState.setText("您已解约成功，退款处理中...");
                                tvRefund.setVisibility(View.GONE);
                                ivArrow.setVisibility(View.GONE);
                                tvPay.setVisibility(View.GONE);
                                break;
                            case "REJECT":
                                cbAgree.setVisibility(View.GONE);
                                tvState.setVisibility(View.VISIBLE);
                                tvState.setText("恭喜您已完成押金认证");
                                tvRefund.setVisibility(View.GONE);
                                ivArrow.setVisibility(View.VISIBLE);
                                tvPay.setVisibility(View.GONE);
                                break;
                            // Once a refund is approved, the screen offers the checkbox and pay
                            // button again, as for a nanny with no deposit.
                            case "PASS_CHECK":
                                cbAgree.setVisibility(View.VISIBLE);
                                tvState.setVisibility(View.GONE);
                                tvRefund.setVisibility(View.GONE);
                                ivArrow.setVisibility(View.GONE);
                                tvPay.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    //保姆无认证
                    cbAgree.setVisibility(View.VISIBLE);
                    tvState.setVisibility(View.GONE);
                    tvRefund.setVisibility(View.GONE);
                    tvPay.setVisibility(View.VISIBLE);
                }

            }
        });
        // Both ids are set in initListeners, so this request needs those fields filled before it
        // runs.
        maternityApi.getNannyAuthenticationDeposit(nannyId, authId);
    }

    @Override
    protected void initListeners() {
        // loadAuthenStatus and initialize both read these ids, so they must be set before either
        // runs.
        nannyId = getIntent().getStringExtra("nannyId");
        authId = getIntent().getStringExtra("authId");
    }

    @Override
    protected void initialize() {
        // The agreement page is chosen by nannyId in the query string; a null id is joined in as
        // the text "null".
        wvContent.loadUrl(ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "agreement/deposit.html?nannyId=" + nannyId);
    }

    @OnClick({R.id.tv_refund, R.id.tv_pay, R.id.iv_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refund:
                final ConfirmDialog dialog = ConfirmDialog.newInstance("退还押金会取消押金认证状态，可能影响接单，是否退还？  "
                        , "是", "否", ConfirmDialog.STYLE_PLAIN);
                // The left button ("是") dismisses the dialog and submits the refund; the right
                // button only dismisses it.
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void leftClick(View v) {
                        dialog.dismiss();
                        applyRefund();
                    }

                    @Override
                    public void rightClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.tv_pay:
                // Payment is blocked until the agreement checkbox is ticked, and the toast tells
                // the user why nothing happened.
                if (!cbAgree.isChecked()) {
                    ToastUtils.showShortToast(activity, "请先阅读并同意押金协议");
                    return;
                }
                submitAuthenApply();
                break;
            case R.id.iv_arrow:
                // The arrow toggles between the status text and the refund button. This is the
                // only place the shown code makes tv_refund visible.
                if (tvState.getVisibility() == View.VISIBLE) {
                    tvState.setVisibility(View.GONE);
                    tvRefund.setVisibility(View.VISIBLE);
                } else {
                    tvState.setVisibility(View.VISIBLE);
                    tvRefund.setVisibility(View.GONE);
                }
                break;
        }
    }

    //申请押金退还
    private void applyRefund() {
        // Without a logged-in user nothing is sent and no message is shown. On success the deposit
        // state is reloaded so the layout follows the new refund application.
        if (MaternityMatronApplicationLike.getInstance().getUser() != null) {
            MaternityApi maternityApi = new MaternityApi(activity);
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean response) {
                    ToastUtils.showShortToast(context, "申请押金退还成功");
                    loadAuthenStatus();
                }
            });
            maternityApi.nannyAuthenticationRefundApply(nannyId);
        }
    }

    //退保姆押金 不用了
    private void refundAuthen() {
        // Follows the same flow as applyRefund but goes through MatronApiService and also sends
        // the user id and authId; the toast and reload on success are the same.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MatronApiService maternityApi = new MatronApiService(activity);
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean response) {
                    ToastUtils.showShortToast(context, "申请押金退还成功");
                    loadAuthenStatus();
                }
            });
            maternityApi.refundNannyCashAuthenticaiton(user.getId(), nannyId, authId);
        }
    }

    /**
     * Creates the deposit order for the logged-in user and hands its amount and order number to
     * OrderPayActivity with type 8. The reload after paying comes from payResultReceiver, which
     * listens for that type.
     */
    private void submitAuthenApply() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi maternityApi = new MaternityApi(activity);
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean response) {
                    // Assumes the payload is a UnifiedOrder carrying the total amount and order
                    // number the payment screen needs.
                    UnifiedOrder info = (UnifiedOrder) response.getInfo();
                    OrderPayActivity.startActivityByMethod(context, info.getMsoTotalAmount(), info.getUnifiedOrderNo(),
                            8, null);
                }
            });
            maternityApi.nannyAuthenticationApplySave(user.getId(), nannyId, authId);
        }

    }

    /**
     * 载押金介绍数据
     */
    private void loadDepositDesc() {
        // Fetches the deposit description articles and renders the first one's HTML in the
        // WebView, replacing whatever page initialize loaded.
        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {

            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {
                Object info = response.getInfo();
                // A String payload or an empty list is treated as no data.
                if (info == null || info instanceof String || ((List<?>) info).isEmpty()) {
                    return;
                }
                // Only element 0 is shown; any later articles are ignored.
                ApaArticle apaArticle = ((List<ApaArticle>) info).get(0);
                if (apaArticle != null) {
                    String apaContent = apaArticle.getApaContent();
                    // The wrapper adds body padding and scales images down to the WebView width.
                    // With a null base URL, relative links in the content resolve against
                    // about:blank.
                    wvContent.loadDataWithBaseURL(null, "<html><head><style type=\"text/css\">body{padding-left: 5px;" +
                            "padding-right: 5px;padding-top: 10px;padding-bottom: 10px;}</style></head>" +
                            "<style> img{ max-width:100%; height:auto;} </style>" + apaContent, "text/html", "UTF-8", null);
                }
            }
        });
        maternityApi.getNannyDepositDesc();
    }
}
