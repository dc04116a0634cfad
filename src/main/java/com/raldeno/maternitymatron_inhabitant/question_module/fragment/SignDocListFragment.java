/*
 * Shows the current user's signed doctors as a paged list: page 1 is loaded from onCreate and
 * again on pull-to-refresh, and load-more appends the next page. loadDoctors is the only request
 * path. Its callbacks replace the shared doctors list on page 1 and append on later pages, and
 * they end load-more when a page comes back empty. A failure without a result lowers the page
 * field again so the same page can be retried. The callbacks use the adapter and loading helper
 * created in initViews, so a response must not arrive before initViews has run.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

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
import com.raldeno.maternitymatron_inhabitant.question_module.model.ServiceSign;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.SignDoctorAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约医生列表
 */

public class SignDocListFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    private SignDoctorAdapter doctorAdapter;
    private LoadingHelper loadingView;
    /**
     * The list handed to the adapter in initViews. Loads clear it or append to it and then notify
     * the adapter.
     */
    private ArrayList<ServiceSign> doctors = new ArrayList<>();
    /**
     * Page the next request asks for. Refresh resets it to 1, load-more raises it first, and a
     * failed request with no result lowers it again.
     */
    private int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        page = 1;
        setContentView(R.layout.fragment_sign_doc_list);
        super.onCreate(savedInstanceState);
        // The first request starts here, which is earlier than the QuestionFragment path that
        // loads from initViews.
        loadDoctors(page);
    }

    @Override
    protected void initViews() {
        doctorAdapter = new SignDoctorAdapter(getActivity(), doctors);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(doctorAdapter);
        // The loading state is shown until a success or failure callback calls showContent.
        loadingView = LoadingHelper.inject(recyclerView);
        loadingView.showLoading();
    }

    @Override
    protected void initListeners() {
//                   设置刷新回调
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Unlike QuestionFragment, a refresh reloads directly without going through the
                // host activity.
                page = 1;
                loadDoctors(page);
            }
        });
        // 设置加载回调
        doctorAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ++page;
                loadDoctors(page);
            }
        }, recyclerView);
    }


    /**
     * Does nothing when no user is logged in. The page parameter is captured per request, so the
     * callbacks compare it with the field.
     */
    private void loadDoctors(final int page) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService s, Request request, BaseBean result) {
                    loadingView.showContent();
                    if (refreshLayout.getState().u) {
                        refreshLayout.finishRefresh(true);
                    }
                    // info is cast straight to a list, and null is treated as an empty page.
                    List<ServiceSign> data = (List<ServiceSign>) result.getInfo();
                    if (data == null) data = new ArrayList<>();
                    // Page 1 replaces the list. For example, after a refresh that returns 5
                    // doctors, only those 5 remain.
                    if (page == 1) {
                        doctors.clear();
                        doctorAdapter.disableLoadMoreIfNotFullPage();
                    }
                    // An empty page calls loadMoreEnd, so no further pages are requested until a
                    // refresh.
                    if (data.size() == 0) {
                        doctorAdapter.loadMoreEnd();
                    } else {
                        doctorAdapter.loadMoreComplete();
                    }
                    doctors.addAll(data);
                    doctorAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService s, Request request, BaseBean result, int errorCode) {
                    loadingView.showContent();
                    if (refreshLayout == null) return;
                    if (refreshLayout.getState().u) {
                        refreshLayout.finishRefresh(false);
                    }
                    // A failure that still carries a result is processed exactly like a success.
                    if (result != null) {
                        List<ServiceSign> data = (List<ServiceSign>) result.getInfo();
                        if (data == null) data = new ArrayList<>();
                        if (page == 1) {
                            doctors.clear();
                            doctorAdapter.disableLoadMoreIfNotFullPage();
                        }
                        if (data.size() == 0) {
                            doctorAdapter.loadMoreEnd();
                        } else {
                            doctorAdapter.loadMoreComplete();
                        }
                        doctors.addAll(data);
                        doctorAdapter.notifyDataSetChanged();
                    } else {
                        // The rollback happens only if the field has not moved since this request.
                        // For example, a failed page 3 returns the field from 3 to 2, but a
                        // refresh that reset it to 1 in the meantime is kept.
                        if (page > 1 && SignDocListFragment.this.page == page) SignDocListFragment.this.page--;
                        doctorAdapter.loadMoreFail();
                        super.onFailed(s, request, result, errorCode);
                    }
                }
            });
            api.questionSignDoctorList(user.getId(), page);
        }
    }


}
