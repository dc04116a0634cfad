/*
 * Shows a paged, searchable list of articles for the user's area in a pull-to-refresh
 * RecyclerView, and opens a tapped article in WebViewActivity with share data. initViews connects
 * the adapter to the shared newsItems list, adds a header that holds the search box and loads page
 * 1. initListeners then hooks up load-more, search, refresh and item clicks. Every load goes
 * through initialize, which reads the fields pageIndex and keyword when it builds the request, so
 * callers set those first. Its callbacks replace or extend newsItems, step pageIndex back when a
 * later page fails, and end the refresh animation.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NurseryKonwledgeAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.Article2;
import com.raldeno.maternitymatron_inhabitant.bean.ShareInfo;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;

import java.util.ArrayList;
import java.util.List;

public class NurseryKnowledgeFragment extends BaseFragment {
    private EditText searchInput;
    @BindView(R.id.rv_nursery)
    RecyclerView rvNursery;
    @BindView(R.id.srl_nursery)
    SmartRefreshLayout srlNursery;
    /**
     * Backing list handed to the adapter in initViews; the request callbacks change it in place
     * and then call notifyDataSetChanged, so it must not be reassigned.
     */
    private List<Article2> newsItems = new ArrayList<>();
    private NurseryKonwledgeAdapter adapter;
    /**
     * 1-based page number sent with each request; it is reset to 1 for refresh and search,
     * incremented for load-more, and decremented again when a later page fails.
     */
    private int pageIndex;
    private Context context;
    /**
     * Search text from the header box; it is null until the first search and is then sent with
     * every later request, including load-more pages.
     */
    private String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nursery_knowledge);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        context = getContext();
        pageIndex = 1;
        adapter = new NurseryKonwledgeAdapter(context, newsItems);
        rvNursery.setLayoutManager(new LinearLayoutManager(context));
        rvNursery.setAdapter(adapter);
        // The header is inflated without a parent and added through setHeaderView, so the search
        // box sits outside the bound layout and is looked up by hand instead of through @BindView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_nursery_konw_head, null);
        searchInput = (EditText) view.findViewById(R.id.et_search);
        adapter.setHeaderView(view);
        initialize();
    }

    private void initialize() {
        String areaId = CommonUtils.getArea();
        // Without an area id no request is sent, so the list and any running refresh or load-more
        // state stay as they are.
        if (areaId != null) {
            MatronApiService matronApiService = new MatronApiService(context);
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean bean) {
                    if (srlNursery.getState().u) {
                        srlNursery.finishRefresh(true);
                    }
                    // A null info is treated as an empty page, so it ends load-more below instead
                    // of failing in addAll.
                    List<Article2> articles = (List<Article2>) bean.getInfo();
                    if (articles == null) {
                        articles = new ArrayList<>();
                    }
                    // Page 1 replaces the list instead of appending to it, which is how a refresh
                    // or a new search discards the old results.
                    if (pageIndex == 1) {
                        newsItems.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    newsItems.addAll(articles);
                    // An empty page marks the end of the data; for example, page 4 returning no
                    // articles stops further load-more. Any non-empty page, even a short one,
                    // allows another load-more.
                    if (articles.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService api, Request request, BaseBean b, int code) {
                    adapter.loadMoreFail();
                    // A failed first page empties the list. A failed later page steps pageIndex
                    // back: page 3 failing leaves 2, so the next load-more asks for page 3 again.
                    if (pageIndex == 1) {
                        newsItems.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        pageIndex--;
                    }
                    if (srlNursery.getState().u) {
                        srlNursery.finishRefresh(false);
                    }
                    // The base callback runs last, after the list and refresh state are settled.
                    super.onFailed(api, request, b, code);
                }
            });
            matronApiService.getNewsList(areaId, keyword, pageIndex);
        }
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds share data for the clicked article and opens its page in WebViewActivity.
                // The share link and the display url both use the article id, but with different
                // web roots and pages.
                Article2 item = (Article2) adapter.getItem(position);
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setImage(item.getImage());
                shareInfo.setShareTitle(item.getTitle());
                shareInfo.setType("SHARE_ARTICLE_SCORE_ADD");
                shareInfo.setTypeId(item.getId());
                shareInfo.setShareLink(ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/news.html?newsid=" + item.getId());
                shareInfo.setDescription("");
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "详情");
                intent.putExtra("canShare", true);
                intent.putExtra("shareBean", shareInfo);
                intent.putExtra("url", ApiEndpoint.WEB_ROOT.getUrlPath() + "message/news.html?id=" + item.getId());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before requesting because initialize reads pageIndex when
                // it builds the request; the failure callback undoes this step.
                pageIndex++;
                initialize();
            }
        }, rvNursery);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query, and returning true consumes
                // it; other actions return false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text becomes the new keyword, so blank input searches with an
                    // empty string rather than null.
                    keyword = searchInput.getText().toString().trim();
                    pageIndex = 1;
                    initialize();
                    return true;
                }
                return false;
            }
        });

        srlNursery.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh keeps the current keyword and reloads from page 1.
                pageIndex = 1;
                initialize();
            }
        });
    }
}
