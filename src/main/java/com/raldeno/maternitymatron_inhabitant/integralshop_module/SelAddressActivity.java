/*
 * Lists the logged-in user's receipt addresses and returns the tapped one to the caller. The list
 * reloads on every resume, on pull-to-refresh and on retry, each time through releaseResources,
 * which refills the shared addresses list and notifies the adapter. Tapping a row sets RESULT_OK
 * with the ReceiptAddress under "address" and finishes. The Manage button opens
 * ReceivingAddressListActivity, and returning from it reloads the list through onResume.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.SelAddressAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.ReceiptAddress;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.ReceivingAddressListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SelAddressActivity extends BaseActivity {
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.srl_address)
    SmartRefreshLayout srlAddress;
    private TextView rightButton;
    /**
     * Handed to the adapter at creation and refilled in place on each load rather than replaced.
     */
    private List<ReceiptAddress> addresses = new ArrayList<>();
    private SelAddressAdapter adapter;
    private LoadingHelper stateLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sel_address);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("选择地址");
        rightButton = showRightText();
        rightButton.setText("管理");
        adapter = new SelAddressAdapter(activity, addresses);
        rvAddress.setLayoutManager(new LinearLayoutManager(activity));
        rvAddress.setAdapter(adapter);
        // Wraps the list with a state layout that switches between the content and the net-failure
        // retry view.
        stateLayout = LoadingHelper.inject(rvAddress);
        stateLayout.setRetryResource(R.layout.layout_net_fail);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume also covers the first display and any edits made in the
        // address manager screen.
        releaseResources();
        super.onResume();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        srlAddress.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                releaseResources();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ReceivingAddressListActivity.class);
                startActivity(intent);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's object is returned as is, so the caller receives exactly the
                // item shown.
                ReceiptAddress address = (ReceiptAddress) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("address", address);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        stateLayout.setOnRetryClickListener(new LoadingHelper.RetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry shows the refresh indicator and reloads the list.
                srlAddress.autoRefresh();
                releaseResources();
            }
        });
    }

    /**
     * Requests the addresses for the current user. With no user logged in, nothing is sent and the
     * list keeps its contents.
     */
    private void releaseResources() {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MaternityApi maternityApi = new MaternityApi(activity);
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    stateLayout.showContent();
                    // finishRefresh(true) runs only when getState().u is set; otherwise the
                    // refresh layout is left as is.
                    if (srlAddress.getState().u) {
                        srlAddress.finishRefresh(true);
                    }
                    Object object = result.getInfo();
                    List<ReceiptAddress> list;
                    // A String or null info is treated as no addresses and yields an empty list.
                    // Anything else is cast, without a check, to a list of ReceiptAddress.
                    if (object instanceof String || object == null) {
                        list = new ArrayList<>();
                    } else {
                        list = (List<ReceiptAddress>) object;
                    }
                    addresses.clear();
                    addresses.addAll(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean o, int nErrNo) {
                    // On failure the refresh ends as unsuccessful and the retry view replaces the
                    // list.
                    if (srlAddress.getState().u) {
                        srlAddress.finishRefresh(false);
                    }
                    stateLayout.showRetry();
                    super.onFailed(apiService, request, o, nErrNo);
                }
            });
            maternityApi.userRecipientAddress(userProfile.getId());
        }
    }

    @Override
    public void onBackPressed() {
        // Back also reports RESULT_OK, but with no "address" extra, so callers must check for that
        // extra rather than the result code.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
