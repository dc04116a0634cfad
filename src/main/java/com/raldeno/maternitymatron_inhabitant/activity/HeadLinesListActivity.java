/*
 * Lists maternal and child health headline articles ten at a time, with keyword search,
 * pull-to-refresh and load-more. One page counter and one keyword are shared by every trigger:
 * initViews loads page 1, load-more increments the page, and search or refresh reset it to 1, all
 * calling loadHeadLines. The first page replaces the list and later pages append to it. Tapping an
 * article opens it in WebViewActivity with share data attached.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.HeadLinesAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.ApaArticle;
import com.raldeno.maternitymatron_inhabitant.bean.ShareInfo;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 妇幼头条列表
 */
public class HeadLinesListActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText                 etSearch;
    @BindView(R.id.rv_nursery)
    RecyclerView             rvNursery;
    @BindView(R.id.srl_nursery)
    SmartRefreshLayout       srlNursery;
    private List<ApaArticle> articles = new ArrayList<>();
    /**
     * Page number of the most recent request, counted from 1; a failed later page steps it back.
     */
    private int              page;
    private HeadLinesAdapter adapter;
    /**
     * Null until the first search; refresh and load-more keep the last searched keyword.
     */
    private String           keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_head_lines_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // page is set before loadHeadLines so the first request asks for page 1.
        page = 1;
        showTitleView().setText("妇幼头条");
        adapter = new HeadLinesAdapter(activity, articles);
        rvNursery.setLayoutManager(new LinearLayoutManager(activity));
        rvNursery.setAdapter(adapter);
        loadHeadLines();
    }

    private void loadHeadLines() {
        MatronApiService api = new MatronApiService(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                if (srlNursery.getState().u) {
                    srlNursery.finishRefresh();
                }
                List<ApaArticle> resultLists;
                Object object = result.getInfo();
                // A String or null info, the empty string included, counts as no articles;
                // anything else is cast to the article list.
                if (!(object instanceof String) && object != null && !"".equals(object)) {
                    resultLists = (List<ApaArticle>) result.getInfo();
                } else {
                    resultLists = new ArrayList<>();
                }

                List<ApaArticle> lists = resultLists == null ? new ArrayList<ApaArticle>() : resultLists;
                if (page == 1) {
                    articles.clear();
                    // A first page with fewer than 10 items cannot fill the screen's page, so
                    // automatic load-more is disabled; 10 matches the page size sent in the
                    // request.
                    if (lists.size() < 10) {
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                }
                articles.addAll(lists);
                adapter.notifyDataSetChanged();
                // An empty page marks load-more as finished; any non-empty page only completes the
                // current load, so paging continues.
                if (lists.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int errorCode) {
                adapter.loadMoreFail();
                // A failed first page empties the list; a failed later page rolls the counter
                // back, so with page at 3 it returns to 2 and the next load-more asks for 3 again.
                if (page == 1) {
                    articles.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    page--;
                }
                if (srlNursery.getState().u) {
                    // Passing false closes the refresh header in its failed state.
                    srlNursery.finishRefresh(false);
                }
                super.onFailed(api, request, result, errorCode);
            }
        });
        // The page size is sent as the string 10.
        api.getHeadLinesList(page, "10", keyword);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initialize() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApaArticle article = (ApaArticle) adapter.getItem(position);
                ShareInfo shareBean = new ShareInfo();
                shareBean.setImage(article.getApaThumbnailUrl());
                shareBean.setShareTitle(article.getApaTitle());
                shareBean.setDescription(article.getApaSubTitle());
                shareBean.setType("SHARE_NEWS_SCORE_ADD");
                shareBean.setTypeId(article.getApaId());
                // The share link and the display URL are both built from the article id, against
                // SHARE_WEB_ROOT and WEB_ROOT respectively.
                shareBean.setShareLink(ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/articleShare.html?id=" + article.getApaId());
                Intent i = new Intent(activity, WebViewActivity.class);
                i.putExtra("title", "详情");
                i.putExtra("shareBean", shareBean);
                i.putExtra("canShare", true);
                i.putExtra("url", ApiEndpoint.WEB_ROOT.getUrlPath() + "message/article.html?id=" + article.getApaId());
                startActivity(i);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; onFailed undoes it if this page fails.
                page++;
                loadHeadLines();
            }
        }, rvNursery);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false and are left
                // to the editor.
                boolean is = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        is = true;
                        // The trimmed text becomes the keyword for this and all later requests,
                        // and the list restarts from page 1.
                        keyword = etSearch.getText().toString().trim();
                        page = 1;
                        loadHeadLines();
                        break;
                }
                return is;
            }
        });
        srlNursery.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads from page 1 with the current keyword.
                page = 1;
                loadHeadLines();
            }
        });
    }
}
