/*
 * Shows a page-by-page list of classrooms for the typeId in its arguments, fed by getClassroomList
 * requests carrying the user id (null when getUser returns none), the page, a page size of 10,
 * "BABY_CLASS" and CommonUtils.getArea(). initViews builds the list and sends the first request;
 * pull-to-refresh resets page to 1 and load-more advances it. A response replaces the rows on page
 * 1 and appends otherwise, and a failure rolls page back so that page is requested again.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.classroom_module.ClassroomDetailActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.MomClassroomAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveInfo;
import com.raldeno.maternitymatron_inhabitant.customview.ItemDividerDecoration;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝妈精品课二级类型下的课程列表（MomClassroomListActivity的一页），参数 "typeId"
 */
public class MomClassroomListFragment extends BaseFragment {
    @BindView(R.id.rv_classroom)
    RecyclerView rvClassroom;
    @BindView(R.id.srl_mom_classroom)
    SmartRefreshLayout srlMomClassroom;

    private String typeId;
    private List<LiveInfo> classrooms;
    private MomClassroomAdapter adapter;
    /**
     * Page number of the last request, starting at 1; shared by refresh, load-more and both result
     * callbacks.
     */
    private int page;
    private ItemDividerDecoration itemDivider;
    private LoadingHelper loadingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mom_classroom);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // getArguments() must hold "typeId"; it is read once, so every request uses the same type.
        typeId = getArguments().getString("typeId");
        classrooms = new ArrayList<>();
        page = 1;
        adapter = new MomClassroomAdapter(getContext(), classrooms, true);
        rvClassroom.setLayoutManager(new LinearLayoutManager(getContext()));
        itemDivider = new ItemDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.custom_divider);
        itemDivider.setDividerMode(0);
        rvClassroom.addItemDecoration(itemDivider);
        rvClassroom.setAdapter(adapter);
        // The loading view covers the list until the first response, success or failure, calls
        // showContent.
        loadingHelper = LoadingHelper.inject(rvClassroom);
        loadingHelper.showLoading();
        loadClassrooms();
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's id and hospital name are handed to
                // ClassroomDetailActivity.startActivityByMethod.
                LiveInfo info = (LiveInfo) adapter.getItem(position);
                ClassroomDetailActivity.startActivityByMethod(getContext(), info.getId(), info.getHospitalName());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request and onFailed steps it back, so a failed load
                // of page 3 leaves page at 2 and the next load-more asks for 3 again.
                ++page;
                loadClassrooms();
            }
        }, rvClassroom);
        srlMomClassroom.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1, which makes onSuccess clear the old rows.
                page = 1;
                loadClassrooms();
            }
        });
    }

    /**
     * 获取当前二级类型的课程列表（每页10条）
     */
    private void loadClassrooms() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                loadingHelper.showContent();
                // finishRefresh is called only when getState().u is true; otherwise the refresh
                // layout is left as it is.
                if (srlMomClassroom.getState().u) srlMomClassroom.finishRefresh();
                Object info = result.getInfo();
                List<LiveInfo> datas;
                // A String or null info counts as no rows, so on page 1 the list then shows empty
                // and load-more ends.
                if (info instanceof String || info == null) datas = new ArrayList<>();
                else datas = (List<LiveInfo>) info;
                // Clearing only on page 1 means refresh replaces the rows while later pages append
                // after them.
                if (page == 1) {
                    classrooms.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                classrooms.addAll(datas);
                // An empty page marks the end so load-more stops asking; any non-empty page, even
                // one shorter than 10, leaves it enabled.
                if (datas.size() == 0) adapter.loadMoreEnd();
                else adapter.loadMoreComplete();
                itemDivider.clearExpects();
                // The divider skips the last row while load-more is enabled; with 15 rows, index
                // 14 is excepted.
                if (adapter.isLoadMoreEnable()) itemDivider.addExcepts(classrooms.size() - 1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int errorCode) {
                loadingHelper.showContent();
                if (srlMomClassroom.getState().u) srlMomClassroom.finishRefresh(false);
                // Page 1 is never decremented, so a failed refresh or first load retries page 1.
                if (page > 1) page--;
                adapter.loadMoreFail();
                // The base callback's failure handling runs last, after the list state has been
                // restored.
                super.onFailed(service, request, result, errorCode);
            }
        });
        apiService.getClassroomList(user == null ? null : user.getId(), typeId, page, 10, "BABY_CLASS", CommonUtils.getArea());
    }
}
