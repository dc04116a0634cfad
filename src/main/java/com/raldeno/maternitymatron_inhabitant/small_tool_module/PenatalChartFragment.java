/*
 * Shows a two-column, paged list of items fetched with getPregnantList, with pull-to-refresh and
 * load-more, and opens a web page for an item when it is tapped. initViews creates the list and
 * adapter, reads the title argument and loads page 1; initListeners uses that adapter, so
 * initViews must run first. Every fetch goes through getChat, which sends whatever page holds at
 * call time, so each caller sets page beforehand: refresh resets it to 1, load-more raises it by
 * one and a failed request steps it back. The success callback replaces the list for page 1 and
 * appends to it for later pages.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.PenatalChatAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.bean.PregnantListBean;
import com.raldeno.maternitymatron_inhabitant.bean.ShareBean;
import com.raldeno.maternitymatron_inhabitant.network.DemoHttpInformation;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityMatronNetwork;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;

import java.util.ArrayList;
import java.util.List;

public class PenatalChartFragment extends BaseFragment {
    @BindView(R.id.srl_chat)
    SwipeRefreshLayout srlChat;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    /**
     * Next page to request, starting at 1; set by initViews, the refresh and load-more listeners,
     * and onFailed.
     */
    private int page = 1;
    private PenatalChatAdapter adapter;
    /**
     * The same list object is handed to the adapter, so getChat updates the adapter by clearing
     * and adding to this list and then calling notifyDataSetChanged.
     */
    private List<PregnantListBean> data;
    private String name;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_penatal_chat);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        page = 1;
        data=new ArrayList<>();
        adapter = new PenatalChatAdapter(data);
        rvChat.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvChat.setAdapter(adapter);
        // Needs the fragment to have been given an arguments Bundle; a missing "name" key leaves
        // name null, and item clicks then fall back to the default title.
        name=getArguments().getString("name");
        getChat();
    }

    private void getChat() {
        MaternityMatronNetwork network = new MaternityMatronNetwork(getContext());
        network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(getContext(), false) {
            @Override
            public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                if(srlChat.isRefreshing())
                    srlChat.setRefreshing(false);
                // The payload may be a String or null instead of a list; both count as an empty
                // page, and anything else is cast to a list unchecked.
                Object obj=baseBean.getInfo();
                List<PregnantListBean> list;
                if (obj instanceof String || obj==null) {
                    list=new ArrayList<>();
                } else {
                    list = (List<PregnantListBean>) obj;
                }
                if (page == 1) {
                    data.clear();
                    // Ten is taken as a full page: a first page of 7 items, for example, lets the
                    // adapter turn load-more off when the items do not fill the screen.
                    if (list.size() < 10) {
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                }
                data.addAll(list);
                // An empty page ends loading more. A non-empty page, even a short one after page
                // 1, only completes this round, so the next load-more may return 0 items and end
                // it then.
                if(list.size()==0){
                    adapter.loadMoreEnd();
                }else{
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean, int failedType) {
                if(srlChat.isRefreshing())
                    srlChat.setRefreshing(false);
                // Undoes the increment made by load-more so the next attempt asks for the same
                // page: page 3 fails, page goes back to 2, and the next load-more requests 3
                // again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                adapter.loadMoreFail();
                super.onFailed(netWorker, netTask, baseBean, failedType);
            }
        });
        // Sends the current page, so callers must set page before calling.
        network.getPregnantList(page);
    }

    @Override
    protected void initListeners() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increment before fetching because getChat reads page; onFailed reverses it if
                // the request fails.
                page++;
                getChat();
            }
        }, rvChat);
        srlChat.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so onSuccess clears the list before adding the fresh items.
                page=1;
                getChat();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PregnantListBean bean= (PregnantListBean) adapter.getItem(position);
                ShareBean shareBean = new ShareBean();
                shareBean.setDescription("产检重点:"+bean.getPciCheckKey());
                shareBean.setShareTitle(bean.getPciTitle());
                shareBean.setType("SHARE_PREGNANT_SCORE_ADD");
                shareBean.setTypeId(bean.getPciId()+"");
                // The share link and the page URL below are both built from WEB_ROOT and the
                // item's pciId; getPciId()+"" turns the id into text for setTypeId.
                shareBean.setShareLink(DemoHttpInformation.WEB_ROOT.getUrlPath()+"share/prenatal-share.html?id="+bean.getPciId());
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("canShare", true);
                intent.putExtra("shareBean", shareBean);
                intent.putExtra("url", DemoHttpInformation.WEB_ROOT.getUrlPath()+"message/pregnant.html?id="+bean.getPciId());
                // Uses a fixed title when name is null or empty according to isNullString.
                intent.putExtra("title", isNullString(name)?"产检黄金表":name);
                startActivity(intent);
            }
        });
    }
}
