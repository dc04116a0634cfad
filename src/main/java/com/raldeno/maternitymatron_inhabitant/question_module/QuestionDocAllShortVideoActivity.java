/*
 * Shows one doctor's short videos in a two-column grid with pull-to-refresh and paged load-more,
 * and opens the video screen for a tapped item. The doctor id and name arrive as intent extras set
 * by StartActivityByMethod. releaseResources requests page pageIndex for docId, and its callback
 * either replaces the items (page 1) or adds to videoList, which the adapter holds by reference.
 * Refresh resets pageIndex to 1 and load-more increments it before each request; a failed
 * load-more steps it back.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.VideoInfoActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.DocAllShortVideoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionDocAllShortVideoActivity extends BaseActivity {
    @BindView(R.id.rv_short_video)
    RecyclerView rvShortVideo;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Wraps videoList itself, so the list is changed in place and never reassigned;
     * notifyDataSetChanged then redraws from that same instance.
     */
    private DocAllShortVideoAdapter adapter;

    /**
     * 1-based page number sent with each request; page 1 means the response replaces the list
     * instead of adding to it.
     */
    private int pageIndex;

    private String docId;
    private ArrayList<VideoItem> videoList;
    private LoadingHelper statusLayout;

    /**
     * The extras "docId" and "docName" set here are read back in initListeners; a missing name
     * would show as "null" in the title through string concatenation.
     */
    public static void StartActivityByMethod(Context context, String id, String name) {
        Intent intent = new Intent(context, QuestionDocAllShortVideoActivity.class);
        intent.putExtra("docId", id);
        intent.putExtra("docName", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_doc_all_short_video);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        pageIndex = 1;

        videoList = new ArrayList<>();

        adapter = new DocAllShortVideoAdapter(activity, videoList);
        rvShortVideo.setLayoutManager(new GridLayoutManager(activity, 2));
        rvShortVideo.setAdapter(adapter);

        // The loading state lasts until the first response; both callbacks switch to content, so a
        // failed first load also ends it.
        statusLayout = LoadingHelper.inject(rvShortVideo);
        statusLayout.showLoading();
        // Starts the first request, for page 1.
        releaseResources();
    }

    @Override
    protected void initListeners() {
        String docName = getIntent().getStringExtra("docName");
        showTitleView().setText(docName + "的小视频");
        docId = getIntent().getStringExtra("docId");
    }

    @Override
    protected void initialize() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 so that onSuccess clears the old items before
                // adding the new ones.
                pageIndex = 1;
                releaseResources();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the callback sees the page number it asked
                // for.
                pageIndex++;
                releaseResources();
            }
        }, rvShortVideo);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the whole loaded list, the tapped position and docId as ownerId, rather
                // than a single item.
                Intent intent = new Intent(activity, VideoInfoActivity.class);
                intent.putExtra("videos", videoList);
                intent.putExtra("index", position);
                intent.putExtra("ownerId", docId);
                startActivity(intent);
            }
        });
    }

    /**
     * Despite its name, this requests one page of videos for docId at the current pageIndex. The
     * callback is registered before the call, and a new MatronApiService is created for each
     * request.
     */
    private void releaseResources() {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService s, Request r, BaseBean baseBean) {
                // onFailed uses the same guard, so the refresh header is finished whichever way
                // the request ends.
                if (srl.getState().u) {
                    srl.finishRefresh();
                }
                statusLayout.showContent();
                Object info = baseBean.getInfo();
                List<VideoItem> list;
                // A null or String info is treated as an empty page rather than being cast.
                if (info == null || info instanceof String) {
                    list = new ArrayList<>();
                } else {
                    list = (List<VideoItem>) info;
                }
                // Only on page 1 are the old items dropped, just before the new page is added
                // below.
                if (pageIndex == 1) {
                    videoList.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                // An empty page marks the end. For example, pages 1 and 2 return items and page 3
                // returns none: loadMoreEnd stops further load-more requests, and the items from
                // the first 2 pages stay shown.
                if (list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                videoList.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService s, Request r, BaseBean bean, int errorNo) {
                if (srl.getState().u) {
                    srl.finishRefresh();
                }
                statusLayout.showContent();
                // The load-more footer shows a failure state, and pageIndex steps back so that
                // a retry requests the same page again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                adapter.loadMoreFail();
            }
        });
        matronApiService.videoOwnerList(docId, pageIndex);
    }
}
