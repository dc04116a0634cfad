/*
 * Shows a paged list of one hospital's classrooms of the type given in the launch intent,
 * "NANNY_CLASS" or "BABY_CLASS", each with its own adapter and title; any other type shows a toast
 * and closes the screen. Pages of 10 are requested by page index. Pull to refresh and a login
 * broadcast restart at page 1, reaching the end fetches the next page, and a failed page is rolled
 * back. Tapping a row opens its detail screen, and the collection button toggles the favorite for
 * a logged-in user or opens login otherwise. initListeners reads the extras before initViews
 * switches on them, and initialize needs the adapter that initViews creates.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.MomClassroomAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.NannyClassroomAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveInfo;
import com.raldeno.maternitymatron_inhabitant.customview.ItemDividerDecoration;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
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
 * 医院精品课列表
 */
public class HospitalClassroomListActivity extends BaseActivity {
    @BindView(R.id.rv_classroom)
    RecyclerView rvClassroom;
    @BindView(R.id.srl_classroom)
    SmartRefreshLayout srlClassroom;


    private BaseQuickAdapter classroomAdapter;
    private List<LiveInfo> classrooms;
    /**
     * One-based page of the latest request; the success callback uses it to decide between
     * replacing and appending rows.
     */
    private int pageIndex;
    private LoginSuccessReceiver loginReceiver;
    private String classroomType;
    private String hospitalId;
    /**
     * Kept so each load can recompute which rows draw no divider.
     */
    private ItemDividerDecoration itemDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hospital_classroom_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // The search sends the user id, so after a login the list is reloaded from the first page
        // for that user.
        loginReceiver = new LoginSuccessReceiver() {
            @Override
            public void loginSuccess(Intent intent) {
                pageIndex = 1;
                loadClassrooms();
            }
        };
        IntentFilter loginFilter = new IntentFilter(LoginSuccessReceiver.ACTION);
        registerReceiver(loginReceiver, loginFilter);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate.
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the running instance is relaunched with new extras, the type and hospital are
        // replaced and the list is requested again.
        if (intent != null) {
            classroomType = intent.getStringExtra("type");
            hospitalId = intent.getStringExtra("hospitalId");
            loadClassrooms();
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void initViews() {
        classrooms = new ArrayList<>();
        pageIndex = 1;

        // A switch on a null String throws NullPointerException, so a missing extra is mapped to
        // "" and falls to the default case.
        switch (classroomType == null ? "" : classroomType){
            case "NANNY_CLASS":
                showTitleView().setText("母婴护理精品课");
                classroomAdapter = new NannyClassroomAdapter(activity, classrooms, true);
                break;
            case "BABY_CLASS":
                showTitleView().setText("宝妈精品课");
                classroomAdapter = new MomClassroomAdapter(activity, classrooms, true);
                break;
            default:
                ToastUtils.showShortToast(activity, "课堂类型不存在");
                // classroomAdapter stays null on this path, which initialize checks for.
                finish();
                return;
        }

        rvClassroom.setLayoutManager(new LinearLayoutManager(activity));
        itemDecoration = new ItemDividerDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.custom_divider);
        itemDecoration.setDividerMode(0);
        rvClassroom.addItemDecoration(itemDecoration);
        rvClassroom.setAdapter(classroomAdapter);

        loadClassrooms();
    }

    @Override
    protected void initListeners() {
        classroomType = getIntent().getStringExtra("type");
        hospitalId = getIntent().getStringExtra("hospitalId");
    }

    @Override
    protected void initialize() {
        // There is no adapter when the type was unknown and the screen is finishing.
        if (classroomAdapter == null) {
            return;
        }
        srlClassroom.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadClassrooms();
            }
        });

        classroomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page; onFailed rolls it back if the request fails.
                pageIndex++;
                loadClassrooms();
            }
        }, rvClassroom);

        classroomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LiveInfo liveInfo = (LiveInfo) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.tv_item_collection:
                        if (liveInfo != null) {
                            // Without a user no request is made and the login screen opens.
                            if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
                                ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                                startActivity(new Intent(activity, LoginActivity.class));
                                break;
                            }
                            // Sends "cancel" when the classroom is already collected and "setting"
                            // otherwise.
                            toggleCollection(position, liveInfo.getId(), liveInfo.isIsCollection() ? "cancel" : "setting");
                        }
                        break;
                }
            }
        });

        classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveInfo liveInfo = (LiveInfo) adapter.getItem(position);

                // Opens the detail screen with the row's classroom id and hospital name.
                ClassroomDetailActivity.startActivityByMethod(HospitalClassroomListActivity.this.activity, liveInfo.getId(), liveInfo.getHospitalName()
                );
            }
        });
    }

    /**
     * 加载课堂列表
     */
    private void loadClassrooms() {
        // The user may be null; the list is then loaded without a user id.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();

        MatronApiService loader = new MatronApiService(activity);
        loader.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                if (srlClassroom.getState().u) {
                    srlClassroom.finishRefresh();
                }

                Object obj = result.getInfo();
                List<LiveInfo> res;
                // Info that is a String or null is treated as an empty page.
                if (obj instanceof String || obj == null) {
                    res = new ArrayList<>();
                } else {
                    res = (List<LiveInfo>) obj;
                }

                // Page 1 replaces the list; later pages are appended.
                if (pageIndex == 1) {
                    classrooms.clear();
                    classroomAdapter.disableLoadMoreIfNotFullPage();
                }
                classrooms.addAll(res);
                // An empty page ends load-more; a non-empty one marks the load done so another can
                // be requested, e.g. page 3 returning no rows ends paging.
                if (res.size() == 0) {
                    classroomAdapter.loadMoreEnd();
                } else {
                    classroomAdapter.loadMoreComplete();
                }

                //设置不显示分割线
                itemDecoration.clearExpects();
                // The exceptions are rebuilt after each load; while load-more is enabled, the last
                // row (index 19 for 20 rows) draws no divider.
                if(classroomAdapter.isLoadMoreEnable()){
                    itemDecoration.addExcepts(classrooms.size() - 1);
                }
                classroomAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result, int connectCode) {
                if (srlClassroom.getState().u) {
                    srlClassroom.finishRefresh(false);
                }
                // If page 3 fails, pageIndex drops to 2 and the next load-more asks for page 3
                // again; page 1 never goes to 0.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                classroomAdapter.loadMoreFail();
                super.onFailed(apiService, request, result, connectCode);
            }
        });
        // The first argument is null and the page size is 10.
        loader.searchClassroomList(null,
                user == null ? null : user.getId(),
                hospitalId,
                classroomType,
                pageIndex, 10);
    }


    /**
     * @param position    课堂项目在适配器中的位置
     * @param classroomId id
     * @param method      action
     */
    private void toggleCollection(final int position, final String classroomId, final String method) {
        // Does nothing without a user. On success the row at the position captured at tap time is
        // re-read, the toast says "取消收藏成功" if it was collected and "收藏成功" otherwise, then the flag
        // flips and only that row redraws.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            return;
        }
        MatronApiService loader = new MatronApiService(HospitalClassroomListActivity.this);
        loader.setOnTaskExecuteListener(new ProgressRequestCallback(HospitalClassroomListActivity.this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                LiveInfo liveInfo = (LiveInfo) classroomAdapter.getItem(position);

                ToastUtils.showShortToast(context, ((liveInfo.isIsCollection()) ? "取消" : "") + "收藏成功");
                liveInfo.setIsCollection(!liveInfo.isIsCollection());
                classroomAdapter.notifyItemChanged(position);
            }
        });
        loader.saveCollections("C", classroomId, user.getId(), method);
    }

    /**
     * Starts this screen with the "type" and "hospitalId" extras that initListeners and
     * onNewIntent read.
     */
    public static void startActivityByMethod(Context context, String type, String hospitalId) {
        Intent intent = new Intent(context, HospitalClassroomListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("hospitalId", hospitalId);

        context.startActivity(intent);
    }
}
