/*
 * Lists the user's remote visit applications under a header that shows how many visit chances
 * remain. On each resume or pull-to-refresh, releaseResources fetches the visit count, redraws the
 * header, resets pageIndex to 1 and loads the first page. If the count request fails, the list
 * still loads. Scrolling to the end raises pageIndex and loads the next page, whose rows are
 * appended to visitList, the list the adapter was built with.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.RemoteAccessAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bean.ApplyRecord;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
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
 * 远程访视
 */
public class RemoteAccessActivity extends BaseActivity {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    private RemoteAccessAdapter adapter;
    /**
     * visitList is handed to the adapter at construction and is only cleared and appended to,
     * never reassigned, before each notifyDataSetChanged.
     */
    private ArrayList<ApplyRecord> visitList = new ArrayList<>();
    /**
     * Page numbers start at 1; page 1 replaces the list and higher pages append to it.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_remoteaccess);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the apply, expert or record screens refetches
        // the count and the first page.
        releaseResources();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("远程访视");
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initialize() {
        adapter = new RemoteAccessAdapter(this, visitList, false);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        //刷新
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                releaseResources();
            }
        });

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is raised before the request, and loadVisitList lowers it again if
                // that page fails with no result.
                pageIndex++;
                loadVisitList(pageIndex);
            }
        }, rv);
    }

    /**
     * 获取访视申请列表
     */
    private void loadVisitList(final int page) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(this);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    // The refresh indicator is finished only when the layout state's u flag is
                    // set.
                    if (srl.getState().u) {
                        srl.finishRefresh(true);
                    }

                    List<ApplyRecord> serviceLogs = (List<ApplyRecord>) result.getInfo();
                    // A missing list is treated as empty, so it ends paging instead of throwing.
                    if (serviceLogs == null) {
                        serviceLogs = new ArrayList<>();
                    }
                    // Page 1 starts from an empty list, and disableLoadMoreIfNotFullPage lets the
                    // adapter switch load-more off when the first page does not fill the
                    // RecyclerView.
                    if (page == 1) {
                        visitList.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    // An empty page marks the end of the data, while any rows mark this load
                    // complete so another can follow. For example, page 3 returning 0 rows calls
                    // loadMoreEnd.
                    if (serviceLogs.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    visitList.addAll(serviceLogs);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean result, int resultCode) {
                    if (srl.getState().u) {
                        srl.finishRefresh(false);
                    }

                    // A failure that still carries a result is handled exactly like a success,
                    // list update included.
                    if (result != null) {
                        List<ApplyRecord> serviceLogs = (List<ApplyRecord>) result.getInfo();
                        if (serviceLogs == null) {
                            serviceLogs = new ArrayList<>();
                        }
                        if (page == 1) {
                            visitList.clear();
                            adapter.disableLoadMoreIfNotFullPage();
                        }
                        if (serviceLogs.size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        visitList.addAll(serviceLogs);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Rolls back the increment only while this page is still the current one.
                        // For example, load-more moves pageIndex from 2 to 3 and page 3 fails with
                        // no result, so pageIndex returns to 2 and the next load-more asks for
                        // page 3 again. If a refresh has already reset pageIndex to 1, it is left
                        // alone.
                        if (page > 1 && pageIndex == page) {
                            pageIndex--;
                        }
                        adapter.loadMoreFail();
                        // The base callback's failure handling runs only on this no-result branch.
                        super.onFailed(apiService, request, result, resultCode);
                    }

                }
            });

            api.visitApplyList(user.getUserBzId(), page, null);
        }
    }

    /**
     * 获取访视次数，然后刷新列表
     */
    private void releaseResources() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    // The count arrives as a String, and showHeader parses it.
                    String count = (String) result.getInfo();

                    showHeader(count);

                    pageIndex = 1;
                    loadVisitList(pageIndex);
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean result, int resultCode) {
                    // A failed count request still reloads page 1 and leaves any header already
                    // set in place.
                    pageIndex = 1;
                    loadVisitList(pageIndex);
                }
            });
            api.visitTimes(user.getUserBzId());
        }
    }

    /**
     * 显示抬头
     */
    private void showHeader(final String count) {
        // A new header view is inflated on each call and handed to the adapter at the end.
        View v = LayoutInflater.from(activity).inflate(R.layout.header_remoteaccess, null);

        TextView tvCount = v.findViewById(R.id.count);
        TextView tvShenqing = v.findViewById(R.id.shenqing);
        TextView tvZhuanjia = v.findViewById(R.id.zhuanjia);
        TextView tvJilu = v.findViewById(R.id.jilu);

        //显示提示语
        try {
            // A count that is null or not an integer throws, the exception is swallowed, and the
            // layout's own text stays. For example, "3" gives the three-chance message, while "0"
            // or "-1" gives the no-chance message.
            if (Integer.parseInt(count) <= 0) {
                tvCount.setText("您当前还没有申请访视机会，请向所在公司获取！");
            } else {
                tvCount.setText("当前您有" + count + "次远程访视机会，可以申请访视！");
            }
        } catch (Exception e) {
        }

        tvShenqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The count is parsed again on each click. The apply screen opens only for a
                    // positive count, and an unparsable count makes the click do nothing.
                    if (Integer.parseInt(count) <= 0) {
                        ToastUtils.showShortToast(activity, "您当前还没有申请访视机会，请向所在公司获取！");
                    } else {
                        Intent intent = new Intent(activity, RemoteAccessApplyActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });

        tvZhuanjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RemoteAccessZhuanjiaActivity.class);
                startActivity(intent);
            }
        });

        tvJilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RemoteAccessJiluActivity.class);
                startActivity(intent);
            }
        });

        adapter.setHeaderView(v);
    }

}
