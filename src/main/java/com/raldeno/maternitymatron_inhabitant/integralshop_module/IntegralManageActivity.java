/*
 * Shows the user's points balance and a paged list of point records, with links to earn points, to
 * the shop and to the rules page. initViews builds the list adapter over integralList, starts the
 * records and balance requests, and then may show a one-time intro dialog. initialize reads
 * ruleText and adapter, so it must run after initViews. loadRecords, the pull-to-refresh listener
 * and the load-more listener share pageIndex: refresh resets it to 1, load-more raises it before
 * the request, and a failed request lowers it again. Responses arrive through
 * ProgressRequestCallback and are merged into integralList in place before the adapter is
 * notified.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.IntegralManagerAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.UarRecord;
import com.raldeno.maternitymatron_inhabitant.bean.UserAccount;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PreferencesHelper;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralManageActivity extends BaseActivity {


    @BindView(R.id.tv_earn_integral)
    TextView tvEarnIntegral;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.rv_integral)
    RecyclerView rvIntegral;
    @BindView(R.id.srl_integral)
    SmartRefreshLayout srlIntegral;

    /**
     * Right-hand title text created in initViews; initialize attaches the rules-page click handler
     * to it, so it stays null until initViews has run.
     */
    private TextView ruleText;
    private IntegralManagerAdapter adapter;
    /**
     * Handed to the adapter by reference and only cleared and appended in place, so the adapter
     * sees each change after notifyDataSetChanged; replacing the list object would detach it from
     * the adapter.
     */
    private List<UarRecord> integralList = new ArrayList<>();
    /**
     * 1-based page number sent with each record request and read again in the success callback to
     * decide whether to replace or append.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integral_manage);
        // The translucent status bar flag is only requested on KitKat and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        showTitleView().setText("贝币管理");
        ruleText = showRightText();
        ruleText.setText("贝币规则");

        adapter = new IntegralManagerAdapter(activity, integralList);

        rvIntegral.setLayoutManager(new LinearLayoutManager(activity));
        rvIntegral.setAdapter(adapter);

        // pageIndex is still 1 here, so the first response replaces the list and sets the initial
        // load-more state.
        loadRecords();
        loadBalance();
        releaseResources();
    }

    /**
     * Keeps a per-device count of visits to this screen as a string preference. A stored value
     * that is absent or unparsable, or is zero or negative, gives sc <= 0. The count is written
     * back as sc + 1 on every visit: the first visit reads nothing, shows the dialog and stores
     * "1"; the next reads 1, skips the dialog and stores "2".
     */
    private void releaseResources() {
        String startCount = PreferencesHelper.get(activity, "integralStartCount");

        int sc = 0;
        if (!isNullString(startCount)) {
            try {
                sc = Integer.parseInt(startCount);
            } catch (Exception e) {
                // an unparsable count is treated as 0
            }
        }
        // the intro dialog is shown only the first time this screen is opened
        if (sc <= 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            View view = LayoutInflater.from(activity).inflate(R.layout.layout_integral_dialog, null);

            builder.setView(view);

            // The dialog is built before the listener so the anonymous listener can capture it as
            // a final local and dismiss it when the image is tapped.
            final AlertDialog dialog = builder.create();

            ImageView iv = view.findViewById(R.id.iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        PreferencesHelper.save(activity, "integralStartCount", (sc + 1) + "");
    }

    /**
     * Fetches the logged-in user's account and writes its balance into tvIntegral. With no user
     * nothing is requested and the text keeps its previous value. A null info in the response
     * shows a toast instead of updating the text.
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
                        tvIntegral.setText(info.getUaBalance());
                    }
                }
            });
            apiService.getUserAccount(user.getId());
        }
    }

    /**
     * Requests page pageIndex of the user's point records. On success, info that is a String or
     * null counts as an empty page. Page 1 replaces the list and later pages append. An empty page
     * ends load-more and a non-empty page completes the current load. Example: page 1 with 7
     * records clears the list, turns load-more off if the list doesn't fill the screen because 7 <
     * 10, and shows the 7. Page 3 with 0 records calls loadMoreEnd.
     */
    private void loadRecords() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MatronApiService apiService = new MatronApiService(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    // The pull-to-refresh indicator is only finished when getState().u holds;
                    // otherwise the layout is left untouched.
                    if (srlIntegral.getState().u) {
                        srlIntegral.finishRefresh();
                    }
                    Object info = baseBean.getInfo();

                    List<UarRecord> records;
                    if (info instanceof String || info == null) {
                        records = new ArrayList<>();
                    } else {
                        records = (List<UarRecord>) info;
                    }

                    if (pageIndex == 1) {
                        integralList.clear();
                        // Only a first page shorter than 10 entries triggers this check.
                        if (records.size() < 10) {
                            adapter.disableLoadMoreIfNotFullPage();
                        }
                    }

                    if (records.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    integralList.addAll(records);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int status) {
                    if (srlIntegral.getState().u) {
                        // finishRefresh(false) ends the refresh as unsuccessful.
                        srlIntegral.finishRefresh(false);
                    }
                    adapter.loadMoreFail();
                    // Load-more bumped the page before the request, so step back to retry it.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // The base callback's own failure handling runs after the list and page state
                    // have been restored.
                    super.onFailed(apiService, request, baseBean, status);
                }
            });
            apiService.getUserRecord(user.getId(), pageIndex);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        ruleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                // The rules page is a web article under WEB_ROOT. It is opened in WebViewActivity
                // with its URL and title passed as extras.
                intent.putExtra("url", ApiEndpoint.WEB_ROOT.getUrlPath() + "message/platform.html?articleFlag=SCORE_RULE");
                intent.putExtra("title", "贝币规则");
                startActivity(intent);
            }
        });
        srlIntegral.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting first matters because loadRecords reads pageIndex both for the request
                // and again in its callback. With 1 there, the refreshed page replaces the list
                // instead of being appended to it.
                pageIndex = 1;
                loadRecords();
                loadBalance();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; loadRecords' onFailed lowers it again so the same
                // page is retried.
                pageIndex++;
                loadRecords();
            }
        }, rvIntegral);

    }

    @OnClick({R.id.tv_earn_integral, R.id.tv_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_earn_integral:
                startActivity(new Intent(activity, EarnIntegralActivity.class));
                break;
            case R.id.tv_shop:
                // Opens the IntegralShopActivity from mall_module, not the class of the same name
                // in this package.
                startActivity(new Intent(activity, com.raldeno.maternitymatron_inhabitant.mall_module.activity.IntegralShopActivity.class));
                break;
        }
    }
}
