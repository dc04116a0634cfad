/*
 * Renders a list of nanny appointment orders and handles taps on them. bindOrder picks the status
 * label and which action views are shown from three things: the order's state code, its payment
 * status and any refund application. It registers child clicks only for the views it shows.
 * onItemChildClick sends those taps to dialogs, activities or API calls. The cancel and pingjia
 * views each serve two purposes, so that handler re-checks the order the same way binding did. A
 * successful delete or cancel request updates the adapter's own data and notifies the affected
 * row.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.NannyInfoActivity;
import com.raldeno.maternitymatron_inhabitant.activity.NannyOrderRefundActivity;
import com.raldeno.maternitymatron_inhabitant.activity.YuyueBookActivity;
import com.raldeno.maternitymatron_inhabitant.activity.YuyueOrderInfoActivity;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAuthInfo;
import com.raldeno.maternitymatron_inhabitant.bean.NannyOrder;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingPayment;
import com.raldeno.maternitymatron_inhabitant.bean.RefundApplyInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.dialog.RefundDialog;
import com.raldeno.maternitymatron_inhabitant.fragment.YuyueNannyFragment;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;

import java.util.ArrayList;
import java.util.List;

public class YuyueOrderAdapter extends BaseQuickAdapter implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private ImageLoader2 helper;
    /**
     * Used to inflate the empty view, build dialogs and API objects, and start every activity this
     * adapter opens.
     */
    private Context context;
    /**
     * Owner of the list; it is used here only to show the phone dialog for the call button.
     */
    private YuyueNannyFragment fragment;

    public YuyueOrderAdapter(Context context, YuyueNannyFragment fragment, @Nullable List<NannyOrder> data) {
        super(R.layout.item_yuyueorder, data);
        this.context = context;
        this.fragment = fragment;
        // The empty view is built once here, and BaseQuickAdapter shows it whenever the data list
        // is empty.
        View emptyView = LayoutInflater.from(context)
                .inflate(R.layout.layout_empty_view, null);
        TextView tvTishi = (TextView) emptyView.findViewById(R.id.tv_empty);
        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        tvTishi.setText("暂无订单~");
        ivEmpty.setImageResource(R.mipmap.wu_yyjl);
        setEmptyView(emptyView);

        helper = new ImageLoader2(context);

        // The adapter is its own listener, so both row taps and child-view taps end up in the
        // methods below.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder(helper, (NannyOrder) item);
    }

    /**
     * Called each time a row is bound. The holder is reused across orders, so the visibility and
     * labels must be set on every call. In BaseViewHolder.setGone, true makes a view visible and
     * false hides it as GONE.
     */
    protected void bindOrder(BaseViewHolder helper, NannyOrder order) {
        helper.setText(R.id.time, "下单时间：" + order.getOrderTime());
        helper.setText(R.id.name, order.getNannyName());
        helper.setText(R.id.price, "¥ " + order.getWages() + "元/月");
        helper.setText(R.id.age, order.getAge() + "岁");
        List<NannyAuthInfo> skills = order.getServiceList();
        if (skills == null) skills = new ArrayList<>();
        // Joins the service names with "、". Names A and B give "A、B", because deleteCharAt drops
        // the trailing separator. An empty or null list leaves nothing after the label.
        StringBuilder sb = new StringBuilder();
        for (NannyAuthInfo item : skills) {
            sb.append(item.getNaiName()).append("、");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        helper.setText(R.id.service, "服务项目：" + sb.toString());
        String phone = order.getNannyPhone();
        helper.setText(R.id.phone, phone);
        // a masked number cannot be dialled, so only the text is shown
        if (phone.contains("****")) {
            helper.setGone(R.id.call_text, true);
            helper.setGone(R.id.call, false);
        } else {
            helper.setGone(R.id.call_text, false);
            helper.setGone(R.id.call, true);
            helper.addOnClickListener(R.id.call);
        }
        helper.addOnClickListener(R.id.avatar);
        ImageView images = helper.getView(R.id.avatar);
        String imgUrl = order.getCoverImage();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converts 90 dp to pixels, truncated. A density of 1.5 gives 135, so the avatar is
        // requested at 135 by 135.
        int w = (int) (90 * dm.density);
        int h = (int) (90 * dm.density);
        ImageSize mImageSize2 = new ImageSize(w, h);
        NetImageLoader.getInstance().loadImageFromNet(context, images, imgUrl, mImageSize2, R.mipmap.yuesao_touxiang2);
        String level = order.getNannyStar();
        // Each of the four star codes maps to its own level image. Any other code gets the same
        // image as "B006_1".
        switch (level) {
            case "B006_4":
                helper.setImageResource(R.id.level, R.mipmap.yuesao_jinpai);
                break;
            case "B006_3":
                helper.setImageResource(R.id.level, R.mipmap.yuesao_gaoji);
                break;
            case "B006_2":
                helper.setImageResource(R.id.level, R.mipmap.yuesao_zhongji);
                break;
            case "B006_1":
                helper.setImageResource(R.id.level, R.mipmap.yuesao_chuji);
                break;
            default:
                helper.setImageResource(R.id.level, R.mipmap.yuesao_chuji);
        }

        String orderState = order.getState();

        // Labels are reset on every bind because the UNPAY branch relabels cancel as "去支付".
        // Without this, a recycled row would carry that label into another order.
        helper.setText(R.id.look, "查看评价");
        helper.setText(R.id.delete, "删除订单");
        helper.setText(R.id.cancel, "取消预约");

        RefundApplyInfo nannyAppointmentRefundApplyDTO = order.getNannyAppointmentRefundApplyDTO();

        if ("0".equals(orderState)) {
            String status = order.getNmaoOrderStatus();
            // Only "UNPAY" gets the pay setup. Any other status, including an empty or null one,
            // is shown as "协商中".
            if ("UNPAY".equals(status)) {

                if ("UNPAY".equals(status)) {

                    helper.setText(R.id.state, order.getNmaoOrderStatusName());
                    helper.setGone(R.id.money, true);
                    helper.setText(R.id.money, "服务费用总计：" + order.getNmaoAmount() + "元");
                    helper.setGone(R.id.pingjia, true);
                    // In this state pingjia acts as the cancel button and cancel acts as the pay
                    // button. onItemChildClick tells these roles apart by checking again for state
                    // "0" with status "UNPAY".
                    helper.setText(R.id.pingjia, "取消预约");
                    helper.setGone(R.id.look, false);
                    helper.setGone(R.id.delete, false);
                    helper.setGone(R.id.book_cl, false);
                    helper.setGone(R.id.refund, false);
                    helper.setGone(R.id.cancel, false);

                    helper.setText(R.id.cancel, "去支付");
                    helper.addOnClickListener(R.id.cancel);

                    helper.addOnClickListener(R.id.pingjia);

                }
            } else {

                // Here cancel keeps its default label "取消预约", and a tap on it opens the cancel
                // confirmation.
                helper.setText(R.id.state, "协商中");
                helper.setGone(R.id.money, false);

                helper.setGone(R.id.look, false);
                helper.setGone(R.id.delete, false);
                helper.setGone(R.id.cancel, true);

                helper.setGone(R.id.book_cl, false);
                helper.setGone(R.id.refund, false);
                helper.setGone(R.id.pingjia, false);
                helper.addOnClickListener(R.id.cancel);

            }
        } else if ("1".equals(orderState)) { // 待服务

            // A refund application that exists and is not rejected replaces the normal display
            // with its review status. With no application, or after a rejection, the order shows
            // as awaiting service and offers the refund button.
            if (nannyAppointmentRefundApplyDTO != null && !("REJECT".equals(nannyAppointmentRefundApplyDTO.getAraCheckStatus()))) {
                bindRefundStatus(helper, order);
            } else {
                helper.setText(R.id.state, "待服务");
                helper.setGone(R.id.money, false);
                helper.setText(R.id.money, "服务费用总计：" + order.getNmaoAmount() + "元");
                helper.setGone(R.id.pingjia, false);
                helper.setGone(R.id.look, false);
                helper.setGone(R.id.delete, false);
                helper.setGone(R.id.book_cl, false);

                helper.setGone(R.id.refund, true);
                helper.addOnClickListener(R.id.refund);

                helper.setGone(R.id.cancel, false);
            }

        } else if ("2".equals(orderState)) { // 服务中

            // Same refund rule as state "1". Otherwise the in-service display also shows the book
            // area through bindBookStatus.
            if (nannyAppointmentRefundApplyDTO != null && !("REJECT".equals(nannyAppointmentRefundApplyDTO.getAraCheckStatus()))) {
                bindRefundStatus(helper, order);
            } else {

                helper.setText(R.id.state, "服务中");
                helper.setGone(R.id.money, false);
                helper.setText(R.id.money, "服务费用总计：" + order.getNmaoAmount() + "元");
                helper.setGone(R.id.pingjia, false);
                helper.setGone(R.id.look, false);
                helper.setGone(R.id.delete, false);

                bindBookStatus(helper, order);

                helper.setGone(R.id.refund, true);
                helper.addOnClickListener(R.id.refund);

                helper.setGone(R.id.cancel, false);
            }

        } else if ("3".equals(orderState)) {
            helper.setText(R.id.state, "已完成");
            helper.setGone(R.id.money, false);
            helper.setText(R.id.money, "服务费用总计：" + order.getNmaoAmount() + "元");
            // Evaluation state "0" hides the look view. "1" or any other value shows it and wires
            // its click, which opens the order details.
            String pingjiaState = order.getEvaState();
            if ("0".equals(pingjiaState)) {
                helper.setText(R.id.state, "服务完成");
                helper.setGone(R.id.pingjia, false);
                helper.setGone(R.id.look, false);
            } else if ("1".equals(pingjiaState)) {
                helper.setText(R.id.state, "服务完成");
                helper.setGone(R.id.pingjia, false);
                helper.setGone(R.id.look, true);
                helper.addOnClickListener(R.id.look);
            } else {
                helper.setText(R.id.state, "服务完成");
                helper.setGone(R.id.pingjia, false);
                helper.setGone(R.id.look, true);
                helper.addOnClickListener(R.id.look);
            }
            // Finished orders can be deleted and keep the book area, whose mark is shown here
            // because the state is "3".
            helper.setGone(R.id.delete, true);
            helper.addOnClickListener(R.id.delete);

            bindBookStatus(helper, order);

            helper.setGone(R.id.refund, false);
            helper.setGone(R.id.cancel, false);

        } else if ("4".equals(orderState)) {
            helper.setText(R.id.state, "已取消");
            helper.setGone(R.id.money, false);
            helper.setGone(R.id.pingjia, false);
            helper.setGone(R.id.look, false);
            helper.setGone(R.id.delete, true);
            helper.addOnClickListener(R.id.delete);
            helper.setGone(R.id.book_cl, false);
            helper.setGone(R.id.refund, false);
            helper.setGone(R.id.cancel, false);
        } else if ("5".equals(orderState)) {
            helper.setText(R.id.state, "已退单");
            helper.setGone(R.id.money, true);
            // The refunded amount is read from the refund application, so an order in state "5" is
            // expected to carry one.
            helper.setText(R.id.money, "退款金额：" + order.getNannyAppointmentRefundApplyDTO().getArdRefundMoney() + "元");
            helper.setGone(R.id.pingjia, false);
            helper.setGone(R.id.look, false);
            helper.setGone(R.id.delete, true);
            helper.addOnClickListener(R.id.delete);
            helper.setGone(R.id.book_cl, false);
            helper.setGone(R.id.refund, false);
            helper.setGone(R.id.cancel, false);
        } else {
            // An unrecognised state code shows a fixed label and hides every action view. Only the
            // whole-row tap, which opens the details, stays available.
            helper.setText(R.id.state, "未知状态");
            helper.setGone(R.id.money, false);
            helper.setGone(R.id.pingjia, false);
            helper.setGone(R.id.look, false);
            helper.setGone(R.id.delete, false);
            helper.setGone(R.id.book_cl, false);
            helper.setGone(R.id.refund, false);
            helper.setGone(R.id.cancel, false);
        }
    }

    /**
     * Shows the book area and sets its "待评价" mark. The mark shows when isFillLn is "UN_EVALUATE",
     * or when isFillLn is empty or "UN_SUBMIT" and the order state is "3". Any other isFillLn
     * value hides it. For example, state "2" with a null isFillLn hides the mark, while state "3"
     * with "UN_SUBMIT" shows it.
     */
    private void bindBookStatus(BaseViewHolder helper, NannyOrder order) {
        helper.setGone(R.id.book_cl, true);
        String fillxs = order.getIsFillLn();
        String orderState = order.getState();
        if (!TextUtils.isEmpty(fillxs) && !"UN_SUBMIT".equals(fillxs)) {
            if ("UN_EVALUATE".equals(fillxs)) {
                helper.setGone(R.id.book_mark, true);
                helper.setText(R.id.book_mark, "待评价");
            } else {
                helper.setGone(R.id.book_mark, false);
            }
        } else {
            if ("3".equals(orderState)) { // 已完成
                helper.setGone(R.id.book_mark, true);
                helper.setText(R.id.book_mark, "待评价");
            } else {
                helper.setGone(R.id.book_mark, false);
            }
        }
        // The book click is wired whether or not the mark shows, and it opens YuyueBookActivity
        // with the order.
        helper.addOnClickListener(R.id.book);
    }

    /**
     * 退款中
     */
    private void bindRefundStatus(BaseViewHolder helper, NannyOrder order) {
        // Callers reach this only with a refund application that is not rejected, so the DTO is
        // non-null here. Both review statuses give the same label with every action hidden.
        // "REFUND" shows the refunded amount and allows deletion. Any other status changes nothing
        // in this method.
        String status = order.getNannyAppointmentRefundApplyDTO().getAraCheckStatus();
        if ("CHECK_IN_ORDER".equals(status)) {
            helper.setText(R.id.state, "退单审核中");
            helper.setGone(R.id.money, false);
            helper.setGone(R.id.pingjia, false);
            helper.setGone(R.id.look, false);
            helper.setGone(R.id.delete, false);
            helper.setGone(R.id.book_cl, false);
            helper.setGone(R.id.refund, false);
            helper.setGone(R.id.cancel, false);
        } else if ("CHECK_IN_MONEY".equals(status)) { // 退款审核中
            helper.setText(R.id.state, "退单审核中");
            helper.setGone(R.id.money, false);
            helper.setGone(R.id.pingjia, false);
            helper.setGone(R.id.look, false);
            helper.setGone(R.id.delete, false);
            helper.setGone(R.id.book_cl, false);
            helper.setGone(R.id.refund, false);
            helper.setGone(R.id.cancel, false);
        } else if ("REFUND".equals(status)) { // 已退款
            helper.setText(R.id.state, "已退单");
            helper.setGone(R.id.money, true);
            helper.setText(R.id.money, "退款金额：" + order.getNannyAppointmentRefundApplyDTO().getArdRefundMoney() + "元");
            helper.setGone(R.id.pingjia, false);
            helper.setGone(R.id.look, false);
            helper.setGone(R.id.delete, true);
            helper.addOnClickListener(R.id.delete);
            helper.setGone(R.id.book_cl, false);
            helper.setGone(R.id.refund, false);
            helper.setGone(R.id.cancel, false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                 int position) {
        // The order is taken from the tapped row's adapter position. Each case below can fire only
        // for views that bindOrder registered for this row.
        NannyOrder order = (NannyOrder) getItem(position);
        String state = order.getState();
        String status = order.getNmaoOrderStatus();
        switch (view.getId()) {
            case R.id.call:
                fragment.showPhoneDialog(order);
                break;
            case R.id.look:
                openOrderInfo(order);
                break;
            case R.id.delete:
                confirmDelete(order);
                break;
            case R.id.book:
                openBookActivity(order);
                break;
            case R.id.refund:
                confirmRefund(order);
                break;
            case R.id.cancel:
                // Mirrors the UNPAY branch of bindOrder, where cancel is the pay button. In every
                // other case it asks to cancel the order.
                if ("0".equals(state) && "UNPAY".equals(status)) {
                    payOrder(order);
                } else {
                    confirmCancel(order);
                }
                break;
            case R.id.pingjia:
                // Under the same condition pingjia is the cancel button. In any other state it
                // opens the order details.
                if ("0".equals(state) && "UNPAY".equals(status)) {
                    confirmCancel(order);
                } else {
                    openOrderInfo(order);
                }
                break;
            case R.id.avatar:
                openNannyInfo(order.getNannyId());
                break;
            default:

                break;
        }
    }

    private void openBookActivity(NannyOrder order) {
        Intent i = new Intent(context, YuyueBookActivity.class);
        // putExtra only accepts the order if NannyOrder is Parcelable or Serializable; the same
        // applies to the refund and detail screens.
        i.putExtra("order", order);
        context.startActivity(i);
    }

    private void confirmRefund(final NannyOrder order) {
        RefundDialog dialog = new RefundDialog(context);
        dialog.setOnEnsureListener(new RefundDialog.RefundEnsureListener() {
            @Override
            public void onEnsure(RefundDialog dialog) {
                // The dialog is closed before the refund screen opens, and that happens only when
                // the user confirms.
                dialog.cancel();
                openRefundActivity(order);
            }
        });
        dialog.show();
    }

    private void openRefundActivity(NannyOrder order) {
        Intent i = new Intent(context, NannyOrderRefundActivity.class);
        i.putExtra("order", order);
        context.startActivity(i);
    }

    private void openNannyInfo(String nannyid) {
        Intent i = new Intent(context, NannyInfoActivity.class);
        i.putExtra("nannyid", nannyid);
        context.startActivity(i);
    }

    private void payOrder(final NannyOrder order) {
        // With no logged-in user nothing is requested, and the tap has no effect.
        UserProfile u = MaternityMatronApplicationLike.getInstance().getUser();
        if (null != u) {
            MatronApiService api = new MatronApiService(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context) {
                @Override
                public void onSuccess(ApiService apiService, Request request,
                                      BaseBean result) {
                    // Expects the result info to be a TrainingPayment. The amount and unified order
                    // number from the response go to the payment screen along with the order id.
                    TrainingPayment r = (TrainingPayment) result.getInfo();
                    OrderPayActivity.startActivityByMethod(mContext,
                            String.format("%.2f", r.getAmount()), r.getUnifiedOrderNo(), 9, order.getId());
                }
            });
            // The request sends the user id, the order number and the order id. Its response
            // drives the payment screen in onSuccess.
            api.getNannyAppointmentPayment(u.getId(), order.getNmaoOrderNo(), order.getId());
        }
    }

    private void confirmDelete(final NannyOrder order) {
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
                deleteOrder(order);
            }
        });
        dialog.show();
    }

    private void deleteOrder(final NannyOrder order) {
        UserProfile u = MaternityMatronApplicationLike.getInstance().getUser();
        if (null != u) {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    // The index is looked up again when the response arrives, not taken from the
                    // tapped position, because the list may change while the request runs. A
                    // result of -1 means the order is no longer listed, so nothing is removed.
                    int position = YuyueOrderAdapter.this.getData().indexOf(order);
                    if (position != -1) {
                        YuyueOrderAdapter.this.getData().remove(position);
                        YuyueOrderAdapter.this.notifyItemRemoved(position);
                    }
                }
            });
            api.doDeleteOrder(u.getId(), order.getId());
        }
    }

    private void confirmCancel(final NannyOrder order) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setText("确定取消该订单吗？");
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
                cancelOrder(order);
            }
        });
        dialog.show();
    }

    private void cancelOrder(final NannyOrder order) {
        UserProfile u = MaternityMatronApplicationLike.getInstance().getUser();
        if (null != u) {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    // The state is set locally to "4" so that rebinding the row takes the
                    // cancelled branch of bindOrder, which offers only deletion.
                    order.setState("4");
                    int position = YuyueOrderAdapter.this.getData().indexOf(order);
                    if (position != -1) {
                        YuyueOrderAdapter.this.notifyItemChanged(position);
                    }
                }
            });
            api.doCancelOrder(u.getId(), order.getId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row outside the registered child views opens the order details.
        NannyOrder order = (NannyOrder) getItem(position);
        openOrderInfo(order);
    }

    private void openOrderInfo(NannyOrder order) {
        Intent i = new Intent(context, YuyueOrderInfoActivity.class);
        i.putExtra("order", order);
        i.putExtra("orderId", order.getId());
        context.startActivity(i);
    }

}
