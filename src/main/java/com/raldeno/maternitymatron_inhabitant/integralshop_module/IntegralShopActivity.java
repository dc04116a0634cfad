/*
 * Shows the points shop: a two-column grid of exchangeable goods under a header that holds an
 * auto-playing banner, the user's balance and links to the points history and exchange records.
 * initViews inflates that header, wires the grid adapter and starts three independent requests:
 * goods (paged by pageIndex), balance and banner items. Pull-to-refresh resets pageIndex and
 * repeats all three. Load-more raises pageIndex and fetches the next goods page, and a failed
 * goods request steps it back. The balance is requested again in onResume, so it is re-read each
 * time the screen returns to the foreground.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.IntegralShopAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.ExchangeOrder;
import com.raldeno.maternitymatron_inhabitant.bean.UserAccount;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bean.ClickItem;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.utils.BannerNavigator;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralShopActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.srl_shop)
    SmartRefreshLayout srlShop;

    /**
     * These header views are looked up by hand on the inflated header, since the binding class
     * covers only rvShop and srlShop.
     */
    Banner banner;
    TextView integralText;
    TextView exchangeText;
    LinearLayout integralLayout;
    LinearLayout exchangeLayout;

    private IntegralShopAdapter adapter;
    /**
     * Image URLs for the banner, built in the same order as bannerList so that one banner position
     * indexes both. Holds a single empty placeholder when there are no items.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private List<ClickItem> bannerList = new ArrayList<>();
    /**
     * Shared with the adapter by reference; loadGoods clears and appends to it in place.
     */
    private List<ExchangeOrder> goodsList = new ArrayList<>();
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integral_shop);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initViews() {
        showTitleView().setText("贝币兑换");

        // Inflated without a parent and then set as the adapter's header, so it scrolls above the
        // goods grid.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.layout_integral_shop_head, null);

        banner = headerView.findViewById(R.id.banner_shop);
        integralText = headerView.findViewById(R.id.tv_integral);
        exchangeText = headerView.findViewById(R.id.tv_exchange);
        integralLayout = headerView.findViewById(R.id.ll_integral);
        exchangeLayout = headerView.findViewById(R.id.ll_exchange);

        // Both the texts and their enclosing layouts use this activity as their listener, so a tap
        // on either reaches onClick.
        integralText.setOnClickListener(this);
        integralLayout.setOnClickListener(this);
        exchangeLayout.setOnClickListener(this);
        exchangeText.setOnClickListener(this);


        adapter = new IntegralShopAdapter(activity, goodsList);
        rvShop.setLayoutManager(new GridLayoutManager(activity, 2));
        rvShop.setAdapter(adapter);
        adapter.setHeaderView(headerView);

        // Banner images cycle automatically every 2000 ms with the default transition.
        banner.setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(6)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(2000)
                .isAutoPlay(true);

        loadGoods();
        loadBalance();
        releaseResources();
    }

    @Override
    protected void onResume() {
        loadBalance();
        super.onResume();
    }

    /**
     * Fetches banner items for the area from CommonUtils.getArea() and the SCORE_MALL_INDEX
     * placement, then rebuilds bannerList and bannerUrls from them. When there are no items,
     * bannerUrls gets one empty placeholder.
     */
    private void releaseResources() {

        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                if (srlShop.getState().u) {
                    srlShop.finishRefresh();
                }

                Object info = baseBean.getInfo();
                // A String info is treated like null, meaning no banner items.
                List<ClickItem> clickItems = info instanceof String ? null : (List<ClickItem>) info;

                if (clickItems == null) {
                    clickItems = new ArrayList<>();
                }

                // Both lists are cleared before refilling, so a refresh replaces the banners
                // rather than duplicating them.
                bannerList.clear();
                bannerList.addAll(clickItems);

                bannerUrls.clear();
                for (ClickItem item : clickItems) {
                    bannerUrls.add(item.getCiUrl());
                }
                // the banner needs at least one entry to display
                if (clickItems.size() == 0) {
                    bannerUrls.add("");
                }

                banner.update(bannerUrls);
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int status) {

                if (srlShop.getState().u) {
                    srlShop.finishRefresh(false);
                }

                bannerUrls.clear();
                bannerUrls.add("");
                banner.update(bannerUrls);
                super.onFailed(apiService, request, baseBean, status);
            }
        });
        apiService.getBanner(CommonUtils.getArea(), "SCORE_MALL_INDEX");

    }

    /**
     * Requests goods page pageIndex. Info that is a String or null counts as an empty page. Page 1
     * replaces goodsList, later pages append, and an empty page ends load-more. Example: page 2
     * with 10 items appends them and completes the load. Page 3 with 0 items calls loadMoreEnd and
     * leaves the list unchanged.
     */
    private void loadGoods() {

        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                if (srlShop.getState().u) {
                    srlShop.finishRefresh();
                }

                Object info = baseBean.getInfo();

                List<ExchangeOrder> orders;
                if (info instanceof String || info == null) {
                    orders = new ArrayList<>();
                } else {
                    orders = (List<ExchangeOrder>) info;
                }

                if (pageIndex == 1) {
                    goodsList.clear();
                    // A first page under 10 items turns load-more off when the grid isn't filled.
                    if (orders.size() < 10) {
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                }
                goodsList.addAll(orders);
                adapter.notifyDataSetChanged();

                if (orders.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }

            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int status) {
                if (srlShop.getState().u) {
                    srlShop.finishRefresh(false);
                }
                // The load-more footer shows the failure. pageIndex is stepped back so the next
                // load-more asks for the same page again.
                adapter.loadMoreFail();
                if (pageIndex > 1) {
                    pageIndex--;
                }
                super.onFailed(apiService, request, baseBean, status);
            }
        });
        apiService.getExchangeGood(pageIndex);
    }

    /**
     * Works like the balance load on the manage screen, but writes into the header text with a
     * label prefix. No request is made while no user is logged in.
     */
    private void loadBalance() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MatronApiService apiService = new MatronApiService(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    UserAccount info = (UserAccount) baseBean.getInfo();
                    if (info == null) {
                        ToastUtils.showShortToast(context, "用户信息获取失败");
                    } else {
                        integralText.setText("我的贝币：" + info.getUaBalance());
                    }
                }
            });
            apiService.getUserAccount(user.getId());
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        // pageIndex is reset before loadGoods reads it. All three callbacks call finishRefresh
        // when getState().u holds.
        srlShop.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadGoods();
                loadBalance();
                releaseResources();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadGoods();
            }
        }, rvShop);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast expects every adapter item to be an ExchangeOrder; its id reaches the
                // detail screen as the goodId extra.
                ExchangeOrder order = (ExchangeOrder) adapter.getItem(position);

                Intent intent = new Intent(activity, IntegralShopDetailActivity.class);
                intent.putExtra("goodId", order.getUegId());
                startActivity(intent);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // While bannerList is empty the banner shows only the placeholder URL, so there is
                // no item to open. Otherwise position indexes bannerList, which was built in the
                // same order as bannerUrls.
                if (bannerList.size() != 0) {
                    ClickItem item = bannerList.get(position);
                    new BannerNavigator(activity).bannerToPage(item);
                }
            }
        });
    }

    /**
     * Each destination has two ids, a layout and the text inside it, so the paired cases fall
     * through to the same start.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_integral:
            case R.id.tv_integral:
                startActivity(new Intent(activity, IntegralManageActivity.class));
                break;
            case R.id.ll_exchange:
            case R.id.tv_exchange:
                startActivity(new Intent(activity, ExchangeRecordActivity.class));
                break;
        }
    }
}
