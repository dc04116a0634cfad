/*
 * Lists the signed-in user's collected shops in a paged list with pull-to-refresh and load-more.
 * Both gestures only adjust the page counter and call initialize, which sends one request with the
 * user's location. Its callback either replaces the list (page 1) or appends to it, then updates
 * the adapter's load-more state. Tapping an item's status view asks for confirmation, and
 * cancelCollection then removes that row once the server reports success. Tapping elsewhere on the
 * item opens the shop's detail screen. Requests are only sent while a user is logged in.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.NearbyShopDetailActivity;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter.NearbyShopAdapter;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.ShopBrief;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopListFragment extends BaseFragment {
    @BindView(R.id.rv_classroom)
    RecyclerView rvClassroom;
    @BindView(R.id.srl_classroom)
    SmartRefreshLayout srlClassroom;

    /**
     * Same list instance that the adapter is built with and that the request callback clears and
     * fills.
     */
    private List<ShopBrief> shops = new ArrayList<>();
    private NearbyShopAdapter adapter;
    /**
     * Page number of the latest request, starting at 1. Load-more raises it, refresh resets it,
     * and a failed load-more rolls it back.
     */
    private int page;
    private LoadingHelper loadService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_shop_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // A fresh list is created before the adapter is built, so the adapter receives the same
        // instance the callbacks later work on.
        shops = new ArrayList<>();
        page = 1;
        adapter = new NearbyShopAdapter(getContext(), shops, true);
        rvClassroom.setLayoutManager(new LinearLayoutManager(getContext()));
        rvClassroom.setAdapter(adapter);
        // Inflated without a parent; the adapter shows it while it has no items.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_collection, null);
        adapter.setEmptyView(inflate);
        // The loading view covers the list until the first request answers. Both the success and
        // failure callbacks call showContent.
        loadService = LoadingHelper.inject(rvClassroom);
        loadService.showLoading();
        initialize();
    }

    @Override
    protected void initListeners() {
        srlClassroom.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so the success callback clears the old rows before
                // adding the new ones.
                page = 1;
                initialize();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, so the callback sees the page that was
                // asked for.
                page++;
                initialize();
            }
        }, rvClassroom);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_item_status:
                        final ConfirmDialog dialog = ConfirmDialog.newInstance("确定要取消收藏?", "确定", "返回", ConfirmDialog.STYLE_PLAIN);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void leftClick(View v) {
                                // The left button confirms. The request is sent and the dialog
                                // closes at once, without waiting for the answer.
                                cancelCollection(adapter, position);
                                dialog.dismiss();
                            }

                            @Override
                            public void rightClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getChildFragmentManager(), "ClassHomeDialogFragment");
                        break;

                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's shop id is handed to the detail screen.
                ShopBrief shopBrief = (ShopBrief) adapter.getItem(position);
                NearbyShopDetailActivity.startActivityByMethod(getContext(), shopBrief.getSiId());
            }
        });
    }

    private void initialize() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            // Elements 0 and 1 of this array are sent as the two location arguments of the request
            // below.
            String[] location = CommonUtils.getLocation();
            MatronApiService service = new MatronApiService(getContext());
            service.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    loadService.showContent();
                    List<ShopBrief> briefs = (List<ShopBrief>) result.getInfo();
                    if (srlClassroom.getState().u) {
                        srlClassroom.finishRefresh(true);
                    }
                    // A null payload is treated as an empty page, which ends load-more below.
                    if (briefs == null) {
                        briefs = new ArrayList<>();
                    }
                    // Page 1 replaces the list instead of extending it.
                    if (page == 1) {
                        shops.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    shops.addAll(briefs);
                    // An empty page tells the adapter that no more data exists. Otherwise the
                    // adapter waits for the next scroll to the end.
                    if (briefs.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean result, int resultCode) {
                    loadService.showContent();
                    if (srlClassroom.getState().u) {
                        srlClassroom.finishRefresh(false);
                    }
                    adapter.loadMoreFail();
                    // Undoes the load-more increment so a retry asks for the same page. For
                    // example, a failed request for page 3 sets page back to 2, so the next
                    // load-more asks for 3 again. Page 1 is left as it is.
                    if (page > 1) {
                        page--;
                    }
                    super.onFailed(apiService, request, result, resultCode);
                }
            });
            service.getCollectionShopList(user.getId(), location[0], location[1], page);
        }
    }

    private void cancelCollection(final BaseQuickAdapter adapter, final int position) {
        final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            // The item is read before the request is sent, so the shop id matches the row that was
            // tapped.
            final ShopBrief shopBrief = (ShopBrief) adapter.getItem(position);
            MatronApiService service = new MatronApiService(getContext());
            service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    ToastUtils.showShortToast(context, "取消收藏成功.");
                    // The row is removed only in the success callback; if the request fails, the
                    // list stays unchanged.
                    adapter.remove(position);
                }
            });
            service.saveCollections("S", shopBrief.getSiId(), user.getId(), "cancel");
        }
    }
}
