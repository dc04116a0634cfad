/*
 * Shows the logged-in user's withdrawal records as a paged list with pull-to-refresh and
 * load-more. initViews ties the adapter to the shared records list and fetches the first page.
 * initialize then adds a refresh listener that resets pageIndex to 1 and a load-more listener that
 * advances it, and both call releaseResources to request that page. The request's callback
 * replaces records on page 1 and appends on later pages, then updates the adapter's load-more
 * state. When no user is stored, no request is sent: a toast is shown and the login screen opens.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.WithdrawRecordAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.CashRecord;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawCashRecordActivity extends BaseActivity {

    @BindView(R.id.rv_withdraw_record)
    RecyclerView rvWithdrawRecord;
    @BindView(R.id.srl_withdraw_record)
    SmartRefreshLayout srlWithdrawRecord;
    /**
     * Backing list shared with the adapter; the callback clears and fills it in place and then
     * notifies the adapter, so it must stay the same list instance.
     */
    private List<CashRecord> records = new ArrayList<CashRecord>();

    private WithdrawRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdraw_cash_record);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("提现申请");
        adapter = new WithdrawRecordAdapter(activity, records);
        rvWithdrawRecord.setLayoutManager(new LinearLayoutManager(activity));
        rvWithdrawRecord.setAdapter(adapter);

        // Loads page 1 as soon as the views exist; pageIndex still holds its initial value 1 here.
        releaseResources();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

        srlWithdrawRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so that the success callback drops the old records
                // before adding the new page.
                pageIndex = 1;
                releaseResources();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the request; onFailed steps it back, so a retry
                // asks for the same page again.
                pageIndex++;
                releaseResources();
            }
        }, rvWithdrawRecord);
    }

    /**
     * 1-based page number read by refresh, load-more and both callbacks; pageSize is the number of
     * records asked for per page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    private void releaseResources() {

        UserProfile profile = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a stored user nothing is requested; the user sees a toast and is sent to the
        // login screen.
        if (profile == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录已经失效");
            startActivity(new Intent(activity, LoginActivity.class));
        } else {


            // A new service and callback are built per request, and the callback reads pageIndex
            // when the response arrives, not when the request was sent.
            MatronApiService service = new MatronApiService(activity);
            service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean response) {

                    if (srlWithdrawRecord.getState().u) {
                        srlWithdrawRecord.finishRefresh(true);
                    }
                    Object data = response.getInfo();
                    List<CashRecord> items;
                    // A null or String info is treated as an empty page; any other value is cast
                    // unchecked to a list of CashRecord.
                    if (data instanceof String || data == null) {
                        items = new ArrayList<CashRecord>();
                    } else {
                        items = (List<CashRecord>) data;
                    }

                    // On page 1 the old records are dropped, and a first page shorter than
                    // pageSize (e.g. 7 of 20) lets the adapter disable load-more when the list
                    // does not fill the screen.
                    if (pageIndex == 1) {
                        records.clear();
                        if (items.size() < pageSize) {
                            adapter.disableLoadMoreIfNotFullPage();
                        }
                    }
                    records.addAll(items);
                    // Only an empty page ends loading; a non-empty page, even a short one, just
                    // completes the load. E.g. page 2 with 5 items completes, and page 3 returning
                    // 0 items ends it.
                    if (items.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService api, Request request, BaseBean response, int code) {
                    if (srlWithdrawRecord.getState().u) {
                        srlWithdrawRecord.finishRefresh(false);
                    }
                    // Undoes the load-more increment so the failed page is asked for again; e.g. a
                    // failed page 2 sets pageIndex back to 1, and the next load-more asks for 2
                    // again. Page 1 is never stepped below 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.loadMoreFail();
                    super.onFailed(api, request, response, code);
                }
            });
            service.getWithdrawCashRecordList(profile.getId(), pageIndex, pageSize);
        }
    }
}
