/*
 * Shows the signed-in user's nanny orders in a paged list with pull-to-refresh and load-more, and
 * lets the user call a nanny's phone. Every load goes through loadOrders. Its callback clears the
 * list on page 1 and appends on later pages, and the page field is shared by the refresh,
 * load-more and broadcast handlers. Two receivers registered in onCreate reload from page 1, one
 * after a booking succeeds and one after a payment result, and onDestroy unregisters them. Calling
 * goes from the confirm dialog to phone, which either dials at once or waits for the permission
 * callback.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.YuyueOrderInfoActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.YuyueOrderAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.NannyOrder;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.NannyYuyueReceiver;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;

import java.util.ArrayList;
import java.util.List;

public class YuyueNannyFragment extends BaseFragment {

    /**
     * Holds the page most recently requested. It starts at 1, and every full reload resets it to
     * 1.
     */
    private int page;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private ArrayList<NannyOrder> nannies = new ArrayList<>();
    private YuyueOrderAdapter orderAdapter;
    private LoadingHelper loadingHelper;
    /**
     * Set by showPhoneDialog and read later by phone and by the permission callback, which may run
     * after the dialog has closed.
     */
    private NannyOrder selectedNanny;
    private NannyYuyueReceiver yuyueReceiver;
    private PayResultReceiver payReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        page = 1;
        setContentView(R.layout.fragment_yuyuenanny);

        super.onCreate(savedInstanceState);
        loadOrders(page);

        // After a booking succeeds, the list scrolls to the top and reloads from page 1, so the
        // new order is shown first.
        yuyueReceiver = new NannyYuyueReceiver() {
            @Override
            public void yuyueSuccess(Intent intent) {
                rv.scrollToPosition(0);
                page = 1;
                loadOrders(page);
            }
        };

        payReceiver = new PayResultReceiver() {
            @Override
            public void payResult(Intent intent) {
                int type = intent.getIntExtra("type", 0);
                // Only results whose "type" extra equals 9 are handled here. Any other value is
                // ignored.
                if (type == 9) {
                    rv.scrollToPosition(0);
                    page = 1;
                    loadOrders(page);

                    String id = intent.getStringExtra("typeId");
                    // A non-empty typeId also opens the order details screen for that id, on top
                    // of the reload.
                    if (id != null && id.length() > 0) {
                        Intent orderInfo_intent = new Intent(getContext(), YuyueOrderInfoActivity.class);
                        orderInfo_intent.putExtra("orderId", id);
                        startActivity(orderInfo_intent);
                    }
                }
            }
        };
        // Both receivers are registered on the hosting activity, so onDestroy must unregister them
        // from that same activity.
        getActivity().registerReceiver(payReceiver, new IntentFilter(PayResultReceiver.ACTION));
        getActivity().registerReceiver(yuyueReceiver, new IntentFilter(NannyYuyueReceiver.ACTION));
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(payReceiver);
        getActivity().unregisterReceiver(yuyueReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // The adapter keeps a reference to the nannies list. The list is therefore changed in
        // place and followed by notifyDataSetChanged, never replaced.
        orderAdapter = new YuyueOrderAdapter(getActivity(), this, nannies);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));//默认纵向
        rv.setAdapter(orderAdapter);
        // The loading view stays up until a load callback calls showContent.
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
                loadOrders(page);
            }
        });
        //设置加载更多监听
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the request is sent. A reload sets it back to 1
                // and a load-more failure without a body steps it back.
                page++;
                loadOrders(page);
            }
        }, rv);
    }

    /**
     * Does nothing when no user is signed in. Otherwise it requests one page of the user's orders.
     * pageNum is captured so the callback knows which page an answer belongs to, even after page
     * has moved on.
     */
    private void loadOrders(final int pageNum) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    loadingHelper.showContent();

                    if (srl.getState().u)
                        srl.finishRefresh(true);

                    // A null info is treated as an empty page.
                    List<NannyOrder> datas = (List<NannyOrder>) result.getInfo();
                    if (datas == null) {
                        datas = new ArrayList<>();
                    }

                    // Page 1 replaces the list, so a refresh drops the old orders before the new
                    // ones are added.
                    if (pageNum == 1) {
                        nannies.clear();
                        orderAdapter.disableLoadMoreIfNotFullPage();
                    }

                    // An empty page ends load-more, and a non-empty one lets it fire again. For
                    // example, page 2 returning 10 orders keeps it open, and page 3 returning none
                    // closes it.
                    if (datas.size() == 0) {
                        orderAdapter.loadMoreEnd();
                    }else{
                        orderAdapter.loadMoreComplete();
                    }

                    nannies.addAll(datas);
                    orderAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService service, Request request, BaseBean result, int errorCode) {
                    // Error code -4 goes straight to the base callback without touching the list,
                    // the loading view or the refresh state.
                    if(errorCode == -4) {
                        super.onFailed(service, request, result, errorCode);
                        return;
                    }

                    loadingHelper.showContent();

                    if (srl.getState().u)
                        srl.finishRefresh(false);

                    // A failure that still carries a body is handled the same way as a success,
                    // using whatever list the body holds.
                    if (result != null) {
                        List<NannyOrder> datas = (List<NannyOrder>) result.getInfo();
                        if (datas == null) {
                            datas = new ArrayList<>();
                        }

                        if (pageNum == 1) {
                            nannies.clear();
                            orderAdapter.disableLoadMoreIfNotFullPage();
                        }

                        if (datas.size() == 0) {
                            orderAdapter.loadMoreEnd();
                        }else{
                            orderAdapter.loadMoreComplete();
                        }

                        nannies.addAll(datas);
                        orderAdapter.notifyDataSetChanged();
                    }
                    else {
                        // Rolls page back only if no other load has changed it. With page at 3, a
                        // failed page 3 sets it to 2, so the next load-more asks for 3 again. If a
                        // refresh has meanwhile set page to 1, it is left alone.
                        if (pageNum > 1 && page == pageNum) {
                            page = pageNum - 1;
                        }
                        orderAdapter.loadMoreFail();
                        super.onFailed(service, request, result, errorCode);
                    }
                }
            });
            api.getUserOrder(user.getId(), pageNum);
        }
    }

    public void showPhoneDialog(NannyOrder nanny) {
        this.selectedNanny = nanny;
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setText("确定要拨打电话" + nanny.getNannyPhone() + "吗？");
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        dialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog confirmDialog) {
                confirmDialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog confirmDialog) {
                confirmDialog.cancel();
                phone();
            }
        });
        dialog.show();
    }

    public void phone() {
        // Request code 0 must match the case in onRequestPermissionsSuccess. A return of 1 is the
        // case where the call is placed straight away.
        int i = this.checkPermissions(new String[]{Manifest.permission.CALL_PHONE}, new String[]{"拨打电话"}, 0);
        if (i == 1) {
            String nannyPhone = selectedNanny.getNannyPhone();
            // ACTION_CALL places the call directly rather than opening the dialer, which is why
            // CALL_PHONE is checked first.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + nannyPhone));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsSuccess(int requestCode) {
        switch (requestCode) {
            case 0:
                String nannyPhone = selectedNanny.getNannyPhone();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + nannyPhone));
                startActivity(intent);
                break;
        }
    }
}
