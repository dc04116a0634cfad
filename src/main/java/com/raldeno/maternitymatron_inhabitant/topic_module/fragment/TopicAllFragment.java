/*
 * Shows a paged list of all topics under a header that highlights up to three topics from a
 * separate request. On setup and on each refresh, it first fetches those header topics and
 * rebuilds the header from them, then loads page 1 of the main list. Page 1 is loaded whether or
 * not the header request succeeds. Further pages are fetched by the adapter's load-more callback,
 * and scrolling tells the parent fragment to show or hide its buttons. The topics list is shared
 * with the adapter, so each change to it is followed by notifyDataSetChanged.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.topic_module.TopicInfoActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.VoteTopicInfoActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDetail;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.TopicAdapter;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.Util;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;

import java.util.ArrayList;
import java.util.List;

public class TopicAllFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView   rv;
    private TopicAdapter adapter;

    /**
     * The same list instance the adapter was built with. It is cleared and appended in place
     * rather than replaced, so the adapter keeps seeing its contents.
     */
    private ArrayList<TopicDetail> topics = new ArrayList<>();
    /**
     * The last page requested. It is set to 1 in onCreate and on each header response, and raised
     * by load-more.
     */
    private int            pageIndex;
    private LoadingHelper  loadingHelper;
    /**
     * Set through setUserId, handed to the adapter, and passed as the first argument of every list
     * request; it stays null if never set.
     */
    private String         userId;
    /**
     * Header topics from the last successful header response, null until then. Only the first
     * three are shown.
     */
    private ArrayList<TopicDetail> serverTopics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        pageIndex = 1;
        setContentView(R.layout.fragment_topic_common);
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the same sequence as initial setup: header request, then page 1. It does nothing
     * while the fragment has no activity.
     */
    public void refresh(){
        initialize();
    }

    @Override
    protected void initViews() {

        // userId must already be set at this point, since the adapter receives its value only
        // once, here at construction.
        adapter = new TopicAdapter(getActivity(), topics, true, userId);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        adapter.setHeaderAndEmpty(true);
        // The loading state shown right after initialize switches to content on the first list
        // response in loadTopicList.
        loadingHelper = LoadingHelper.inject(rv);

        initialize();
        loadingHelper.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the header from whatever serverTopics holds. If no header response has arrived
        // yet, it is null and all three rows are hidden.
        releaseResources();
    }

    /**
     * 绑定监听
     */
    @Override
    protected void initListeners() {

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; a failed page is stepped back so a retry asks for it
                // again.
                pageIndex++;
                loadTopicList(pageIndex);
            }
        }, rv);

        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is the vertical scroll delta. Negative shows the parent's buttons, positive
                // hides them, and zero changes nothing. The cast requires this fragment to be
                // hosted inside a TopicFragment.
                if (dy<0){//向上滚动
                    ((TopicFragment)getParentFragment()).showButtons();
                }else if(dy>0){
                    ((TopicFragment)getParentFragment()).hideButtons();
                }
            }
        });
    }

    private void initialize() {
        if(getActivity() != null) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false){
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    // The result info is cast to a list of TopicDetail, and the header is rebuilt
                    // from it before page 1 is requested.
                    serverTopics = (ArrayList<TopicDetail>) result.getInfo();
                    releaseResources();
                    pageIndex=1;
                    loadTopicList(pageIndex);
                }
                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean result, int errorCode) {
                    // On failure serverTopics keeps its previous value and the header is not
                    // rebuilt, but the main list is still reloaded from page 1.
                    pageIndex=1;
                    loadTopicList(pageIndex);
                }
            });
            api.topicInfoFindtoptopic(1);
        }
    }

    /**
     * 构建顶部话题头部
     */
    private void releaseResources() {
        // A fresh header view is inflated on every call, with no parent, and handed to the adapter
        // at the end.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.header_topic_alltopic, null);

        TextView tvType0 = (TextView) headView.findViewById(R.id.tv_type0);
        TextView tvTitle0 = (TextView) headView.findViewById(R.id.tv_content0);
        View line0 = headView.findViewById(R.id.line0);

        TextView tvType1 = (TextView) headView.findViewById(R.id.tv_type1);
        TextView tvTitle1 = (TextView) headView.findViewById(R.id.tv_content1);
        View line1 = headView.findViewById(R.id.line1);

        TextView tvType2 = (TextView) headView.findViewById(R.id.tv_type2);
        TextView tvTitle2 = (TextView) headView.findViewById(R.id.tv_content2);


        // The count decides how many rows are filled. 0 hides all rows, 1 fills row 0, 2 fills
        // rows 0 and 1, and 3 or more fills all three and ignores the rest. A divider line is
        // shown only when a row follows it; for example, with 2 topics line0 is visible and line1
        // is gone.
        int size = serverTopics == null ? 0 : serverTopics.size();

        switch (size) {
            case 0:
                tvType0.setVisibility(View.GONE);
                tvTitle0.setVisibility(View.GONE);
                line0.setVisibility(View.GONE);

                tvType1.setVisibility(View.GONE);
                tvTitle1.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);

                tvType2.setVisibility(View.GONE);
                tvTitle2.setVisibility(View.GONE);

                break;

            case 1:
                tvType0.setVisibility(View.VISIBLE);
                tvTitle0.setVisibility(View.VISIBLE);
                bindTopicItem(serverTopics.get(0), tvType0, tvTitle0);
                line0.setVisibility(View.GONE);

                tvType1.setVisibility(View.GONE);
                tvTitle1.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);

                tvType2.setVisibility(View.GONE);
                tvTitle2.setVisibility(View.GONE);
                break;

            case 2:
                tvType0.setVisibility(View.VISIBLE);
                tvTitle0.setVisibility(View.VISIBLE);
                bindTopicItem(serverTopics.get(0), tvType0, tvTitle0);
                line0.setVisibility(View.VISIBLE);

                tvType1.setVisibility(View.VISIBLE);
                tvTitle1.setVisibility(View.VISIBLE);
                bindTopicItem(serverTopics.get(1), tvType1, tvTitle1);
                line1.setVisibility(View.GONE);

                tvType2.setVisibility(View.GONE);
                tvTitle2.setVisibility(View.GONE);
                break;

            default:
                tvType0.setVisibility(View.VISIBLE);
                tvTitle0.setVisibility(View.VISIBLE);
                bindTopicItem(serverTopics.get(0), tvType0, tvTitle0);
                line0.setVisibility(View.VISIBLE);

                tvType1.setVisibility(View.VISIBLE);
                tvTitle1.setVisibility(View.VISIBLE);
                bindTopicItem(serverTopics.get(1), tvType1, tvTitle1);
                line1.setVisibility(View.VISIBLE);

                tvType2.setVisibility(View.VISIBLE);
                tvTitle2.setVisibility(View.VISIBLE);
                bindTopicItem(serverTopics.get(2), tvType2, tvTitle2);
                break;
        }

        adapter.setHeaderView(headView);
        // Moves the list back to the top so the new header is in view.
        rv.scrollTo(0, 0);
    }

    /**
     * 置顶
     */
    private void bindTopicItem(final TopicDetail topic, TextView tvType, TextView tvTitle) {
        Util.SetMessageTextView(getContext(), tvTitle, topic.getCtiTitle());
        tvTitle.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Only the exact string "Y" counts as set. Any other value, including null, opens
                // the plain topic screen.
                if("Y".equals(topic.getCtiIsVote())){
                    Intent intent = new Intent(getContext(), VoteTopicInfoActivity.class);
                    intent.putExtra("topicId", topic.getCtiId());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getContext(), TopicInfoActivity.class);
                    intent.putExtra("topicId", topic.getCtiId());
                    startActivity(intent);
                }
            }
        });

        if ("Y".equals(topic.getCtiIsTop())) {
            tvType.setBackgroundResource(R.drawable.bg_topic_toptype_zhiding);
            tvType.setTextColor(0xffff7c1c);
            tvType.setText("置顶");
        }
        if ("Y".equals(topic.getCtiIsHot())) {
            tvType.setBackgroundResource(R.drawable.bg_topic_toptype_reyi);
            tvType.setTextColor(0xffe20c0c);
            tvType.setText("热议");
        }

        if("Y".equals(topic.getCtiIsVote())){
            tvType.setBackgroundResource(R.drawable.bg_topic_toptype_toupiao);
            tvType.setTextColor(0xff3fd497);
            tvType.setText("投票");
        }
    }

    /**
     * Requests one page of the topic list and merges it into topics. Page 1 replaces the contents;
     * later pages append to them.
     */
    private void loadTopicList(final int page) {
        MaternityApi api = new MaternityApi(getActivity());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false){
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                loadingHelper.showContent();
                // A null list is treated as empty, and an empty page tells the adapter there is
                // nothing more to load.
                List<TopicDetail> list = (List<TopicDetail>) result.getInfo();
                if(list == null) {
                    list = new ArrayList<>();
                }
                if(page == 1) {
                    topics.clear();
                    // On page 1 the adapter is asked to turn off load-more if the first page does
                    // not fill the screen.
                    adapter.disableLoadMoreIfNotFullPage();
                }
                if(list.size() == 0) {
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }
                topics.addAll(list);
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result, int errorCode) {
                loadingHelper.showContent();
                // A failure that still carries a result is handled exactly like a success, with
                // its info used as the page.
                if(result != null){
                    List<TopicDetail> list = (List<TopicDetail>) result.getInfo();
                    if(list == null) {
                        list = new ArrayList<>();
                    }
                    if(page == 1) {
                        topics.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    if(list.size() == 0) {
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                    topics.addAll(list);
                    adapter.notifyDataSetChanged();
                }else{
                    // The step back applies only if no newer request has moved pageIndex in the
                    // meantime. For example, page 3 failing while pageIndex is still 3 sets it to
                    // 2, but if a refresh has already reset it to 1, it is left alone.
                    if (page > 1 && pageIndex == page) {
                        pageIndex = page - 1;
                    }
                    if(adapter != null)adapter.loadMoreFail();
                    super.onFailed(apiService, request, result, errorCode);
                }
            }
        });
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();

        // The logged-in user's id, or null when no one is logged in. It is sent separately from
        // the userId field, which goes first.
        String userxId =  userProfile == null ? null: userProfile.getId();
        api.topicList(userId, null, null, userxId, page);
    }

    /**
     * Returns this so the call can be chained. It must come before initViews for the adapter to
     * see the value.
     */
    public TopicAllFragment setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public RecyclerView getRv() {
        return rv;
    }
}
