/*
 * Shows the signed-in user's shop appointments in a paged list with pull-to-refresh and load-more,
 * reusing the nanny list layout. loadShops requests one page, and its callback clears the list on
 * page 1 and appends later pages. The page field is shared by refresh, load-more and onResume, and
 * the list reloads from page 1 whenever the fragment resumes while not hidden.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter.NearbyShopOrderAdapter;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.AppointmentDetail;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;

import java.util.ArrayList;
import java.util.List;

public class YuyueShopFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private ArrayList<AppointmentDetail> shops = new ArrayList<>();
    private NearbyShopOrderAdapter orderAdapter;
    private LoadingHelper loadingHelper;

    /**
     * Holds the page most recently requested, and every full reload resets it to 1.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reuses the nanny order layout, which provides the rv and srl views bound above.
        setContentView(R.layout.fragment_yuyuenanny);

        super.onCreate(savedInstanceState);
        loadShops(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips this reload. A visible one starts over at page 1, so returning
        // to this screen shows the first page afresh.
        if (!isHidden()) {
            page = 1;
            loadShops(page);
        }
    }

    @Override
    protected void initViews() {
        // The adapter keeps the shops list, so the list is changed in place and followed by
        // notifyDataSetChanged.
        orderAdapter = new NearbyShopOrderAdapter(getActivity(), shops);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));//默认纵向
        rv.setAdapter(orderAdapter);
        loadingHelper = LoadingHelper.inject(rv);
        loadingHelper.showLoading();
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListeners() {
        //设置刷新监听
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                loadShops(page);
            }
        });
        //设置加载更多监听
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadShops(page);
            }
        }, rv);
    }

    /**
     * Does nothing without a signed-in user. pageNum is captured so the callback can tell a first
     * page from a later one, even after page has moved on.
     */
    private void loadShops(final int pageNum) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    loadingHelper.showContent();

                    if (srl.getState().u)
                        srl.finishRefresh(true);

                    List<AppointmentDetail> datas = (List<AppointmentDetail>) result.getInfo();
                    if (datas == null) {
                        datas = new ArrayList<>();
                    }

                    // Page 1 replaces the list, while later pages append, and an empty page ends
                    // load-more.
                    if (pageNum == 1) {
                        shops.clear();
                        orderAdapter.disableLoadMoreIfNotFullPage();
                    }

                    if (datas.size() == 0) {
                        orderAdapter.loadMoreEnd();
                    }else{
                        orderAdapter.loadMoreComplete();
                    }

                    shops.addAll(datas);
                    orderAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService service, Request request, BaseBean result, int errorCode) {
                    // Unlike the nanny list, no error code is singled out here, so every failure
                    // reaches the view updates below.
                    loadingHelper.showContent();

                    if (srl.getState().u)
                        srl.finishRefresh(false);

                    // A failure with a body is treated like a success, using the list it carries.
                    if (result != null) {
                        List<AppointmentDetail> datas = (List<AppointmentDetail>) result.getInfo();
                        if (datas == null) {
                            datas = new ArrayList<>();
                        }

                        if (pageNum == 1) {
                            shops.clear();
                            orderAdapter.disableLoadMoreIfNotFullPage();
                        }

                        if (datas.size() == 0) {
                            orderAdapter.loadMoreEnd();
                        }else{
                            orderAdapter.loadMoreComplete();
                        }

                        shops.addAll(datas);
                        orderAdapter.notifyDataSetChanged();
                    }
                    else{
                        orderAdapter.loadMoreFail();
                        // Rolls page back only if no later load has moved it. A failed page 4 with
                        // page still at 4 sets it to 3, so the next load-more asks for page 4
                        // again.
                        if (pageNum > 1 && page == pageNum) {
                            page = pageNum - 1;
                        }
                        super.onFailed(service, request, result, errorCode);
                    }
                }
            });
            api.shopOrderList(user.getId(), pageNum);
        }
    }
}
