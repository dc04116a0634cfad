/*
 * Shows one nanny appointment and lets the user pay for it, call the company, open the service
 * agreement or view a refund reason. The screen is first drawn from the NannyOrder passed in the
 * intent. It then asks the server for the OrderDetail by orderId and redraws the same dates,
 * contacts, service list and status bar from that response. A separate profile request refreshes
 * the nanny's name, avatar, call button and four certification badges. The order state code, pay
 * status and refund check status decide which bottom views are visible and what they say; paying
 * opens OrderPayActivity with type 9, and a pay-result broadcast of that type makes the screen
 * request the detail again.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyYuyueServiceListAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.NannyOrder;
import com.raldeno.maternitymatron_inhabitant.bean.NannyProfile;
import com.raldeno.maternitymatron_inhabitant.bean.OrderDetail;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingPayment;
import com.raldeno.maternitymatron_inhabitant.bean.RefundApplyInfo;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;

public class YuyueOrderInfoActivity extends BaseActivity {

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.starttime)
    TextView starttime;
    @BindView(R.id.endtime)
    TextView endtime;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.demand)
    TextView demand;
    /**
     * Agreement checkbox; only the UNPAY branches enable it and attach a listener, every other
     * state that shows the agreement row disables it so it is display only.
     */
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieyi;
    @BindView(R.id.tv_xieyi)
    View tvXieyi;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Status label whose text and background colour are set per state; hidden in the booked,
     * UNPAY, state 4 and unknown-state cases.
     */
    @BindView(R.id.tv_fuwu)
    TextView tvFuwu;
    /**
     * Only states 3, 4 and 5 set this container's visibility; in every other state it keeps
     * whatever the layout or an earlier redraw left.
     */
    @BindView(R.id.cl_bottom)
    View clBottom;
    @BindView(R.id.rv_service_skill)
    RecyclerView rvServiceSkill;

    /**
     * Read once from the intent's "order" extra and not replaced by onNewIntent; null when the
     * screen was started with only an orderId.
     */
    private NannyOrder order;
    private PayResultReceiver payResultReceiver;
    /**
     * Filled by the detail request; pay and agreement clicks do nothing while it is still null.
     */
    private OrderDetail orderDetail;
    /**
     * orderId selects the detail to fetch; phoneNumber carries the number from phone() to the
     * permission callback, which has no other way to get it.
     */
    private String orderId, phoneNumber;
    @BindView(R.id.meettime)
    TextView meettime;
    @BindView(R.id.linkman)
    TextView linkman;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.ll_xieyi)
    View llXieyi;
    /**
     * Four badges whose visibility is driven by the platform list in the nanny profile, one per
     * AUTH_ flag.
     */
    @BindView(R.id.nanny_zheng)
    View nannyZheng;
    @BindView(R.id.nanny_jin)
    View nannyJin;
    @BindView(R.id.nanny_bao)
    View nannyBao;
    @BindView(R.id.nanny_kang)
    View nannyKang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yuyueorderinfo);
        super.onCreate(savedInstanceState);

        // Reloads the detail when a payment finishes; 9 is the same type payOrder hands to
        // OrderPayActivity, so results of other payment types are ignored.
        payResultReceiver = new PayResultReceiver() {
            @Override
            public void payResult(Intent intent) {
                int type = intent.getIntExtra("type", 0);
                if (type == 9) {
                    releaseResources();
                }
            }
        };
        // Registered here and unregistered in onDestroy, so the pair must stay in these two
        // lifecycle methods.
        registerReceiver(payResultReceiver, new IntentFilter(PayResultReceiver.ACTION));

        // The detail request goes out first, but its success callback redraws through
        // showOrderDetail only after the response, over what showOrderInfo draws from the intent
        // order below.
        releaseResources();

        showOrderInfo();

        // Uses the intent order's nanny id; the detail callback requests the profile again with
        // the detail's nanny id, so the profile can be loaded twice.
        if (order != null)
            loadNannyDetail(order.getNannyId()); //加载阿姨详情
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("预约详情");
    }

    @Override
    protected void initListeners() {
        // Both extras are optional: getSerializableExtra and getStringExtra return null when a key
        // is missing, and the null checks elsewhere depend on that.
        order = (NannyOrder) getIntent().getSerializableExtra("order");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initialize() {

    }

    /**
     * Only orderId is replaced; the order field and everything showOrderInfo drew from it stay
     * from the first intent until the new detail response redraws the screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        orderId = intent.getStringExtra("orderId");
        releaseResources();
    }

    /**
     * Fetches the OrderDetail for the signed-in user and orderId; with no user nothing is
     * requested and the screen keeps the intent data.
     */
    private void releaseResources() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null)

            return;
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService caller, Request request, BaseBean resultInfo) {
                // The nanny profile is requested before showOrderDetail runs, so either response
                // can reach the views first; both write name and avatar only through
                // loadNannyDetail.
                orderDetail = (OrderDetail) resultInfo.getInfo();
                loadNannyDetail(orderDetail.getNannyId()); //加载阿姨详情
                showOrderDetail();
            }
        });
        api.getOrderDtl(user.getId(), orderId, "U");
    }

    /**
     * Draws from the intent order; with a null order it returns and the layout keeps its defaults
     * until the detail arrives.
     */
    private void showOrderInfo() {
        if (order == null)

            return;

        name.setText(order.getNannyName());
        age.setText(order.getAge() + "岁");
        companyName.setText(order.getCompanyName());

        final String imageUrl = order.getCoverImage();
        float density = activity.getResources().getDisplayMetrics().density;
        // Converts 90 dp to pixels for the decode size, e.g. density 3.0 gives a 270 by 270
        // request.
        ImageSize imageSize = new ImageSize((int) (90 * density), (int) (90 * density));
        NetImageLoader.getInstance().loadImageFromNet(activity, avatar, imageUrl, imageSize, R.mipmap.yuesao_touxiang2);
        // Opens the profile for the intent order's nanny; loadNannyDetail later replaces this
        // listener with one using the id it was called with.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, NannyInfoActivity.class);
                intent.putExtra("nannyid", order.getNannyId());
                activity.startActivity(intent);
            }
        });

        // Service chips laid out in rows that wrap onto new lines when full; showOrderDetail
        // replaces this adapter with one built from the detail's list.
        NannyYuyueServiceListAdapter adapter = new NannyYuyueServiceListAdapter(activity, order.getServiceList());
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        rvServiceSkill.setLayoutManager(layoutManager);
        rvServiceSkill.setAdapter(adapter);

        String status = order.getState();
        RefundApplyInfo refundApplyInfo = order.getNannyAppointmentRefundApplyDTO();

        // State is compared with the literal on the left, so a null state fails every test and
        // falls to the final else.
        if ("0".equals(status)) { //已预约
            String payStatus = order.getNmaoOrderStatus();
            // Null or empty pay status shows the booked message, "UNPAY" shows the price and pay
            // button, and any other pay status under state 0 changes no views.
            if (payStatus == null || payStatus.length() == 0) {
                llXieyi.setVisibility(View.GONE);

                tvText.setVisibility(View.VISIBLE);
                tvText.setTextColor(0xffd3a956);
                tvText.setText("预约成功，服务人员会及时与您联系！");
                tvKefu.setVisibility(View.VISIBLE);
                tvKefu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Does nothing until the nanny profile has loaded, since the company phone
                        // comes from nannyDetail.
                        if (nannyDetail != null)
                            showPhoneDialog(nannyDetail.getCompanyPhone());
                    }
                });
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvFuwu.setVisibility(View.GONE);
                tvReason.setVisibility(View.GONE);
            } else if ("UNPAY".equals(payStatus)) { //未支付
                llXieyi.setVisibility(View.VISIBLE);

                tvText.setVisibility(View.VISIBLE);
                tvText.setTextColor(0xFF333333);
                tvText.setText("服务费用总计：¥" + order.getNmaoAmount());
                tvKefu.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.VISIBLE);
                // Needs both the server detail and a ticked agreement; the intent order alone
                // cannot be paid because payOrder uses the detail's order number and id.
                tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (orderDetail != null) {
                            if (!cbXieyi.isChecked()) {
                                ToastUtils.showShortToast(activity, "请先阅读并同意服务协议");
                                return;
                            }
                            YuyueOrderInfoActivity.this.payOrder(orderDetail);
                        }
                    }
                });
                tvFuwu.setVisibility(View.GONE);
                tvReason.setVisibility(View.GONE);

                cbXieyi.setEnabled(true);
                // Keeps the pay button's enabled state in step with the box; the click handler
                // above checks the box again because this listener only fires on changes.
                cbXieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        tvPay.setEnabled(b);
                    }
                });
            }
        }  else if ("1".equals(status)) {
            //未服务
            if (refundApplyInfo != null && !"REJECT".equals(refundApplyInfo.getAraCheckStatus())) {
                // A refund record that is not REJECT takes over the status area; an absent or
                // rejected record shows the normal state 1 view.
                showRefundStatus(refundApplyInfo);
            } else {
                llXieyi.setVisibility(View.VISIBLE);
                cbXieyi.setEnabled(false);

                tvText.setVisibility(View.VISIBLE);
                tvText.setTextColor(0xFF333333);
                tvText.setText("服务费用总计：¥" + order.getNmaoAmount());
                tvKefu.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvFuwu.setVisibility(View.VISIBLE);
                tvFuwu.setBackgroundColor(0xff3fd497);
                tvFuwu.setText("待服务");
                tvReason.setVisibility(View.GONE);
            }
        } else if ("2".equals(status)) {
            //服务中
            if (refundApplyInfo != null && !"REJECT".equals(refundApplyInfo.getAraCheckStatus())) {
                // Same rule as state 1: a pending or completed refund replaces the in-service
                // label.
                showRefundStatus(refundApplyInfo);
            } else {
                llXieyi.setVisibility(View.VISIBLE);
                cbXieyi.setEnabled(false);

                tvText.setVisibility(View.VISIBLE);
                tvText.setTextColor(0xFF333333);
                tvText.setText("服务费用总计：¥" + order.getNmaoAmount());
                tvKefu.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvFuwu.setVisibility(View.VISIBLE);
                tvFuwu.setBackgroundColor(0xff3fd497);
                tvFuwu.setText("服务中");
                tvReason.setVisibility(View.GONE);
            }
        } else if ("3".equals(status)) {
            //服务完成
            clBottom.setVisibility(View.VISIBLE);
            // Completed service shows the total and a status label but no actions.
            llXieyi.setVisibility(View.VISIBLE);
            cbXieyi.setEnabled(false);

            tvText.setVisibility(View.VISIBLE);
            tvText.setTextColor(0xFF333333);
            tvText.setText("服务费用总计：¥" + order.getNmaoAmount());
            tvKefu.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvFuwu.setVisibility(View.VISIBLE);
            tvFuwu.setBackgroundColor(0xff3fd497);
            tvFuwu.setText("服务完成");
            tvReason.setVisibility(View.GONE);
        } else if ("4".equals(status)) {
            // State 4 hides the container and every status view except tvCancel.
            clBottom.setVisibility(View.GONE);
            llXieyi.setVisibility(View.GONE);
            tvText.setVisibility(View.GONE);
            tvKefu.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.GONE);
            tvFuwu.setVisibility(View.GONE);
            tvReason.setVisibility(View.GONE);
        } else if ("5".equals(status)) {
            //已退单
            clBottom.setVisibility(View.VISIBLE);
            llXieyi.setVisibility(View.VISIBLE);
            cbXieyi.setEnabled(false);

            tvText.setVisibility(View.VISIBLE);
            tvText.setTextColor(0xFF333333);
            // The refund amount here always comes from the intent order's refund record.
            tvText.setText("退款金额：¥" + order.getNannyAppointmentRefundApplyDTO().getArdRefundMoney());
            tvKefu.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvFuwu.setVisibility(View.VISIBLE);
            tvFuwu.setBackgroundColor(0xffb4b4b4);
            tvFuwu.setText("已退单");
            tvReason.setVisibility(View.VISIBLE);
        } else {
            // Unknown or null state hides every bottom view except clBottom, which keeps its
            // previous visibility.
            llXieyi.setVisibility(View.GONE);

            tvText.setVisibility(View.GONE);
            tvKefu.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvFuwu.setVisibility(View.GONE);
            tvReason.setVisibility(View.GONE);
        }
    }

    /**
     * Renders a refund that is not REJECT; CHECK_IN_ORDER and CHECK_IN_MONEY produce identical
     * views, REFUND shows the amount, and any other check status changes nothing.
     */
    private void showRefundStatus(RefundApplyInfo refundApplyInfo) {
        String refundState = refundApplyInfo.getAraCheckStatus();
            if ("CHECK_IN_ORDER".equals(refundState)) {
                //"退款处理中"
                llXieyi.setVisibility(View.VISIBLE);
                cbXieyi.setEnabled(false);

                tvText.setVisibility(View.VISIBLE);
                tvText.setTextColor(0xFF333333);
                tvText.setText("退款处理中...");
                tvKefu.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvFuwu.setVisibility(View.VISIBLE);
                tvFuwu.setBackgroundColor(0xff3fd497);
                tvFuwu.setText("退单审核中");
                tvReason.setVisibility(View.VISIBLE);
            } else if ("CHECK_IN_MONEY".equals(refundState)) {
                //"退款处理中"
                llXieyi.setVisibility(View.VISIBLE);
                cbXieyi.setEnabled(false);

                tvText.setVisibility(View.VISIBLE);
                tvText.setTextColor(0xFF333333);
                tvText.setText("退款处理中...");
                tvKefu.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvFuwu.setVisibility(View.VISIBLE);
                tvFuwu.setBackgroundColor(0xff3fd497);
                tvFuwu.setText("退单审核中");
                tvReason.setVisibility(View.VISIBLE);
            }  else if("REFUND".equals(refundState)){
                llXieyi.setVisibility(View.VISIBLE);
                cbXieyi.setEnabled(false);

                tvText.setVisibility(View.VISIBLE);
                tvText.setTextColor(0xFF333333);
                // The intent order's refund record wins over the one passed in; e.g. when
                // showOrderDetail passes the detail's record but the intent order also has one,
                // the order's amount is shown.
                RefundApplyInfo orderRefund = order == null ? null : order.getNannyAppointmentRefundApplyDTO();
                tvText.setText("退款金额：¥" + (orderRefund != null ? orderRefund : refundApplyInfo).getArdRefundMoney());
                tvKefu.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvFuwu.setVisibility(View.VISIBLE);
                tvFuwu.setBackgroundColor(0xffb4b4b4);
                tvFuwu.setText("已退单");
                tvReason.setVisibility(View.VISIBLE);
            }
    }

    private void showOrderDetail() {
        if (orderDetail == null)
            return;

        // Start and end dates are formatted with the given pattern; the meeting date is shown
        // exactly as the server sent it.
        starttime.setText(TimeUtil.TransTime(orderDetail.getStartDate(), "yyyy-MM-dd"));
        endtime.setText(TimeUtil.TransTime(orderDetail.getEndDate(), "yyyy-MM-dd"));
        meettime.setText(orderDetail.getMettingDate());
        linkman.setText(orderDetail.getUserRealName());
        tel.setText(orderDetail.getPhone());
        address.setText(orderDetail.getServiceAddress());
        demand.setText(orderDetail.getDemand());

        // Rebuilds the service chips from the detail so they match the server rather than the
        // intent order.
        NannyYuyueServiceListAdapter adapter = new NannyYuyueServiceListAdapter(activity, orderDetail.getServiceList());
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        rvServiceSkill.setLayoutManager(layoutManager);
        rvServiceSkill.setAdapter(adapter);

        String status = orderDetail.getState();
        // The fields above are always refreshed, but the status area can be skipped: if the detail
        // has no refund record while the intent order has one, the status showOrderInfo drew (for
        // example state 5 with its refund amount) stays on screen.
        RefundApplyInfo refundApplyInfo = orderDetail.getNannyAppointmentRefundApplyDTO();
        //详情缺少退款信息而传入的订单带有时，保留已显示的状态
        if (refundApplyInfo == null && order != null && order.getNannyAppointmentRefundApplyDTO() != null)
            return;

        // Same state rules as showOrderInfo, but every amount and pay status is read from the
        // detail.
        if ("0".equals(status)) { //已预约
            String payStatus = orderDetail.getNmaoOrderStatus();
            if (payStatus == null || payStatus.length() == 0) {
                llXieyi.setVisibility(View.GONE);

                tvText.setVisibility(View.VISIBLE);
                tvText.setTextColor(0xffd3a956);
                tvText.setText("预约成功，服务人员会及时与您联系！");
                tvKefu.setVisibility(View.VISIBLE);
                // As in showOrderInfo, the call dialog needs the loaded nanny profile and does
                // nothing before it.
                tvKefu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (nannyDetail != null)
                            showPhoneDialog(nannyDetail.getCompanyPhone());
                    }
                });
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvFuwu.setVisibility(View.GONE);
                tvReason.setVisibility(View.GONE);
            } else if ("UNPAY".equals(payStatus)) { //未支付
                llXieyi.setVisibility(View.VISIBLE);

                tvText.setVisibility(View.VISIBLE);
                tvText.setTextColor(0xFF333333);
                tvText.setText("服务费用总计：¥" + orderDetail.getNmaoAmount());
                tvKefu.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.VISIBLE);
                // Reads the orderDetail field at click time, so after a reload the newest detail
                // is paid.
                tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (orderDetail != null) {
                            if (!cbXieyi.isChecked()) {
                                ToastUtils.showShortToast(activity, "请先阅读并同意服务协议");
                                return;
                            }
                            YuyueOrderInfoActivity.this.payOrder(orderDetail);
                        }
                    }
                });
                tvFuwu.setVisibility(View.GONE);
                tvReason.setVisibility(View.GONE);

                cbXieyi.setEnabled(true);
                // Re-attached on each redraw; setOnCheckedChangeListener keeps only the last
                // listener, so there is never more than one.
                cbXieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        tvPay.setEnabled(b);
                    }
                });
            }
        } else if ("1".equals(status)) {
            //未服务
            if (refundApplyInfo != null && !"REJECT".equals(refundApplyInfo.getAraCheckStatus())) {
                showRefundStatus(refundApplyInfo);
            } else {
                // Rejected or absent refund record: plain awaiting-service view with the detail's
                // total.
                llXieyi.setVisibility(View.VISIBLE);
                cbXieyi.setEnabled(false);

                tvText.setVisibility(View.VISIBLE);
                tvText.setTextColor(0xFF333333);
                tvText.setText("服务费用总计：¥" + orderDetail.getNmaoAmount());
                tvKefu.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvFuwu.setVisibility(View.VISIBLE);
                tvFuwu.setBackgroundColor(0xff3fd497);
                tvFuwu.setText("待服务");
                tvReason.setVisibility(View.GONE);
            }
        } else if ("2".equals(status)) {
            //服务中
            if (refundApplyInfo != null && !"REJECT".equals(refundApplyInfo.getAraCheckStatus())) {
                showRefundStatus(refundApplyInfo);
            } else {
                llXieyi.setVisibility(View.VISIBLE);
                cbXieyi.setEnabled(false);

                tvText.setVisibility(View.VISIBLE);
                tvText.setTextColor(0xFF333333);
                tvText.setText("服务费用总计：¥" + orderDetail.getNmaoAmount());
                tvKefu.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvFuwu.setVisibility(View.VISIBLE);
                tvFuwu.setBackgroundColor(0xff3fd497);
                tvFuwu.setText("服务中");
                tvReason.setVisibility(View.GONE);
            }
        } else if ("3".equals(status)) {
            //服务完成
            clBottom.setVisibility(View.VISIBLE);
            // Completed service from the detail, with no actions offered.
            llXieyi.setVisibility(View.VISIBLE);
            cbXieyi.setEnabled(false);

            tvText.setVisibility(View.VISIBLE);
            tvText.setTextColor(0xFF333333);
            tvText.setText("服务费用总计：¥" + orderDetail.getNmaoAmount());
            tvKefu.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvFuwu.setVisibility(View.VISIBLE);
            tvFuwu.setBackgroundColor(0xff3fd497);
            tvFuwu.setText("服务完成");
            tvReason.setVisibility(View.GONE);
        } else if ("4".equals(status)) {
            // State 4 from the detail: only tvCancel stays visible.
            clBottom.setVisibility(View.GONE);
            llXieyi.setVisibility(View.GONE);
            tvText.setVisibility(View.GONE);
            tvKefu.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.GONE);
            tvFuwu.setVisibility(View.GONE);
            tvReason.setVisibility(View.GONE);
        } else if ("5".equals(status)) {
            //已退单
            clBottom.setVisibility(View.VISIBLE);
            llXieyi.setVisibility(View.VISIBLE);
            cbXieyi.setEnabled(false);

            tvText.setVisibility(View.VISIBLE);
            tvText.setTextColor(0xFF333333);
            // Same preference as showRefundStatus: the intent order's refund record when it has
            // one, else the detail's.
            RefundApplyInfo orderRefund = order == null ? null : order.getNannyAppointmentRefundApplyDTO();
            tvText.setText("退款金额：¥" + (orderRefund != null ? orderRefund : refundApplyInfo).getArdRefundMoney());
            tvKefu.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvFuwu.setVisibility(View.VISIBLE);
            tvFuwu.setBackgroundColor(0xffb4b4b4);
            tvFuwu.setText("已退单");
            tvReason.setVisibility(View.VISIBLE);
        } else {
            // Unknown or null detail state hides the status views and leaves clBottom as it was.
            llXieyi.setVisibility(View.GONE);

            tvText.setVisibility(View.GONE);
            tvKefu.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvFuwu.setVisibility(View.GONE);
            tvReason.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the field, so the callback below captures the detail that was current
     * when pay was tapped.
     */
    private void payOrder(final OrderDetail orderDetail) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null)

            return;
        MatronApiService api = new MatronApiService(activity);
        // On success the server's payment record supplies the amount and unified order number for
        // the pay screen.
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService caller, Request request, BaseBean resultInfo) {
                TrainingPayment payOrder = (TrainingPayment) resultInfo.getInfo();
                // Amount is formatted with two decimals, e.g. 1280.5 becomes "1280.50"; type 9 is
                // what the receiver in onCreate checks to reload this screen.
                OrderPayActivity.startActivityByMethod(context, String.format("%.2f", payOrder.getAmount()), payOrder.getUnifiedOrderNo(),
                        9, orderDetail.getId());
            }
        });
        // Identifies the payment by the detail's order number and id; with no signed-in user
        // nothing is sent.
        api.getNannyAppointmentPayment(user.getId(), orderDetail.getNmaoOrderNo(), orderDetail.getId());
    }

    /**
     * Null until the profile request succeeds; the customer-service click handlers read it at
     * click time.
     */
    private NannyProfile nannyDetail;

    /**
     * Loads the nanny profile and redraws name, age, company, call button, avatar and
     * certification badges from it, overwriting what showOrderInfo set.
     */
    private void loadNannyDetail(final String nannyId) {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService caller, Request request, BaseBean resultInfo) {
                nannyDetail = (NannyProfile) resultInfo.getInfo();
                name.setText(nannyDetail.getName());
                age.setText(nannyDetail.getAge() + "岁");
                companyName.setText(nannyDetail.getCompanyName());

                final String companyPhone = nannyDetail.getCompanyPhone();
                // A missing phone or one containing "****" hides the call button; otherwise the
                // button opens the confirm dialog for that number.
                if (isNullString(companyPhone) || companyPhone.contains("****")) {
                    call.setVisibility(View.GONE);
                } else {
                    call.setVisibility(View.VISIBLE);
                    call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPhoneDialog(companyPhone);
                        }
                    });
                }

                final String imageUrl = nannyDetail.getHeadImageUrl();
                // Same 90 dp sizing as showOrderInfo, but from the profile's head image instead of
                // the order's cover image.
                float density = context.getResources().getDisplayMetrics().density;
                ImageSize imageSize = new ImageSize((int) (90 * density), (int) (90 * density));
                NetImageLoader.getInstance().loadImageFromNet(context, avatar, imageUrl, imageSize, R.mipmap.yuesao_touxiang2);

                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, NannyInfoActivity.class);
                        // Opens the profile by the nanny id this request was made for.
                        intent.putExtra("nannyid", nannyId);
                        context.startActivity(intent);
                    }
                });

                //加载平台认证信息
                ArrayList<ServiceItem> serviceItems = nannyDetail.getPlatformList();
                // A null list is treated as empty, so no badge is touched and each keeps the
                // visibility the layout gave it.
                if (serviceItems == null)
                    serviceItems = new ArrayList<>();
                for (ServiceItem serviceItem : serviceItems) {
                    // "Y" shows a badge and any other value hides it; flags not in the list leave
                    // their badge unchanged, and unknown flags are skipped.
                    switch (serviceItem.getNaiFlag()) {
                        case "AUTH_MEDICAL":
                            nannyZheng.setVisibility("Y".equals(serviceItem.getNaaIsOpen()) ? View.VISIBLE : View.GONE);
                            break;
                        case "AUTH_DEPOSIT":
                            nannyJin.setVisibility("Y".equals(serviceItem.getNaaIsOpen()) ? View.VISIBLE : View.GONE);
                            break;
                        case "AUTH_INSURANCE":
                            nannyBao.setVisibility("Y".equals(serviceItem.getNaaIsOpen()) ? View.VISIBLE : View.GONE);
                            break;
                        case "AUTH_HEALTHY":
                            nannyKang.setVisibility("Y".equals(serviceItem.getNaaIsOpen()) ? View.VISIBLE : View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // The request is still sent when nobody is signed in, with a null user id.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        api.getNannyDtl(nannyId, user == null ? null : user.getId(), "U", null);
    }

    //显示电话拨号提示
    public void showPhoneDialog(final String number) {
        // The number is shown in the prompt; both buttons close the dialog, and only the right
        // button goes on to dial.
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setText("确定要拨打电话" + number + "吗？");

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
                phone(number);
            }
        });
        confirmDialog.show();
    }

    public void phone(String number) {
        // Saved before the permission check so onRequestPermissionsSuccess can dial the same
        // number if permission is granted later.
        this.phoneNumber = number;
        // A result of 1 dials at once; request code 0 must match the case in
        // onRequestPermissionsSuccess.
        int code = checkPermissions(new String[]{Manifest.permission.CALL_PHONE}, new String[]{"拨打电话"}, 0);
        if (code == 1) {
            // Dashes are stripped before building the tel: URI, e.g. "400-123-4567" dials
            // "4001234567"; ACTION_CALL places the call directly and requires CALL_PHONE.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                    + number.replace("-", "")));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsSuccess(int requestCode) {
        // Only request code 0 dials, using the number stored by the last phone() call; other codes
        // are ignored.
        switch (requestCode) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + phoneNumber.replace("-", "")));
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * ButterKnife routes clicks on the agreement link and the refund-reason view to this one
     * method, which dispatches on the view id.
     */
    @OnClick({R.id.tv_xieyi, R.id.tv_reason})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_xieyi: //《服务协议书》
                openAgreement();
                break;
            case R.id.tv_reason: //查看退单原因
                openRefundReason();
                break;
        }
    }

    private void openAgreement() {
        // The agreement page is built from detail fields, so the link does nothing until the
        // detail has loaded.
        if (orderDetail == null)

            return;
        Intent it = new Intent(activity, WebViewActivity.class);
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        String userId = user == null ? null : user.getId();
        StringBuilder url = new StringBuilder(ApiEndpoint.SHARE_WEB_ROOT.getUrlPath());
        // Each value is appended as the getter returns it; a null value or a signed-out user
        // appends the text "null".
        url.append("agreement/order.html?userId=").append(userId)
                .append("&nannyId=").append(orderDetail.getNannyId())
                .append("&linkman=").append(orderDetail.getLinkman())
                .append("&linkmanId=").append(orderDetail.getLinkmanId())
                .append("&userNick=").append(orderDetail.getUserNick())
                .append("&serPlace=").append(orderDetail.getSerPlace())
                .append("&serviceTime=").append(orderDetail.getServiceTime())
                .append("&nmaoNannyPrice=").append(orderDetail.getNmaoNannyPrice())
                .append("&nmaoManagePrice=").append(orderDetail.getNmaoManagePrice());
        it.putExtra("url", url.toString());
        it.putExtra("title", "服务协议书");
        startActivity(it);
    }

    private void openRefundReason() {
        Intent it = new Intent(activity, NannyOrderRefundReasonActivity.class);
        // Passes the intent order, not the server detail; it is null when the screen was opened
        // with only an orderId.
        it.putExtra("order", order);
        startActivity(it);
    }
}
