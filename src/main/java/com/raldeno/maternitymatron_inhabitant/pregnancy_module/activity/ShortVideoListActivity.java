/*
 * Shows a two-column grid of short videos for one second-level category passed in the launch
 * intent, with a horizontal row of tags that filter it. Every load goes through loadVideos, which
 * requests one page of 10 items for the category and the currently checked tag ids, then rewrites
 * the shared videos list: page 1 replaces it, later pages append. Pull-to-refresh and tag changes
 * reset page to 1, and reaching the end of the grid increments it. The right title button opens
 * ShortVideoSearchActivity for the category's inoculation id.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoListInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoTagItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.ShortVideoAdapter;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.VideoTagAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoListActivity extends BaseActivity implements VideoTagAdapter.OnTagCheckChangeListener {

    @BindView(R.id.srl_short_video)
    SmartRefreshLayout srlShortVideo;
    @BindView(R.id.rv_short_video)
    RecyclerView rvShortVideo;
    @BindView(R.id.rv_second_mark_name)
    RecyclerView rvSecondMarkName;
    private ShortVideoAdapter adapter;
    /**
     * Set from the intent in initListeners; initViews, initialize and loadVideos all dereference
     * it.
     */
    private VideoListInfo category;//二级分类的所有数据
    /**
     * Handed to the adapter at construction and never reassigned; every response clears or appends
     * to this same instance, then calls notifyDataSetChanged.
     */
    private ArrayList<VideoItem> videos = new ArrayList<>();
    /**
     * 1-based number of the latest requested page; load-more raises it before asking, and a failed
     * load-more with no body steps it back.
     */
    private int page = 1;

    /**
     * Sends the category as a Serializable under the "vat" key, the same key initListeners reads
     * it back from.
     */
    public static void startActivityByMethod(Context context, VideoListInfo category) {
        Intent intent = new Intent(context, ShortVideoListActivity.class);
        intent.putExtra("vat", category);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_short_video_list);
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate because loadVideos dereferences category and adapter, which
        // only initListeners and initViews assign; the first page loads without a progress dialog.
        loadVideos(page, false);
    }

    @Override
    protected void initViews() {
        // Reads category, so initListeners() must already have run. A launch without the "vat" extra
        // fails here.
        showTitleView().setText(category.getVtiName());
        showRightButton().setImageResource(R.mipmap.icon_sousuogreen);
        // Gets the same filters and page size (10) as the request in loadVideos; setParams keeps
        // them in step on each later load.
        adapter = new ShortVideoAdapter(this, videos, category.getVtiInoculationId(),
                category.getVtiId(), getCheckedTagIds(), null, 10);
        rvShortVideo.setLayoutManager(new GridLayoutManager(this, 2));
        rvShortVideo.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        category = (VideoListInfo) getIntent().getSerializableExtra("vat");
    }

    @Override
    protected void initialize() {
        showRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShortVideoSearchActivity.startActivityByMethod(activity, category.getVtiInoculationId());
            }
        });
        srlShortVideo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadVideos(page, false);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so the callbacks capture the new page.
                ++page;
                loadVideos(page, false);
            }
        }, rvShortVideo);

        rvSecondMarkName.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // This activity is the tag adapter's OnTagCheckChangeListener, so its onChange callbacks
        // reload from page 1.
        rvSecondMarkName.setAdapter(new VideoTagAdapter(activity, category.getVideoTagInfoList(), this));
    }

    /**
     * The page parameter shadows the field and is captured by the callbacks, so each response is
     * judged by the page it asked for, not by what the field holds when it arrives.
     */
    private void loadVideos(final int page, boolean showProgress) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, showProgress) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                // Ends the pull-to-refresh only when the state's u flag is set.
                if (srlShortVideo.getState().u) {
                    srlShortVideo.finishRefresh(true);
                }
                List<VideoItem> resultVideo = (List<VideoItem>) result.getInfo();
                if (resultVideo == null) {
                    resultVideo = new ArrayList<>();
                }
                // Page 1 replaces rather than appends, as after a refresh or a tag change.
                if (page == 1) {
                    videos.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                // An empty page calls loadMoreEnd so no further pages are requested; a non-empty
                // one only finishes the current load-more.
                if (resultVideo.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                videos.addAll(resultVideo);
                showEmptyView();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int stateCode) {
                if (srlShortVideo.getState().u) {
                    srlShortVideo.finishRefresh(false);
                }
                // A failure that still carries a body is handled exactly like onSuccess.
                if (result != null) {
                    List<VideoItem> resultVideo = (List<VideoItem>) result.getInfo();
                    if (resultVideo == null) {
                        resultVideo = new ArrayList<>();
                    }
                    if (page == 1) {
                        videos.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    if (resultVideo.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    videos.addAll(resultVideo);
                    showEmptyView();
                    adapter.notifyDataSetChanged();
                } else {
                    // Rolls the field back only if no newer request has moved it. Example:
                    // load-more raises page to 3, the request fails, the field is still 3 and
                    // becomes 2, so the next load-more asks for 3 again; if a refresh had reset it
                    // to 1 meanwhile, it stays 1.
                    if (page > 1 && ShortVideoListActivity.this.page == page) {
                        ShortVideoListActivity.this.page = page - 1;
                    }
                    adapter.loadMoreFail();
                    super.onFailed(service, request, result, stateCode);
                }
            }
        });
        // With no user set, a null user id is sent rather than skipping the request.
        api.videoSecondLevel(user == null ? null : user.getId(), category.getVtiInoculationId(), category.getVtiId(),
                getCheckedTagIds(), page, 10);
        // Runs as soon as the request is issued, not in a callback, so the adapter holds the
        // filters of the latest request.
        adapter.setParams(category.getVtiInoculationId(), category.getVtiId(), getCheckedTagIds(), null, 10);
    }

    private void showEmptyView() {
        // A fresh empty view is inflated on each response and handed to the adapter, which shows
        // it when the list has no items.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_view, null);
        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.kc_wu);
        tvEmpty.setText("暂无小视频~");
        adapter.setEmptyView(emptyView);
    }

    /**
     * Joins the ids of checked tags with ";" in list order, e.g. checked ids 3 and 7 with an
     * unchecked tag between them give "3;7". With no tag checked it returns null, not an empty
     * string.
     */
    private String getCheckedTagIds() {
        ArrayList<VideoTagItem> videoTagItemList = category.getVideoTagInfoList();
        String ids = null;
        for (VideoTagItem tagItem : videoTagItemList) {
            if (tagItem.isChecked()) {
                ids = ids == null ? tagItem.getVtiId() : ids + ";" + tagItem.getVtiId();
            }
        }
        return ids;
    }

    @Override
    public void onChange(VideoTagAdapter tagAdapter) {
        // A tag toggle restarts at page 1 with a progress dialog, and loadVideos re-reads the
        // checked tags.
        page = 1;
        loadVideos(page, true);
    }
}
