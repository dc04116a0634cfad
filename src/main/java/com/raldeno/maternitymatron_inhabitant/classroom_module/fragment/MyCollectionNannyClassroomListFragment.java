/*
 * Shows the signed-in user's collected nanny classrooms as a paged list: pull-to-refresh reloads
 * from page 1, and scrolling to the end loads the next page. initViews builds the adapter over the
 * shared classrooms list and makes the first request. initListeners then hooks clicks, load-more
 * and refresh to that adapter, so initViews must have run first. Every request goes through
 * loadCollections, whose callback merges the returned page into classrooms and updates the
 * adapter's load-more state and the refresh layout. page is the shared cursor that both listeners
 * move.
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
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.NannyClassroomAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveInfo;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：母婴护理（月嫂）课堂列表
 */
public class MyCollectionNannyClassroomListFragment extends BaseFragment {
    @BindView(R.id.rv_classroom)
    RecyclerView rvClassroom;
    @BindView(R.id.srl_mom_classroom)
    SmartRefreshLayout srlMomClassroom;

    private List<LiveInfo> classrooms;
    private NannyClassroomAdapter adapter;
    /**
     * The page number last requested, counted from 1; it is stepped back when a later page fails.
     */
    private int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mom_classroom);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        classrooms = new ArrayList<>();
        page = 1;
        // The adapter holds this same list object, so loadCollections changes classrooms in place
        // and then notifies the adapter instead of handing over a new list.
        adapter = new NannyClassroomAdapter(getContext(), classrooms, true);
        rvClassroom.setLayoutManager(new LinearLayoutManager(getContext()));
        rvClassroom.setAdapter(adapter);
        loadCollections();
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveInfo info = (LiveInfo) adapter.getItem(position);
                // Tapping an item opens its classroom detail with the item's id and hospital name.
                ClassroomDetailActivity.startActivityByMethod(getContext(), info.getId(), info.getHospitalName());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is made; onFailed steps it back again.
                ++page;
                loadCollections();
            }
        }, rvClassroom);
        srlMomClassroom.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                loadCollections();
            }
        });
    }

    /**
     * 获取收藏的月嫂课堂（每页10条），未登录时不请求
     */
    private void loadCollections() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a signed-in user nothing is requested at all.
        if (user == null) return;
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                if (srlMomClassroom.getState().u) srlMomClassroom.finishRefresh();
                Object info = result.getInfo();
                List<LiveInfo> datas;
                // A String or null info is treated as an empty page; anything else is cast to the
                // list unchecked.
                if (info instanceof String || info == null) datas = new ArrayList<>();
                else datas = (List<LiveInfo>) info;
                // Page 1 means a first load or a refresh, so the old rows are dropped rather than
                // appended to.
                if (page == 1) {
                    classrooms.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                classrooms.addAll(datas);
                // An empty page tells the adapter there is nothing more to load; otherwise it may
                // ask for another page.
                if (datas.size() == 0) adapter.loadMoreEnd();
                else adapter.loadMoreComplete();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int errorCode) {
                if (srlMomClassroom.getState().u) srlMomClassroom.finishRefresh(false);
                // Undoes the advance from onLoadMoreRequested so that a retry asks for the same
                // page. For example, if page 3 fails, page drops to 2 and the next load-more asks
                // for 3 again.
                if (page > 1) page--;
                adapter.loadMoreFail();
                super.onFailed(service, request, result, errorCode);
            }
        });
        apiService.getCollectionClassList(user.getId(), page, "NANNY_CLASS");
    }
}
