/*
 * Shows the shopping-cart lines in a list and keeps each line's quantity in step with the server.
 * For each CartItem, bindItem fills in the picture, name, price and postage, and sets up the child
 * views that can be clicked. onItemChildClick sends quantity clicks to the plus, minus and
 * count-dialog handlers. Each handler first changes the item's count in memory. It then calls
 * mallCartUpdate through syncIncreaseCount or syncDecreaseCount, and their callbacks redraw the
 * list or correct the count. When the adapter's context is an EnsureOrderActivity, each accepted
 * change also calls its setTotalFee so the order total is worked out again.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.EnsureOrderActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.dialog.SetNumDialog;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.CartItem;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.List;

public class CartGoodAdapter extends BaseQuickAdapter
        implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {
    private Context context;
    /**
     * Selects the layout for the price fields: only the exact value "SCORE" gives the score-price
     * layout, and any other value, null included, gives the money layout.
     */
    private String payType;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CartItem)item);
    }

    /**
     * Only the child-click listener is registered here, so clicks reach the item's child views
     * rather than the whole row.
     */
    public CartGoodAdapter(Context context, @Nullable List<CartItem> data, String payType) {
        super(R.layout.item_mall_cartgood, data);
        this.context = context;
        this.payType = payType;
        setOnItemChildClickListener(this);
    }

    /**
     * Fills one row and registers the child views that send clicks to onItemChildClick.
     */
    protected void bindItem(BaseViewHolder helper, CartItem item) {
        ImageView img = helper.getView(R.id.iv_image);
        NetImageLoader.getInstance().loadImageFromNet(context, img, item.getMgiCoverImage(), R.mipmap.baodian_mrt);
        helper.setText(R.id.tv_name, item.getGoodsName());

        if ("SCORE".equals(payType))
        {
            helper.setText(R.id.tv_price, "贝币:" + item.getSaleScore());
            String postageStr = item.getSalePostage();
            double postage = 0d;
            // A null or non-numeric postage string makes the parse fail, so postage stays 0 and
            // the free-postage label is shown.
            try
            {
                postage = Double.parseDouble(postageStr);
            }catch (Exception e)
            {

            }
            // For example, "8" shows the charged label with "8元", while "0", "-1" or "abc" all
            // show the free label.
            if (postage <= 0)
            {
                helper.setText(R.id.tv_postage, "邮费：免邮");
            }else {
                helper.setText(R.id.tv_postage, "邮费：" + postageStr + "元");
            }

            String moneyStr = item.getSaleMoney();
            // In score mode the money field is shown only when its value parses to a positive
            // number, and it is blanked otherwise, so rows that reuse a view never keep an old
            // value.
            try
            {
                double money = Double.parseDouble(moneyStr);
                if (money > 0)
                {
                    helper.setText(R.id.tv_jine, "金额:" + moneyStr);
                }else {
                    helper.setText(R.id.tv_jine, "");
                }
            }catch (Exception e)
            {
                helper.setText(R.id.tv_jine, "");
            }
        }else {
            helper.setText(R.id.tv_price, "价格:" + item.getSaleMoney());
            String postageStr = item.getSalePostage();
            double postage = 0d;
            try
            {
                postage = Double.parseDouble(postageStr);
            }catch (Exception e)
            {

            }
            if (postage <= 0)
            {
                helper.setText(R.id.tv_postage, "邮费：免邮");
            }else {
                helper.setText(R.id.tv_postage, "邮费：" + postageStr + "元");
            }
            // Money mode always blanks this field, because the price row already shows the money
            // amount.
            helper.setText(R.id.tv_jine, "");
        }


        // The count is turned into a string because an int argument would be read as a resource
        // id.
        helper.setText(R.id.et_number, item.getScgGoodCount() + "");

        helper.addOnClickListener(R.id.iv_reduce);
        helper.addOnClickListener(R.id.et_number);
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_image);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.tv_price);
        helper.addOnClickListener(R.id.tv_postage);
        helper.addOnClickListener(R.id.tv_jine);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the library, so the item is the same object that the counters
        // change in place.
        CartItem item = (CartItem) getItem(position);

        switch (view.getId())
        {
            case R.id.tv_name:
            case R.id.tv_price:
            case R.id.iv_image:
            case R.id.tv_postage:
            case R.id.tv_jine:
                handleGoodClick(item);
                break;
            case R.id.iv_reduce:
                decreaseGoodCount(item, position);
                break;
            case R.id.et_number:
                showCountDialog(item, position);
                break;
            case R.id.iv_add:
                increaseGoodCount(item, position);
                break;
        }
    }

    /**
     * Lets the user type a count. The dialog is only closed when the number is accepted, so
     * out-of-range input leaves it open with a toast.
     */
    private void showCountDialog(final CartItem item, final int position) {
        SetNumDialog numDialog = new SetNumDialog(context, item.getScgGoodCount());
        numDialog.setOnEnsureListener(new SetNumDialog.OnEnsureListener() {
            @Override
            public void onEnsure(SetNumDialog dialog, int num) {
                if (num < 1) {
                    ToastUtils.showLongToast(context, "数量不能小于1哦");
                } else if (num > 999) {
                    ToastUtils.showLongToast(context, "数量不能大于999哦");
                } else {
                    // The local count and the row change before the server call. The total is then
                    // worked out again from the new in-memory count.
                    dialog.cancel();
                    item.setScgGoodCount(num);
                    notifyItemChanged(position);
                    // Changes made in the dialog are synced through the decrease path, so a
                    // failure with the stock error code is handled by that path's correction
                    // logic.
                    syncDecreaseCount(item);
                    if(context instanceof EnsureOrderActivity){
                        ((EnsureOrderActivity) context).setTotalFee();
                    }
                }
            }
        });
        numDialog.show();
    }

    /**
     * Limits the count to 999 and increments it in memory before the request is sent. The row is
     * only redrawn once the server reports success.
     */
    private void increaseGoodCount(CartItem item, int position) {
        int count = item.getScgGoodCount();
        if (count >= 999) {
            ToastUtils.showLongToast(context, "数量不能大于999哦");
        } else {
            item.setScgGoodCount(++count);
            syncIncreaseCount(item, position);
        }
    }

    /**
     * If no user is logged in, no request is sent. The position argument is not used here.
     */
    private void syncIncreaseCount(final CartItem item, final int position)
    {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null)
        {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, false) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                    notifyDataSetChanged();
                    if(context instanceof EnsureOrderActivity){
                        ((EnsureOrderActivity) context).setTotalFee();
                    }
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean bean, int error) {
                    super.onFailed(apiService, request, bean, error);
                    // roll back the optimistic increment
                    item.setScgGoodCount(item.getScgGoodCount() - 1);
                }
            });

            // The count sent is the value already changed in memory, so the server receives the
            // new quantity.
            api.mallCartUpdate(user.getId(), item.getScgCartId(), item.getScgGoodCount() + "", item.getScgSaleGoodId(), item.getScgId());
        }
    }

    /**
     * Refuses to go below 1. Unlike the increase path, it redraws the list and updates the total
     * straight away, before the server answers.
     */
    private void decreaseGoodCount(CartItem item, int position) {
        int count = item.getScgGoodCount();
        if (count <= 1) {
            ToastUtils.showLongToast(context,"数量不能小于1哦");
        } else {
            count--;
            item.setScgGoodCount(count);
            notifyDataSetChanged();
            syncDecreaseCount(item);
            if(context instanceof EnsureOrderActivity){
                ((EnsureOrderActivity) context).setTotalFee();
            }
        }
    }

    /**
     * Only failure needs handling here: success leaves the count that the caller already applied.
     * Failures other than the stock code fall back to the parent callback's default handling.
     */
    private void syncDecreaseCount(final CartItem item)
    {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null)
        {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, false) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean bean) {

                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean bean, int error) {
                    if (bean != null)
                    {
                        // error code "999": info carries the available stock count
                        if ("999".equals(bean.getErrorCode()))
                        {
                            // If the info is missing or not a number, count2 stays 0 and the
                            // no-stock branch is taken.
                            int count2 = 0;
                            try
                            {
                                count2 = Integer.parseInt((String) bean.getInfo());
                            }catch (Exception e){}

                            if (count2 == 0)
                            {
                                ToastUtils.showShortToast(context, "暂无库存，无法修改购物车数量");
                                // For example, if a decrease took the count from 3 to 2 and the
                                // server answers with info "0", the count is set back to 3. If the
                                // info is "5", the count becomes 5.
                                count2 = item.getScgGoodCount() + 1;
                            }

                            item.setScgGoodCount(count2);
                            notifyDataSetChanged();
                            if(context instanceof EnsureOrderActivity){
                                ((EnsureOrderActivity) context).setTotalFee();
                            }
                        }else {
                            super.onFailed(apiService, request, bean, error);
                        }
                    }else {
                        super.onFailed(apiService, request, bean, error);
                    }
                }
            });

            api.mallCartUpdate(user.getId(), item.getScgCartId(), item.getScgGoodCount() + "", item.getScgSaleGoodId(), item.getScgId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This listener is never registered in the constructor, so it only runs if a caller sets
        // it.
        CartItem item = (CartItem) getItem(position);
        handleGoodClick(item);
    }

    private void handleGoodClick(CartItem item)
    {

    }
}
