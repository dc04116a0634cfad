/*
 * Shows a paged list of topics matching a keyword typed into the title bar. initViews sets page to
 * 1 and attaches a TopicAdapter over the shared topics list. Pull-to-refresh resets to page 1, the
 * adapter's load-more callback advances page, and the search button stores the keyword and
 * restarts at page 1. All of these go through loadTopics, whose callback either replaces the list
 * (page 1) or appends to it and updates the adapter's load-more state. The text field is read only
 * when the search button is pressed, so later edits have no effect until it is pressed again.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.TopicAdapter;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDetail;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.text_title)
    EditText editText;
    @BindView(R.id.rv_topic)
    RecyclerView rv_topic;
    @BindView(R.id.srl_topic)
    SmartRefreshLayout srl_topic;
    /**
     * Null until the search button is first pressed; it is passed unchanged to topicList, so the
     * first load from onCreate sends a null keyword.
     */
    private String keyword;
    /**
     * 1-based page of the last request: load-more increments it before requesting, and a failed
     * request with no response body steps it back.
     */
    private int page;
    private TopicAdapter adapter;

    /**
     * Backing list handed to the adapter and changed in place, so the adapter only shows new data
     * after notifyDataSetChanged.
     */
    private ArrayList<TopicDetail> topics=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_topic_search);
        super.onCreate(savedInstanceState);
        // Initial load with no keyword, using the page field as it stands once super.onCreate has
        // returned.
        loadTopics(page,false);
    }


    @Override
    protected void initViews() {
          page=1;
         adapter=new TopicAdapter(SearchActivity.this ,topics,false,null);
        rv_topic.setLayoutManager(new LinearLayoutManager(this));
        rv_topic.setAdapter(adapter);

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        srl_topic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so the callback clears the list before
                // adding the new results.
                page=1;
                loadTopics(page,false);

            }
        });

        // Bound to rv_topic; each request moves page forward by one before loading, e.g. from 2 to
        // 3.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                page++;
                loadTopics(page,false);
            }
        },rv_topic);
    }
    @OnClick({R.id.button_title_left, R.id.button_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_title_left:
                finish();
                break;
            case R.id.button_title_right://搜索
                keyword=editText.getText().toString();
                page=1;
                // Only the search button passes true as the second argument of
                // ProgressRequestCallback; refresh and load-more pass false.
                loadTopics(page,true);
                break;
        }
    }

    /**
     * The page parameter shadows the field, and the callbacks read this captured value, so each
     * response is judged by the page it was requested for even if the field has moved on.
     */
    private void loadTopics(int page,boolean moreDialog){
        MaternityApi maternityApi=new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity,moreDialog) {
            @Override
            public void onSuccess(ApiService apiService, Request task, BaseBean baseBean) {
                if (srl_topic.getState().u) {
                    srl_topic.finishRefresh(true);
                }
                // The empty view is inflated once, on the first response, and then kept on the
                // adapter.
                if(adapter.getEmptyView()==null){
                    View emptyView= LayoutInflater.from(activity).inflate(R.layout.layout_empty_search,null);
                    adapter.setEmptyView(emptyView);
                }
                // A null info is treated as an empty page.
                List<TopicDetail> response = (List<TopicDetail>) baseBean.getInfo();
                if (response == null) {
                    response = new ArrayList<>();
                }

                // Page 1 replaces the list rather than appending to it.
                if (page == 1) {
                    topics.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                // An empty page ends load-more, e.g. page 3 returning 0 items calls loadMoreEnd so
                // no page 4 is requested.
                if (response.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                topics.addAll(response);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request task, BaseBean response, int errorCode) {
                if (srl_topic.getState().u) {
                    srl_topic.finishRefresh(false);
                }

                // A failure that still carries a response body updates the list exactly as a
                // success does.
                if(response!=null){
                    List<TopicDetail> response1 = (List<TopicDetail>) response.getInfo();
                    if (response1 == null) {
                        response1 = new ArrayList<>();
                    }

                    if (page == 1) {
                        topics.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    if (response1.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    topics.addAll(response1);
                    adapter.notifyDataSetChanged();
                }else{
                    // Rolls the field back only if it still equals this request's page, e.g.
                    // load-more raised it to 3 and page 3 failed, so it returns to 2 and the next
                    // load-more asks for 3 again; if a refresh has already reset it to 1, it is
                    // left alone.
                    if (page > 1 && SearchActivity.this.page == page) {
                        SearchActivity.this.page = page - 1;
                    }
                    adapter.loadMoreFail();
                    super.onFailed(apiService, task, response, errorCode);
                }

            }

        });

        // userId is null when no user is logged in; the request is still sent.
        UserProfile userProfile= MaternityMatronApplicationLike.getInstance().getUser();
        String userId=userProfile==null?null:userProfile.getId();
        //获取话题列表
        maternityApi.topicList(null,keyword,null,userId,page);
    }
}
