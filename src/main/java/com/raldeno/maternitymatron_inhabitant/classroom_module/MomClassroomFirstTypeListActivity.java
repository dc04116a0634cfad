/*
 * Shows a refreshable list of top-level classroom categories and sends a tapped category to the
 * matching list screen. The lifecycle drives the steps in order: onCreate binds the views,
 * initViews builds the RecyclerView with its adapter and divider and starts the first request, and
 * initialize attaches the search, pull-to-refresh and item-click handlers. Each load, whether
 * first or pulled, goes through releaseResources. Its callback replaces the contents of
 * firstTypes, the list the adapter reads, and then notifies the adapter.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.MomClassroomFirstTypeAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.ActivityItem;
import com.raldeno.maternitymatron_inhabitant.customview.ItemDividerDecoration;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝妈精品课 课程类型一级列表
 */

public class MomClassroomFirstTypeListActivity extends BaseActivity {

    /**
     * Filled by the ButterKnife.bind call in onCreate; these are null before that call and after
     * unbind.
     */
    @BindView(R.id.rv_classroom_type) RecyclerView rvClassroomType;
    @BindView(R.id.srl_classroom_type) SmartRefreshLayout srlClassroomType;

    private ImageButton searchButton;//搜索按钮
    private MomClassroomFirstTypeAdapter adapter;//分类显示适配器
    /**
     * Same list instance the adapter was built with, so it is changed in place and never
     * reassigned.
     */
    private List<ActivityItem> firstTypes = new ArrayList<>();
    private int pageNo = 1;//页数,
    private ItemDividerDecoration divider;


    public static void startActivityByMethod(Context context){
        Intent intent = new Intent(context, MomClassroomFirstTypeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it;
        // both run before the superclass call, so the fields are already set for anything that
        // call triggers.
        setContentView(R.layout.activity_mom_classroom_type_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        showTitleView().setText("宝妈精品课");
        searchButton = showRightButton();
        searchButton.setImageResource(R.mipmap.ketang_sousuo);
        // The adapter is given firstTypes itself, so later clear and addAll calls show up once
        // notifyDataSetChanged runs.
        adapter = new MomClassroomFirstTypeAdapter(activity, firstTypes);
        rvClassroomType.setLayoutManager(new LinearLayoutManager(activity));
        divider = new ItemDividerDecoration(activity, RecyclerView.VERTICAL, R.drawable.custom_divider);
        divider.setDividerMode(0);
        rvClassroomType.addItemDecoration(divider);
        rvClassroomType.setAdapter(adapter);
        // The first load starts only after the adapter and divider are attached, so its success
        // callback can update both.
        releaseResources();
    }

    @Override
    protected void initialize() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchClassroomActivity.startActivityByMethod(activity,"BABY_CLASS",null);
            }
        });
        srlClassroomType.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets the page counter and repeats the full load, which replaces the
                // list rather than appending to it.
                pageNo = 1;
                releaseResources();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityItem item = (ActivityItem) adapter.getItem(position);
                //如果最近更新 查看全部课程
                if("Y".equals(item.getActIsRecentUpdate())){
                    NannyAndMomClassroomListActivity.startActivityByMethod(activity,
                            null,item.getActName(),true);
                }else{
                    MomClassroomListActivity.startActivityByMethod(activity,
                            item.getActId(), item.getActName());
                }
            }
        });
    }

    //网路请求获取课程分类列表
    private void releaseResources(){
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this){
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                if(srlClassroomType.getState().u){
                    srlClassroomType.finishRefresh();
                }
                Object object = result.getInfo();
                List<ActivityItem> tempLsit;
                // A String or null info is read as an empty list, which clears the screen;
                // anything else is cast unchecked to a list of ActivityItem.
                if(object instanceof String || object == null){
                    tempLsit = new ArrayList<>();
                }else {
                    tempLsit = (List<ActivityItem>) object;
                }
                firstTypes.clear();
                firstTypes.addAll(tempLsit);
                // Divider exceptions are rebuilt on every load. With load-more enabled the last
                // row gets no divider, so six items exclude index 5, while an empty list passes
                // -1.
                divider.clearExpects();
                if(adapter.isLoadMoreEnable()){
                    divider.addExcepts(firstTypes.size()-1);//添加不需要分割线条的对象
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int messageId) {
                if(srlClassroomType.getState().u){
                    // The refresh is finished with false to mark it failed before the base
                    // callback handles the error.
                    srlClassroomType.finishRefresh(false);
                }
                super.onFailed(service, request, result, messageId);
            }
        });
        // The second argument is false here, where MomClassroomListActivity passes its
        // isNullStatus extra.
        apiService.getClassroomFirstType(true,false);
    }
}
