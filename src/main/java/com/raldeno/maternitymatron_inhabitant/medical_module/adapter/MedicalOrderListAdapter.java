/*
 * Binds each OrderInfo into one order row: status, time, a picture, the service and institution
 * names, the total, a wrapping tag list of service marks, and an action-button bar. The
 * constructor sets up the empty-state view and a square image size that every row reuses. convert
 * hands each row to bindOrder, which sets all fields on every call because rows are recycled. Taps
 * on the two bar buttons go to any child-click listener the host registers on the base adapter.
 * Taps on the tag list open the order detail screen directly.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.medical_module.MedicalServiceOrderDetailActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.OrderInfo;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;

import java.util.List;

public class MedicalOrderListAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    /**
     * Kept for image loading, reading resources and starting the detail activity from the tag
     * list's touch listener.
     */
    private Context context;
    /**
     * Computed once in the constructor: 115dp converted to pixels by DensityUtils and used for
     * both width and height, so every row requests the same square size.
     */
    private final ImageSize imageSize;


    public MedicalOrderListAdapter(Context context, @Nullable List<OrderInfo> data) {
        super(R.layout.item_medical_order_list, data);
        this.context = context;

        // Inflated with no parent because no container exists at construction time. setEmptyView
        // makes the base adapter show this view when the data list is empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        final TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        tv_empty.setText("暂无订单~");
        iv_empty.setImageResource(R.mipmap.dj_wu);
        setEmptyView(emptyView);

        int width = DensityUtils.dip2px(context, 115);
        imageSize = new ImageSize(width, width);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder helper, final OrderInfo item){

        // A SUCCESS order shows its usage name and any other status shows its payment name; for
        // example, an UNPAY order shows getPayName().
        helper.setText(R.id.tv_item_status, "状态:" + ("SUCCESS".equals(item.getMsoOrderStatus())?item.getMscIsUsedName():item.getPayName()));
        helper.setText(R.id.tv_item_time, "订单时间:" + item.getMsoCreateTime());

        final ImageView iv_item_pic = helper.getView(R.id.iv_item_pic);
        NetImageLoader.getInstance().loadImageFromNet(context,iv_item_pic,item.getTopImageUrl(),imageSize,R.mipmap.czkj_mrt);

        helper.setText(R.id.tv_item_name,item.getMsiName());
        helper.setText(R.id.tv_item_company,"发布机构:" +item.getHiName());
        helper.setText(R.id.tv_item_total_price,"合计:" + item.getMsoTotalAmount() + "元");

        // The tag list is made visible and the goods-price row is hidden on every bind. setGone's
        // boolean is the visibility, so false sets the view to GONE.
        final RecyclerView rv_item_marks = helper.getView(R.id.rv_item_marks);
        rv_item_marks.setVisibility(View.VISIBLE);
        helper.setGone(R.id.ll_item_goods_price,false);
        // A new marks adapter and Flexbox manager are built on each bind. With WRAP and ROW, tags
        // run left to right and move to a new line when the row is full.
        MedicalServiceMarksAdapter mAdapter = new MedicalServiceMarksAdapter(item.getList());
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        rv_item_marks.setLayoutManager(manager);
        rv_item_marks.setAdapter(mAdapter);
        // a tap on the marks list opens the order detail, since the list swallows the item click
        rv_item_marks.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    MedicalServiceOrderDetailActivity.startActivityByMethodForOrderDetail(context, item.getMsoId());
                }
                // Returning false leaves the touch unconsumed, so the RecyclerView still gets the
                // full gesture.
                return false;
            }
        });

        // Registers both buttons for child clicks; whatever the labels currently say, the host
        // receives the click by view id.
        helper.addOnClickListener(R.id.tv_item_left);
        helper.addOnClickListener(R.id.tv_item_right);

        // The bar layout depends on the pair (order status, usage flag), and each branch sets
        // visibility for the views it shows.
        String orderState = item.getMsoOrderStatus();
        String isUse = item.getMscIsUsed();
        // SUCCESS with usage "N" hides the whole bar. With "Y", only the right button is shown,
        // labelled as delete order.
        if("SUCCESS".equals(orderState)) {
            switch(isUse){
                case "N":
                    helper.setGone(R.id.ll_item_btn,false);
                    break;

                case "Y":
                    helper.setGone(R.id.ll_item_btn,true);
                    helper.setGone(R.id.tv_item_left,false);
                    helper.setGone(R.id.tv_item_right,true);
                    helper.setText(R.id.tv_item_right,"删除订单");
                    break;
            }
        } else {
            // UNPAY shows both buttons: a green-styled pay button on the left and cancel on the
            // right. CANCEL and TIMEOUT fall through to the same layout, showing only the right
            // delete button.
            switch(orderState){
                case "UNPAY":
                    helper.setGone(R.id.ll_item_btn,true);
                    helper.setGone(R.id.tv_item_left,true);
                    helper.setGone(R.id.tv_item_right,true);
                    helper.setTextColor(R.id.tv_item_left,context.getResources().getColor(R.color.textGreen));
                    helper.setBackgroundRes(R.id.tv_item_left,R.drawable.shape_5_green_no_background);
                    helper.setText(R.id.tv_item_left,"去支付");
                    helper.setText(R.id.tv_item_right,"取消订单");
                    break;

                case "CANCEL":
                case "TIMEOUT":
                    helper.setGone(R.id.ll_item_btn,true);
                    helper.setGone(R.id.tv_item_left,false);
                    helper.setGone(R.id.tv_item_right,true);
                    helper.setText(R.id.tv_item_right,"删除订单");
                    break;
            }
        }

    }



}
