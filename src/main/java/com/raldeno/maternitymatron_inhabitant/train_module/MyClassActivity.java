/*
 * Shows the signed-in user's training classes as a paged list with pull-to-refresh and load-more.
 * Both gestures lead into loadClassList with a page number kept in the pageIndex field: refresh
 * resets it to 1 and load-more increments it. Each response replaces the list on page 1 or appends
 * on later pages, switches between the empty layout and the content, and tells the adapter whether
 * more pages remain. A failed request that carries no data rolls the page counter back, so the
 * next load-more asks for the same page again.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.train_module.adapter.MyClassAdapter;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课堂
 */
public class MyClassActivity extends BaseActivity {

    @BindView(R.id.srl_class)
    SmartRefreshLayout srlClass;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;

    /**
     * Next page to request, counted from 1; page 1 means replace the rows rather than append to
     * them.
     */
    private int pageIndex = 1;

    private ArrayList<TrainingCourseInfo> classList = new ArrayList<>();

    private MyClassAdapter classAdapter;


    private LoadingHelper statusManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_train_myclass);
        super.onCreate(savedInstanceState);
        loadClassList(pageIndex);
    }

    @Override
    protected void initViews() {
        classAdapter = new MyClassAdapter(activity,classList);

        rvClass.setLayoutManager(new LinearLayoutManager(activity));
        rvClass.setAdapter(classAdapter);

        // The empty layout is attached around the recycler view, and the callbacks later switch
        // between it and the list with showEmpty and showContent.
        statusManager = LoadingHelper.inject(rvClass);
        statusManager.setEmptyResource(R.layout.layout_empty_train);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        showTitleView().setText("我的课堂");
        srlClass.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so that the callback clears the old rows.
                pageIndex = 1;
                loadClassList(pageIndex);
            }
        });
        classAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadClassList(pageIndex);
            }
        },rvClass);
    }

    /**
     * The pageIndex parameter shadows the field and is captured by the callback, so each response
     * is handled against the page it requested even if the field has moved on since.
     */
    private void loadClassList(final int pageIndex){
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {

            @Override
            public void onPostExecute(ApiService api, Request request) {
                super.onPostExecute(api, request);
                // Stops the refresh indicator when this state flag of the layout is set.
                if (srlClass.getState().u){
                    srlClass.finishRefresh(true);
                }
            }

            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                List<TrainingCourseInfo> classBeen = (List<TrainingCourseInfo>) result.getInfo();
                // A null payload is treated as an empty page.
                if (classBeen == null) {
                    classBeen = new ArrayList<>();
                }
                if (pageIndex == 1) {
                    classList.clear();
                    // On the first page the old rows are dropped, and the empty view is shown only
                    // when the server returned nothing.
                    classAdapter.disableLoadMoreIfNotFullPage();
                    if (classBeen.size()==0){
                        statusManager.showEmpty();
                    }else {
                        statusManager.showContent();
                    }
                }
                // An empty batch ends paging, and any other batch reopens load-more for the next
                // page. For example, pages 1 and 2 return rows and page 3 returns none, so loading
                // stops after page 3.
                if (classBeen.size() == 0) {
                    classAdapter.loadMoreEnd();
                } else {
                    classAdapter.loadMoreComplete();
                }
                classList.addAll(classBeen);
                classAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int failType) {
                // 失败但带有返回数据时，仍按列表数据处理
                if (result != null) {
                    // Handled like onSuccess, except that page 1 also scrolls back to the top.
                    List<TrainingCourseInfo> classBeen = (List<TrainingCourseInfo>) result.getInfo();
                    if (classBeen == null) {
                        classBeen = new ArrayList<>();
                    }
                    if (pageIndex == 1) {
                        rvClass.scrollToPosition(0);
                        classList.clear();
                        classAdapter.disableLoadMoreIfNotFullPage();
                        if (classBeen.size()==0){
                            statusManager.showEmpty();
                        }else {
                            statusManager.showContent();
                        }
                    }
                    if (classBeen.size() == 0) {
                        classAdapter.loadMoreEnd();
                    } else {
                        classAdapter.loadMoreComplete();
                    }
                    classList.addAll(classBeen);
                    classAdapter.notifyDataSetChanged();
                }else {
                    // Rollback applies only to later pages, and only if no refresh or newer load
                    // has changed the field meanwhile. For example, if the field and the request
                    // are both 3, the failure sets the field to 2, so the next load-more asks for
                    // 3 again.
                    if (pageIndex > 1 && MyClassActivity.this.pageIndex == pageIndex) {
                        MyClassActivity.this.pageIndex = pageIndex - 1;
                    }
                    classAdapter.loadMoreFail();
                    super.onFailed(api, request, result, failType);
                }
            }

        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // With no signed-in user, the id sent is null.
        api.trainClassList(user==null?null:user.getId(),pageIndex);
    }
}
