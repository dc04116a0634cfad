/*
 * Renders each GoodsOrder as a row with cover image, name, price, postage and an optional money
 * amount, and opens a detail screen when a row is tapped. Both binding and navigation branch on
 * the goods group flag: "SCORE" items show a coin price and open IntegralGoodsDetailActivity, and
 * all other items show a money price and open MallGoodsDetailActivity. The constructor registers
 * the adapter as its own item and child click listener, so no outside wiring is needed.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.IntegralGoodsDetailActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.MallGoodsDetailActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.GoodsOrder;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;

import java.util.List;

public class OrderGoodAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Shared by image loading in bindGood and by the detail-screen launches in openGoodDetail.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGood(helper, (GoodsOrder) item);
    }

    public OrderGoodAdapter(Context context, @Nullable List<GoodsOrder> data) {
        // Every row uses item_mall_ordergood; data is annotated @Nullable and is handed straight
        // to BaseQuickAdapter.
        super(R.layout.item_mall_ordergood, data);
        this.context = context;

        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    protected void bindGood(BaseViewHolder holder, GoodsOrder item) {
        // Images load at a 90x90 target size, with baodian_mrt shown as the placeholder.
        ImageSize imageSize = new ImageSize(90, 90);
        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) holder.getView(R.id.iv_image), item.getGoodsCoverImage(), imageSize, R.mipmap.baodian_mrt);
        holder.setText(R.id.tv_name, item.getGoodsName());

        String goodsGroupFlag = item.getGoodsGroupFlag();
//        商品分组标识, SCORE=贝币商品分组
        if ("SCORE".equals(goodsGroupFlag)) {
            //贝币单价
            holder.setText(R.id.tv_price, "贝币:" + item.getGsoSaleScoreUnit());
            String goodsPostage = item.getGoodsPostage();
            double postage = 0;
            // A null or non-numeric postage throws, the exception is swallowed and postage stays
            // 0, so the row reads free shipping; "8" shows "邮费：8元", while "0", "" or null show
            // "邮费：免邮".
            try {
                postage = Double.parseDouble(goodsPostage);
            }catch (Exception e){}
            if (postage<=0){
                holder.setText(R.id.tv_postage, "邮费：免邮");
            }else {
                holder.setText(R.id.tv_postage, "邮费：" + goodsPostage + "元");
            }
            //金额单价
            String gsoSaleMoneyUnit = item.getGsoSaleMoneyUnit();
            // The money amount shows only when it parses above zero, so "15" gives "金额:15", and
            // "0", null or text clear the field.
            try {
                if (Double.parseDouble(gsoSaleMoneyUnit) > 0) {
                    holder.setText(R.id.tv_jine, "金额:" + gsoSaleMoneyUnit);
                }else {
                    holder.setText(R.id.tv_jine, "");
                }
            }catch (Exception e){
                holder.setText(R.id.tv_jine, "");
            }
        } else {
            holder.setText(R.id.tv_price, "价格:" + item.getGsoSaleMoneyUnit() + "元");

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

            // Cleared explicitly because holders are recycled, and a SCORE item bound earlier may
            // have filled this field.
            holder.setText(R.id.tv_jine, "");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openGoodDetail((GoodsOrder) getItem(position));
    }

    //    商品所属分组标识为 SCORE 时打开贝币商品详情
    private void openGoodDetail(GoodsOrder item) {
        // Both branches pass gsoSaleGoodId under the key "goodId"; only the target activity
        // depends on the flag.
        if ("SCORE".equals(item.getGoodsGroupFlag())) {
            Intent intent = new Intent(context, IntegralGoodsDetailActivity.class);
            intent.putExtra("goodId", item.getGsoSaleGoodId());
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, MallGoodsDetailActivity.class);
            intent.putExtra("goodId", item.getGsoSaleGoodId());
            context.startActivity(intent);
        }
    }
}
