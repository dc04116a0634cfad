/*
 * Renders the user's mall orders and drives order actions from buttons inside each row. bindOrder
 * fills text by goods group ("SCORE" coin items or regular items) and then shows action buttons
 * according to pay status and, for paid orders, send status. Each button tap reaches
 * onItemChildClick, which either opens details, hands payment to OrderListActivity, or shows a
 * ConfirmDialog. A confirmed dialog sends a MaternityApi request for the logged-in user. On
 * success the callback edits the same OrderInfo object in the adapter's data list and notifies
 * that position, so the row re-binds with its new state without reloading the list.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.OrderInfoActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.OrderListActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.OrderInfo;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private ImageLoader2 requestHelper;
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder(helper, (OrderInfo) item);
    }

    public OrderListAdapter(Context context, @Nullable List<OrderInfo> data) {
        super(R.layout.item_mall_orderlist, data);
        this.context = context;

        // The empty view is inflated without a parent and set on BaseQuickAdapter, which shows it
        // when the order list has no items.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.dj_wu);
        tvEmpty.setText("暂无订单~");
        setEmptyView(emptyView);

        requestHelper = new ImageLoader2(context);

        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    // 贝币商品分组 GoodsGroupFlag="SCORE"
//    支付状态: UNPAY, CANCEL, TIMEOUT, SUCCESS
//    当支付状态=SUCCESS时,再按发货状态 WAIT, SENDED, RECEIVED, REFUSE 区分
    protected void bindOrder(BaseViewHolder holder, OrderInfo item) {
        holder.setText(R.id.tv_time, "订单时间:" + item.getGsoCreateTime());
        String goodsGroupFlag = item.getGoodsGroupFlag();
        String payStatus = item.getGsoPayStatus();
        String gsoSaleMoneyUnit = item.getSaleGoodsPrice();
        String gsoMoneyTotal = item.getGsoMoneyTotal();
        double saleMoneyUnit = 0;
        double moneyTotal = 0;
        // Both values are parsed in one try block, so if the unit price fails, moneyTotal is never
        // parsed and stays 0; for example, price null with total "20" leaves moneyTotal at 0.
        try {
            saleMoneyUnit = Double.parseDouble(gsoSaleMoneyUnit);
            moneyTotal = Double.parseDouble(gsoMoneyTotal);
        }catch (Exception e){}
        if ("SCORE".equals(goodsGroupFlag)) {
            holder.setTextColor(R.id.tv_flag, 0xfffca03c);
            holder.setText(R.id.tv_flag, "[贝币兑换]");
            holder.setText(R.id.tv_price, "贝币:" + item.getGsoSaleScoreUnit());
            String goodsPostage = item.getGoodsPostage();
            double postage = 0;
            try {
                postage = Double.parseDouble(goodsPostage);
            }catch (Exception e){}
            if (postage<=0){
                holder.setText(R.id.tv_postage, "邮费：免邮");
            }else {
                holder.setText(R.id.tv_postage, "邮费：" + goodsPostage + "元");
            }

            //使用商品价格
            if (saleMoneyUnit>0){
                holder.setText(R.id.tv_jine, "金额:" + gsoSaleMoneyUnit+"元");
            }else {
                holder.setText(R.id.tv_jine, "");
            }

            if ("UNPAY".equals(payStatus)) {
                // In BaseViewHolder, setGone(id, true) makes the view visible and false sets it to
                // GONE, so the amount line is shown here.
                holder.setGone(R.id.tv_money, true);
                holder.setText(R.id.tv_money, "需付款:" + gsoMoneyTotal + "元");
            } else if ("SUCCESS".equals(payStatus)) {
//                实付金额大于0时才显示实付款
                holder.setGone(R.id.tv_money, true);
                // For a paid coin order, a moneyTotal of 0 shows only the coins used, while a
                // moneyTotal of 25 also appends "实付款:25元".
                if (moneyTotal>0) {
                    holder.setText(R.id.tv_money, "使用贝币:" + item.getGsoScoreTotal() + "    实付款:" + gsoMoneyTotal + "元");
                }else {
                    holder.setText(R.id.tv_money, "使用贝币:" + item.getGsoScoreTotal());
                }
            }else if ("CANCEL".equals(payStatus)||"TIMEOUT".equals(payStatus)){
                // Cancelled and timed-out orders hide the amount line entirely.
                holder.setGone(R.id.tv_money, false);
            }
        } else {
            holder.setTextColor(R.id.tv_flag, 0xff3fd497);
            holder.setText(R.id.tv_flag, "[贝贝优选]");
            holder.setText(R.id.tv_price, "价格:" + item.getSaleGoodsPrice() + "元");

            String goodsPostage = item.getGoodsPostage();
            double postage = 0;
            try {
                postage = Double.parseDouble(goodsPostage);
            }catch (Exception e){}
            if (postage<=0){
                holder.setText(R.id.tv_postage, "邮费：免邮");
            }else {
                holder.setText(R.id.tv_postage, "邮费：" + goodsPostage + "元");
            }

            // Cleared so that a recycled holder from a coin order does not keep its money amount.
            holder.setText(R.id.tv_jine, "");

            if ("UNPAY".equals(payStatus)) {
                holder.setGone(R.id.tv_money, true);
                holder.setText(R.id.tv_money, "需付款:" + gsoMoneyTotal + "元");
            } else if ("SUCCESS".equals(payStatus)) {
                holder.setGone(R.id.tv_money, true);
                holder.setText(R.id.tv_money, "实付款:" + gsoMoneyTotal + "元");
            }else if ("CANCEL".equals(payStatus)||"TIMEOUT".equals(payStatus)){
                holder.setGone(R.id.tv_money, false);
            }
        }
        holder.setText(R.id.tv_name, item.getGoodsName());
        ImageSize imageSize = new ImageSize(90, 90);
        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) holder.getView(R.id.iv_image), item.getGoodsCoverImage(), imageSize, R.mipmap.baodian_mrt);
        if ("UNPAY".equals(payStatus)) {
            holder.setText(R.id.tv_state, "状态:" + item.getOrderPayStatusDesc());
            holder.setGone(R.id.pay, true);
            // addOnClickListener registers this child id, so a tap reaches onItemChildClick with
            // this row's position.
            holder.addOnClickListener(R.id.pay);
            holder.setGone(R.id.info, false);
            holder.setGone(R.id.ensure, false);
            holder.setGone(R.id.delete, false);
            holder.setGone(R.id.cancel, true);
            holder.addOnClickListener(R.id.cancel);
        } else if ("SUCCESS".equals(payStatus)) {
            holder.setText(R.id.tv_state, "状态:" + item.getOrderSendStatusDesc());

            String orderSendStatus = item.getGsoSendStatus();

            // An order waiting to ship shows only its state text, with no action buttons.
            if ("WAIT".equals(orderSendStatus)) {
                holder.setGone(R.id.pay, false);
                holder.setGone(R.id.info, false);
                holder.setGone(R.id.ensure, false);
                holder.setGone(R.id.delete, false);
                holder.setGone(R.id.cancel, false);
            } else if ("SENDED".equals(orderSendStatus)) {
                holder.setGone(R.id.pay, false);
                holder.setGone(R.id.info, true);
                holder.addOnClickListener(R.id.info);
                holder.setGone(R.id.ensure, true);
                holder.addOnClickListener(R.id.ensure);
                holder.setGone(R.id.delete, false);
                holder.setGone(R.id.cancel, false);
            } else if ("RECEIVED".equals(orderSendStatus)) {
                holder.setGone(R.id.pay, false);
                holder.setGone(R.id.info, false);
                holder.setGone(R.id.ensure, false);
                holder.setGone(R.id.delete, true);
                holder.addOnClickListener(R.id.delete);
                holder.setGone(R.id.cancel, false);
            }else if ("REFUSE".equals(orderSendStatus)) {
                holder.setGone(R.id.pay, false);
                holder.setGone(R.id.info, false);
                holder.setGone(R.id.ensure, false);
                holder.setGone(R.id.delete, true);
                holder.addOnClickListener(R.id.delete);
                holder.setGone(R.id.cancel, false);
            }
        }else if ("CANCEL".equals(payStatus)||"TIMEOUT".equals(payStatus)){
            holder.setText(R.id.tv_state, "状态:" + item.getOrderPayStatusDesc());
            holder.setGone(R.id.pay, false);
            holder.setGone(R.id.info, false);
            holder.setGone(R.id.ensure, false);
            holder.setGone(R.id.delete, true);
            holder.addOnClickListener(R.id.delete);
            holder.setGone(R.id.cancel, false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked button id, bound per status in bindOrder, decides which action runs for the
        // order at this position.
        OrderInfo orderInfo = (OrderInfo) getItem(position);
        switch (view.getId()) {
            case R.id.info:
                openOrderInfo(orderInfo);
                break;
            case R.id.cancel:
                confirmCancel(orderInfo);
                break;
            case R.id.ensure:
                confirmReceive(orderInfo);
                break;
            case R.id.pay:
                payOrder(orderInfo);
                break;
            case R.id.delete:
                confirmDelete(orderInfo);
                break;
        }
    }

    private void payOrder(OrderInfo orderInfo) {
        // Payment is handed to the hosting OrderListActivity; in any other context the tap does
        // nothing.
        if (context instanceof OrderListActivity){
            ((OrderListActivity) context).pay(orderInfo);
        }
    }

    //    确认收货
    private void confirmReceive(final OrderInfo orderInfo) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setText("确定要确认收货吗？");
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
                receiveOrder(orderInfo);
            }
        });
        dialog.show();
    }

    private void receiveOrder(final OrderInfo orderInfo) {
        // With no logged-in user, no request is sent, and the dialog has already closed.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(context);
            // Only onSuccess is overridden, so the row is left unchanged when the request does not
            // succeed.
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {

                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean responseResult) {
                    // The status is updated locally to match the server, so re-binding shows "已收货"
                    // with only the delete button.
                    orderInfo.setGsoPayStatus("SUCCESS");
                    orderInfo.setGsoSendStatus("RECEIVED");
                    orderInfo.setOrderSendStatusDesc("已收货");
                    int index = OrderListAdapter.this.getData().indexOf(orderInfo);
                    // indexOf locates the order by equals in the current data; if it is no longer
                    // there, nothing is redrawn.
                    if (index != -1) {
                        OrderListAdapter.this.notifyItemChanged(index);
                    }
                }
            });
            api.mallOrderReceived(user.getId(), orderInfo.getGoodsGroupFlag(), orderInfo.getGsoOrderNo());
        }
    }

    //    删除订单
    private void confirmDelete(final OrderInfo orderInfo) {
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
                deleteOrder(orderInfo);
            }
        });
        dialog.show();
    }

    private void deleteOrder(final OrderInfo orderInfo) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {

                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean responseResult) {
                    // The index is taken before removal, because indexOf would return -1 once the
                    // order is gone from the list.
                    int index = OrderListAdapter.this.getData().indexOf(orderInfo);
                    OrderListAdapter.this.getData().remove(orderInfo);
                    if (index != -1) {
                        OrderListAdapter.this.notifyItemRemoved(index);
                    }
                }
            });
            api.mallOrderDelete(user.getId(), orderInfo.getGoodsGroupFlag(), orderInfo.getGsoOrderNo());
        }
    }

    //    取消订单
    private void confirmCancel(final OrderInfo orderInfo) {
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
                cancelOrder(orderInfo);
            }
        });
        dialog.show();
    }

    private void cancelOrder(final OrderInfo orderInfo) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {

                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean responseResult) {
                    // Only the pay status changes, so re-binding takes the CANCEL branch, which
                    // hides the amount and shows only delete.
                    orderInfo.setGsoPayStatus("CANCEL");
                    orderInfo.setOrderPayStatusDesc("已取消");
                    int index = OrderListAdapter.this.getData().indexOf(orderInfo);
                    if (index != -1) {
                        OrderListAdapter.this.notifyItemChanged(index);
                    }
                }
            });
            api.mallOrderCancel(user.getId(), orderInfo.getGoodsGroupFlag(), orderInfo.getGsoOrderNo());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row tap and the info button both lead to openOrderInfo.
        openOrderInfo((OrderInfo) getItem(position));
    }

    private void openOrderInfo(OrderInfo orderInfo) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        // The cast requires the adapter to be built with an Activity context; the result comes
        // back to that Activity's onActivityResult with request code 1.
        intent.putExtra("orderNo", orderInfo.getGsoOrderNo());
        ((Activity)context).startActivityForResult(intent,1);
    }

}
