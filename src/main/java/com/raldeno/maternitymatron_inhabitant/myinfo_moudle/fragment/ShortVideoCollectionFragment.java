/*
 * Shows the user's collected short videos in a two-column grid with pull-to-refresh and load-more.
 * Both gestures set the page counter and call initialize. The request callback fills the shared
 * videos list, updates the load-more state, and rebuilds the divider's excluded positions before
 * redrawing. Tapping a video opens VideoInfoActivity with the whole list and the tapped index.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.customview.ItemDividerDecoration;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.adapter.ShortVideoCollectionAdapter;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.VideoInfoActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频收藏列表页面的Fragment
 */
public class ShortVideoCollectionFragment extends BaseFragment {
    @BindView(R.id.rv_classroom)
    RecyclerView rvClassroom;
    @BindView(R.id.srl_mom_classroom)
    SmartRefreshLayout srlMomClassroom;

    private ShortVideoCollectionAdapter adapter;
    /**
     * Kept as an ArrayList so the whole list can be put into the Intent when an item is clicked.
     */
    private ArrayList<VideoItem> videos;
    /**
     * Current page, starting at 1. Load-more raises it, refresh resets it, and a failed load-more
     * lowers it back.
     */
    private int page;
    private ItemDividerDecoration divider;
    private LoadingHelper loadService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_short_video_collection);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // This one list object is given to the adapter, cleared and filled by the request
        // callback, and sent along with item clicks.
        videos = new ArrayList<>();
        page = 1;
        adapter = new ShortVideoCollectionAdapter(getContext(), videos);
        // Two columns, so each row of the grid holds two videos.
        rvClassroom.setLayoutManager(new GridLayoutManager(getContext(), 2));
        divider = new ItemDividerDecoration(getContext(), RecyclerView.VERTICAL, R.drawable.custom_divider);
        divider.setDividerMode(0);

        rvClassroom.addItemDecoration(divider);
        rvClassroom.setAdapter(adapter);

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_collection, null);
        adapter.setEmptyView(inflate);

        loadService = LoadingHelper.inject(rvClassroom);
        // The loading view covers the grid until the first answer arrives. Both callbacks switch
        // back to the content.
        loadService.showLoading();

        initialize();
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), VideoInfoActivity.class);
                // The full list plus the tapped index are passed on, together with isStore set to
                // true.
                intent.putExtra("videos", videos);
                intent.putExtra("index", position);
                intent.putExtra("isStore", true);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initialize();
            }
        }, rvClassroom);
        srlMomClassroom.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                initialize();
            }
        });
    }

    private void initialize() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null){
            MatronApiService service = new MatronApiService(getContext());
            service.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    loadService.showContent();
                    if (srlMomClassroom.getState().u) {
                        srlMomClassroom.finishRefresh();
                    }
                    Object info = result.getInfo();
                    // A String or null payload counts as an empty page, so load-more ends instead
                    // of the cast failing.
                    List<VideoItem> videoItems = (info instanceof String || info == null) ? new ArrayList<VideoItem>() : (List<VideoItem>) info;
                    // Page 1 replaces the old items; later pages are appended.
                    if (page == 1) {
                        videos.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    videos.addAll(videoItems);
                    if (videoItems.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // Exclusions are rebuilt on every answer. While load-more is still enabled,
                    // the last item index is excluded; for example, with 10 videos, position 9 is
                    // excluded.
                    divider.clearExpects();
                    if (adapter.isLoadMoreEnable()) {
                        divider.addExcepts(videos.size() - 1);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean result, int resultCode) {
                    loadService.showContent();
                    if (srlMomClassroom.getState().u) {
                        srlMomClassroom.finishRefresh(false);
                    }
                    adapter.loadMoreFail();
                    // Undoes the load-more increment so a retry asks for the same page. For
                    // example, a failed page 3 sets page back to 2.
                    if (page > 1) {
                        page--;
                    }
                    super.onFailed(apiService, request, result, resultCode);
                }
            });

            service.getCollectionShortVideoList(user.getId(), page);
        }
    }
}
