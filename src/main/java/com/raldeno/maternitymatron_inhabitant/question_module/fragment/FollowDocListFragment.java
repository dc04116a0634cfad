/*
 * Shows the doctors the logged-in user follows, one page at a time, in a pull-to-refresh
 * RecyclerView. Every request goes through loadFollowDoctors, which asks the follow-list API for
 * the current user. Pull-to-refresh sets the page back to 1, and the adapter's load-more callback
 * raises it by one. The shared doctors list backs the adapter: a page-1 reply replaces its
 * contents and later pages are appended. The pageIndex field holds the last page requested and
 * drops back by one when a later page fails without a body.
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
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.FollowDoctorAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.model.DoctorDetail;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 文件描述：关注医生列表
 * <p>
 */
public class FollowDocListFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Built in initViews over the doctors list, so the adapter reads that same list, and changes
     * to it appear after notifyDataSetChanged.
     */
    private FollowDoctorAdapter doctorAdapter;
    //数据源
    private ArrayList<DoctorDetail> doctors = new ArrayList<>();
    /**
     * Last page requested, counted from 1. It is set to 1 in onCreate and on refresh, raised by
     * load-more, and lowered when a later page fails with no body.
     */
    private int pageIndex;
    private LoadingHelper loadingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The page is set before the first load, which the call at the end of onCreate sends.
        pageIndex = 1;
        setContentView(R.layout.fragment_follow_doc_list);
        super.onCreate(savedInstanceState);
        loadFollowDoctors(pageIndex);
    }

    @Override
    protected void initViews()
    {
        doctorAdapter = new FollowDoctorAdapter(getActivity(), doctors);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(doctorAdapter);
        // The loading view wraps the list and stays up until a callback calls showContent.
        loadingHelper = LoadingHelper.inject(rv);
        loadingHelper.showLoading();
    }

    @Override
    protected void initListeners()
    {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                pageIndex = 1;
                loadFollowDoctors(pageIndex);
            }
        });
        doctorAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested()
            {
                // The page number goes up before the request is sent. A failure with no body
                // lowers it again.
                pageIndex++;
                loadFollowDoctors(pageIndex);
            }
        }, rv);


    }

    /**
     * The parameter shadows the field, so the callbacks below see the page this request was sent
     * for, not whatever the field holds when the reply arrives. With no logged-in user, nothing is
     * sent and the loading view stays as it is.
     */
    private void loadFollowDoctors(int pageIndex)
    {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi maternityApi = new MaternityApi(getActivity());
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean baseBean)
                {
                    loadingHelper.showContent();
                    if (srl.getState().u) {
                        srl.finishRefresh(true);
                    }
                    // A null info is handled as an empty page.
                    List<DoctorDetail> data = (List<DoctorDetail>) baseBean.getInfo();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // A first-page reply replaces the list rather than appending to it, so a
                    // refresh does not duplicate rows; disableLoadMoreIfNotFullPage then lets the
                    // adapter switch off load-more when that page is short.
                    if (pageIndex == 1) {
                        doctors.clear();
                        doctorAdapter.disableLoadMoreIfNotFullPage();
                    }
                    // An empty page ends paging and any non-empty page re-arms load-more. For
                    // example, if page 4 comes back with no items, paging stops even though page 3
                    // was full.
                    if (data.size() == 0) {
                        doctorAdapter.loadMoreEnd();
                    } else {
                        doctorAdapter.loadMoreComplete();
                    }
                    doctors.addAll(data);
                    doctorAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService service, Request request, BaseBean baseBean, int reason)
                {
                    loadingHelper.showContent();
                    // If srl is null, nothing else in this method runs, including the loading-view
                    // change above it.
                    if (srl != null) {
                        if (srl.getState().u) {
                            srl.finishRefresh(false);
                        }
                        // A failure that still carries a body is handled the same way as a
                        // success, merging whatever list it holds.
                        if (baseBean != null) {
                            List<DoctorDetail> data = (List<DoctorDetail>) baseBean.getInfo();
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            if (pageIndex == 1) {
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
                            doctorAdapter.loadMoreFail();
                            // The field is rolled back only if it still equals the failed page, so
                            // a refresh that reset it in the meantime is kept. For example, page 3
                            // fails with no body and the field goes from 3 to 2, so the next
                            // load-more asks for page 3 again.
                            if (pageIndex > 1 && FollowDocListFragment.this.pageIndex == pageIndex) {
                                FollowDocListFragment.this.pageIndex = pageIndex - 1;
                            }
                            // Only the body-less failure is passed on to the base callback's
                            // handling.
                            super.onFailed(service, request, baseBean, reason);
                        }
                    }
                }
            });
            // The request is keyed on the user's id and this page, and the reply arrives through
            // the callback set above.
            maternityApi.questionUserFollowList(user.getId(), pageIndex);
        }
    }
}
