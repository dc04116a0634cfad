/*
 * Shows points-shop goods from ExchangeOrder items in a two-column grid of square cover images.
 * Each cell shows the cover from the order's goods info, the points cost, the goods name and, only
 * when the money part is not zero, a "¥" price. The exchange button view is hidden in every cell.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ExchangeOrder;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

/**
 * function:积分商城
 */
public class IntegralShopAdapter extends BaseQuickAdapter<ExchangeOrder, BaseViewHolder> {
    private Context context;

    public IntegralShopAdapter(Context context, @Nullable List<ExchangeOrder> data) {
        super(R.layout.item_integralshop, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeOrder item) {
        bindGoods(helper, item);
    }

    /**
     * Recomputes the cell width on every bind from the current screen width and an 8 dp gap.
     */
    protected void bindGoods(BaseViewHolder helper,ExchangeOrder order){
        int space = DensityUtils.dip2px(context,8);
        // Four gaps are removed before halving; e.g. a 1080 px screen with a 24 px gap gives (1080
        // - 96) / 2 = 492 px.
        int width = (ScreenUtils.getWidth(context) - 4 * space) / 2;

        ImageView ivItem = (ImageView) helper.getView(R.id.iv_item_pic);
        ViewGroup.LayoutParams params = ivItem.getLayoutParams();
        params.width = width;
        params.height = width;
        ivItem.setLayoutParams(params);

        NetImageLoader.getInstance().loadImageFromNet(context,ivItem,order.getGoodInfo().getMgiCoverImage(),R.mipmap.czkj_mrt);
        helper.setText(R.id.tv_item_integral,"贝币：" + order.getUegScoreCount());                                  //贝币
        // The boxed Double is unboxed by the == 0 comparison below, so a null result would throw
        // there.
        Double price = CommonUtils.parseStringToDouble(order.getUegMoneyCount());
        helper.setText(R.id.tv_item_name,order.getGoodInfo().getMgiName());                                         //名称
        // Both branches set visibility, so a recycled view left hidden by a free item is shown
        // again for a paid one.
        if(price == 0){
            helper.setVisible(R.id.tv_item_price,false);                                      //金额
        } else {
            helper.setVisible(R.id.tv_item_price,true);
            helper.setText(R.id.tv_item_price,"¥" + order.getUegMoneyCount());                                      //金额
        }
        // setGone(id, false) sets GONE here, removing the exchange button from the layout.
        helper.setGone(R.id.tv_item_exchange,false);
    }
}
