/*
 * Shows the signed-in user's growth albums in a two-column grid, loaded page by page from the
 * server. Position 0 is always a create button, and the albums follow it. Three triggers reload
 * from page 1: pull-to-refresh, an OK result from the create or detail screens, and an
 * AlbumChangeReceiver broadcast. Scrolling to the end moves to the next page. The page counter,
 * the item list and the adapter are shared by every load, and each success callback either
 * rebuilds the list (page 1) or appends to it (later pages).
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.GrowthAlbumAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bean.GalleryItem;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.receiver.AlbumChangeReceiver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>成长空间</p>
 */
public class GrowthAlbumActivity extends BaseActivity {

    /**
     * Request codes for the create and detail screens. onActivityResult handles both the same way:
     * an OK result from either reloads page 1.
     */
    private static final int REQUEST_CREATE = 10;
    private static final int REQUEST_DETAIL = 11;

    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    @BindView(R.id.srl_album)
    SmartRefreshLayout srlAlbum;

    private GrowthAlbumAdapter adapter;
    /**
     * The list backing the grid. Every load rewrites or extends it before notifyDataSetChanged, so
     * index 0 must stay the button item.
     */
    private List<GalleryItem> albumItems = new ArrayList<>();
    /**
     * One-based page number of the most recent request. Refresh, the receiver and activity results
     * set it to 1, load-more increments it, and a failed load past page 1 steps it back.
     */
    private int page;
    private AlbumChangeReceiver albumChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_growth_album);
        super.onCreate(savedInstanceState);

        //注册广播
        IntentFilter intentFilter = new IntentFilter(AlbumChangeReceiver.ACTION);
        // Reloads only while a user is set. This keeps a broadcast that arrives after logout from
        // triggering the login redirect in loadAlbums.
        albumChangeReceiver = new AlbumChangeReceiver() {
            @Override
            public void albumChange() {
                if (MaternityMatronApplicationLike.getInstance().getUser() != null) {
                    page = 1;
                    loadAlbums();
                }
            }
        };
        registerReceiver(albumChangeReceiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(albumChangeReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("相册");
        page = 1;
        // Position 0 is always a TYPE_BUTTON item; a click on it opens CreateGrowthAlbumActivity
        // instead of a detail screen.
        GalleryItem defaultAlbum = new GalleryItem();
        defaultAlbum.setItemType(GalleryItem.TYPE_BUTTON);
        albumItems.add(defaultAlbum);
        adapter = new GrowthAlbumAdapter(activity, albumItems);
        rvAlbum.setLayoutManager(new GridLayoutManager(activity, 2));
        rvAlbum.setAdapter(adapter);

        // The first request uses page 1, which was set just above.
        loadAlbums();
    }

    private void loadAlbums() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a user there is no id to send, so the screen asks for login instead of loading.
        if (user == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录已经失效");
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                // Only ends the pull-to-refresh animation when the layout's state reports u, so
                // success after a load-more leaves the layout alone.
                if (srlAlbum.getState().u) {
                    srlAlbum.finishRefresh();
                }
                Object info = bean.getInfo();
                // A String or null info counts as an empty page, so a text message from the server
                // simply adds nothing.
                List<GalleryItem> galleryItems = (info instanceof String || info == null) ? new ArrayList<>() :
                        (List<GalleryItem>) info;
                if (page == 1) {
                    albumItems.clear();
                    // Page 1 replaces the whole list, so the button item is added again first to
                    // keep it at position 0 ahead of the albums.
                    GalleryItem topicItem = new GalleryItem();
                    topicItem.setItemType(GalleryItem.TYPE_BUTTON);
                    albumItems.add(topicItem);

                    // On page 1 the adapter is told to turn off load-more when the list does not
                    // fill the screen, so a short first page does not immediately request page 2.
                    adapter.disableLoadMoreIfNotFullPage();
                }

                albumItems.addAll(galleryItems);

                // An empty page marks the end, so no further load-more is requested; any items
                // keep load-more open for the next page.
                if (galleryItems.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean bean, int serviceTag) {
                if (srlAlbum.getState().u) {
                    srlAlbum.finishRefresh(false);
                }
                adapter.loadMoreFail();
                // Undoes the increment from onLoadMoreRequested so the next scroll retries the
                // same page. For example, if page 3 fails, page becomes 2 and the next load-more
                // asks for 3 again; page 1 is never taken below 1.
                if (page > 1) {
                    page--;
                }
                super.onFailed(apiService, request, bean, serviceTag);
            }
        });
        service.getAlbumList(user.getId(), page);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice is made by view type, not by position. Type 1 opens the create screen
                // and type 2 opens the album's detail by its gsaId; any other type does nothing.
                int itemViewType = adapter.getItemViewType(position);
                GalleryItem item = (GalleryItem) adapter.getItem(position);
                switch (itemViewType) {
                    case 1:
                        Intent intent = new Intent(activity, CreateGrowthAlbumActivity.class);
                        startActivityForResult(intent, REQUEST_CREATE);
                        break;
                    case 2:
                        Intent detailIntent = new Intent(activity, GrowthAlbumDetailActivity.class);
                        detailIntent.putExtra("albumId", item.getGsaId());
                        startActivityForResult(detailIntent, REQUEST_DETAIL);
                        break;
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is incremented before the request, and onFailed rolls it back if the
                // request fails.
                page++;
                loadAlbums();
            }
        }, rvAlbum);

        srlAlbum.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadAlbums();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result reloads; cancelled returns keep the current list and page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CREATE:
                case REQUEST_DETAIL:
                    page = 1;
                    loadAlbums();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
