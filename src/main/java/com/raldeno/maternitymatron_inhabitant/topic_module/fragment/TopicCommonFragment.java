/*
 * Shows one paged list of topics in a RecyclerView, filtered by the identity and user id set
 * through the chained setters before the fragment is shown. initViews builds the adapter over the
 * shared topicList and starts at page 1 through refresh. Load-more requests then ask for the
 * following pages. loadTopics sends the page, the identity, the user id and the signed-in user's
 * id to MaternityApi. The response either replaces the list (page 1) or appends to it, and drives
 * the adapter's load-more state.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDetail;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.TopicAdapter;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * 交流圈共通列表："月嫂说"和"专家贴"均使用此类，按用户身份进行区分
 */
public class TopicCommonFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    private TopicAdapter adapter;
    /**
     * Last page requested: refresh resets it to 1, load-more advances it, and a failed load-more
     * with no result moves it back.
     */
    private int pageNum;
    /**
     * Sent as a list filter; TopicFragment's pager sets "1" for one tab and "2" for another.
     */
    private String userIdentity;
    private String userId;
    private LoadingHelper loadingManager;

    /**
     * The adapter is built over this same list, so clearing or appending here and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    private ArrayList<TopicDetail> topicList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_topic_common);
        super.onCreate(savedInstanceState);
    }

    /**
     * Also called from TopicFragment after a pull-to-refresh or a returned post, to reload from
     * the first page.
     */
    public void refresh() {
        this.pageNum = 1;
        loadTopics(pageNum);
    }

    @Override
    protected void initViews() {

        //设置加载等待动画
        loadingManager = LoadingHelper.inject(rv);

        // The loading view stays up until the first response, success or failure, switches it to
        // content.
        loadingManager.showLoading();

        //初始化RecycleView
        adapter = new TopicAdapter(getActivity(), topicList, true, userId);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        refresh();
    }

    @Override
    protected void initListeners() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is advanced before the request, so each load-more asks for the page
                // after the last one loaded.
                loadTopics(++pageNum);
            }
        }, rv);
    }

    private void loadTopics(final int page) {
        // The request needs the activity as its context, so a detached fragment sends nothing.
        if (getActivity() == null) {
            return;
        }
        MaternityApi api = new MaternityApi(getActivity());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                loadingManager.showContent();

                // A null info is treated as an empty page, so it ends load-more instead of
                // throwing.
                List<TopicDetail> list = (List<TopicDetail>) result.getInfo();
                if (list == null) {
                    //无数据
                    list = new ArrayList<>();
                }
                // Page 1 replaces the list, which keeps a refresh from duplicating rows already
                // shown.
                if (page == 1) {
                    topicList.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                // An empty page marks the end of the list; a non-empty one completes the current
                // load-more so the next one can fire.
                if (list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                topicList.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int errorCode) {
                loadingManager.showContent();

                // A failure that still carries a result body is handled exactly like a success,
                // using whatever list it contains.
                if (result != null) {
                    List<TopicDetail> list = (List<TopicDetail>) result.getInfo();
                    if (list == null) {
                        //无数据
                        list = new ArrayList<>();
                    }
                    if (page == 1) {
                        topicList.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    if (list.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    topicList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // Rolls back the failed load-more so the next attempt asks for the same page.
                    // For example, pageNum 3 failing gives pageNum 2, and the next load-more
                    // requests 3 again. It is skipped for page 1, or if pageNum has since moved,
                    // such as after a refresh.
                    if (page > 1 && pageNum == page) {
                        pageNum = page - 1;
                    }
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    super.onFailed(service, request, result, errorCode);
                }
            }
        });
        // The signed-in user's id goes in the fourth argument, or null when nobody is signed in.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        String email = null;
        if (user == null) {
            email = null;
        } else {
            email = user.getId();
        }
        api.topicList(userId, null, userIdentity, email, page);
    }

    /**
     * Both setters return this so they can be chained onto the constructor, as TopicPagerAdapter
     * does.
     */
    public TopicCommonFragment setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public TopicCommonFragment setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
        return this;
    }

    /**
     * TopicFragment's pager adapter passes this view to its scroll view whenever this page becomes
     * current.
     */
    public RecyclerView getRv() {
        return rv;
    }
}
