/*
 * Shows the user's receiving addresses from userRecipientAddress in a RecyclerView with
 * pull-to-refresh. The addresses list is shared with the adapter and refilled in place after each
 * load. Loading happens in onCreate, on pull, and when ReceivingAddressAddActivity returns
 * RESULT_OK for request 0. The add button opens that form unless five or more addresses are
 * already held.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.ReceivingAddressAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.ReceiptAddress;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceivingAddressListActivity extends BaseActivity {


    @BindView(R.id.rv_nanny)
    RecyclerView rv_nanny;
    @BindView(R.id.srl_nanny)
    SmartRefreshLayout srl_nanny;
    @BindView(R.id.add)
    Button add;
    private ReceivingAddressAdapter adapter;

    /**
     * Handed to the adapter in initViews and only ever cleared and refilled, never reassigned,
     * with notifyDataSetChanged after each refill.
     */
    private ArrayList<ReceiptAddress> addresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_receivingaddresslist);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The success callback calls adapter.notifyDataSetChanged, so the adapter created in
        // initViews must exist before this response arrives.
        loadAddressList();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("收货地址管理");
        adapter = new ReceivingAddressAdapter(this, addresses);
        rv_nanny.setLayoutManager(new LinearLayoutManager(this));
        rv_nanny.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initialize() {
        srl_nanny.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadAddressList();
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit uses the last loaded list: with 5 addresses the toast is shown, with 4
                // the form opens.
                if (addresses.size() >= 5) {
                    ToastUtils.showShortToast(activity, "收货地址数量过多");
                } else {
                    Intent intent = new Intent(activity, ReceivingAddressAddActivity.class);
                    // Request code 0 is what onActivityResult matches to trigger a reload.
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    private void loadAddressList() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi matronApiService = new MaternityApi(activity);
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    // The refresh is finished only when the layout's state reports u, passing true
                    // on success and false on failure.
                    if (srl_nanny.getState().u) {
                        srl_nanny.finishRefresh(true);
                    }
                    List<ReceiptAddress> lists = (List<ReceiptAddress>) baseBean.getInfo();
                    // A null info is treated as an empty list, so the screen clears instead of
                    // keeping stale rows.
                    if(lists == null) {
                        lists = new ArrayList<>();
                    }
                    addresses.clear();
                    addresses.addAll(lists);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int errorCode) {
                    if (srl_nanny.getState().u) {
                        srl_nanny.finishRefresh(false);
                    }
                    // A failure that still carries a body is handled like success and its info
                    // replaces the list; only with no body does the adapter get loadMoreFail and
                    // the base failure handling run.
                    if(baseBean != null) {
                        List<ReceiptAddress> lists = (List<ReceiptAddress>) baseBean.getInfo();
                        if(lists == null) {
                            lists = new ArrayList<>();
                        }
                        addresses.clear();
                        addresses.addAll(lists);
                        adapter.notifyDataSetChanged();
                    }else{
                        adapter.loadMoreFail();
                        super.onFailed(apiService, request, baseBean, errorCode);
                    }
                }
            });
            matronApiService.userRecipientAddress(user.getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result reloads, so a cancelled add leaves the list as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    loadAddressList();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
