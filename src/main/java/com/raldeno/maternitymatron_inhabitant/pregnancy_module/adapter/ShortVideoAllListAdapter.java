/*
 * Shows a vertical list of video groups. Each row has a title, a fixed horizontal tag row and a
 * horizontal strip of videos that requests more pages, five at a time, as the user scrolls to its
 * end. Every bind creates a fresh inner adapter and a PageLoadMoreListener for the row. The
 * listener advances a page counter, saves it in loadedPages under that group object and asks the
 * server for that page. It appends the returned videos to the group's list and refreshes the
 * strip. Tapping the row's click area opens the list screen for that group.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoListInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.ShortVideoListActivity;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ShortVideoAllListAdapter extends BaseQuickAdapter<VideoListInfo, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    private Context context;
    /**
     * Holds the last page requested for each group, keyed by object identity rather than equals,
     * so two groups with equal contents still page separately. When a row is rebound, its new
     * listener resumes from this value instead of restarting, e.g. a saved 3 makes the next
     * request page 4.
     */
    private final Map<VideoListInfo, Integer> loadedPages = new IdentityHashMap<>();

    public ShortVideoAllListAdapter(Context context, @Nullable List<VideoListInfo> dataList) {
        super(R.layout.item_short_video_all_list, dataList);
        this.context = context;
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListInfo item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder convertView, VideoListInfo item) {
        convertView.setText(R.id.tv_first_mark_name, item.getVtiName());
        RecyclerView rvViews = (RecyclerView) convertView.getView(R.id.rv_second_mark_name);
        // Horizontal scrolling is switched off for the tag row so it stays put while the video
        // strip below it scrolls.
        rvViews.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvViews.setAdapter(new VideoTagAdapter(context, item.getVideoTagInfoList(), null));

        RecyclerView rv_short_video = (RecyclerView) convertView.getView(R.id.rl_short_video);
        rv_short_video.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // A new inner adapter and paging listener are built on every bind; the page counter
        // resumes from the last page requested for the group.
        ShortVideoAdapter adapter = new ShortVideoAdapter(context,item.getVideoListDTOList(),item.getVtiInoculationId(),item.getVtiId(),null,null, 5);

        // The loading, failed and ended states all return the same view id from one layout, so the
        // footer looks the same in every state.
        adapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_pre_empty_view;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.iv;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.iv;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.iv;
            }
        });
        // The listener is bound to this row's group and this inner adapter; passing rv_short_video
        // attaches the load-more trigger to that strip.
        adapter.setOnLoadMoreListener(new PageLoadMoreListener(item,adapter),rv_short_video);

        rv_short_video.setAdapter(adapter);

        // Registering v_click is what routes taps on that view to onItemChildClick below.
        convertView.addOnClickListener(R.id.v_click);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is this outer adapter's position, so the item is the tapped group and not a
        // video inside it.
        VideoListInfo info = ((VideoListInfo)adapter.getItem(position));
        ShortVideoListActivity.startActivityByMethod(context, info);
    }

    private class PageLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener{
        VideoListInfo videoGroup;
        ShortVideoAdapter adapter;
        ArrayList<VideoItem> videos;
        /**
         * Starting at 1 treats the group's initial videos as page one, so the first scroll to the
         * end asks for page 2.
         */
        int page = 1;
        public PageLoadMoreListener(VideoListInfo videoGroup, ShortVideoAdapter adapter) {
            this.videoGroup = videoGroup;
            this.adapter = adapter;
            videos = videoGroup.getVideoListDTOList();
            Integer savedPage = loadedPages.get(videoGroup);
            if (savedPage != null) {
                page = savedPage;
            }
        }
        @Override
        public void onLoadMoreRequested() {
            // The counter is advanced and saved before the request is sent, so a second trigger
            // before the reply arrives asks for the page after it.
            page += 1;
            loadedPages.put(videoGroup, page);
            loadPage(page);
        }

        private void loadPage(final int page) {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context,false) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                    // A null info is treated as an empty page, which ends further loading below.
                    List<VideoItem> message = (List<VideoItem>) bean.getInfo();
                    if (message == null) {
                        message = new ArrayList<>();
                    }

                    // A reply for page one replaces the list instead of appending to it.
                    if (page == 1) {
                        videos.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }

                    // An empty page puts the footer in its end state and stops further requests,
                    // e.g. page 4 returning nothing. Otherwise the footer completes, so the next
                    // scroll can ask again.
                    if (message.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    videos.addAll(message);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean bean, int errorCode) {
                    // A failure that still carries a bean is handled the same way as a success,
                    // and its info becomes the page contents.
                    if (bean != null) {
                        List<VideoItem> message = (List<VideoItem>) bean.getInfo();
                        if (message == null) {
                            message = new ArrayList<>();
                        }

                        if (page == 1) {
                            videos.clear();
                            adapter.disableLoadMoreIfNotFullPage();
                        }

                        if (message.size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        videos.addAll(message);
                        adapter.notifyDataSetChanged();
                    }else {
                        // With no bean, the counter and the saved value step back one, but only if
                        // no later request has moved the counter since this one. Example: page 4
                        // fails while the counter is still 4, so both return to 3 and the next
                        // scroll retries page 4.
                        if (page > 1 && PageLoadMoreListener.this.page == page) {
                            PageLoadMoreListener.this.page = page - 1;
                            loadedPages.put(videoGroup, page - 1);
                        }
                        // The footer is put into its failed state, then the base callback does its
                        // own failure handling.
                        adapter.loadMoreFail();
                        super.onFailed(apiService, request, bean, errorCode);
                    }
                }
            });
            UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
            // A missing user sends a null id. The page size of 5 matches the 5 given to the inner
            // adapter.
            api.videoSecondLevel(user == null ? null : user.getId(),videoGroup.getVtiInoculationId(),videoGroup.getVtiId(),null, page, 5);
        }
    }
}
