/*
 * Binds exchange orders into rows showing the order time, status, goods cover, name, points,
 * postage, price and totals, plus a pair of action buttons. When the order status is SUCCESS, the
 * send status picks the status text and the button layout. Otherwise the order status picks them.
 * Both buttons are registered as child clicks and their labels change per state, so the host's
 * child-click handler must read the same two statuses to know which action a tap means.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ExchangeOrder;
import com.raldeno.maternitymatron_inhabitant.bean.GoodsOrder;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class ExchangeRecordAdapter extends BaseQuickAdapter<GoodsOrder, BaseViewHolder> {

    private Context context;

    public ExchangeRecordAdapter(Context context, @Nullable List<GoodsOrder> data) {
        super(R.layout.item_exchange_record, data);
        this.context = context;
        // The inflated empty layout is shown in place of rows whenever the data list is empty.
        setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty, null));
        DensityUtils.dip2px(context, 115);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsOrder item) {
        bindRecord(helper,item);
    }


    /**
     * Every visibility, colour and background that one state changes is reset or set again by
     * other states, because row holders are recycled between orders in different states.
     */
    protected void bindRecord(BaseViewHolder helper, GoodsOrder item) {
        String sendSt = item.getUeoSendStatus();
        String orderSt = item.getUeoOrderStatus();
        helper.setText(R.id.tv_item_time, "订单时间:" + item.getUeoCreateTime());
        helper.setText(R.id.tv_item_status, "状态:" +
                ("SUCCESS".equals(orderSt)?item.getUeoSendStatusDesc():item.getUeoOrderStatusDesc()));
        ImageView imageView = helper.getView(R.id.iv_item_pic);
        ExchangeOrder order = item.getGood();
        ExchangeOrder.GoodsDetail goodInfo = order.getGoodInfo();
        // The cover, name and freight all fall back to empty text when the goods detail is
        // missing. The image then relies on the placeholder drawable.
        NetImageLoader.getInstance().loadImageFromNet(context, imageView,
                goodInfo == null?"":goodInfo.getMgiCoverImage(), R.mipmap.czkj_mrt);

        helper.setText(R.id.tv_item_name, goodInfo == null?"":goodInfo.getMgiName());
        helper.setText(R.id.tv_item_integral, "贝币:" + order.getUegScoreCount());
        helper.setText(R.id.tv_item_postage, "邮费:" + (goodInfo == null?"":goodInfo.getMgiFreight()) + "元");
        // The money count is parsed to a number and compared with zero. For example, "0" hides the
        // price line while "12.5" shows it with that text. setVisible(false) makes the view
        // invisible, so the row keeps its height.
        if(Double.valueOf(CommonUtils.parseStringToDouble(order.getUegMoneyCount())) == 0){
            helper.setVisible(R.id.tv_item_price,false);
        }else{
            helper.setVisible(R.id.tv_item_price,true);
            helper.setText(R.id.tv_item_price, "金额:" + order.getUegMoneyCount() + "元");
        }

        helper.setText(R.id.tv_item_total_integral, "使用贝币:" + item.getUeoUseScores());
        // UNPAY gets the amount-due label and the use money. SUCCESS gets the paid label and the
        // real money. Any other status gets the paid label and the use money.
        helper.setText(R.id.tv_item_total_price, ("UNPAY".equals(orderSt)?"需付款:":"实付款:") +
                ("SUCCESS".equals(orderSt)?item.getUeoRealMoney():item.getUeoUseMoney()) + "元");


        // These clicks reach the host's item-child click listener, not the item click listener.
        helper.addOnClickListener(R.id.tv_item_left);
        helper.addOnClickListener(R.id.tv_item_right);

        // In this helper, setGone with true makes the view visible. The totals block is shown by
        // default here, and only the REFUSE and CANCEL branches hide it again.
        helper.setGone(R.id.ll_item_total,true);
        if("SUCCESS".equals(item.getUeoOrderStatus())){
            switch (sendSt){
                // Waiting for shipment hides the whole button row.
                case "WAIT":
                    //等待商家发货
                    helper.setGone(R.id.ll_item_btn,false);
                    break;
                case "SENDED":
                    //已经发货未确认
                    helper.setGone(R.id.ll_item_btn,true);
                    // The left button is recoloured gray here because the UNPAY branch turns it
                    // green, and a recycled holder would otherwise keep that style.
                    helper.setGone(R.id.tv_item_left,true);
                    helper.setGone(R.id.tv_item_right,true);
                    helper.setTextColor(R.id.tv_item_left,context.getResources().getColor(R.color.textDark));
                    helper.setBackgroundRes(R.id.tv_item_left,R.drawable.shape_5_gray_no_background);
                    helper.setText(R.id.tv_item_left,"发货信息");
                    helper.setText(R.id.tv_item_right,"确认收货");
                    break;
                case "RECEIVED":
                    //已经收货
                    helper.setGone(R.id.ll_item_btn,true);
                    // Received, refused and cancelled orders show only the right button,
                    // relabelled for deletion.
                    helper.setGone(R.id.tv_item_left,false);
                    helper.setGone(R.id.tv_item_right,true);
                    helper.setText(R.id.tv_item_right,"删除订单");
                    break;
                case "REFUSE":
                    //拒绝
                    helper.setGone(R.id.ll_item_total,false);
                    helper.setGone(R.id.ll_item_btn,true);
                    helper.setGone(R.id.tv_item_left,false);
                    helper.setGone(R.id.tv_item_right,true);
                    helper.setText(R.id.tv_item_right,"删除订单");
                    break;
            }
        } else {
            switch (orderSt) {
                case "UNPAY":
                    //未支付
                    helper.setGone(R.id.ll_item_btn,true);
                    helper.setGone(R.id.tv_item_left,true);
                    helper.setGone(R.id.tv_item_right,true);
                    // An unpaid order shows a green pay button on the left and a cancel button on
                    // the right.
                    helper.setTextColor(R.id.tv_item_left,context.getResources().getColor(R.color.textGreen));
                    helper.setBackgroundRes(R.id.tv_item_left,R.drawable.shape_5_green_no_background);
                    helper.setText(R.id.tv_item_left,"去支付");
                    helper.setText(R.id.tv_item_right,"取消订单");
                    break;
                case "CANCEL":
                    //取消
                    helper.setGone(R.id.ll_item_total,false);
                    helper.setGone(R.id.ll_item_btn,true);
                    helper.setGone(R.id.tv_item_left,false);
                    helper.setGone(R.id.tv_item_right,true);
                    helper.setText(R.id.tv_item_right, "删除订单");
                    break;
            }
        }
    }
}
