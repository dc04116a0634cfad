/*
 * Shows a paged, pull-to-refresh list of article summaries whose query depends on the "type"
 * argument, and opens a detail screen that matches each article's kind. initViews builds the
 * adapter and sends the first request. Refresh, load-more and onResume all set page and call
 * initialize, which sends one request whose callback merges the result into newsList. The field
 * page is shared state: 1 replaces the list, an increment appends, and a failure steps it back.
 * Region lists wait for an area value and retry on resume, while user-bound types require a
 * logged-in user.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.news_module.NewsImageDetailActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.NewsRichTextDetailActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.NewsVideoDetailActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.SearchNewsActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsListAdapter;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleSummary;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.MediaInfo;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseFragment {

    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    /**
     * 列表类型：0-按分类 1-传"1" 2-按地区 3/4/5-按当前用户
     */
    private int newsType;
    private NewsListAdapter adapter;

    /**
     * 布局管理对象
     */
    private LoadingHelper statusManager;
    /**
     * This is the same list object given to the adapter. The callback changes it in place and then
     * notifies the adapter, so it must not be reassigned after initViews.
     */
    private List<ArticleSummary> newsList;
    /**
     * 页码
     */
    private int page;
    /**
     * Category id from the arguments, sent only when newsType is 0.
     */
    private String typeId;
    /**
     * Set when a region list found no area yet, so that onResume knows to retry.
     */
    private boolean waitingArea = false;
    @BindView(R.id.srl_news)
    SmartRefreshLayout srlNews;
    @BindView(R.id.rl_news_search)
    RelativeLayout rlNewsSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_news_list);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initViews() {
        statusManager = LoadingHelper.inject(rvNews);
        typeId = getArguments().getString("typeId");
        newsType = getArguments().getInt("type", 0);
        page = 1;
        newsList = new ArrayList<>();
        // The third adapter flag is true only when newsType is 1.
        adapter = new NewsListAdapter(getContext(), newsList, newsType == 1 ? true : false, true);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(adapter);
        // The search bar is hidden for the user-bound types 3, 4 and 5, and shown for all others.
        if (newsType == 4 || newsType == 5 || newsType == 3) {
            rlNewsSearch.setVisibility(View.GONE);
        } else {
            rlNewsSearch.setVisibility(View.VISIBLE);
        }
        initialize();
        // The loading state stays up while the first request is pending. Both response callbacks
        // switch back to content.
        statusManager.showLoading();
    }

    @Override
    public void onResume() {
        // Only a region list that stopped early for a missing area reloads here, starting again
        // from page 1.
        if (newsType == 2 && waitingArea) {
            page = 1;
            initialize();
        }
        super.onResume();
    }

    @Override
    protected void initListeners() {
        srlNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success callback clear the list instead of
                // appending.
                page = 1;
                initialize();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent. onFailed steps it back, so the
                // next attempt asks for the same page again.
                page++;
                initialize();
            }
        }, rvNews);
        rlNewsSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchNewsActivity.startActivityByMethod(getContext());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The article type string selects the detail screen, and any other value opens
                // nothing. The article id is passed along with the first cover image URL, or ""
                // when there are no covers.
                ArticleSummary bean = (ArticleSummary) adapter.getItem(position);
                List<MediaInfo> coverImageList = bean.getCoverImageList();
                switch (bean.getHaiArticleType()) {
                    case "VIDEO":
                        //视频
                        NewsVideoDetailActivity.startActivityByMethod(getContext(), bean.getHaiId(), coverImageList.size() > 0 ? coverImageList.get(0).getUrl() : "");
                        break;
                    case "IMAGE":
                        //图片
                        NewsImageDetailActivity.startActivityByMethod(getContext(), bean.getHaiId(), coverImageList.size() > 0 ? coverImageList.get(0).getUrl() : "");
                        break;
                    case "RICH_TEXT":
                        //图文
                        NewsRichTextDetailActivity.startActivityByMethod(getContext(), bean.getHaiId(), coverImageList.size() > 0 ? coverImageList.get(0).getUrl() : "");
                        break;
                }
            }
        });
    }

    private void initialize() {
        // A new service and callback are created on every call. The callback reads page when the
        // response arrives, so it sees the value at that moment.
        MatronApiService matronApiService = new MatronApiService(getContext());
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                if (srlNews.getState().u) {
                    srlNews.finishRefresh(true);
                }
                statusManager.showContent();
                Object obj = result.getInfo();
                List<ArticleSummary> list;
                // A null or String info is treated as an empty page. Anything else is cast,
                // unchecked, to a list of summaries.
                if (obj == null || obj instanceof String) {
                    list = new ArrayList<>();
                } else {
                    list = (List<ArticleSummary>) obj;
                }
                // Page 1 replaces the contents. For example, refreshing while 30 items are shown
                // clears all 30, scrolls to the top, and then adds the new page.
                if (page == 1) {
                    newsList.clear();
                    rvNews.scrollToPosition(0);
                    adapter.disableLoadMoreIfNotFullPage();
                }
                newsList.addAll(list);
                // An empty page ends load-more, so no further pages are requested. A non-empty
                // page completes this load, so the next scroll to the end asks for page + 1; for
                // example, if page 3 returns 0 items, loading ends there.
                if (list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean bean, int code) {
                statusManager.showContent();
                if (srlNews.getState().u) {
                    srlNews.finishRefresh(false);
                }
                // If load-more raised page from 2 to 3 and the request fails, page goes back to 2.
                adapter.loadMoreFail();
                page--;
                super.onFailed(service, request, bean, code);
            }
        });
        // The city is used only for type 2. An empty area sets waitingArea and returns before any
        // request is sent, so neither callback runs.
        String city = null;
        if (newsType == 2) {
            city = CommonUtils.getArea();
            if (isNullString(city)) {
                // 地区未就绪，onResume 时重新加载
                waitingArea = true;
                return;
            } else {
                waitingArea = false;
            }
        }
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // User-bound types finish the host activity when no user is logged in. This check also
        // guarantees that user is non-null for the getId calls below.
        if ((newsType == 4 || newsType == 5 || newsType == 3) && user == null) {
            getActivity().finish();
            return;
        }
        // Each type fills one filter: type 1 sends "1" first, type 0 sends typeId, and type 2
        // sends city. Types 5, 4 and 3 put the user id in the fifth, sixth and seventh positions.
        // The fourth filter is always null, and the page number goes last.
        matronApiService.getNewsList(newsType == 1 ? "1" : null, newsType == 0 ? typeId : null, newsType == 2 ? city : null, null, newsType == 5 ? user.getId() : null, newsType == 4 ? user.getId() : null, newsType == 3 ? user.getId() : null, page);
    }

    @Override
    public void onDestroyView() {
        // Any running refresh is ended before the view is torn down. The null check covers the
        // case where the view fields are already cleared.
        if (srlNews != null) {
            srlNews.finishRefresh(false);
            srlNews.destroyDrawingCache();
            srlNews.clearAnimation();
        }
        super.onDestroyView();
    }
}
