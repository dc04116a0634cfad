/*
 * Shows mall goods with their tags, price and sales count, and turns taps into navigation or cart
 * requests. Tapping a row opens the goods detail page. The cart icon calls mallCartAdd with "N"
 * and, when the context is a MallActivity, refreshes that screen's cart. The buy button calls
 * mallCartAdd with "Y", then validates the returned cart entry through mallCartGoodBalidate before
 * opening EnsureOrderActivity. Both cart actions open LoginActivity when no user is logged in.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.EnsureOrderActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.MallActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.MallGoodsDetailActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.CartGoodsRecord;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.GoodsSummary;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsAdapter extends BaseQuickAdapter
    implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener{
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (GoodsSummary)item);
    }

    public MallGoodsAdapter(Context context, @Nullable List<GoodsSummary> data) {
        super(R.layout.item_mall_goods, data);
        this.context = context;
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    /**
     * Same as the first constructor, but it can also set the search-empty layout, which the
     * library shows when the list has no data.
     */
    public MallGoodsAdapter(Context context, @Nullable List<GoodsSummary> data, boolean isShowEmptyView) {
        super(R.layout.item_mall_goods, data);
        this.context = context;
        if(isShowEmptyView){
            View mEmptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_search, null);
            setEmptyView(mEmptyView);
        }
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    protected void bindItem(BaseViewHolder helper, GoodsSummary item) {
        // The image load is given a maximum size of the screen width by 170dp.
        ImageSize maxWH = new ImageSize(ScreenUtils.getWidth(context), DensityUtils.dip2px(context, 170));
        ImageView img = helper.getView(R.id.iv_image);
        NetImageLoader.getInstance().loadImageFromNet(context, img, item.getCoverImage(), maxWH, R.mipmap.baodian_mrt2);

        helper.setText(R.id.tv_name, item.getGoodsName());

        // There are three tag slots. Each slot is shown only when its tag name is non-empty, and
        // unused slots are set to GONE, because rows reuse their views.
        ArrayList<GoodsSummary.GoodsTag> tags = item.getGoodsTagList();
        switch (tags.size())
        {
            case 0:
                helper.setGone(R.id.tv_type0, false);
                helper.setGone(R.id.tv_type1, false);
                helper.setGone(R.id.tv_type2, false);
                break;
            case 1:
                helper.setGone(R.id.tv_type0, !TextUtils.isEmpty(tags.get(0).getMgtTagName()));
                helper.setText(R.id.tv_type0, tags.get(0).getMgtTagName());
                helper.setGone(R.id.tv_type1, false);
                helper.setGone(R.id.tv_type2, false);
                break;
            case 2:
                helper.setGone(R.id.tv_type0, !TextUtils.isEmpty(tags.get(0).getMgtTagName()));
                helper.setText(R.id.tv_type0, tags.get(0).getMgtTagName());
                helper.setGone(R.id.tv_type1, !TextUtils.isEmpty(tags.get(1).getMgtTagName()));
                helper.setText(R.id.tv_type1, tags.get(1).getMgtTagName());
                helper.setGone(R.id.tv_type2, false);
                break;
            // With more than three tags, only the first three are shown.
            default:
                helper.setGone(R.id.tv_type0, !TextUtils.isEmpty(tags.get(0).getMgtTagName()));
                helper.setText(R.id.tv_type0, tags.get(0).getMgtTagName());
                helper.setGone(R.id.tv_type1, !TextUtils.isEmpty(tags.get(1).getMgtTagName()));
                helper.setText(R.id.tv_type1, tags.get(1).getMgtTagName());
                helper.setGone(R.id.tv_type2, !TextUtils.isEmpty(tags.get(2).getMgtTagName()));
                helper.setText(R.id.tv_type2, tags.get(2).getMgtTagName());
                break;
        }

        helper.setText(R.id.tv_price, "¥" + item.getGsiMoneyCount());
        helper.setText(R.id.tv_num_sell, "已售" + item.getSaleCount());

        helper.addOnClickListener(R.id.tv_buy);
        helper.addOnClickListener(R.id.iv_shopCar);

        // Storing the picture view in the cart icon's tag lets onItemChildClick pass it to
        // addToCart without looking up the row again.
        helper.setTag(R.id.iv_shopCar, helper.getView(R.id.iv_image));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsSummary item = (GoodsSummary) getItem(position);
        switch (view.getId())
        {
            case R.id.tv_buy:
                buyGood(item);
                break;
            case R.id.iv_shopCar:
                addToCart(item, (ImageView) view.getTag());
                break;
        }
    }

    /**
     * This is the second step of buying. The cart entry is validated, and only on success is the
     * order screen opened, with the cart goods id and the "SELECTION" group flag. If no user is
     * logged in, nothing happens.
     */
    private void goToCheckout(final String goodId)
    {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null)
        {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                    Intent intent = new Intent(context, EnsureOrderActivity.class);
                    intent.putExtra("cartGoodsId", goodId);
                    intent.putExtra("groupFlag", "SELECTION");
                    context.startActivity(intent);
                }
            });
            api.mallCartGoodBalidate(user.getId(), goodId);
        }
    }

    /**
     * The buy flow first adds the goods to the cart with flag "Y", so checkout works from a cart
     * entry and not from the goods id.
     */
    private void buyGood(final GoodsSummary item)
    {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null)
        {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }else {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                    // The response info must be a CartGoodsRecord, because its cart goods id is
                    // what goToCheckout validates.
                    CartGoodsRecord record = (CartGoodsRecord) bean.getInfo();
                    goToCheckout(record.getCartGoodsId());
                }
            });

            String id = user.getId();
            api.mallCartAdd(item.getGsiId(), id, "Y");
        }
    }

    /**
     * Adds the goods with flag "N" and shows a success toast. The picture view is passed on so
     * MallActivity.addCart receives it.
     */
    private void addToCart(final GoodsSummary item, final ImageView image)
    {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null)
        {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }else {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                    ToastUtils.showShortToast(context, "加入购物车成功");
                    // The cart refresh and addCart call run only on a MallActivity. In any other
                    // context, success just shows the toast.
                    if (context instanceof MallActivity)
                    {
                        ((MallActivity) context).mallCartDetail();
                        ((MallActivity) context).addCart(image);
                    }
                }
            });
            String id = user.getId();
            api.mallCartAdd(item.getGsiId(), id, "N");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsSummary item = (GoodsSummary) getItem(position);
        openGoodDetail(item);
    }

    /**
     * The detail screen receives the goods' gsiId under the "goodId" key.
     */
    private void openGoodDetail(GoodsSummary item)
    {
        Intent intent = new Intent(context, MallGoodsDetailActivity.class);
        intent.putExtra("goodId", item.getGsiId());
        context.startActivity(intent);
    }
}
