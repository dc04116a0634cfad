/*
 * Shows a two-column, pull-to-refresh grid of prenatal check items loaded page by page, and opens
 * a tapped item in WebViewActivity with share data. initViews builds the adapter over the items
 * list, reads the title keyword from the arguments and loads page 1. initListeners adds the
 * load-more, refresh and click handlers. Each load goes through initialize, which requests the
 * current pageIndex; its callbacks replace or extend the list and step pageIndex back when a later
 * page fails. The keyword is not sent with requests and only sets the detail page title.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.PenatalChatAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.PregnancyCheckItem;
import com.raldeno.maternitymatron_inhabitant.bean.ShareInfo;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;

import java.util.ArrayList;
import java.util.List;

public class PenatalChartFragment extends BaseFragment {
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.srl_chat)
    SmartRefreshLayout srlChat;
    private int pageIndex = 1;
    /**
     * Shared with the adapter. The callbacks clear it and append to it in place, so it is assigned
     * only in initViews, before the adapter is built.
     */
    private List<PregnancyCheckItem> items;
    private PenatalChatAdapter adapter;
    /**
     * Read from the "name" argument and used only as the detail page title.
     */
    private String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_penatal_chat);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        pageIndex = 1;
        items = new ArrayList<>();
        adapter = new PenatalChatAdapter(items);
        rvChat.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvChat.setAdapter(adapter);
        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // bundle; a missing "name" key leaves keyword null.
        keyword = getArguments().getString("name");
        initialize();
    }

    private void initialize() {
        MatronApiService matronApiService = new MatronApiService(getContext());
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean bean) {
                if (srlChat.getState().u) {
                    srlChat.finishRefresh(true);
                }
                Object object = bean.getInfo();
                // This local list shadows the field, so the field is reached through
                // PenatalChartFragment.this below.
                List<PregnancyCheckItem> items;
                // A String or null info counts as an empty page; any other value is cast to the
                // list of items.
                if (object instanceof String || object == null) {
                    items = new ArrayList<>();
                } else {
                    items = (List<PregnancyCheckItem>) object;
                }
                if (pageIndex == 1) {
                    PenatalChartFragment.this.items.clear();
                    // If the first page has fewer than 10 items, the adapter may disable load-more
                    // when the list does not fill the screen; with 10 or more items, load-more
                    // stays on.
                    if (items.size() < 10) {
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                }
                PenatalChartFragment.this.items.addAll(items);
                // An empty page ends load-more. Otherwise the adapter is told this load finished,
                // so it can ask for the next page.
                if (items.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean baseBean, int code) {
                if (srlChat.getState().u) {
                    srlChat.finishRefresh(false);
                }
                // Only later pages are stepped back: a failed page 3 leaves pageIndex at 2. A
                // failed first page keeps 1 and leaves the current list as it is.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                adapter.loadMoreFail();
                super.onFailed(api, request, baseBean, code);
            }
        });
        matronApiService.getPregnantList(pageIndex);
    }

    @Override
    protected void initListeners() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before initialize reads it; onFailed undoes this step.
                pageIndex++;
                initialize();
            }
        }, rvChat);
        srlChat.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                initialize();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PregnancyCheckItem item = (PregnancyCheckItem) adapter.getItem(position);
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setDescription("产检重点:" + item.getPciCheckKey());
                shareInfo.setShareTitle(item.getPciTitle());
                shareInfo.setType("SHARE_PREGNANT_SCORE_ADD");
                // The numeric id is turned into a string for the share type id, and it also
                // appears in both the share url and the display url.
                shareInfo.setTypeId(item.getPciId() + "");
                shareInfo.setShareLink(ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/prenatal-share.html?id=" + item.getPciId());
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("canShare", true);
                intent.putExtra("shareBean", shareInfo);
                intent.putExtra(
                        "url",
                        ApiEndpoint.WEB_ROOT.getUrlPath() + "message/pregnant.html?id=" + item.getPciId()
                );
                // Falls back to a fixed title when no keyword was passed.
                intent.putExtra("title", isNullString(keyword) ? "产检黄金表" : keyword);
                startActivity(intent);
            }
        });
    }
}
