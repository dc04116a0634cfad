/*
 * Shows the signed-in user's collected classroom videos as a paged vertical list with dividers,
 * pull-to-refresh and scroll-to-load-more. initViews builds the adapter over the classrooms list
 * and fires the first request. initListeners wires refresh to reset to page 1, load more to go to
 * the next page, and item taps to open ClassroomDetailActivity. Every request goes through
 * initialize, whose callback replaces the list on page 1 and appends later pages, so pageIndex
 * must be set before each call.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.classroom_module.ClassroomDetailActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.MomClassroomAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveInfo;
import com.raldeno.maternitymatron_inhabitant.customview.ItemDividerDecoration;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ClassroomVideoCollectionFragment extends BaseFragment {

    private String title;
    @BindView(R.id.rv_classroom)
    RecyclerView rvClassroom;
    @BindView(R.id.srl_mom_classroom)
    SmartRefreshLayout srlMomClassroom;

    /**
     * Backing list handed to the adapter; it is cleared and appended in place, then the adapter is
     * notified.
     */
    private List<LiveInfo> classrooms;
    private MomClassroomAdapter adapter;
    /**
     * 1-based page to fetch next; onSuccess treats 1 as a fresh load.
     */
    private int pageIndex;
    private ItemDividerDecoration itemDecoration;
    private LoadingHelper statusLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mom_classroom);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        classrooms = new ArrayList<>();
        pageIndex = 1;
        adapter = new MomClassroomAdapter(getContext(), classrooms, true);

        rvClassroom.setLayoutManager(new LinearLayoutManager(getContext()));
        itemDecoration = new ItemDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.custom_divider);
        itemDecoration.setDividerMode(0);
        rvClassroom.addItemDecoration(itemDecoration);
        rvClassroom.setAdapter(adapter);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_collection, null);
        adapter.setEmptyView(view);
        // The loading state covers the list until the first request calls back, whether it
        // succeeds or fails.
        statusLayout = LoadingHelper.inject(rvClassroom);
        statusLayout.showLoading();
        initialize();
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveInfo info = (LiveInfo) adapter.getItem(position);
                ClassroomDetailActivity.startActivityByMethod(getContext(), info.getId(), info.getHospitalName());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; onFailed steps it back so the same page is retried.
                pageIndex++;
                initialize();
            }
        }, rvClassroom);
        srlMomClassroom.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes onSuccess clear the old rows instead of appending to them.
                pageIndex = 1;
                initialize();
            }
        });
    }

    /**
     * Sends one page request for pageIndex. With no signed-in user nothing is sent, so the loading
     * view and any running refresh are left as they are.
     */
    private void initialize() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MatronApiService apiService = new MatronApiService(getContext());
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    statusLayout.showContent();
                    if (srlMomClassroom.getState().u) srlMomClassroom.finishRefresh();
                    Object info = result.getInfo();
                    List<LiveInfo> tempList = null;
                    // A String or null payload is treated as an empty page rather than cast to a
                    // list.
                    if (info instanceof String || info == null) tempList = new ArrayList<>();
                    else tempList = (List<LiveInfo>) info;
                    // Page 1 replaces the list: e.g. refreshing after three pages of 10 drops
                    // those 30 rows before the new 10 are added.
                    if (pageIndex == 1) {
                        classrooms.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    classrooms.addAll(tempList);
                    // An empty page marks the end of data and stops further load-more calls; any
                    // other size lets the next scroll request pageIndex + 1.
                    if (tempList.size() == 0) adapter.loadMoreEnd();
                    else adapter.loadMoreComplete();
                    // Divider exceptions are rebuilt on every response so no index from an
                    // earlier, longer list survives; while load more is enabled the last index is
                    // added, e.g. 10 rows gives 9 and an empty list gives -1.
                    itemDecoration.clearExpects();
                    if (adapter.isLoadMoreEnable())
                        itemDecoration.addExcepts(classrooms.size() - 1);
                    adapter.notifyDataSetChanged();
                }
                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean result, int errorCode) {
                    statusLayout.showContent();
                    if (srlMomClassroom.getState().u) srlMomClassroom.finishRefresh(false);
                    // Rolls back the increment from onLoadMoreRequested: if page 3 fails,
                    // pageIndex returns to 2 and the next load more asks for 3 again. Page 1 is
                    // never decremented.
                    if (pageIndex > 1) pageIndex--;
                    adapter.loadMoreFail();
                    super.onFailed(apiService, request, result, errorCode);
                }
            });
            apiService.getCollectionClassList(user.getId(), pageIndex, null);
        }
    }
}
