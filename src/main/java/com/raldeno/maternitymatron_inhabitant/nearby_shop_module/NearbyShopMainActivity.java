/*
 * Shows a pull-to-refresh, paged list of nearby shops with a banner carousel as the list header,
 * and lets a logged-in user collect or uncollect a shop from its row. initViews builds the adapter
 * and banner header, then starts the first banner load and the page-1 list load; initialize wires
 * up refresh, load-more, banner clicks and row clicks. pageIndex is state shared by refresh,
 * load-more, the login broadcast and the list callbacks: page 1 replaces the rows and later pages
 * append. A login broadcast reloads page 1, so the rows are fetched again with the user's id.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ClickItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter.NearbyShopAdapter;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.ShopBrief;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.raldeno.maternitymatron_inhabitant.utils.BannerNavigator;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NearbyShopMainActivity extends BaseActivity {

  @BindView(R.id.rv_nearby_shop)
  RecyclerView rvNearbyShop;
  @BindView(R.id.srl_nearby_main)
  SmartRefreshLayout srlNearbyMain;
  /**
   * Registered in onCreate and unregistered in onDestroy; the two must stay paired, since
   * unregistering a receiver that isn't registered throws.
   */
  private LoginSuccessReceiver loginReceiver;

  /**
   * 1-based page number of the latest list request.
   */
  private int pageIndex;
  private List<ShopBrief> shopList;
  private NearbyShopAdapter shopAdapter;
  private Banner banner;
  /**
   * bannerUrls and bannerList are refilled in the same order, so a banner click position indexes
   * straight into bannerList.
   */
  private List<String> bannerUrls = new ArrayList<>();
  private List<ClickItem> bannerList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_nearby_shop_main);
    super.onCreate(savedInstanceState);

    loginReceiver = new LoginSuccessReceiver() {
      @Override
      public void loginSuccess(Intent intent) {
        // Reset to page 1 so the reload replaces rows fetched as a guest with rows fetched with
        // the user id.
        pageIndex = 1;
        loadShopList();
      }
    };
    // 注册广播接收器
    registerReceiver(loginReceiver, new IntentFilter(LoginSuccessReceiver.ACTION));
  }

  @Override
  protected void onDestroy() {
    // 解注册广播接收器
    unregisterReceiver(loginReceiver);
    super.onDestroy();
  }

  @Override
  protected void initViews() {
    showTitleView().setText("\u53d1\u73b0");
    pageIndex = 1;

    // 初始化
    pageIndex = 1;
    shopList = new ArrayList<>();
    // The adapter shares shopList, so callbacks change rows by editing this list and then
    // notifying the adapter.
    shopAdapter = new NearbyShopAdapter(activity, shopList, true);

    // 添加banner作为list头部
    View view = LayoutInflater.from(activity).inflate(R.layout.layout_nearby_main_head, null);
    banner = (Banner) view.findViewById(R.id.banner_shop);
    banner
        .setImageLoader(new BannerImageLoader())
        .setIndicatorGravity(6)
        .setBannerAnimation(Transformer.Default)
        .setDelayTime(3000)
        .isAutoPlay(true);

    // The banner header takes adapter row 0, so data positions are shifted by the header count
    // when a row is redrawn.
    shopAdapter.addHeaderView(view);
    rvNearbyShop.setLayoutManager(new LinearLayoutManager(activity));
    rvNearbyShop.setAdapter(shopAdapter);

    releaseResources();
    loadShopList();
  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void initialize() {
    // 下拉刷新，加载列表
    srlNearbyMain.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh resets to page 1 so the list callback clears the old rows before adding new
        // ones; the banner data is reloaded as well.
        pageIndex = 1;
        loadShopList();
        releaseResources();
      }
    });

    // 上拉加载更多
    shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // Incremented before the request is sent; onFailed rolls it back if this page fails.
        pageIndex++;
        loadShopList();
      }
    }, rvNearbyShop);

    // banner点击事件
    banner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {
        // 获取点击的广告信息
        ClickItem item = bannerList.get(position);
        // 广告页面跳转
        new BannerNavigator(activity).bannerToPage(item);
      }
    });

    // 列表item点击事件
    shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopBrief item = (ShopBrief) adapter.getItem(position);
        NearbyShopDetailActivity.startActivityByMethod(activity, item.getSiId());
      }
    });

    // 列表item的子view点击事件
    shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 判断是否已登录
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Guests are sent to login instead; after login, the broadcast reloads page 1.
        if (user == null) {
          Intent intent = new Intent(activity, LoginActivity.class);
          startActivity(intent);
        } else {
          ShopBrief item = (ShopBrief) adapter.getItem(position);
          switch (view.getId()) {
            // 收藏店铺（取消收藏）
            case R.id.tv_item_status:
              // Example: a shop whose collectioned is "0" sends "setting"; any other value, "1"
              // included, sends "cancel".
              String status = "0".equals(item.getCollectioned()) ? "setting" : "cancel";
              setCollectionStatus(adapter, position, status);
              break;
          }
        }
      }
    });
  }

  /**
   * 加载banner广告数据
   */
  private void releaseResources() {
    MatronApiService apiService = new MatronApiService(activity);
    apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
      @Override
      public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
        // 加载成功，隐藏刷新
        if (srlNearbyMain.getState().u) {
          srlNearbyMain.finishRefresh();
        }
        // A null or String info empties the banner instead of keeping the previous entries.
        Object info = baseBean.getInfo();
        List<ClickItem> list = info instanceof String ? null : (List<ClickItem>) info;
        if (list == null) {
          list = new ArrayList<>();
        }
        // 更新广告列表
        bannerList.clear();
        bannerList.addAll(list);
        // 更新banner
        bannerUrls.clear();
        for (ClickItem item : list) {
          bannerUrls.add(item.getCiUrl());
        }
        banner.update(bannerUrls);
      }
    });
    apiService.getBanner(CommonUtils.getArea(), "M");
  }

  /**
   * 获取列表
   */
  private void loadShopList() {
    UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
    // Captured because pageIndex can change, through a refresh or another load-more, before this
    // request's callback runs.
    final int requestedPage = pageIndex;

    MatronApiService apiService = new MatronApiService(activity);
    apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
      @Override
      public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
        if (srlNearbyMain.getState().u) {
          srlNearbyMain.finishRefresh();
        }
        Object info = baseBean.getInfo();
        List<ShopBrief> shops;
        if (info != null && !(info instanceof String)) {
          shops = (List<ShopBrief>) info;
        } else {
          shops = new ArrayList<>();
        }
        // Page 1 replaces the rows instead of appending to them.
        if (pageIndex == 1) {
          shopList.clear();
          shopAdapter.disableLoadMoreIfNotFullPage();    // 判断是否需要加载更多
        }
        shopList.addAll(shops);
        shopAdapter.notifyDataSetChanged();
        // An empty page ends load-more, so no further pages are requested; a non-empty page lets
        // load-more fire again. Example: page 4 returning 0 shops calls loadMoreEnd.
        if (shops.size() == 0) {
          shopAdapter.loadMoreEnd();
        } else {
          shopAdapter.loadMoreComplete();
        }
      }

      @Override
      public void onFailed(ApiService service, Request request, BaseBean baseBean, int errorType) {
        if (srlNearbyMain.getState().u) {
          srlNearbyMain.finishRefresh(false);
        }
        // Example: load-more moves pageIndex from 2 to 3 and page 3 fails, so it drops back to 2
        // and the next load-more asks for page 3 again. If a refresh reset pageIndex to 1 in the
        // meantime, the values differ and nothing is rolled back. Page 1 is never decremented.
        if (requestedPage > 1 && pageIndex == requestedPage) {
          pageIndex--;
        }
        shopAdapter.loadMoreFail();
        super.onFailed(service, request, baseBean, errorType);
      }
    });
    String[] location = CommonUtils.getLocation();
    // 区域值、位置坐标
    apiService.getShopList(CommonUtils.getArea(), location[0], location[1], user == null ? null : user.getId(), pageIndex);
  }

  /**
   * 收藏店铺（取消收藏）
   *
   * @param adapter  适配器
   * @param position 位置
   * @param status   setting收藏，cancel取消收藏
   */
  private void setCollectionStatus(final BaseQuickAdapter adapter, final int position, String status) {
    UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
    // Does nothing for a guest; the only caller already routes guests to login.
    if (user != null) {
      final ShopBrief shop = (ShopBrief) adapter.getItem(position);
      MatronApiService apiService = new MatronApiService(activity);
      apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
        @Override
        public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
          // The toggle reads the local flag at the time the response arrives, not the status that
          // was sent, and flips it between "0" and "1".
          if ("0".equals(shop.getCollectioned())) {
            ToastUtils.showShortToast(context, "\u6536\u85cf\u6210\u529f");
            shop.setCollectioned("1");
            // Adapter positions include the banner header, so with one header the shop at data
            // position 2 is redrawn at adapter row 3.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
          } else {
            ToastUtils.showShortToast(context, "\u53d6\u6d88\u6536\u85cf\u6210\u529f");
            shop.setCollectioned("0");
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
          }
        }
      });
      // Sends the shop id, user id and chosen status; the local flag changes only in onSuccess.
      apiService.saveCollections("S", shop.getSiId(), user.getId(), status);
    }
  }
}
