/*
 * Shows the user's account balance and a paged list of balance change records, and links to
 * recharge, withdrawal, withdrawal history and the pay settings screen. Two requests drive the
 * screen. loadBalance fills the balance text, and releaseResources fetches the record page held in
 * pageIndex into balanceRecords, which the adapter shows. The first load in initViews,
 * pull-to-refresh and both broadcast receivers all restart at page 1, while load-more advances
 * pageIndex and appends. The receivers are registered in onCreate and unregistered in onDestroy,
 * so both fields hold registered receivers for the whole life of the activity.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.BalanceRecordAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.BalanceChangeRecord;
import com.raldeno.maternitymatron_inhabitant.bean.UserBalance;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.receiver.BalanceUpdateReceiver;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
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
 * 余额管理
 */
public class BalanceManagerActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.ll_withdraw_cash)
    LinearLayout llWithdrawCash;
    @BindView(R.id.ll_withdraw_record)
    LinearLayout llWithdrawRecord;
    @BindView(R.id.rv_balance_record)
    RecyclerView rvBalanceRecord;
    @BindView(R.id.srl_balance)
    SmartRefreshLayout srlBalance;
    /**
     * Built in initViews over balanceRecords; the listeners set in initialize assume it already
     * exists.
     */
    private BalanceRecordAdapter balanceRecordAdapter;
    /**
     * The list the adapter shows; page 1 results replace its contents and later pages are appended
     * to it.
     */
    private List<BalanceChangeRecord> balanceRecords = new ArrayList<>();
    /**
     * 1-based page sent with each record request; load-more raises it before the request, and a
     * failed later page lowers it back.
     */
    private int pageIndex = 1;
    private BalanceUpdateReceiver balanceUpdateReceiver;
    private PayResultReceiver payResultReceiver;

    @Override
    protected void onCreate(Bundle save) {
        setContentView(R.layout.activity_balance_manager);
        //注册充值或者提现广播
        balanceUpdateReceiver = new BalanceUpdateReceiver() {
            @Override
            public void updateBalance(Intent intent) {
                // Runs after a recharge or withdrawal is broadcast; it reloads the balance and
                // rebuilds the record list from page 1 so the two agree.
                loadBalance();
                pageIndex = 1;
                releaseResources();
            }
        };
        registerReceiver(balanceUpdateReceiver,new IntentFilter(BalanceUpdateReceiver.ACTION));
        //注册支付结果广播
        payResultReceiver = new PayResultReceiver() {
            @Override
            public void payResult(Intent intent) {
                // A null intent is ignored; otherwise the type value 4 or the YEPAY pay method
                // alone is enough to trigger the same reload and page-1 reset as the balance
                // update receiver.
                if(intent != null){
                   int type = intent.getIntExtra("type",0);
                   String payMethod = intent.getStringExtra("pay");
                   //余额支付成功
                   if(type == 4 || "YEPAY".equals(payMethod)){
                       loadBalance();
                       pageIndex = 1;
                       releaseResources();
                   }
                }
            }
        };
        registerReceiver(payResultReceiver,new IntentFilter(PayResultReceiver.ACTION));
        super.onCreate(save);
    }

    @Override
    protected void onDestroy() {
        //销毁广播
        unregisterReceiver(balanceUpdateReceiver);
        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("余额管理");
        balanceRecordAdapter = new BalanceRecordAdapter(activity, balanceRecords);
        rvBalanceRecord.setLayoutManager(new LinearLayoutManager(activity));
        rvBalanceRecord.setAdapter(balanceRecordAdapter);
        ImageButton showRightButton = showRightButton();
        showRightButton.setImageResource(R.mipmap.zf_sz);
        showRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BalancePaySettingActivity.startActivityByMethod(activity);
            }
        });
        // First load: pageIndex is still 1 here, so the record request replaces the list, and the
        // balance is fetched alongside it.
        releaseResources();
        loadBalance();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        // A pull resets to page 1 and reloads both the records and the balance.
        srlBalance.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                releaseResources();
                loadBalance();
            }
        });
        balanceRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before the request. For example, after pages 1 and 2 are
                // shown this asks for page 3; if that fails, onFailed steps back to 2, so the next
                // attempt asks for page 3 again.
                pageIndex++;
                releaseResources();
            }
        }, rvBalanceRecord);
    }

    /**
     * Each of the three targets opens its screen with a plain intent carrying no extras.
     */
    @OnClick({R.id.tv_recharge, R.id.ll_withdraw_cash, R.id.ll_withdraw_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                //充值
                startActivity(new Intent(activity, PayRechargeActivity.class));
                break;
            case R.id.ll_withdraw_cash:
                //提现
                startActivity(new Intent(activity, WithdrawCashActivity.class));
                break;
            case R.id.ll_withdraw_record:
                //提现记录
                startActivity(new Intent(activity, WithdrawCashRecordActivity.class));
                break;
        }
    }


    /**
     * Requests page pageIndex of the logged-in user's records and merges the reply into
     * balanceRecords; with no user it opens LoginActivity and shows a toast instead of requesting.
     */
    private void releaseResources() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            startActivity(new Intent(activity, LoginActivity.class));
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            return;
        }
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity){
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                if (srlBalance.getState().u) {
                    srlBalance.finishRefresh();
                }
                // An info of null or of type String counts as an empty page; anything else is cast
                // to the record list.
                Object blrBs = result.getInfo();
                List<BalanceChangeRecord> blrs = null;
                if (blrBs == null || blrBs instanceof String) {
                    blrs = new ArrayList<BalanceChangeRecord>();
                } else {
                    blrs = (List<BalanceChangeRecord>) blrBs;
                }
                // Page 1 replaces what is shown. A first page shorter than 10 records, e.g. 7,
                // also calls disableLoadMoreIfNotFullPage; then the 7 are added and
                // loadMoreComplete runs.
                if (pageIndex == 1) {
                    balanceRecords.clear();
                    if (blrs.size() < 10) {
                        balanceRecordAdapter.disableLoadMoreIfNotFullPage();
                    }
                }
                balanceRecords.addAll(blrs);
                // An empty page calls loadMoreEnd instead of loadMoreComplete, e.g. page 4
                // requested after three full pages when the server returns nothing more.
                if (blrs.size() == 0) {
                    balanceRecordAdapter.loadMoreEnd();
                } else {
                    balanceRecordAdapter.loadMoreComplete();
                }

                balanceRecordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int what) {
                if (srlBalance.getState().u) {
                    srlBalance.finishRefresh();
                }
                // Tells the adapter the load failed and steps pageIndex back unless it is already
                // 1, so a retry asks for the same page; super.onFailed then applies the callback's
                // default failure handling.
                balanceRecordAdapter.loadMoreFail();
                if (pageIndex > 1) {
                    pageIndex--;
                }
                super.onFailed(api, request, result, what);
            }
        });
        apiService.getBalanceRecord(user.getId(), pageIndex);
    }

    /**
     * Fetches the user's balance and shows it; unlike releaseResources, it only shows a toast when
     * no user is logged in.
     */
    private void loadBalance() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            return;
        }
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity){
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                UserBalance userBalance = (UserBalance) result.getInfo();
                // A null info, or a balance string for which isNullString returns true, is shown
                // as "0.00"; otherwise the server string is shown unchanged.
                tvBalance.setText(userBalance == null || isNullString(userBalance.getUbiBalance()) ? "0.00" : userBalance.getUbiBalance());
            }
        });
        apiService.getBalanceInfo(user.getId());

    }
}
