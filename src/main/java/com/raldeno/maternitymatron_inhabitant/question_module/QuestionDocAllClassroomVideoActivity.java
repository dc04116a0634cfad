/*
 * Lists a doctor's classroom videos in pages of 10, with pull-to-refresh and load-more.
 * StartActivityByMethod passes the "docId" and "docName" extras: the name builds the screen title
 * and the id goes into every getDocClassList call. pageIndex is state shared by the listeners and
 * the callback. Refresh resets it to 1, load-more increments it before sending, and the callback
 * reads it to decide between replacing and appending, stepping it back when a later page fails.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.ClassroomDetailActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveInfo;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveListItem;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.QuestionDocClassroomAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionDocAllClassroomVideoActivity extends BaseActivity {
    /**
     * Puts exactly the two extras that initListeners reads back.
     */
    public static void StartActivityByMethod(Context context, String docId, String docName) {
        Intent intent = new Intent(context, QuestionDocAllClassroomVideoActivity.class);
        intent.putExtra("docId", docId);
        intent.putExtra("docName", docName);
        context.startActivity(intent);
    }

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private String docId;
    /**
     * A 1-based page number. The callback reads its value at the time the response arrives, not
     * the value that was sent.
     */
    private int pageIndex;
    private List<LiveListItem> videos;
    private QuestionDocClassroomAdapter classroomAdapter;
    private LoadingHelper loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_doc_all_classroom_video);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        pageIndex = 1;
        videos = new ArrayList<>();
        // The adapter holds this same list, so responses change videos in place rather than
        // replacing it.
        classroomAdapter = new QuestionDocClassroomAdapter(activity, videos, true, 0);
        rvVideo.setLayoutManager(new LinearLayoutManager(activity));
        rvVideo.setAdapter(classroomAdapter);
        // The loading view stays until a response, success or failure, calls showContent.
        loadingHelper = LoadingHelper.inject(rvVideo);
        loadingHelper.showLoading();

        releaseResources();
    }

    @Override
    protected void initListeners() {
        String docName = getIntent().getStringExtra("docName");
        showTitleView().setText(docName + "的精品课");
        docId = getIntent().getStringExtra("docId");
    }

    @Override
    protected void initialize() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so the callback clears the old items before adding
                // new ones.
                pageIndex = 1;
                releaseResources();
            }
        });

        classroomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request and undone in onFailed, so a retry asks for the
                // same page. For example, if page 2 fails, pageIndex goes from 2 back to 1 and the
                // next load-more asks for 2 again.
                ++pageIndex;
                releaseResources();
            }
        }, rvVideo);

        classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveInfo liveInfo = (LiveInfo) adapter.getItem(position);
                ClassroomDetailActivity.startActivityByMethod(activity, liveInfo.getId(), liveInfo.getHospitalName());
            }
        });
    }

    private void releaseResources() {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean response) {
                if (srl.getState().u) srl.finishRefresh();
                loadingHelper.showContent();
                List<LiveListItem> list;
                // A String info is treated as no data and gives an empty page.
                if (response.getInfo() instanceof String) {
                    list = new ArrayList<>();
                } else {
                    list = (List<LiveListItem>) response.getInfo();
                }
                // A null list also becomes empty, so an empty page and a missing page take the
                // same path below.
                if (list == null) list = new ArrayList<>();
                // Page 1 replaces the list and later pages append. disableLoadMoreIfNotFullPage
                // turns load-more off when the first page does not fill the screen.
                if (pageIndex == 1) {
                    videos.clear();
                    classroomAdapter.disableLoadMoreIfNotFullPage();
                }
                videos.addAll(list);
                // An empty page ends load-more. Any non-empty page re-enables it, even one with
                // fewer than 10 items, so a short last page costs one more request to reach the
                // end.
                if (list.size() == 0) classroomAdapter.loadMoreEnd();
                else classroomAdapter.loadMoreComplete();
                classroomAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean response, int errorCode) {
                loadingHelper.showContent();
                super.onFailed(apiService, request, response, errorCode);
                if (srl.getState().u) srl.finishRefresh();
                // Only pages after the first are rolled back, so pageIndex never drops below 1.
                if (pageIndex > 1) --pageIndex;
                classroomAdapter.loadMoreFail();
            }
        });
        // Asks for page pageIndex of the doctor's classes, 10 items per page.
        apiService.getDocClassList(docId, pageIndex, 10);
    }
}
