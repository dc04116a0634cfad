/*
 * Shows a paged, searchable list of nursery articles and opens a tapped one in a web view. Four
 * actions call getNewsList: initViews, pull-to-refresh, the search key and load-more. The shared
 * page counter and searchText decide which page and filter each request asks for. Refresh and
 * search reset page to 1, and load-more increments it before asking. The callbacks replace the
 * list on page 1 and append on later pages, and they step page back when a later page fails.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.bean.NurseryBean;
import com.raldeno.maternitymatron_inhabitant.bean.ShareBean;
import com.raldeno.maternitymatron_inhabitant.network.DemoHttpInformation;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityMatronNetwork;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtil;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;

import java.util.ArrayList;
import java.util.List;

public class NurseryKnowledgeFragment extends BaseFragment {

    @BindView(R.id.rv_nursery)
    RecyclerView rvNursery;
    @BindView(R.id.srl_nursery)
    SwipeRefreshLayout srlNursery;
    private NurseryKonwledgeAdapter adapter;
    private Context mContext;
    /**
     * 1-based page number sent with every request; it is only changed by the listeners and rolled
     * back by onFailed.
     */
    private int page;
    private EditText etSearch;
    /**
     * Search filter sent with each request; it stays null until the first search action, and a
     * later search with empty input sends an empty string.
     */
    private String searchText;
    /**
     * The same list instance is handed to the adapter, so it is only mutated in place and then
     * followed by notifyDataSetChanged.
     */
    private List<NurseryBean> datas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nursery_knowledge);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mContext = getContext();
        page = 1;
        adapter = new NurseryKonwledgeAdapter(mContext, datas);
        rvNursery.setLayoutManager(new LinearLayoutManager(mContext));
        rvNursery.setAdapter(adapter);
        // Inflated without a parent, because the adapter attaches the header itself; the search
        // box is taken from this header.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_nursery_konw_head, null);
        etSearch = (EditText) headView.findViewById(R.id.et_search);
        adapter.setHeaderView(headView);
        getNewsList();
    }

    private void getNewsList() {
        String area = CommonUtil.getArea();
        // With no area available, no request is sent and neither callback runs.
        if (area != null) {
            MaternityMatronNetwork network = new MaternityMatronNetwork(mContext);
            network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(mContext, false) {
                @Override
                public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                    if (srlNursery.isRefreshing()) {
                        srlNursery.setRefreshing(false);
                    }
                    List<NurseryBean> info = (List<NurseryBean>) baseBean.getInfo();
                    // A null payload is treated as an empty page, so the steps below never see
                    // null.
                    if (info == null) {
                        info = new ArrayList<>();
                    }
                    // Page 1 replaces the data, which covers refresh, search and the first load;
                    // disableLoadMoreIfNotFullPage keeps load-more from firing when the first page
                    // does not fill the screen.
                    if (page == 1) {
                        datas.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    datas.addAll(info);
                    // An empty page marks the end of the list; for example, if page 4 returns 0
                    // items, loadMoreEnd stops further page increments from being requested.
                    if (info.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean, int failedType) {
                    adapter.loadMoreFail();
                    // A failed first page empties the list, while a failed later page steps page
                    // back; for example, a failure on page 3 leaves page at 2, so the next
                    // load-more asks for page 3 again.
                    if (page == 1) {
                        datas.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        page--;
                    }
                    if (srlNursery.isRefreshing()) {
                        srlNursery.setRefreshing(false);
                    }
                    super.onFailed(netWorker, netTask, baseBean, failedType);
                }
            });
            network.getNewsList(area, searchText, page);
        }
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NurseryBean item = (NurseryBean) adapter.getItem(position);
                ShareBean bean = new ShareBean();
                bean.setImage(item.getImage());
                bean.setShareTitle(item.getTitle());
                bean.setType("SHARE_ARTICLE_SCORE_ADD");
                bean.setTypeId(item.getId());
                // The share link uses the share/news.html page, while the url extra opens
                // message/news.html; both take the item id.
                bean.setShareLink(DemoHttpInformation.WEB_ROOT.getUrlPath() + "share/news.html?newsid=" + item.getId());
                bean.setDescription("");
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "详情");
                intent.putExtra("canShare", true);
                intent.putExtra("shareBean", bean);
                intent.putExtra("url", DemoHttpInformation.WEB_ROOT.getUrlPath() + "message/news.html?id=" + item.getId());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, and onFailed undoes the increment if
                // the request fails.
                page++;
                getNewsList();
            }
        }, rvNursery);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is consumed; any other action returns false
                // and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search trims the input and restarts from page 1, so the results
                    // replace the current list.
                    searchText = etSearch.getText().toString().trim();
                    page = 1;
                    getNewsList();
                    flag = true;
                }
                return flag;
            }
        });
        srlNursery.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getNewsList();
            }
        });
    }
}
