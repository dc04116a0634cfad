/*
 * Shows the signed-in user's topics in a paged list and adds more pages as the user scrolls.
 * Creation sets the page to 1 and loads it through refresh. The load-more listener advances the
 * page counter before each request. loadPage sends the request and merges each reply into the
 * topics list that the adapter shows: page 1 replaces the list and later pages are appended. When
 * no user is signed in, or a request fails with no reply body, the counter is moved back so the
 * same page is asked for again next time.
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
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.TopicMineAdapter;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDetail;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题我的页面
 */

public class TopicMineFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    
    /**
     * Created in initViews and used by the listener and the response callbacks, so those run only
     * after initViews.
     */
    private TopicMineAdapter adapter;
    
    /**
     * Number of the last page requested; 1 means the list is being reloaded from the start.
     */
    private int page;
    
    /**
     * The same list instance is handed to the adapter, so it is changed in place and the adapter
     * is then told the data changed.
     */
    private ArrayList<TopicDetail> topics = new ArrayList<>();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        page = 1;
        setContentView(R.layout.fragment_topic_mine);
        super.onCreate(savedInstanceState);

        refresh();
    }

    public void refresh(){
        page = 1;
        loadPage(page);
    }
    
    @Override
    protected void initViews() {
        adapter = new TopicMineAdapter(getActivity(), topics);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request is sent, so each load-more request
                // asks for the page after the last one loaded.
                page++;
                loadPage(page);
            }
        }, rv);
    }

    private void loadPage(final int pageIndex){
        final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            // Rolls back only when this call came from load-more and nothing has moved the counter
            // since; e.g. page went 2 to 3 and no user is found, so page goes back to 2 and the
            // next scroll asks for 3 again.
            if (pageIndex > 1 && page == pageIndex) {
                page = pageIndex - 1;
            }
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(intent);
            return;
        }

        // Stops silently when the fragment is no longer attached, since the API needs the
        // activity.
        if (getActivity() == null) {
            return;
        }
        
        MaternityApi api = new MaternityApi(getActivity());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(TopicMineFragment.this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean results) {
                // The reply's info is cast to a topic list; null info is treated as an empty page.
                List<TopicDetail> data = (List<TopicDetail>) results.getInfo();
                if (data == null){
                    data = new ArrayList<>();
                }
                
                // The first page replaces the whole list rather than adding to it.
                if (pageIndex == 1){
                    topics.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                // An empty page marks the end so no further load-more fires; otherwise the current
                // load is closed so the next one can start.
                if( data.size() == 0 ){
                    adapter.loadMoreEnd( );
                }else{
                    adapter.loadMoreComplete( );
                }
                topics.addAll(data);

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int errorCode) {
                // A failure that still has a reply body is handled exactly like a success.
                if (result != null) {
                    //请求失败回调
                    List<TopicDetail> data = (List<TopicDetail>) result.getInfo();
                    if (data == null){
                        data = new ArrayList<>();
                    }

                    if (pageIndex == 1) {
                        topics.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    if( data.size() == 0 ){
                        adapter.loadMoreEnd( );
                    }else{
                        adapter.loadMoreComplete( );
                    }
                    topics.addAll(data);

                    adapter.notifyDataSetChanged();
                } else {
                    // Same rollback as for a missing user, so a failed load-more page is asked for
                    // again.
                    if (pageIndex > 1 && page == pageIndex) {
                        page = pageIndex - 1;
                    }
                    if (adapter != null){
                        adapter.loadMoreFail();
                    }
                    
                    // After resetting the list state, the base callback's own failure handling
                    // runs.
                    super.onFailed(service, request, result, errorCode);
                }
            }
        });
        api.topicList(user.getId(), null, null, user.getId(), pageIndex);
    }

    /**
     * Gives other code access to the bound list view.
     */
    public RecyclerView getRv() {
        return rv;
    }
}
