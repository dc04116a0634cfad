/*
 * Shows one paged list of live courses for a single broadcast state, loaded from the server and
 * reloaded by pull-down, load-more and search calls from outside. initViews reads the state, type,
 * area and optional category from the arguments, builds the adapter over classList and requests
 * page 1. Every later load goes through getDataFromNet, which clears classList on page 1 and
 * appends to it otherwise. The page counter is the shared state: pull-down and refreshData reset
 * it to 1, load-more raises it before the request, and a failed load steps it back. Item taps open
 * a detail screen chosen by teaching mode and state, and child-view taps toggle a collection or
 * reminder flag on the server and then locally.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.ClassroomAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.LiveCourse;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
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

public class BaseClassroomFragment extends BaseFragment{

    /**
     * Handed to the adapter in initViews and changed in place by getDataFromNet.
     */
    protected List<LiveCourse> classList = new ArrayList<>();

    protected String type;

    protected String area;

    protected ClassroomAdapter adapter;

    /**
     * Last requested page, counted from 1.
     */
    private int page;

    /**
     * Broadcast state from the "zbstate" argument. It is sent with each list request, and its
     * values "1", "2" and "3" decide what item and child-view taps do.
     */
    protected String zbState;

    /**
     * Search filters sent with each request. Pull-down sets both to empty strings, so a refresh
     * drops an earlier search.
     */
    private String searchText;
    private String selTypeId;

    @BindView(R.id.rv_classroom)
    RecyclerView rvClassroom;
    @BindView(R.id.srl_classroom)
    SmartRefreshLayout srlClassroom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_base_class_room);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        page = 1;
        // Needs arguments set by the host before this runs; ClassRoomListActivity sets one Bundle
        // per tab.
        Bundle arguments = getArguments();
        type = arguments.getString("type");
        area = arguments.getString("area");
        zbState = arguments.getString("zbstate");

        // selTypeId is read only when noHomeFrom is not set. A missing flag reads as false, so the
        // category is read in that case.
        if(!arguments.getBoolean("noHomeFrom")){

            selTypeId = arguments.getString("selTypeId");
        }

        adapter = new ClassroomAdapter(getContext(), classList,zbState,type);
        rvClassroom.setLayoutManager(new LinearLayoutManager(getContext()));
        rvClassroom.setAdapter(adapter);
        // Loads the first page at once, so the list fills without any user action.
        getDataFromNet(page);
    }

    /**
     * Called by the host after a search to store the new filters and reload page 1. If
     * getContext() is null, only the filters are stored and no request is made.
     */
    public void refreshData(String searchText,String selTypeId) {

        page = 1;
        this.searchText = searchText;

        this.selTypeId  = selTypeId;

        if(getContext()!=null) {
            getDataFromNet(page);
        }
    }

    @Override
    protected void initListeners() {
        srlClassroom.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( @NonNull RefreshLayout refreshLayout) {
                // Pull-down always restarts at page 1 and drops any search filters before
                // reloading.
                page = 1;

                searchText = "";
                selTypeId =  "";

                getDataFromNet(page);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request; onFailed in getDataFromNet steps it back
                // if the load fails.
                page++;
                getDataFromNet(page);
            }
        }, rvClassroom);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveCourse classroom = (LiveCourse) adapter.getItem(position);
                // Courses whose getPrelectWey() is "0" open the lecture screen in every state. All
                // other courses branch on zbState, and a state other than "1", "2" or "3" opens
                // nothing.
                if("0".equals(classroom.getPrelectWey())){
                    Intent intent = new Intent(getContext(), LectureDetailActivity.class);
                    intent.putExtra("classId", classroom.getId());
                    intent.putExtra("classroom",classroom);
                    intent.putExtra("zbState", zbState);
                    startActivity(intent);

                }else{
                    switch (zbState){
                        case "1":
                            Intent gotoIntent = new Intent(getContext(), LiveDetailActivity.class);
                            gotoIntent.putExtra("classroom",classroom);
                            // States "1" and "2" open the same live screen and differ only in
                            // isGoing: false for "1", true for "2".
                            gotoIntent.putExtra("isGoing", false);
                            gotoIntent.putExtra("zbState", zbState);
                            startActivity(gotoIntent);
                            break;
                        case "2":
                            Intent goingIntent = new Intent(getContext(), LiveDetailActivity.class);
                            goingIntent.putExtra("classroom", classroom);
                            goingIntent.putExtra("isGoing", true);
                            goingIntent.putExtra("zbState", zbState);
                            startActivity(goingIntent);
                            break;
                        case "3":
                            Intent backIntent = new Intent(getContext(), ClassroomDetailActivity.class);
                            backIntent.putExtra("classroom",classroom);
                            backIntent.putExtra("zbState", zbState);
                            startActivity(backIntent);
                            break;
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LiveCourse classroom = (LiveCourse) adapter.getItem(position);
                // The child view toggles collection in state "3" and the reminder in state "1"; in
                // any other state the tap does nothing. The request asks for "setting" when the
                // current flag is "0" and "cancel" otherwise.
                if("3".equals(zbState)){
                    String changeValue;
                    if("0".equals(classroom.getCollectioned())){
                        changeValue = "setting";
                    }else{
                        changeValue = "cancel";
                    }
                    saveCollection(adapter,position, changeValue);

                }else if("1".equals(zbState)){
                    String changeValue;
                    if("0".equals(classroom.getRemind())){
                        changeValue = "setting";
                    }else{
                        changeValue = "cancel";
                    }
                    changeRemind(adapter,position,changeValue);
                }
            }
        });
    }

    /**
     * Sends the collection change for the course at position. On success it flips that course's
     * collectioned flag between "0" and "1" and redraws only that row. With no logged-in user,
     * nothing is sent.
     */
    private void saveCollection(BaseQuickAdapter adapter, final int position, String changeValue) {
        final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null){
            final LiveCourse classroom = (LiveCourse) adapter.getItem(position);
            MatronApiService matronApi = new MatronApiService(getContext());
            matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    // The direction is read again from the course when the response arrives, not
                    // taken from changeValue, so the local flag ends as the opposite of its value
                    // at that moment.
                    if("0".equals(classroom.getCollectioned())){
                        ToastUtils.showShortToast(context, "收藏成功");
                        classroom.setCollectioned("1");
                        adapter.notifyItemChanged(position);
                    }else{
                        ToastUtils.showShortToast(context, "取消收藏成功");
                        classroom.setCollectioned("0");
                        adapter.notifyItemChanged(position);
                    }
                }
            });
            matronApi.saveCollections("C",classroom.getId(),user.getId(), changeValue);
        }
    }

    /**
     * Follows the same pattern as saveCollection for the reminder flag: no user means no request,
     * and on success the remind flag flips and the row is redrawn.
     */
    private void changeRemind(BaseQuickAdapter adapter, final int position, String changeValue) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user != null){
            final LiveCourse classroom = (LiveCourse) adapter.getItem(position);
            MatronApiService matronApi = new MatronApiService(getContext());
            matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    if("0".equals(classroom.getRemind())){
                        ToastUtils.showShortToast(context,"设置提醒成功");
                        classroom.setRemind("1");
                        adapter.notifyItemChanged(position);
                    }else{
                        ToastUtils.showShortToast(context, "取消提醒成功");
                        classroom.setRemind("0");
                        adapter.notifyItemChanged(position);
                    }
                }
            });
            matronApi.changeRemind(classroom.getId(),user.getId(),changeValue);
        }
    }

    /**
     * Requests one page using the current area, type, state, search text, user and category. The
     * page argument is captured by the callbacks so they can compare it with the field later.
     */
    public void getDataFromNet(final int page) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // With no user, no request is made and the refresh layout is finished as unsuccessful,
        // under the same state check the callbacks use.
        if(user == null){
            if (srlClassroom.getState().u)
                srlClassroom.finishRefresh(false);
            return;
        }
        MatronApiService matronApi = new MatronApiService(getContext());
        matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(this) {

            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                if (srlClassroom.getState().u)
                    srlClassroom.finishRefresh(true);
                // A null info is treated as an empty page.
                List<LiveCourse> info = (List<LiveCourse>) result.getInfo();
                if(info == null){
                    info = new ArrayList<>();
                }
                // Page 1 replaces the list instead of adding to it; this is how refresh and search
                // results drop the old rows.
                if (page == 1) {
                    classList.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                // An empty page marks the end of the list so load-more stops. Any page that is not
                // empty allows another load-more, even a short one.
                if(info.size()==0){
                    adapter.loadMoreEnd();
                }else{
                    adapter.loadMoreComplete();
                }
                classList.addAll(info);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result,int errorCode) {
                if (srlClassroom.getState().u)
                    srlClassroom.finishRefresh(false);
                adapter.loadMoreFail();
                // Undoes the load-more increment only if no refresh or later load has changed page
                // since this request. For example, a failed page 3 leaves page at 2, so the next
                // load-more asks for 3 again. A failure after a refresh has reset page to 1 leaves
                // it alone, and page 1 is never rolled back.
                if (page > 1 && BaseClassroomFragment.this.page == page) {
                    BaseClassroomFragment.this.page = page - 1;
                }
                // A server reply shows its own message. Without one, each of the three listed
                // error codes gets a fixed message and any other code shows nothing.
                if (result != null) {
                    ToastUtils.showShortToast(context, result.getMsg());
                } else {
                    switch (errorCode){
                        case -2:
                            ToastUtils.showShortToast(context, "请求超时");
                            break;
                        case -3:
                            ToastUtils.showShortToast(context, "数据异常");
                            break;
                        case -4:
                            ToastUtils.showShortToast(context, "没有网络");
                            break;
                    }
                }
            }
        });
        matronApi.getClassList(area, type, zbState,page, searchText,user.getId(),selTypeId);
    }

}
