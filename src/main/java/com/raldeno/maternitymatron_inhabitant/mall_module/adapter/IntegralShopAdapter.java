/*
 * Shows score-shop goods in a two-column grid made of square picture cells. Each cell shows the
 * score price, and a money price only when one is present. The exchange button is always hidden.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.GoodsSummary;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class IntegralShopAdapter extends BaseQuickAdapter {

    private Context context;

    public IntegralShopAdapter(Context context, @Nullable List<GoodsSummary> data) {
        super(R.layout.item_integralshop, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (GoodsSummary) item);
    }

    protected void bindItem(BaseViewHolder helper, GoodsSummary item) {
        int screenWidth = ScreenUtils.getWidth(context);
        int four = DensityUtils.dip2px(context, 8);
        // The cell size is half the screen width after taking off four 8dp gaps. For example, at
        // 1080px and density 3, 8dp is 24px, so (1080 − 96) / 2 = 492px.
        int whSize = (screenWidth - four * 4) / 2;

        ImageView image = helper.getView(R.id.iv_item_pic);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.width = whSize;
        layoutParams.height = whSize;
        image.setLayoutParams(layoutParams);

        NetImageLoader.getInstance().loadImageFromNet(context, image, item.getCoverImage(), R.mipmap.czkj_mrt);

        helper.setText(R.id.tv_item_integral, "贝币：" + item.getGsiScoreCount());

        // The helper's result is unboxed when compared with 0.00. A zero price hides the money
        // label, and any other value shows the raw string after "¥".
        Double price = CommonUtils.parseStringToDouble(item.getGsiMoneyCount());
        helper.setText(R.id.tv_item_name, item.getGoodsName());
        if (price == 0.00) {
            helper.setVisible(R.id.tv_item_price, false);
        } else {
            helper.setVisible(R.id.tv_item_price, true);
            helper.setText(R.id.tv_item_price, "¥" + item.getGsiMoneyCount());
        }
        // Passing false to setGone sets the view to GONE, so this button never appears in this
        // list.
        helper.setGone(R.id.tv_item_exchange, false);
    }
}
