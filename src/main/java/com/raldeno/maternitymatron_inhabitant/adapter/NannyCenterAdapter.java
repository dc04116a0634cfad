/*
 * Binds each NannyAppointmentOrder to an item_nannyorder row and serves as both its own row
 * listener and its child-view listener. convert first fills the shared fields through setBaseInfo,
 * then picks which views show from the order state string. It hands off to showRefundState when a
 * refund application exists that is not rejected, and to showBookState for the record panel. Child
 * clicks call the contact, open NannyBookActivity or ask to delete; a confirmed delete sends a
 * request with the nannyId from setNannyId and removes the row on success. A plain row click opens
 * the order detail screen.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.NannyBookActivity;
import com.raldeno.maternitymatron_inhabitant.activity.NannyCenterActivity;
import com.raldeno.maternitymatron_inhabitant.activity.NannyOrderInfoActivity;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAppointmentOrder;
import com.raldeno.maternitymatron_inhabitant.bean.RefundApplyInfo;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.List;

public class NannyCenterAdapter extends BaseQuickAdapter<NannyAppointmentOrder, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Used to start activities and build dialogs. callPhone casts it to NannyCenterActivity, so
     * the adapter must be created with that activity.
     */
    private Context context;
    /**
     * Passed as the first argument to deleteOrder. It stays null until setNannyId is called, so it
     * should be set before any delete can be confirmed.
     */
    private String nannyId;

    public NannyCenterAdapter(Context context, @Nullable List<NannyAppointmentOrder> data) {
        super(R.layout.item_nannyorder, data);
        this.context = context;
        // Because the adapter registers itself here, no outside wiring is needed. Child clicks
        // only reach onItemChildClick for views that convert passes to addOnClickListener.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, NannyAppointmentOrder item) {
        String orderState;
        // Shared fields are set first so the state branches below can overwrite them, for example
        // the date and money texts.
        setBaseInfo(helper, item);
        orderState = item.getOrderState();
        RefundApplyInfo refundApplyDTO = item.getNannyAppointmentRefundApplyDTO();
        // Order states are compared as the strings "0" to "5". Any other value, including null,
        // falls through to the unknown-state branch.
        if ("0".equals(orderState)) {
            String state = item.getNmaoOrderStatus();
            // In state "0", a null or empty secondary status means negotiation and UNPAY means
            // awaiting payment. Any other value leaves the row as setBaseInfo set it.
            if (state == null || state.length() == 0) { //协商中
                helper.setText(R.id.state, "状态：协商中");
                helper.setVisible(R.id.zhanwei, false);
                helper.setVisible(R.id.book_cl, false);
                helper.setGone(R.id.day, false);
                helper.setGone(R.id.delete, false);

                // Replaces the service-period text from setBaseInfo with the interview time, and
                // moves the service period into the money view.
                helper.setText(R.id.date, "面试时间：" + item.getMeetTime());
                helper.setText(R.id.money, "服务时间：" + item.getStartDate() + "至" + item.getEndDate());

            } else if ("UNPAY".equals(state)) { //待支付
                helper.setText(R.id.state, "状态：待支付");
                helper.setVisible(R.id.zhanwei, false);
                helper.setVisible(R.id.book_cl, false);
                helper.setGone(R.id.day, false);
                helper.setGone(R.id.delete, false);
            }
        } else if ("1".equals(orderState)) {          //待服务
            // A refund application overrides the normal layout unless its check status is REJECT.
            // A rejected or absent application shows the waiting-for-service layout.
            if (refundApplyDTO != null && !"REJECT".equals(refundApplyDTO.getAraCheckStatus())) {
                showRefundState(helper, item);
            } else {
                helper.setText(R.id.state, "状态：待服务");
                helper.setVisible(R.id.zhanwei, false);
                helper.setGone(R.id.book_cl, false);
                helper.setGone(R.id.day, true);
                ((TextView) helper.getView(R.id.day)).setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.dd_rq2, 0, 0);
                // The day number is put into the text as is, so a value of 3 shows as three days
                // until the start.
                helper.setText(R.id.day, "距开始" + item.getDayNumber() + "天");
                helper.setGone(R.id.delete, false);
            }
        } else if ("2".equals(orderState)) {        //服务中
            if (refundApplyDTO != null && !"REJECT".equals(refundApplyDTO.getAraCheckStatus())) {
                showRefundState(helper, item);
            } else {
                helper.setText(R.id.state, "状态：服务中");
                helper.setGone(R.id.zhanwei, false);

                showBookState(helper, item);
                helper.setGone(R.id.day, true);
                ((TextView) helper.getView(R.id.day)).setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.dd_rq, 0, 0);
                helper.setText(R.id.day, "距结束" + item.getDayNumber() + "天");
                helper.setGone(R.id.delete, false);
            }
        } else if ("3".equals(orderState)) {    //服务完成
            String evaState = item.getEvaState();
            if ("0".equals(evaState)) {
                helper.setText(R.id.state, "状态：服务完成");
            } else if ("1".equals(evaState)) {
                helper.setText(R.id.state, "状态：服务完成");
            } else {
                helper.setText(R.id.state, "状态：服务完成");
            }
            helper.setGone(R.id.zhanwei, false);
            showBookState(helper, item);
            helper.setGone(R.id.day, false);
            helper.setGone(R.id.delete, true);
            // Delete is shown and made clickable only in the completed, cancelled and refunded
            // layouts.
            helper.addOnClickListener(R.id.delete);

        } else if ("4".equals(orderState)) { //取消订单
            helper.setText(R.id.state, "状态：已取消");
            helper.setVisible(R.id.zhanwei, false);
            helper.setGone(R.id.book_cl, false);
            helper.setGone(R.id.day, false);
            helper.setGone(R.id.delete, true);
            helper.addOnClickListener(R.id.delete);
            // Cancelled rows hide the amount, which undoes the setGone(money, true) in
            // setBaseInfo.
            helper.setGone(R.id.money, false);
        } else if ("5".equals(orderState)) { //已退单

            helper.setText(R.id.state, "已退单");
            helper.setVisible(R.id.zhanwei, false);
            helper.setGone(R.id.book_cl, false);
            helper.setGone(R.id.day, false);
            helper.setGone(R.id.delete, true);
            helper.addOnClickListener(R.id.delete);
            // Refunded rows show the deducted amount from the refund application in place of the
            // agreed price. An empty amount leaves the money text blank.
            String money = item.getNannyAppointmentRefundApplyDTO().getArdDeductionNannyMoney();
            helper.setText(R.id.money, TextUtils.isEmpty(money) ? "" : "订单金额：" + money + "元");

        } else {      //未知状态
            helper.setText(R.id.state, "状态：未知状态");
            helper.setVisible(R.id.zhanwei, false);
            helper.setVisible(R.id.book_cl, false);
            helper.setGone(R.id.day, false);
            helper.setGone(R.id.delete, false);
        }
    }

    /**
     * Makes the money view visible and fills it with the agreed price, so each state branch starts
     * from a visible amount and may then hide or rewrite it. The call button is hidden when the
     * number contains "****"; otherwise it is shown and registered for child clicks.
     */
    protected void setBaseInfo(BaseViewHolder helper, NannyAppointmentOrder item) {
        helper.setText(R.id.time, "下单时间：" + item.getOrderTime());
        String orderAgreedPrice = item.getNmaoNannyPrice();
        helper.setGone(R.id.money, true);
        helper.setText(R.id.money, TextUtils.isEmpty(orderAgreedPrice) ? "" : "订单金额：" + orderAgreedPrice + "元");
        helper.setText(R.id.name, "预约人：" + item.getLinkMan());
        helper.setText(R.id.phone, "电话：" + item.getLinkPhone());
        String phone = item.getLinkPhone();          //手机号
        // This overwrites the labelled phone text set just above, so the view ends up showing the
        // bare number.
        helper.setText(R.id.phone, phone);
        if (phone.contains("****"))
            helper.setGone(R.id.call, false);
        else {
            helper.setGone(R.id.call, true);
            helper.addOnClickListener(R.id.call);
        }
        helper.setText(R.id.date, "服务时间：" + item.getStartDate() + "至" + item.getEndDate());
    }

    /**
     * Shows the record panel and sets its mark from isFillLn. An empty value or UN_SUBMIT shows
     * "not submitted", except for completed orders (state "3"), where the mark is hidden. EVALUATE
     * shows "evaluated", and SUBMIT or any other value hides the mark. The book view is registered
     * for child clicks whatever the mark shows.
     */
    private void showBookState(BaseViewHolder helper, NannyAppointmentOrder item) {
        helper.setGone(R.id.book_cl, true);
        //填写履历
        String isFillLn = item.getIsFillLn();
        if (TextUtils.isEmpty(isFillLn) || "UN_SUBMIT".equals(isFillLn)) {
            String orderState = item.getOrderState();
            if ("3".equals(orderState)) {
                helper.setGone(R.id.book_mark, false);
            } else {
                helper.setGone(R.id.book_mark, true);
                helper.setText(R.id.book_mark, "未提交");
            }

        } else if ("SUBMIT".equals(isFillLn)) {
            helper.setGone(R.id.book_mark, false);            //提交履历
        } else if ("EVALUATE".equals(isFillLn)) {
            helper.setGone(R.id.book_mark, true);
            helper.setText(R.id.book_mark, "已评价");
        } else {
            helper.setGone(R.id.book_mark, false);
        }

        helper.addOnClickListener(R.id.book);
    }


    /**
     * Called only when a refund application exists that is not rejected, and it first clears the
     * amount. CHECK_IN_ORDER and CHECK_IN_MONEY both show "under review" with no actions, while
     * REFUND shows "refunded" with delete enabled. Any other status changes only the money text.
     */
    private void showRefundState(BaseViewHolder helper, NannyAppointmentOrder item) {
        String aState = item.getNannyAppointmentRefundApplyDTO().getAraCheckStatus();

        helper.setText(R.id.money, "");
        if ("CHECK_IN_ORDER".equals(aState))
        {
            helper.setText(R.id.state, "退单审核中");
            helper.setVisible(R.id.zhanwei, false);
            helper.setVisible(R.id.book_cl, false);
            helper.setGone(R.id.day, false);
            helper.setGone(R.id.delete, false);
        } else if ("CHECK_IN_MONEY".equals(aState)) {
            helper.setText(R.id.state, "退单审核中");
            helper.setVisible(R.id.zhanwei, false);
            helper.setVisible(R.id.book_cl, false);
            helper.setGone(R.id.day, false);
            helper.setGone(R.id.delete, false);
        } else if ("REFUND".equals(aState)) {        //已退单
            helper.setText(R.id.state, "已退单");
            helper.setVisible(R.id.zhanwei, false);
            helper.setGone(R.id.book_cl, false);
            helper.setGone(R.id.day, false);
            helper.setGone(R.id.delete, true);
            helper.addOnClickListener(R.id.delete);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The view id picks the action, and ids not listed here are ignored.
        NannyAppointmentOrder item = getItem(position);
        switch (view.getId()) {
            case R.id.call:         //拨打电话
                callPhone(item);
                break;
            case R.id.book:
                book(item);
                break;
            case R.id.delete:
                delete(item);
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone(NannyAppointmentOrder item) {
        ((NannyCenterActivity) context).showPhoneDialog(item);
    }

    /**
     * Passing the whole order as an extra requires NannyAppointmentOrder to be Serializable or
     * Parcelable.
     */
    private void book(NannyAppointmentOrder item) {
        Intent intent = new Intent(context, NannyBookActivity.class);
        intent.putExtra("order", item);
        context.startActivity(intent);
    }

    /**
     * Asks for confirmation first. Both buttons dismiss the dialog, and only the right button goes
     * on to doDelete.
     */
    private void delete(final NannyAppointmentOrder item) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setText("确定删除该订单吗？");
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        dialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
                doDelete(item);
            }
        });
        dialog.show();
    }

    private void doDelete(final NannyAppointmentOrder item) {
        // With no logged-in user, nothing is sent and the row stays.
        if (MaternityMatronApplicationLike.getInstance().getUser() != null) {
            MaternityApi api = new MaternityApi(context);
            // The row is removed only in onSuccess, so the list is unchanged until the request
            // succeeds.
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    // The order is looked up with indexOf rather than the clicked position, so the
                    // lookup matches the current list when the response arrives. A result of -1
                    // means it is no longer present.
                    int position = NannyCenterAdapter.this.getData().indexOf(item);
                    if (position != -1) {
                        NannyCenterAdapter.this.getData().remove(position);
                        // The position notified is one higher than the index removed from the data
                        // list.
                        notifyItemRemoved(position + 1);
                    }
                }
            });
            // The request is sent after the listener is attached, so the success callback is
            // already in place.
            api.deleteOrder(nannyId, item.getId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NannyAppointmentOrder item = getItem(position);
        toDetail(item);
    }

    /**
     * 跳转到订单详情
     */
    private void toDetail(NannyAppointmentOrder item) {
        // Only the order id is passed, under the key "orderId", not this row's order object.
        Intent intent = new Intent(context, NannyOrderInfoActivity.class);
        intent.putExtra("orderId", item.getId());
        context.startActivity(intent);
    }

    public void setNannyId(String nannyId) {
        this.nannyId = nannyId;
    }
}
