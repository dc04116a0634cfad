/*
 * Shows the signed-in user's shopping cart for one group flag as a pull-to-refresh, paged list,
 * and lets the hosting ShopCarActivity drive select-all, totals, checkout and deletion. Pages from
 * MaternityApi.mallCartList are merged into the cartGoods list that ShopCarAdapter renders, and
 * every load or check change calls back into the activity's toggleCheck. groupFlag should be set
 * through setGroupFlag before initViews, which hands its current value to the adapter, and it is
 * sent with every list request. Checkout validates the checked items on the server before opening
 * EnsureOrderActivity; deletion confirms, removes on the server, then prunes the local list.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.CartSummary;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.CartGood;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.EnsureOrderActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.ShopCarActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.adapter.ShopCarAdapter;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品购物车
 * 
 */
public class MallShopCarFragment extends BaseFragment implements ShopCarAdapter.OnCheckChangeListener
{
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.rv)
    RecyclerView rv;

    private ShopCarAdapter adapter;

    /**
     * Summary from the latest load; deleteCartGoods reads its getSciId, so deletion depends on a
     * load having returned one.
     */
    private CartSummary cartInfo;
    /**
     * The same instance is handed to the adapter, so it is only changed in place (clear, addAll,
     * remove) and never reassigned.
     */
    private ArrayList<CartGood> cartGoods = new ArrayList<>();
    /**
     * 1-based page last requested; reset to 1 on resume, pull-to-refresh and when a deletion
     * empties the list.
     */
    private int pageIndex;
    private String groupFlag;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        pageIndex = 1;
        setContentView(R.layout.fragment_mall_shopcar);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Reloads from page 1 on every resume while the fragment is visible, so a hidden fragment
        // does not fetch.
        if (!isHidden()) {
            pageIndex = 1;
            loadCartList(pageIndex);
        }
    }

    @Override
    protected void initViews()
    {
        adapter = new ShopCarAdapter(getActivity(), cartGoods, groupFlag);
        adapter.setOnCheckChangeListener(this);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListeners()
    {
        srl.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                pageIndex = 1;
                loadCartList(pageIndex);
            }
        });

        // The page number is advanced before the request; onFailed steps it back if that page
        // fails without a response body.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                pageIndex++;
                loadCartList(pageIndex);
            }
        }, rv);
    }

    /**
     * page is captured as final so the callbacks can compare it with pageIndex once the reply
     * arrives; with no signed-in user nothing is requested.
     */
    private void loadCartList(final int page)
    {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false)
            {
                @Override
                public void onPostExecute(ApiService api, Request request)
                {
                    super.onPostExecute(api, request);
                    // Runs after both success and failure, so the pull-to-refresh indicator can be
                    // closed either way.
                    if (srl.getState().u) {
                        srl.finishRefresh(true);
                    }
                }

                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result)
                {
                    cartInfo = (CartSummary) result.getInfo();
                    // This local list shadows the field; a null list from the server is treated as
                    // an empty page.
                    List<CartGood> cartGoods = cartInfo.getCartGoodList();
                    if (cartGoods == null) {
                        cartGoods = new ArrayList<>();
                    }

                    // Page 1 replaces the whole list instead of appending to it.
                    if (page == 1) {
                        MallShopCarFragment.this.cartGoods.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }

                    // An empty page ends paging: if page 3 returns 0 items, loadMoreEnd stops
                    // further load-more calls, while a non-empty page lets the next one be
                    // requested.
                    if (cartGoods.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }

                    MallShopCarFragment.this.cartGoods.addAll(cartGoods);
                    adapter.notifyDataSetChanged();
                    // Lets the host activity refresh its select-all state and total after the list
                    // changes.
                    onCheckChange(adapter);
                }

                @Override
                public void onFailed(ApiService api, Request request, BaseBean result, int error)
                {
                    // A failure that still carries a result body is merged like a success; only a
                    // failure without one rolls back paging and gets the base failure handling.
                    if (result != null) {
                        cartInfo = (CartSummary) result.getInfo();
                        List<CartGood> cartGoods = cartInfo != null ? cartInfo.getCartGoodList() : null;
                        if (cartGoods == null) {
                            cartGoods = new ArrayList<>();
                        }

                        if (page == 1) {
                            MallShopCarFragment.this.cartGoods.clear();
                            adapter.disableLoadMoreIfNotFullPage();
                        }

                        if (cartGoods.size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }

                        MallShopCarFragment.this.cartGoods.addAll(cartGoods);
                        adapter.notifyDataSetChanged();

                    } else {
                        adapter.loadMoreFail();
                        // Rolls back a failed load-more so the next attempt retries it: if page 3
                        // fails, pageIndex goes from 3 to 2. The equality check skips the rollback
                        // when a refresh has reset pageIndex in the meantime.
                        if (page > 1 && pageIndex == page) {
                            pageIndex--;
                        }
                        super.onFailed(api, request, result, error);
                    }
                    onCheckChange(adapter);
                }
            });

            String userId = userProfile.getId();
            api.mallCartList(groupFlag, userId, page);
        }
    }

    /**
     * Check state lives in the adapter; these three methods let ShopCarActivity read and change
     * it.
     */
    public boolean isAllChecked()
    {
        return adapter.isAllChecked();
    }

    public void checkAll()
    {
        adapter.checkAll();
    }

    public void disCheckAll()
    {
        adapter.disCheckAll();
    }

    /**
     * Sums only checked items, each multiplied by its count; an unparsable price or score adds
     * nothing. Example: price "12.50", postage 3, count 2 gives 25 + 6, shown as "合计:¥31.00".
     */
    public String getTotalFee()
    {
        // 分成积分和货款类型
        double totalScore = 0;
        double totalMoney = 0;
        double totalDeliverMoney = 0;

        for (CartGood cartGood : cartGoods) {
            if (cartGood.isChecked()) {
                // 货款
                try {
                    double money = Double.parseDouble(cartGood.getSaleMoney());
                    totalMoney += money * cartGood.getScgGoodCount();
                } catch (Exception e) {
                }
                // 送货费用
                totalDeliverMoney += cartGood.getSalePostage() * cartGood.getScgGoodCount();
                // 积分
                try {
                    double score = Double.parseDouble(cartGood.getSaleScore());
                    totalScore += score * cartGood.getScgGoodCount();
                } catch (Exception e) {
                }
            }
        }

        String totalFeeDesc;
        // The "SCORE" group shows only the points total with no decimals; any other flag shows
        // goods money plus postage to two decimals.
        if ("SCORE".equals(groupFlag)) {
            totalFeeDesc = "合计:贝币" + String.format("%.0f", totalScore);
        } else {
            totalFeeDesc = "合计:" + "¥" + String.format("%.2f", (totalMoney + totalDeliverMoney));
        }
        return totalFeeDesc;
    }

    public void setGroupFlag(String groupFlag)
    {
        this.groupFlag = groupFlag;
    }

    @Override
    public void onCheckChange(ShopCarAdapter shopCarAdapter)
    {
        // The host must be a ShopCarActivity, or this cast throws.
        ShopCarActivity activity = (ShopCarActivity)getActivity();
        activity.toggleCheck();
    }

    /**
     * checkedList stays null when nothing is checked, which triggers the prompt instead of
     * checkout.
     */
    public void goJiesuan()
    {
        ArrayList<CartGood> checkedList = null;
        for (CartGood cartGood : cartGoods) {
            if (cartGood.isChecked()) {
                if (checkedList == null) {
                    checkedList = new ArrayList<>();
                }
                checkedList.add(cartGood);
            }
        }
        if (checkedList == null) {
            ToastUtils.showLongToast(getActivity(), "请先选择一个商品");
        } else {
            String cartGoodsIds = joinGoodIds(checkedList);
            goEnsureOrder(cartGoodsIds);
        }
    }

    /**
     * The checked ids are validated on the server first; the order screen opens only from
     * onSuccess, with the comma-joined ids and the current groupFlag.
     */
    private void goEnsureOrder(final String cartGoodsIds)
    {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MaternityApi api = new MaternityApi(getContext());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this)
            {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result)
                {
                    Intent intent = new Intent(getContext(), EnsureOrderActivity.class);
                    intent.putExtra("cartGoodsId", cartGoodsIds);
                    intent.putExtra("groupFlag", groupFlag);
                    startActivity(intent);
                }
            });

            api.mallCartGoodBalidate(userProfile.getId(), cartGoodsIds);
        }
    }

    /**
     * Same collection as goJiesuan; a non-empty selection still needs confirmation before anything
     * is removed.
     */
    public void doDelete()
    {
        ArrayList<CartGood> checkedList = null;
        for (CartGood cartGood : cartGoods) {
            if (cartGood.isChecked()) {
                if (checkedList == null) {
                    checkedList = new ArrayList<>();
                }
                checkedList.add(cartGood);
            }
        }
        if (checkedList == null) {
            ToastUtils.showLongToast(getActivity(), "请选择您要删除的商品");
        } else {
            confirmDelete(checkedList);
        }
    }

    /**
     * The left button only closes the dialog; the right one closes it and starts the server-side
     * delete.
     */
    private void confirmDelete(final ArrayList<CartGood> goods)
    {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setText("确定删除这些商品吗？");
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText("确定");
        confirmDialog.setButtonListener(new ConfirmDialog.ButtonListener()
        {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog)
            {
                dialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog dialog)
            {
                dialog.cancel();
                deleteCartGoods(goods);
            }
        });
        confirmDialog.show();
    }

    private void deleteCartGoods(final ArrayList<CartGood> goods)
    {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MaternityApi api = new MaternityApi(getContext());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(getContext(), true)
            {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result)
                {
                    // Removes the same instances that were collected from cartGoods, so each
                    // deleted row leaves the local list.
                    for (CartGood good : goods) {
                        cartGoods.remove(good);
                    }
                    // An emptied list is reloaded from page 1, because later pages may still hold
                    // items that were never loaded.
                    if (cartGoods.isEmpty()) {
                        adapter.notifyDataSetChanged();
                        pageIndex = 1;
                        loadCartList(pageIndex);

                    } else {
                        adapter.notifyDataSetChanged();
                        ((ShopCarActivity)getActivity()).toggleCheck();
                    }
                }
            });

            // Needs cartInfo from an earlier successful load to supply the cart id.
            api.mallCartRemove(userProfile.getId(), cartInfo.getSciId(), joinGoodIds(goods));
        }
    }

    /**
     * Joins ids with commas, for example "a", "b", "c" into "a,b,c"; an empty list returns null,
     * which callers avoid by passing only non-empty lists.
     */
    private String joinGoodIds(ArrayList<CartGood> checkedList)
    {
        String cartGoodsIds = null;
        for (CartGood checkedCartGood : checkedList) {
            if (cartGoodsIds == null) {
                cartGoodsIds = checkedCartGood.getScgId();
            } else {
                cartGoodsIds += "," + checkedCartGood.getScgId();
            }
        }
        return cartGoodsIds;
    }

    /**
     * Reflects only the items loaded so far, not any later pages on the server.
     */
    public boolean isEmpty()
    {
        return cartGoods.isEmpty();
    }
}
