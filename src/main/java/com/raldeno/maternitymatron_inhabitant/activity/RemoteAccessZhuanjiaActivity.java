/*
 * Shows the visiting-experts screen: a vertical list of online doctors, with a horizontal duty
 * list in its header, from which the user sends a visit request to a chosen doctor. Loading always
 * starts with the duty list. Once its first page answers, with success or failure, the online list
 * is reloaded from page 1, so both the first load and pull-to-refresh run through loadDutyList.
 * Each list pages on its own counter: pageIndex for doctors and recentPageIndex for duties. A
 * request needs both selectedDoctor and visitApply; visitApply comes from the launching intent or
 * from RemoteAccessChoiceActivity, and is cleared after a successful request.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.OnlineDoctorAdapter;
import com.raldeno.maternitymatron_inhabitant.adapter.RecentDoctorAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.ApplyRecord;
import com.raldeno.maternitymatron_inhabitant.bean.DoctorDuty;
import com.raldeno.maternitymatron_inhabitant.bean.DoctorProfile;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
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
 * 远程访谈专家
 */
public class RemoteAccessZhuanjiaActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private OnlineDoctorAdapter doctorAdapter;
    private RecentDoctorAdapter recentAdapter;
    /**
     * Backing list of doctorAdapter; loads change it in place and then notify the adapter, so it
     * has to stay the same instance.
     */
    private ArrayList<DoctorProfile> doctors = new ArrayList<>();
    /**
     * Last requested page of online doctors, starting at 1; load-more raises it before the
     * request, and a failed load without a response body steps it back.
     */
    private int pageIndex = 1;
    /**
     * Backing list of recentAdapter; page 1 clears it and later pages append to it.
     */
    private ArrayList<DoctorDuty> dutyList = new ArrayList<>();
    /**
     * Last requested page of the duty list; pull-to-refresh and a successful visit request reset
     * it to 1.
     */
    private int recentPageIndex = 1;
    private RecyclerView recentRv;
    /**
     * Application record the request is made for; while it is null, a tap goes through
     * checkApprovedApply first.
     */
    private ApplyRecord visitApply;
    /**
     * Doctor whose button was tapped last; submitVisitRequest reads it, possibly only after
     * returning from the choice screen.
     */
    private DoctorProfile selectedDoctor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_remoteaccesszhuanjia);
        super.onCreate(savedInstanceState);
        // initHeaderView attaches the header to doctorAdapter, so doctorAdapter must already exist
        // from initialize by this point.
        initHeaderView();

        // Only the duty list is requested here; its first-page callback then starts the online
        // doctor list.
        loadDutyList(pageIndex);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("访视专家");
    }

    @Override
    protected void initListeners() {
        // Because this extra is read here, a screen opened with an application already chosen
        // skips checkApprovedApply on tap.
        visitApply = (ApplyRecord) getIntent().getSerializableExtra("visitApply");
    }

    @Override
    protected void initialize() {
        doctorAdapter = new OnlineDoctorAdapter(this, doctors);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(doctorAdapter);

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts only the duty list; its page-1 callback reloads doctors, and
                // loadOnlineList is where the refresh indicator is finished.
                recentPageIndex = 1;
                loadDutyList(recentPageIndex);
            }
        });

        doctorAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves before the request; after a failure without a body,
                // loadOnlineList steps it back so the same page is asked for again.
                pageIndex++;
                loadOnlineList(pageIndex);
            }
        }, rv);

        doctorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the id check so that submitVisitRequest knows which doctor was
                // tapped, even when it is reached later through onActivityResult.
                selectedDoctor = (DoctorProfile) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_go_ra:
                        if (visitApply == null) {
                            checkApprovedApply();
                        } else {
                            submitVisitRequest();
                        }
                        break;
                }
            }
        });
        // Keeps the header with the duty list visible while the doctor list shows its empty view.
        doctorAdapter.setHeaderAndEmpty(true);
        doctorAdapter.setEmptyView(R.layout.empty_onlinedoctor);
    }

    //检查当前是否有审核通过的访视申请，若有则进入选择页面，若没有则提示用户先提交申请
    private void checkApprovedApply() {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MaternityApi api = new MaternityApi(this);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, true) {
                @Override
                public void onSuccess(ApiService dataService, Request request, BaseBean bean) {
                    List<ApplyRecord> records = (List<ApplyRecord>) bean.getInfo();
                    // Only whether any record exists matters; the choice screen is started with
                    // request code 1, which onActivityResult matches.
                    if (records != null && records.size() > 0) {
                        //跳转到选择页面
                        Intent intent = new Intent(context, RemoteAccessChoiceActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        ToastUtils.showShortToast(context, "您当前还没有审核通过的申请，请先去提交访视申请！");
                    }
                }
            });
            // Asks for page 1 of the user's applications with the filter "P"; with no logged-in
            // user, nothing happens.
            api.visitApplyList(userProfile.getUserBzId(), 1, "P");
        }
    }

    /**
     * Loads one page of online doctors for the current area; page 1 replaces the list, and later
     * pages append to it.
     */
    private void loadOnlineList(final int page) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MaternityApi api = new MaternityApi(this);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService dataService, Request request, BaseBean bean) {
                    // Finishes a running pull-to-refresh only when the layout state's u flag is
                    // set.
                    if (srl.getState().u) {
                        srl.finishRefresh(true);
                    }
                    List<DoctorProfile> doctorProfiles = (List<DoctorProfile>) bean.getInfo();
                    if (doctorProfiles == null) {
                        doctorProfiles = new ArrayList<>();
                    }
                    // Page 1 replaces rather than appends, and lets the adapter turn off load-more
                    // when the items do not fill the view.
                    if (page == 1) {
                        doctors.clear();
                        doctorAdapter.disableLoadMoreIfNotFullPage();
                    }

                    // An empty page ends paging: if page 4 returns no doctors, loadMoreEnd stops
                    // further requests and pageIndex stays at 4.
                    if (doctorProfiles.size() == 0) {
                        doctorAdapter.loadMoreEnd();
                    } else {
                        doctorAdapter.loadMoreComplete();
                    }
                    doctors.addAll(doctorProfiles);
                    doctorAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService dataService, Request request, BaseBean bean, int taskid) {
                    if (srl.getState().u) {
                        srl.finishRefresh(false);
                    }
                    // A failure that still carries a body is handled the same way as a success, so
                    // any list it holds is shown.
                    if (bean != null) {
                        List<DoctorProfile> doctorProfiles = (List<DoctorProfile>) bean.getInfo();
                        if (doctorProfiles == null) {
                            doctorProfiles = new ArrayList<>();
                        }
                        if (page == 1) {
                            doctors.clear();
                            doctorAdapter.disableLoadMoreIfNotFullPage();
                        }

                        if (doctorProfiles.size() == 0) {
                            doctorAdapter.loadMoreEnd();
                        } else {
                            doctorAdapter.loadMoreComplete();
                        }
                        doctors.addAll(doctorProfiles);
                        doctorAdapter.notifyDataSetChanged();
                    } else {
                        // Without a body the page is undone: if page 3 fails, pageIndex becomes 2
                        // and the next load-more asks for 3 again; page 1 is never stepped back.
                        doctorAdapter.loadMoreFail();
                        if (page > 1) {
                            pageIndex = page - 1;
                        }
                        super.onFailed(dataService, request, bean, taskid);
                    }
                }
            });
            api.visitOnlineList(CommonUtils.getArea(), page);
        }
    }

    /**
     * Builds the header that holds the horizontal duty list and places it above the doctor list.
     */
    private void initHeaderView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.header_remoteaccesszhuanjia, null);

        recentRv = (RecyclerView) view.findViewById(R.id.recent);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recentRv.setLayoutManager(manager);
        recentRv.setNestedScrollingEnabled(false);
        recentAdapter = new RecentDoctorAdapter(this, dutyList);
        // Uses one view id from R.layout.empty for the loading, failed and end states of the
        // horizontal list.
        recentAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.empty;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.view;
            }
        });
        recentRv.setAdapter(recentAdapter);
        // Horizontal load-more passes a page above 1, so loadDutyList appends duties without
        // restarting the doctor list.
        recentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recentPageIndex++;
                loadDutyList(recentPageIndex);
            }
        }, recentRv);

        doctorAdapter.setHeaderView(view);
        recentAdapter.setEmptyView(R.layout.empty_recentdoctor);
    }

    //加载排班列表
    private void loadDutyList(final int page) {
        MaternityApi api = new MaternityApi(this);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService dataService, Request request, BaseBean bean) {

                // This local dutyList hides the field of the same name, so the field is reached
                // through RemoteAccessZhuanjiaActivity.this.
                List<DoctorDuty> dutyList = (List<DoctorDuty>) bean.getInfo();
                if (dutyList == null) {
                    dutyList = new ArrayList<>();
                }
                if (page == 1) {
                    RemoteAccessZhuanjiaActivity.this.dutyList.clear();
                    recentAdapter.disableLoadMoreIfNotFullPage();
                    // Doctors restart at page 1 whenever the duty list does.
                    pageIndex = 1;
                    loadOnlineList(pageIndex);
                }

                if (dutyList.size() == 0) {
                    recentAdapter.loadMoreEnd();
                } else {
                    recentAdapter.loadMoreComplete();
                }
                RemoteAccessZhuanjiaActivity.this.dutyList.addAll(dutyList);
                recentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService dataService, Request request, BaseBean bean, int taskid) {
                if (bean != null) {
                    List<DoctorDuty> dutyList = (List<DoctorDuty>) bean.getInfo();
                    if (dutyList == null) {
                        dutyList = new ArrayList<>();
                    }
                    if (page == 1) {
                        RemoteAccessZhuanjiaActivity.this.dutyList.clear();
                        recentAdapter.disableLoadMoreIfNotFullPage();
                    }

                    if (dutyList.size() == 0) {
                        recentAdapter.loadMoreEnd();
                    } else {
                        recentAdapter.loadMoreComplete();
                    }
                    RemoteAccessZhuanjiaActivity.this.dutyList.addAll(dutyList);
                    recentAdapter.notifyDataSetChanged();
                } else {
                    // The counter steps back only if no newer request has moved it: if page 2
                    // fails while recentPageIndex is still 2, it becomes 1; a reset to 1 by a
                    // refresh in between is left alone.
                    if (page > 1 && recentPageIndex == page) {
                        recentPageIndex = page - 1;
                    }
                    recentAdapter.loadMoreFail();
                    super.onFailed(dataService, request, bean, taskid);
                }
                // Placed after the bean check, so a page-1 failure, with or without a body, still
                // reloads doctors.
                if (page == 1) {
                    pageIndex = 1;
                    loadOnlineList(pageIndex);
                }

            }
        });
        api.visitDutyList(CommonUtils.getArea(), page);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned intent is expected to carry the chosen "visitApply".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 1 is the choice screen started by checkApprovedApply; the chosen record is
                // sent at once.
                case 1:
                    visitApply = (ApplyRecord) data.getSerializableExtra("visitApply");
                    submitVisitRequest();
                    break;
            }
        }
    }


    /**
     * Both visitApply and selectedDoctor are dereferenced here, so both must be set before this
     * runs.
     */
    private void submitVisitRequest() {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService dataService, Request request, BaseBean bean) {
                    // Shows the server message as it is, then reloads duties from page 1, which
                    // also reloads doctors; clearing visitApply makes the next tap ask for an
                    // approved application again.
                    ToastUtils.showLongToast(context, bean.getMsg());
                    recentPageIndex = 1;
                    loadDutyList(recentPageIndex);
                    visitApply = null;
                }
            });
            api.visitDoctorRequest(visitApply.getRvaId(), selectedDoctor.getDoctorId());
        }
    }
}
