/*
 * Shows a paged list of follow relations for the logged-in user, fetched with
 * MaternityApi.topicUserFollow. The "followMe" intent extra selects the list ("N" titles it 我关注的,
 * anything else 关注我的) and is passed to both the request and CareAdapter, while the "number" extra
 * supplies the count shown in the title. Pull-to-refresh and the adapter's load-more both go
 * through loadTopics, whose callback fills the topics list handed to the adapter. pageNo is shared
 * between those listeners and the callbacks.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.CareAdapter;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.UserFollowInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CareActivity extends BaseActivity {

    private CareAdapter adapter;
    private String followMe;
    private int followCount;
    @BindView(R.id.rv_topic)
    RecyclerView rv_topic;
    @BindView(R.id.srl_topic)
    SmartRefreshLayout srl_topic;
    /**
     * Cleared when page 1 arrives and appended for later pages, and after each change the adapter
     * is told to redraw.
     */
    private ArrayList<UserFollowInfo> topics = new ArrayList<>();
    /**
     * Last page asked for by load-more or refresh, starting at 1.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_topic_care);
        super.onCreate(savedInstanceState);
        // Requests page 1 once on creation, with the same false loading flag that every other call
        // passes.
        loadTopics(pageNo,false);
    }

    /**
     * Reads followMe, so initListeners must already have run. It also creates the adapter that
     * initialize uses.
     */
    @Override
    protected void initViews() {
        if("N".equals(followMe))
            showTitleView().setText("我关注的("+followCount+")");
        else
            showTitleView().setText("关注我的("+followCount+")");
        adapter = new CareAdapter(this,topics,followMe);
        rv_topic.setLayoutManager(new LinearLayoutManager(this));
        rv_topic.setAdapter(adapter);

    }

    @Override
    protected void initListeners() {
        followMe = getIntent().getStringExtra("followMe");
        // Defaults to 0 when the extra is missing, and refresh decrements it.
        followCount = getIntent().getIntExtra("number",0);
    }

    @Override
    protected void initialize() {
        srl_topic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging so that the page-1 response clears the list instead of appending
                // to it.
                pageNo=1;
                loadTopics(pageNo,false);
            }
        });


        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request. The callback checks the final page argument, and
                // steps this field back only when that page fails without a body.
                pageNo++;
                loadTopics(pageNo, false);
            }
        }, rv_topic);
    }

    /**
     * 加载数据
     * @param isLoading
     */
    private void loadTopics(final int page, boolean isLoading) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a logged-in user no request is sent and nothing on screen changes.
        if (user != null){
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity,isLoading) {
                @Override
                public void onSuccess(ApiService s, Request r, BaseBean entity) {
                    if (srl_topic.getState().u) {
                        //结束下拉刷新
                        srl_topic.finishRefresh(true);
                    }

                    List<UserFollowInfo> infos = (List<UserFollowInfo>) entity.getInfo();
                    if (infos == null) {
                        infos = new ArrayList<>();
                    }

                    //第一页时清空
                    if (page == 1) {
                        topics.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }

                    // An empty page ends load-more. For example, page 3 returning no items calls
                    // loadMoreEnd and appends nothing.
                    if (infos.size() == 0) {//没有更多数据了
                        adapter.loadMoreEnd();
                    } else {//加载更多完成
                        adapter.loadMoreComplete();
                    }

                    //添加数据并刷新
                    topics.addAll(infos);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService s, Request r, BaseBean entity, int code) {
                    if (srl_topic.getState().u) {
                        //结束下拉刷新
                        srl_topic.finishRefresh(false);
                    }
                    // A failure that still carries a body is handled exactly like a success, and
                    // its info list is merged the same way.
                    if (entity != null){
                        List<UserFollowInfo> infos = (List<UserFollowInfo>) entity.getInfo();
                        if (infos == null) {
                            infos = new ArrayList<>();
                        }

                        //第一页时清空
                        if (page == 1) {
                            topics.clear();
                            adapter.disableLoadMoreIfNotFullPage();
                        }

                        if (infos.size() == 0) {//没有更多数据了
                            adapter.loadMoreEnd();
                        } else {//加载更多完成
                            adapter.loadMoreComplete();
                        }

                        //添加数据并刷新
                        topics.addAll(infos);
                        adapter.notifyDataSetChanged();
                    }else {
                        // Rolls back only if no newer request has changed pageNo. If page 3 fails
                        // while pageNo is 3, pageNo becomes 2 and the next load-more asks for 3
                        // again. If a refresh has already reset pageNo to 1, it is left alone, and
                        // a failed page 1 is never rolled back.
                        if (page > 1 && pageNo == page) {
                            pageNo = page - 1;
                        }
                        adapter.loadMoreFail();
                        super.onFailed(s, r, entity, code);
                    }
                }
            });
            api.topicUserFollow(user.getId(),followMe,page);
        }
    }

    /**
     * Decrements the follow count by one and rewrites the title with the same wording rule as
     * initViews, and the list itself is not reloaded.
     */
    public void refresh(){
        followCount--;
        if("N".equals(followMe))
            showTitleView().setText("我关注的("+followCount+")");
        else
            showTitleView().setText("关注我的("+followCount+")");
    }


}
