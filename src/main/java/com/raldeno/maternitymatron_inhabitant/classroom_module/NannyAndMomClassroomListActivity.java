/*
 * Lists live classrooms of one type, either mom-and-baby or nanny depending on the isMom extra, as
 * a paged, pull-to-refresh list with a search button and a collect toggle on each row.
 * initListeners reads the extras and picks the adapter, which initViews attaches and initialize
 * wires up, so it must run first. Every list load, whether first, refresh, load-more or after a
 * login broadcast, goes through releaseResources using the shared page counter. Collecting needs a
 * logged-in user; without one the login screen opens.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.MomClassroomAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.NannyClassroomAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveInfo;
import com.raldeno.maternitymatron_inhabitant.customview.ItemDividerDecoration;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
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
 * 护工之家或宝妈宝宝直播间列表
 */

public class NannyAndMomClassroomListActivity extends BaseActivity {
    @BindView(R.id.rv_classroom)
    RecyclerView rvClassroom;
    @BindView(R.id.srl_classroom)
    SmartRefreshLayout srlClassroom;

    /**
     * Kept as a field so each load can reset which rows the divider treats as exceptions.
     */
    private ItemDividerDecoration itemDivider;
    private String typeId;
    private boolean isMom;
    private String typeName;
    private ImageButton searchButton;
    /**
     * Raw adapter type so either adapter subclass fits; it is created in initListeners before
     * initViews attaches it.
     */
    private BaseQuickAdapter classroomAdapter;
    private List<LiveInfo> classrooms = new ArrayList<>();
    /**
     * Page of the most recent request; each request asks for 10 rows.
     */
    private int page = 1;
    private LoadingHelper loadingHelper;
    private LoginSuccessReceiver loginReceiver;

    /**
     * 跳转入口方法
     * @param id   跳转所需id
     */
    public static void startActivityByMethod(Context context, String id,String name,boolean isMom) {
        Intent intent = new Intent(context,NannyAndMomClassroomListActivity.class);
        intent.putExtra("typeId",id);
        intent.putExtra("typeName",name);
        intent.putExtra("isMom",isMom);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nanny_classroom_list);
        super.onCreate(savedInstanceState);
        // On a login broadcast the list reloads from page one, since the request sends the user id
        // once someone is logged in; the receiver is unregistered in onDestroy.
        loginReceiver = new LoginSuccessReceiver() {
            @Override
            public void loginSuccess(Intent intent) {
                page = 1;
                releaseResources();
            }
        };
        IntentFilter filter = new IntentFilter(LoginSuccessReceiver.ACTION);
        registerReceiver(loginReceiver,filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        showTitleView().setText(typeName);
        searchButton = showRightButton();
        searchButton.setImageResource(R.mipmap.ketang_sousuo);
        rvClassroom.setLayoutManager(new LinearLayoutManager(activity));
        itemDivider = new ItemDividerDecoration(activity, LinearLayoutManager.VERTICAL,R.drawable.custom_divider);
        itemDivider.setDividerMode(0);
        rvClassroom.addItemDecoration(itemDivider);
        rvClassroom.setAdapter(classroomAdapter);
        // The loading view covers the list until the first response, success or failure, switches
        // back to content.
        loadingHelper = LoadingHelper.inject(rvClassroom);
        loadingHelper.showLoading();
        releaseResources();
    }

    @Override
    protected void initListeners() {
        typeId = getIntent().getStringExtra("typeId");
        typeName = getIntent().getStringExtra("typeName");
        isMom = getIntent().getBooleanExtra("isMom",false);
        // Both adapter choices receive the same backing list, so loading code works the same for
        // either type.
        if(isMom){
            classroomAdapter = new MomClassroomAdapter(activity, classrooms,true);
        }else {
            classroomAdapter = new NannyClassroomAdapter(activity, classrooms,true);
        }
    }

    @Override
    protected void initialize() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search is given the same class type code that the list request uses.
                SearchClassroomActivity.startActivityByMethod(activity,isMom ? "BABY_CLASS" : "NANNY_CLASS",null);
            }
        });
        srlClassroom.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                releaseResources();
            }
        });
        classroomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page advances before the request and is rolled back on failure.
                ++page;
                releaseResources();
            }
        },rvClassroom);
        classroomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item may be null, in which case the collect tap is ignored.
                LiveInfo info = (LiveInfo) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.tv_item_collection:
                        //收藏课堂
                        if(info!=null){
                            if(MaternityMatronApplicationLike.getInstance().getUser() == null){
                                ToastUtils.showShortToast(activity,"未登录或者登录已失效");
                                startActivity(new Intent(activity,LoginActivity.class));
                                return;
                            }
                            // The action depends on the current state: an already collected class
                            // sends "cancel", otherwise "setting".
                            toggleCollection(position,info.getId(),info.isIsCollection()?"cancel":"setting");
                        }
                        break;
                }
            }
        });
        classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveInfo info = (LiveInfo) adapter.getItem(position);
                ClassroomDetailActivity.startActivityByMethod(activity,info.getId(),info.getHospitalName());
            }
        });
    }

    /**
     * 获取课堂列表数据
     */
    private void releaseResources() {
        // The request is still sent when no one is logged in, with a null user id.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this,false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                loadingHelper.showContent();
                if (srlClassroom.getState().u) {
                    srlClassroom.finishRefresh();
                }
                List<LiveInfo> datas;
                Object info = baseBean.getInfo();
                // A string or null info is treated as an empty page, so page one clears the list
                // and load-more ends.
                if(info instanceof String || info == null){
                    datas = new ArrayList<>();
                }else {
                    datas = (List<LiveInfo>) info;
                }
                if(page == 1){
                    classrooms.clear();
                    classroomAdapter.disableLoadMoreIfNotFullPage();
                }
                classrooms.addAll(datas);
                if(datas.size() == 0){
                    classroomAdapter.loadMoreEnd();
                }else {
                    classroomAdapter.loadMoreComplete();
                }
                // Divider exceptions are rebuilt on every load; while load-more is enabled the
                // last row's index is added, e.g. with 10 classrooms index 9.
                itemDivider.clearExpects();
                if(classroomAdapter.isLoadMoreEnable()){
                    itemDivider.addExcepts(classrooms.size() - 1);
                }
                classroomAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int errorCode) {
                loadingHelper.showContent();
                if (srlClassroom.getState().u) {
                    srlClassroom.finishRefresh(false);
                }
                classroomAdapter.loadMoreFail();
                // Any failed request past page one lowers page by one, undoing the load-more
                // advance; e.g. a failed page 4 leaves page at 3.
                if (page > 1) {
                    page--;
                }
                super.onFailed(apiService, request, baseBean, errorCode);
            }

        });
        // Sends the user id or null, the type id, the page, a page size of 10, the class type code
        // and the area from CommonUtils.
        matronApiService.getClassroomList(user==null?null:user.getId(),typeId,page,10,isMom?"BABY_CLASS":"NANNY_CLASS", CommonUtils.getArea());
    }

    /**
     * 切换课堂收藏状态
     * @param position       图标position (子条目控件位置)
     * @param id             课程id
     * @param broadcastMode  切换动作
     */
    private void toggleCollection(final int position,String id,String broadcastMode) {
        // Without a logged-in user the toggle does nothing.
        final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user!=null){
            MatronApiService matronApiService = new MatronApiService(this);
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    LiveInfo item = (LiveInfo) classroomAdapter.getItem(position);
                    // The toast reads the state before it is flipped: a collected item shows
                    // 取消收藏成功, otherwise 收藏成功; then the flag flips and only that row is redrawn.
                    ToastUtils.showShortToast(context,(item.isIsCollection()?"取消":"") + "收藏成功");
                    item.setIsCollection(!item.isIsCollection());
                    classroomAdapter.notifyItemChanged(position);
                }
            });
            matronApiService.saveCollections("C",id,user.getId(),broadcastMode);
        }
    }
}
