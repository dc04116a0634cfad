/*
 * Shows one of three personal article lists, reading history, favourites or followed, chosen by a
 * "type" extra of "1", "2" or "3" set by the matching static starter. Pull-to-refresh resets to
 * page 1 and load-more advances the page. Both call releaseResources, which sends the user id in a
 * different getNewsList slot per type and appends or replaces rows in the shared adapter list.
 * Tapping a row opens the video, image or rich-text detail page for that article.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.content.Context;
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
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleSummary;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.MediaInfo;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的文章列表页面
 */

public class NewsMyNewsListActivity extends BaseActivity {

    @BindView(R.id.rv_news) RecyclerView rvNews;

    @BindView(R.id.srl_news) SmartRefreshLayout srlNews;

    private NewsListAdapter newsAdapter;

    private List<ArticleSummary> newsList;

    /**
     * 1-based page number for the next request. A refresh sets it to 1, load-more increments it,
     * and a failed request decrements it.
     */
    private int page;

    /**
     * Holds the "type" extra, which is null until initListeners reads it from the intent.
     */
    private String type;

    /**
     * Each starter differs only in the type extra it puts: "1" read history, "2" collections, "3"
     * follows.
     */
    public static void startMyReadListActivityByMethod(Context context){
        Intent intent = new Intent(context, NewsMyNewsListActivity.class);
        intent.putExtra("type", "1");
        context.startActivity(intent);
    }

    public static void startMyCollectionListActivityByMethod(Context context){
        Intent intent = new Intent(context, NewsMyNewsListActivity.class);
        intent.putExtra("type", "2");
        context.startActivity(intent);
    }

    public static void startMyFollowListActivityByMethod(Context context){
        Intent intent = new Intent(context, NewsMyNewsListActivity.class);
        intent.putExtra("type", "3");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_my_news_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // type is assigned only in initListeners, so that method must already have run. A switch
        // on a null String throws NullPointerException.
        switch (type){
            case "1" :
                showTitleView().setText("阅读历史");
                break;
            case "2" :
                showTitleView().setText("我的收藏");
                break;
            case "3" :
                showTitleView().setText("我的关注");
                break;
            // An unknown type finishes the activity. Execution still continues below, but
            // releaseResources then matches no case, so no request is sent.
            default:
                finish();
                break;
        }

        // Set before the first load so the initial request asks for page 1 and replaces the list.
        page = 1;

        newsList = new ArrayList<>();
        newsAdapter = new NewsListAdapter(activity, newsList, false, true);
        rvNews.setLayoutManager(new LinearLayoutManager(activity));
        rvNews.setAdapter(newsAdapter);

        releaseResources();
    }

    @Override
    protected void initListeners() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initialize() {
        srlNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler clear the list instead of appending to
                // it.
                page = 1;
                releaseResources();
            }
        });

        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request. If it fails, onFailed undoes the increment.
                page++;
                releaseResources();
            }
        }, rvNews);

        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleSummary articlesDetail = (ArticleSummary)adapter.getItem(position);
                List<MediaInfo> coverImageList = articlesDetail.getCoverImageList();

                // Types other than VIDEO, IMAGE and RICH_TEXT are ignored. The first cover image
                // URL, or "" when there is none, is passed to the detail page.
                switch (articlesDetail.getHaiArticleType()){
                    case "VIDEO" :
                        NewsVideoDetailActivity.startActivityByMethod(
                                activity
                                , articlesDetail.getHaiId()
                                , coverImageList.size() > 0 ? coverImageList.get(0).getUrl() : ""
                        );
                        break;
                    case "IMAGE" :
                        NewsImageDetailActivity.startActivityByMethod(
                                activity
                                , articlesDetail.getHaiId()
                                , coverImageList.size() > 0 ? coverImageList.get(0).getUrl() : ""
                        );
                        break;
                    case "RICH_TEXT" :
                        NewsRichTextDetailActivity.startActivityByMethod(
                                activity
                                , articlesDetail.getHaiId()
                                , coverImageList.size() > 0 ? coverImageList.get(0).getUrl() : ""
                        );
                        break;
                }
            }
        });
    }

    /**
     * Loads the current page for the current type. On success, page 1 replaces the list and later
     * pages append, and an empty result marks load-more as ended.
     */
    private void releaseResources(){
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService request, Request requestParams, BaseBean result) {
                if(srlNews.getState().u)
                    srlNews.finishRefresh(true);

                Object info = result.getInfo();
                // A null or String info counts as an empty page, which ends load-more.
                List<ArticleSummary> datas = (info == null || info instanceof String) ? new ArrayList<>() : (List<ArticleSummary>) info;

                // Only page 1 clears the old rows, so after a refresh the first result replaces
                // the list rather than adding to it.
                if(page == 1){
                    newsList.clear();
                    newsAdapter.disableLoadMoreIfNotFullPage();
                }

                newsList.addAll(datas);

                if(datas.size() == 0)
                    newsAdapter.loadMoreEnd();
                else
                    newsAdapter.loadMoreComplete();

                newsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService request, Request requestParams, BaseBean result, int failType) {
                if(srlNews.getState().u)
                    srlNews.finishRefresh(false);

                newsAdapter.loadMoreFail();

                // Undoes the load-more increment so the next attempt asks for the same page. For
                // example, page 2 fails, page drops back to 1, and the next load-more requests 2
                // again.
                page--;
                super.onFailed(request, requestParams, result, failType);
            }
        });

        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        // Every list is per-user, so a signed-out user just closes the screen. The callback is set
        // but never fires because no request is sent.
        if(userProfile == null){
            finish();
            return;
        }

        // The user id goes in a different getNewsList argument per type: the seventh for history,
        // the sixth for collections and the fifth for follows. The others are null.
        switch (type){
            case "1" :
                apiService.getNewsList(null, null, null, null, null, null, userProfile.getId(), page);
                break;
            case "2" :
                apiService.getNewsList(null, null, null, null, null, userProfile.getId(), null, page);
                break;
            case "3" :
                apiService.getNewsList(null, null, null, null, userProfile.getId(), null, null, page);
            break;
        }
    }
}
