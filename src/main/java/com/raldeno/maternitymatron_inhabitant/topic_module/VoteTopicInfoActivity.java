/*
 * Shows a vote topic: a header with title, a fixed poster label, creation time, content and up to
 * six images, then a paged list of its vote options. onResume and pull-to-refresh both call
 * topicInfoGetinfo. That method fetches the topic, builds the header through releaseResources and
 * gives the topic to the adapter, then always resets pageIndex to 1 and loads options with
 * loadVoteItems. Load-more fetches later pages into voteItems, the list the adapter shows. Because
 * the fetch runs from onResume, the topic and page 1 reload each time the screen comes back to the
 * front.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicImage;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicSummary;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicVote;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.TopicImageAdapter;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.VoteItemAdapter;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

public class VoteTopicInfoActivity extends BaseActivity {
    /**
     * Read from the "topicId" intent extra in initListeners; the topic request and every
     * option-page request use it.
     */
    private String topicId;
    private TopicSummary topicInfo;
    private VoteItemAdapter adapter;
    /**
     * The adapter is given this same instance, and loadVoteItems clears and fills it in place
     * before notifying the adapter.
     */
    private ArrayList<TopicVote> voteItems = new ArrayList<>();
    /**
     * 1-based number of the last option page requested; it follows the same reset, increment and
     * rollback rules as in loadVoteItems.
     */
    private int pageIndex = 1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No data is fetched here; the first load comes from onResume.
        setContentView(R.layout.activity_topicinfo_vote);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the topic and option page 1 whenever the screen is resumed, including right
        // after creation.
        topicInfoGetinfo();
    }

    @Override
    protected void initViews() {
        // The title text is fixed; the topic's own title goes in the header instead.
        showTitleView().setText("贴子详情");
    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        topicId = intent.getStringExtra("topicId");
    }

    @Override
    protected void initialize() {
        // VoteItemAdapter also receives topicInfo later, through setTopicInfo in releaseResources.
        adapter = new VoteItemAdapter(this, voteItems);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                topicInfoGetinfo();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is raised before the request; a no-response failure in loadVoteItems
                // lowers it back.
                pageIndex++;
                loadVoteItems(pageIndex);
            }
        }, rv);
    }

    /**
     * Fetches one page of vote options for topicId and the current user; page 1 replaces voteItems
     * and later pages append to it.
     */
    private void loadVoteItems(final int page) {
        MaternityApi maternityApi = new MaternityApi(this);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean response) {
                if (srl.getState().u) {
                    srl.finishRefresh(true);
                }
                List<TopicVote> list = (List<TopicVote>) response.getInfo();
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (page == 1) {
                    voteItems.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }

                // An empty page ends load-more; otherwise the next scroll requests page+1.
                // Example: page 2 returns 0 options → loadMoreEnd, and pageIndex stays 2.
                if (list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                voteItems.addAll(list);
                adapter.notifyDataSetChanged();
                // After a list is replaced, the view returns to the top, where the header is.
                if (page == 1) {
                    rv.scrollToPosition(0);
                }
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean response, int objectCode) {
                if (srl.getState().u) {
                    srl.finishRefresh(false);
                }
                if (response == null) {
                    // Example: page 4 fails with no response while pageIndex is 4 → pageIndex
                    // becomes 3, so the next load-more retries page 4. A pageIndex already reset
                    // to 1 is left alone.
                    if (page > 1 && pageIndex == page) {
                        pageIndex = page - 1;
                    }
                    adapter.loadMoreFail();
                    super.onFailed(apiService, request, response, objectCode);
                } else {
                    // A failure that still carries a response is applied like a success page,
                    // except that the list is not scrolled to the top.
                    List<TopicVote> list = (List<TopicVote>) response.getInfo();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (page == 1) {
                        voteItems.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }

                    if (list.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    voteItems.addAll(list);
                    adapter.notifyDataSetChanged();
                }

            }
        });
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        // Not logged in means a null user id, which is still sent.
        String userId = userProfile == null ? null : userProfile.getId();
        maternityApi.topicVoteItemList(topicId, userId, page);
    }

    /**
     * Loads the topic, then always restarts the options at page 1. On failure, topicInfo and the
     * header from the last success stay in place.
     */
    public void topicInfoGetinfo() {
        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {

            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean response) {
                // The header is built only from this newly stored topic; releaseResources returns
                // early while it is null.
                topicInfo = (TopicSummary) response.getInfo();
                releaseResources();
                pageIndex = 1;
                loadVoteItems(pageIndex);
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean response, int objectCode) {
                pageIndex = 1;
                loadVoteItems(pageIndex);
            }
        });
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        String userId = userProfile == null ? null : userProfile.getId();
        maternityApi.topicInfoGetinfo(topicId, userId);
    }

    /**
     * Gives the topic to the adapter, then inflates a new header and replaces the adapter's header
     * with it, so reloads do not stack headers.
     */
    private void releaseResources() {
        if (topicInfo == null) {
            return;
        }
        adapter.setTopicInfo(topicInfo);
        View header = LayoutInflater.from(activity).inflate(R.layout.header_topic_info_vote, null);
        TextView tv_title = (TextView) header.findViewById(R.id.tv_title);
        TextView tv_name = (TextView) header.findViewById(R.id.tv_name);
        TextView tv_time = (TextView) header.findViewById(R.id.tv_time);
        TextView tv_content = (TextView) header.findViewById(R.id.tv_content);
        RecyclerView rv_item_pic = (RecyclerView) header.findViewById(R.id.rv_item_pic);
        Util.SetMessageTextView(activity, tv_title, topicInfo.getCtiTitle());
        // The poster name is a fixed label, not a value taken from topicInfo.
        tv_name.setText("平台管理员");
        tv_time.setText(topicInfo.getCtiCreateTime());
        Util.SetMessageTextView(activity, tv_content, topicInfo.getCtiContent());
        List<TopicImage> imgList = topicInfo.getImageList();
        List<TopicImage> effectList = new ArrayList<>();
        // At most the first six images are shown; the full count also goes to the adapter.
        // Example: 2 images → both are shown in a 3-column grid.
        for (int i = 0; i < (imgList.size() > 6 ? 6 : imgList.size()); i++) {
            effectList.add(imgList.get(i));
        }
        TopicImageAdapter topicImageAdapter = new TopicImageAdapter(activity, effectList, imgList.size());
        rv_item_pic.setLayoutManager(new GridLayoutManager(activity, effectList.size() > 1 ? 3 : 1) {
            @Override
            public boolean canScrollVertically() {
                // The image grid does not scroll on its own inside the scrolling list.
                return false;
            }
        });
        rv_item_pic.setAdapter(topicImageAdapter);
        topicImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The gallery lists every topic image, opened at the tapped index; shown images
                // are a prefix, so the indexes match.
                List<TopicImage> images = topicInfo.getImageList();
                ArrayList<String> imageUrls = new ArrayList<>();
                for (TopicImage image : images) {
                    imageUrls.add(image.getCtiImageUrl());
                }
                Album.gallery(activity).checkedList(imageUrls).checkFunction(false).currentPosition(position).start();
            }
        });
        adapter.setHeaderView(header);
    }
}
