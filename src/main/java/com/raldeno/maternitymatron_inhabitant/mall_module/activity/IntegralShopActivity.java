/*
 * Shows a paged two-column grid of goods bought with 贝币. The grid has a header holding the user's
 * balance, a link to IntegralManageActivity and an empty-state view, and the screen also shows a
 * floating cart badge. initViews builds the header and adapter and starts the first goods and
 * balance requests; initialize wires pull-to-refresh, load-more and item clicks. The shared
 * pageIndex field drives paging: refresh resets it to 1, load-more increments it before loadGoods,
 * and onFailed steps it back. onResume re-reads the balance and cart count, so changes made on
 * other screens show when the user returns.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserAccount;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.IntegralManageActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.CartSummary;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.GoodsSummary;
import com.raldeno.maternitymatron_inhabitant.mall_module.adapter.IntegralShopAdapter;
import com.raldeno.maternitymatron_inhabitant.mall_module.shopcar.FloatingShopCarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：积分兑换专区
 */
public class IntegralShopActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.srl_shop)
    SmartRefreshLayout srlShop;
    /**
     * These header views are set in initViews from the inflated header rather than bound by
     * ButterKnife, so they are null until initViews runs.
     */
    TextView integralText;
    TextView manageText;
    View emptyView;
    private IntegralShopAdapter adapter;
    private FloatingShopCarView cartBadge;

    /**
     * This list is passed to the adapter at construction; loadGoods changes it and then calls
     * notifyDataSetChanged.
     */
    private List<GoodsSummary> goodsList = new ArrayList<>();
    /**
     * Holds the 1-based page number for the current or next goods request.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_integralshop);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The badge is created after super.onCreate and released in onDestroy.
        cartBadge = new FloatingShopCarView(this);
        cartBadge.show();
    }

    @Override
    protected void onDestroy() {
        cartBadge.destroy();
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("贝币兑换");
        // The header is inflated without a parent and handed to the adapter, so the balance text,
        // manage link and empty view scroll with the grid above the goods.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_mall_integralshop, null);
        integralText = (TextView) headerView.findViewById(R.id.tv_integral);
        manageText = (TextView) headerView.findViewById(R.id.tv_manage);
        manageText.setOnClickListener(IntegralShopActivity.this);
        emptyView = headerView.findViewById(R.id.ll_empty);

        adapter = new IntegralShopAdapter(activity, goodsList);
        rvShop.setLayoutManager(new GridLayoutManager(activity, 2));
        rvShop.setAdapter(adapter);
        adapter.setHeaderView(headerView);

        // pageIndex is still 1 here, so the first response replaces the list and sets the empty
        // view.
        loadGoods();
        loadBalance();
    }

    @Override
    protected void onResume() {
        // The balance is reloaded on every resume, including the first one after initViews has
        // already requested it.
        loadBalance();
        super.onResume();
        mallCartDetail();
    }

    private void loadGoods(){
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity,false) {
            @Override
            public void onPostExecute(ApiService api, Request request) {
                super.onPostExecute(api, request);
                // The pull-to-refresh animation is only ended when the refresh layout state's u
                // flag is set.
                if(srlShop.getState().u){
                    srlShop.finishRefresh(true);
                }
            }

            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                List<GoodsSummary> goods = null;
                Object obj = result.getInfo();
                // A null or String info means there are no goods, and it becomes an empty list so
                // the size checks below work.
                if(obj != null && !(obj instanceof String)){
                    goods = (List<GoodsSummary>)obj;
                }else{
                    goods = new ArrayList<>();
                }

                // On the first page earlier results are cleared. Fewer than 10 items, e.g. 6,
                // disables load-more because the page is not full, and 0 items shows the empty
                // view in the header.
                if(pageIndex == 1){
                    goodsList.clear();
                    if(goods.size() < 10){
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    if(goods.size() == 0){
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.GONE);
                    }
                }
                goodsList.addAll(goods);
                adapter.notifyDataSetChanged();
                // An empty page, e.g. page 3 returning nothing, marks the end of the list; any
                // non-empty page lets load-more fire again.
                if(goods.size() == 0){
                    adapter.loadMoreEnd();
                }else{
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int errorCode) {
                // A failed later page steps pageIndex back so a retry requests the same page.
                if(pageIndex > 1){
                    pageIndex--;
                }
                adapter.loadMoreFail();
                super.onFailed(api, request, result, errorCode);
            }
        });
        // The callback above reads pageIndex when the response arrives, not a copy taken here.
        api.mallGoodsList(pageIndex, null, null, null, null, "Y", "USER");
    }
    private void loadBalance() {
        // When no user is logged in nothing is requested and the balance text stays as it was.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MatronApiService api=new MatronApiService(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity,false) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    // A null account shows a failure toast; otherwise the header shows 可用贝币：
                    // followed by getUaBalance().
                    UserAccount userAccount = (UserAccount)result.getInfo();
                    if(userAccount==null){
                        ToastUtils.showShortToast(context, "用户信息获取失败");
                    }else {
                        IntegralShopActivity.this.integralText.setText("可用贝币："+userAccount.getUaBalance());
                    }
                }
            });
            api.getUserAccount(user.getId());
        }
    }
    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        srlShop.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh resets to page 1 so loadGoods replaces the list, then also reloads the
                // balance and the cart count.
                pageIndex = 1;
                loadGoods();
                loadBalance();
                mallCartDetail();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; a failed page is stepped back in
                // onFailed.
                pageIndex++;
                loadGoods();
            }
        }, rvShop);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods at the clicked position supplies its getGsiId() under the goodId extra
                // for IntegralGoodsDetailActivity.
                GoodsSummary goods = (GoodsSummary)adapter.getItem(position);
                Intent intent = new Intent(activity, IntegralGoodsDetailActivity.class);
                intent.putExtra("goodId",goods.getGsiId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The manage text in the header is the only view given this listener in the code shown.
        switch (view.getId()){
            case R.id.tv_manage:
                startActivity(new Intent(activity,IntegralManageActivity.class));
                break;
        }
    }



    /**
     * 获取购物车详情
     */
    public void mallCartDetail() {
        // Only a logged-in user's cart is queried: success shows getCartGoodsCount() on the badge,
        // and failure sets it to an empty string.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    CartSummary cart = (CartSummary)result.getInfo();
                    cartBadge.setNum(cart.getCartGoodsCount());
                }
                @Override
                public void onFailed(ApiService api, Request request, BaseBean result, int errorCode){
                  cartBadge.setNum("");
                }
            });
            api.mallCartDetail(user.getId());
        }
    }
}
