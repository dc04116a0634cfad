/*
 * Shows shopping-cart rows of CartGood in one of two modes, points ("SCORE") or money, chosen by
 * the type string, and handles row taps. Taps can toggle selection, change the quantity or open
 * the goods detail screen. A quantity change updates the item in place, refreshes the list, tells
 * the OnCheckChangeListener so the host can recompute totals, and sends the new count through
 * mallCartUpdate. When the server answers with error code "999", the local count is rewritten from
 * the response info. The select-all helpers set the checked flag on every item and notify the
 * listener.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.mall_module.dialog.SetNumDialog;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.CartGood;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.IntegralGoodsDetailActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.IntegralShopActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.MallActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.MallGoodsDetailActivity;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.util.ToastUtils;
import com.cyrevo.framework.result.BaseBean;

import java.util.List;

public class ShopCarAdapter extends BaseQuickAdapter<CartGood, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Only the exact value "SCORE" selects points mode. Any other value, including null, gives
     * money mode for the row text, the empty-view button and the detail screen.
     */
    private String type ;

    private Context context;

    /**
     * Optional and null-checked before each call. It fires after selection or quantity changes so
     * the host can recompute totals and the select-all state.
     */
    private OnCheckChangeListener listener;

    public ShopCarAdapter(Context context, @Nullable List<CartGood> data,String type) {
        super(R.layout.item_mall_shopcar, data);
        this.context = context;
        this.type = type ;

        // Inflated with no parent. Its button always starts MallActivity, and in SCORE mode it
        // then also starts IntegralShopActivity, which is launched second and so opens above the
        // mall screen.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.mall_layout_empty, null);
        emptyView.findViewById(R.id.tv_qgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MallActivity.class);
                context.startActivity(intent);
                if("SCORE".equals(type)){
                    Intent intent2 = new Intent(context, IntegralShopActivity.class);
                    context.startActivity(intent2);
                }
            }
        });
        setEmptyView(emptyView);

        // Without this registration, clicks on the child views added with addOnClickListener in
        // bindItem would never reach onItemChildClick.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGood item) {
        // Delegates to bindItem, which is protected so a subclass can replace how a row is bound.
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, CartGood item) {
        ImageSize size = new ImageSize(90, 90);
        // The 90x90 size and the drawable resource are passed to the loader with the cover image
        // URL.
        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) helper.getView(R.id.iv_image), item.getMgiCoverImage(), size, R.mipmap.baodian_mrt);
        helper.setText(R.id.tv_name, item.getGoodsName());


        if("SCORE".equals(type)){
            helper.setText(R.id.tv_price, "贝币:"+item.getSaleScore());
            double postage = item.getSalePostage();
            // Postage of zero or below shows as free shipping. A positive value is formatted to
            // two decimals, so 5 becomes "邮费:5.00元".
            if (postage <= 0) {
                helper.setText(R.id.tv_postage, "邮费:免邮");
            } else {
                helper.setText(R.id.tv_postage, "邮费:" + String.format("%.2f", postage) + "元");
            }
            String saleMoney = item.getSaleMoney();
            // saleMoney is a string. A positive parsed value shows the original text, so "12.5"
            // shows "金额:12.5". Zero, negative, null or unparsable values clear the field, because
            // the null or format exception is caught.
            try{
                if(Double.parseDouble(saleMoney)>0){
                    helper.setText(R.id.tv_jine, "金额:" + (saleMoney));
                }else{
                    helper.setText(R.id.tv_jine, "");
                }
            }catch (Exception ex){
                helper.setText(R.id.tv_jine, "");
            }
        }else{
            helper.setText(R.id.tv_price, "价格:" + item.getSaleMoney());
            double postage = item.getSalePostage();
            if (postage <= 0) {
                helper.setText(R.id.tv_postage, "邮费:免邮");
            } else {
                helper.setText(R.id.tv_postage, "邮费:" + String.format("%.2f", postage) + "元");
            }
            // Keeps the amount field blank in money mode, where only the price line carries the
            // cost.
            helper.setText(R.id.tv_jine, "");
        }

        helper.setText(R.id.et_number, (item.getScgGoodCount()+""));
        // The checkbox is an image that swaps between two resources according to the item's
        // checked flag.
        helper.setImageResource(R.id.cb_check, item.isChecked() ? R.mipmap.xuanzhe2 : R.mipmap.xuanzhe);

        // Each child view that onItemChildClick handles must be registered here, or its clicks are
        // not routed there.
        helper.addOnClickListener(R.id.cb_check);
        helper.addOnClickListener(R.id.iv_reduce);
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_image);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.tv_price);
        helper.addOnClickListener(R.id.et_number);

        helper.addOnClickListener(R.id.tv_postage);
        helper.addOnClickListener(R.id.tv_jine);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is looked up by the clicked adapter position before the switch chooses the
        // action by view id.
        CartGood item = getItem(position);
        switch (view.getId()) {
            case R.id.cb_check:
                toggleCheck(item);
                break;
            case R.id.iv_reduce:
                decreaseCount(item, position);
                break;
            case R.id.iv_add:
                increaseCount(item, position);
                break;
            case R.id.et_number:
                showNumDialog(item, position);
                break;
            case R.id.tv_name:
            case R.id.tv_price:
            case R.id.iv_image:
            case R.id.tv_postage:
            case R.id.tv_jine:
                openGoodsDetail(item);
                break;
        }
    }

    /**
     * The dialog opens with the current count. On confirm it closes, applies the number locally,
     * redraws only this row, notifies the listener and then sends the count through syncCartCount.
     */
    private void showNumDialog(final CartGood item, final int position) {
        SetNumDialog dialog = new SetNumDialog(context, item.getScgGoodCount());
        dialog.setOnEnsureListener(new SetNumDialog.OnEnsureListener() {
            @Override
            public void onEnsure(SetNumDialog d, int num) {
                d.cancel();
                item.setScgGoodCount(num);
                notifyItemChanged(position);
                if (listener != null) {
                    listener.onCheckChange(ShopCarAdapter.this);
                }
                syncCartCount(item);
            }
        });
        dialog.show();
    }

    /**
     * At 999 a toast is shown and nothing changes. Below that, the item is incremented locally
     * before the request is sent, so 998 becomes 999 and 999 is what gets submitted.
     */
    private void increaseCount(CartGood item, int position) {
        int count = item.getScgGoodCount();
        if (count >= 999) {
            ToastUtils.showLongToast(context, "数量不能大于999哦");
        } else {
            count += 1;
            item.setScgGoodCount(count);
            updateCartCount(item, position);
        }
    }

    /**
     * Does nothing without a logged-in user, leaving the local increment in place. On success it
     * refreshes and notifies the listener, so for increases the totals update only after the
     * server accepts the count.
     */
    private void updateCartCount(final CartGood item, final int position) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, false) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean bean) {
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onCheckChange(ShopCarAdapter.this);
                    }
                }

                @Override
                public void onFailed(ApiService service, Request request, BaseBean bean, int code) {
                    super.onFailed(service, request, bean, code);
                    // Base failure handling runs first. For code "999" the info string is taken as
                    // the allowed count. If it is missing, unparsable or 0, a toast shows and one
                    // is subtracted, so 5→6 rejected with no info returns to 5, while info "4"
                    // sets 4. The listener is not notified on this path.
                    if (bean != null && "999".equals(bean.getErrorCode())) {
                        int count = 0;
                        try {
                            count = Integer.parseInt((String) bean.getInfo());
                        } catch (Exception ex) {

                        }
                        if (count == 0) {
                            ToastUtils.showShortToast(context, "暂无库存，无法修改购物车数量");
                            count = item.getScgGoodCount() - 1;
                        }
                        item.setScgGoodCount(count);
                        notifyDataSetChanged();
                    }
                }
            });
            // Sends the count already stored on the item, as a string, together with the user,
            // cart, sale-goods and cart-line ids.
            api.mallCartUpdate(user.getId(), item.getScgCartId(), item.getScgGoodCount()+"", item.getScgSaleGoodId(), item.getScgId());
        }
    }

    private void decreaseCount(CartGood item, int position) {
        int count = item.getScgGoodCount();
        // One is the lower limit. Unlike increaseCount, the list and listener are updated
        // immediately, and the server call follows.
        if (count <= 1) {
            ToastUtils.showLongToast(context, "数量不能小于1哦");
        } else {
            count -= 1;
            item.setScgGoodCount(count);
            notifyDataSetChanged();
            if (listener != null) {
                listener.onCheckChange(ShopCarAdapter.this);
            }

            syncCartCount(item);
        }
    }

    /**
     * The whole list is refreshed so a select-all control in the host can be re-evaluated through
     * the listener.
     */
    private void toggleCheck(CartGood item) {
        item.setChecked(!item.isChecked());
        notifyDataSetChanged();
        if (listener != null) {
            listener.onCheckChange(ShopCarAdapter.this);
        }
    }

    /**
     * An empty or null list counts as not all checked, so select-all is never reported as on with
     * nothing in the cart.
     */
    public boolean isAllChecked() {
        List<CartGood> data = getData();
        if (data == null || data.isEmpty()) {
            return false;
        } else {
            for (CartGood item : data) {
                if (!item.isChecked()) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Returns early when every item is already checked, so the listener is not fired for no
     * change. An empty list also does nothing.
     */
    public void checkAll() {
        if (!isAllChecked()) {
            List<CartGood> data = getData();
            if (data == null || data.isEmpty()) {
                //nothing
            } else {
                for (CartGood item : data) {
                    item.setChecked(true);
                }
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onCheckChange(ShopCarAdapter.this);
                }
            }
        }
    }

    /**
     * Has no already-cleared guard, so on a non-empty list the refresh and listener call happen
     * even when nothing was checked.
     */
    public void disCheckAll() {
        List<CartGood> data = getData();
        if (data == null || data.isEmpty()) {
            //nothing
        } else {
            for (CartGood item : data) {
                item.setChecked(false);
            }
            notifyDataSetChanged();
            if (listener != null) {
                listener.onCheckChange(ShopCarAdapter.this);
            }
        }
    }

    /**
     * Used after a decrement or a dialog entry, when the UI was already updated, so success needs
     * no action. For error "999" the count comes from the info string. If that is 0 or unparsable,
     * one is added back, so a decrement from 4 to 3 that is rejected with no info returns to 4.
     */
    private void syncCartCount(final CartGood item) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, false) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean bean) {
                    //nothing
                }

                @Override
                public void onFailed(ApiService service, Request request, BaseBean bean, int code) {
                    if (bean != null) {
                        if ("999".equals(bean.getErrorCode())) {
                            int count = 0;
                            try {
                                count = Integer.parseInt((String) bean.getInfo());
                            } catch (Exception ex) {

                            }
                            if (count == 0) {
                                ToastUtils.showShortToast(context, "暂无库存，无法修改购物车数量");
                                count = item.getScgGoodCount() + 1;
                            }
                            item.setScgGoodCount(count);
                            notifyDataSetChanged();
                        } else {
                            // Base failure handling runs only for other error codes or a null
                            // bean, not for "999".
                            super.onFailed(service, request, bean, code);
                        }
                    } else {
                        super.onFailed(service, request, bean, code);
                    }
                }
            });
            api.mallCartUpdate(user.getId(), item.getScgCartId(), item.getScgGoodCount()+"", item.getScgSaleGoodId(), item.getScgId());
        }
    }

    /**
     * Opens the same detail screen as tapping the row's name, price, image, postage or amount.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CartGood item = getItem(position);
        openGoodsDetail(item);
    }

    /**
     * Both screens receive the sale-goods id under the "goodId" extra. Only the target activity
     * depends on the mode.
     */
    private void openGoodsDetail(CartGood item) {

        if("SCORE".equals(type)){
            Intent intent = new Intent(context, IntegralGoodsDetailActivity.class);
            intent.putExtra("goodId", item.getScgSaleGoodId());
            context.startActivity(intent);
        }else{
            Intent intent = new Intent(context, MallGoodsDetailActivity.class);
            intent.putExtra("goodId", item.getScgSaleGoodId());
            context.startActivity(intent);
        }
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the adapter itself so the host can query isAllChecked or read the item data when
     * recomputing totals.
     */
    public static interface OnCheckChangeListener {
        void onCheckChange(ShopCarAdapter adapter);
    }
}
