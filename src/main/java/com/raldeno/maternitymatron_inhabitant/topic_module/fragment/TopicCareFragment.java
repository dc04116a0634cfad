/*
 * Shows a paged list of topics requested with the logged-in user's id. onCreate sets pageIndex to
 * 1 and immediately requests page 1, and the adapter's load-more callback requests each following
 * page. Responses are merged into the topics list the adapter was built with. If no user is logged
 * in, loading opens the login screen instead of sending a request.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDetail;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.TopicCareAdapter;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;

import java.util.ArrayList;
import java.util.List;

public class TopicCareFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    private TopicCareAdapter careAdapter;
    private ArrayList<TopicDetail> topics = new ArrayList<>();
    /**
     * The next page to request. refresh resets it to 1, and load-more raises it.
     */
    private int pageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        pageIndex = 1;
        setContentView(R.layout.fragment_topic_mine);
        super.onCreate(savedInstanceState);
        // The first page is requested here in onCreate. The response callbacks use careAdapter,
        // which initViews creates.
        refresh();
    }

    /**
     * Reloads from page 1, so the response replaces the list instead of appending to it.
     */
    public void refresh(){
        pageIndex = 1;
        loadCareTopics(pageIndex);
    }

    @Override
    protected void initViews() {
        careAdapter = new TopicCareAdapter(getActivity(),topics);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(careAdapter);
    }

    /**
     * 绑定监听
     */
    @Override
    protected void initListeners() {
        careAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; rolled back if that page fails with no result.
                pageIndex++;
                loadCareTopics(pageIndex);
            }
        }, rv);
    }


    /**
     * 加载关注的话题
     */
    private void loadCareTopics(final int page) {

        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // With no logged-in user, no request is made and the login screen is opened.
        if (user == null) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(intent);
        } else {
            // The request is also skipped when the fragment has no activity.
            if(getActivity() != null) {
                MaternityApi api = new MaternityApi(getActivity());
                api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                    @Override
                    public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                        List<TopicDetail> list = (List<TopicDetail>) result.getInfo();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Page 1 clears the old list and lets the adapter turn off load-more if
                        // the first page does not fill the screen. An empty page ends load-more.
                        if (page == 1) {
                            topics.clear();
                            careAdapter.disableLoadMoreIfNotFullPage();
                        }
                        if (list.size() == 0) {
                            careAdapter.loadMoreEnd();
                        } else {
                            careAdapter.loadMoreComplete();
                        }
                        topics.addAll(list);
                        careAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onFailed(ApiService apiService, Request request, BaseBean result, int errorCode) {
                        // A failure that still carries a result is merged exactly like a success.
                        if(result != null){
                            List<TopicDetail> list = (List<TopicDetail>) result.getInfo();
                            if(list == null) {
                                list = new ArrayList<>();
                            }
                            if(page == 1) {
                                topics.clear();
                                careAdapter.disableLoadMoreIfNotFullPage();
                            }
                            if(list.size() == 0) {
                                careAdapter.loadMoreEnd();
                            }else {
                                careAdapter.loadMoreComplete();
                            }
                            topics.addAll(list);
                            careAdapter.notifyDataSetChanged();
                        }else{
                            // The step back applies only to later pages, and only while pageIndex
                            // still points at this page. For example, page 2 failing sets
                            // pageIndex back to 1.
                            if (page > 1 && pageIndex == page) {
                                pageIndex = page - 1;
                            }
                            if(careAdapter != null)careAdapter.loadMoreFail();
                            super.onFailed(apiService, request, result, errorCode);
                        }
                    }
                });
                // Requests the given page using the current user's id.
                api.topicInfoCollect(user.getId(), page);
            }
        }
    }

    public RecyclerView getRv() {
        return rv;
    }
}
