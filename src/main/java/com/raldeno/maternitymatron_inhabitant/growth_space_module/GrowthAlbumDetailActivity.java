/*
 * Shows one album, identified by the albumId extra: a header with cover, title, creation time and
 * description, over a three-column photo grid loaded 15 at a time. Pull-to-refresh and load-more
 * share pageNum with loadPhotos, whose callbacks rebuild or extend the photos list. Dragging a
 * photo records it at drag start and sends its new position to the server at drag end. A popup
 * menu leads to upload, edit, share, photo-list and delete actions. Returns from those screens
 * reload the header, the photos or both, depending on the request code or the needRefresh flag.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.GrowthPicAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.GspItem;
import com.raldeno.maternitymatron_inhabitant.bean.AlbumInfo;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.receiver.AlbumChangeReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.cyrevo.framework.util.ScreenUtils;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

public class GrowthAlbumDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * REQUEST_EDIT_ALBUM is used both for editing the album and for the radio-mode photo list, so
     * both only reload the header on an OK result.
     */
    private static final int REQUEST_EDIT_ALBUM = 10;
    private static final int REQUEST_PHOTO_DETAIL = 11;
    private static final int REQUEST_DELETE_PHOTO = 12;

    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    @BindView(R.id.srl_album)
    SmartRefreshLayout srlAlbum;

    private ImageButton moreButton;
    private ImageView coverImage;
    private TextView nameText;
    private TextView timeText;
    private TextView descText;
    private GrowthPicAdapter photoAdapter;
    private ArrayList<GspItem> photos = new ArrayList<>();
    private PopupWindow popupWindow;
    private TextView shareText;
    private TextView modifyText;
    private TextView submitText;
    private TextView setText;
    private TextView delPhotoText;
    private TextView delAlbumText;
    private String albumId;
    private int pageNum = 1;
    /**
     * Set when the upload screen is opened with plain startActivity, which returns no result.
     * onResume uses it to reload once on return.
     */
    private boolean needRefresh = false;
    private AlbumInfo albumDetail;
    /**
     * The photo picked up at drag start. movePhoto reads its id when the drag ends.
     */
    private GspItem draggedPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_growth_album_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Reloads the header and page 1 of the photos, then clears the flag so later resumes do
        // not reload again.
        if (needRefresh) {
            loadAlbumDetail();
            pageNum = 1;
            loadPhotos();
            needRefresh = false;
        }
        super.onResume();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("相册");
        moreButton = showRightButton();
        moreButton.setImageResource(R.mipmap.czkj_fl);
        photoAdapter = new GrowthPicAdapter(activity, photos);
        //头部
        View headView = LayoutInflater.from(activity).inflate(R.layout.layout_growth_album_detail_head, null);
        // The header is a view of the adapter, not a list item, so photos holds only photo
        // entries.
        photoAdapter.setHeaderView(headView);

        rvAlbum.setLayoutManager(new GridLayoutManager(activity, 3));
        rvAlbum.setAdapter(photoAdapter);

        // Keeps the album header visible even when the album has no photos and the empty view
        // shows.
        photoAdapter.setHeaderAndEmpty(true);
        //拖拽
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(photoAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvAlbum);
        // Drag is tied to the picture view, the same view whose child clicks open the gallery.
        photoAdapter.enableDragItem(itemTouchHelper, R.id.iv_item_pic, true);

        coverImage = (ImageView) headView.findViewById(R.id.iv_album_bg);
        nameText = (TextView) headView.findViewById(R.id.tv_album_name);
        timeText = (TextView) headView.findViewById(R.id.tv_album_time);
        descText = (TextView) headView.findViewById(R.id.tv_album_des);

        loadAlbumDetail();
        loadPhotos();
    }

    private void loadPhotos() {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                if (srlAlbum.getState().u) {
                    srlAlbum.finishRefresh();
                }
                Object info = bean.getInfo();
                // A String or null info counts as no photos, in the same way as in the album list.
                List<GspItem> galleryItems = (info instanceof String || info == null) ? new ArrayList<>() :
                        (List<GspItem>) info;
                // Page 1 replaces all loaded photos; later pages append to them.
                if (pageNum == 1) {
                    photos.clear();
                    photoAdapter.disableLoadMoreIfNotFullPage();
                }

                photos.addAll(galleryItems);

                // An empty page ends load-more. A non-empty one allows another request, even if it
                // held fewer than 15 photos.
                if (galleryItems.size() == 0) {
                    photoAdapter.loadMoreEnd();
                } else {
                    photoAdapter.loadMoreComplete();
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean bean, int serviceTag) {
                if (srlAlbum.getState().u) {
                    srlAlbum.finishRefresh(false);
                }
                photoAdapter.loadMoreFail();
                // Rolls back the increment from load-more so the failed page is retried. For
                // example, a failure on page 2 sets pageNum back to 1, and the next scroll asks
                // for 2 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                super.onFailed(apiService, request, bean, serviceTag);
            }
        });
        // Requests 15 photos per page for this album.
        service.getPhotoList(albumId, pageNum, 15);
    }

    private void loadAlbumDetail() {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                albumDetail = (AlbumInfo) bean.getInfo();
                // A missing cover sends a null URL to the loader together with the fallback image
                // resource.
                NetImageLoader.getInstance().loadImageFromNet(context, coverImage, albumDetail.getCoverImage() != null ?
                        albumDetail.getCoverImage().getImageUrl() : null, R.mipmap
                        .xiangce_mrt);
                nameText.setText(albumDetail.getGsaTitle());
                timeText.setText("创建时间:" + albumDetail.getGsaCreateTime());
                descText.setText(albumDetail.getGsaDesc());
            }
        });
        service.getAlbumDetail(albumId);
    }

    @Override
    protected void initListeners() {
        // The album id comes from the launching intent, which GrowthAlbumActivity fills from the
        // clicked item's gsaId.
        albumId = getIntent().getStringExtra("albumId");
    }

    @Override
    protected void initialize() {
        srlAlbum.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts paging at 1 and reloads the header as well as the photos.
                pageNum = 1;
                loadPhotos();
                loadAlbumDetail();
            }
        });

        photoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                loadPhotos();
            }
        }, rvAlbum);

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more button toggles the menu: a second tap closes it instead of opening
                // another one.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showPopupMenu();
                }
            }
        });

        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_pic:
                        // The gallery gets the URLs of every loaded photo, in adapter order, and
                        // opens at the tapped position with checking turned off.
                        List<GspItem> data = adapter.getData();
                        ArrayList<String> list = new ArrayList<>();
                        for (GspItem item : data) {
                            list.add(item.getImageUrl());
                        }
                        Album.gallery(GrowthAlbumDetailActivity.this)
                                .checkedList(list)
                                .checkFunction(false)
                                .currentPosition(position)
                                .start(102);
                        break;
                }
            }
        });

        photoAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                draggedPhoto = photoAdapter.getItem(pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target,
                                         int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Sends the drop position plus one as the sequence. A photo dropped at pos 2 is
                // sent as "3".
                movePhoto(pos + 1);
            }
        });
    }

    private void movePhoto(int sequence) {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                // A successful move reloads the header only; the grid already shows the new order.
                loadAlbumDetail();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean bean, int serviceTag) {
                super.onFailed(apiService, request, bean, serviceTag);
                // A failed move reloads page 1 so the grid returns to the server's order.
                pageNum = 1;
                loadPhotos();
            }
        });
        service.growthPhotoMove(albumId, sequence + "", draggedPhoto.getGspId());

    }

    private void showPopupMenu() {
        // Each opening inflates a fresh menu and PopupWindow and rebinds its six entries to this
        // activity's onClick.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_album_popu, null);
        shareText = (TextView) contentView.findViewById(R.id.tv_share);
        modifyText = (TextView) contentView.findViewById(R.id.tv_modify);
        submitText = (TextView) contentView.findViewById(R.id.tv_submit);
        setText = (TextView) contentView.findViewById(R.id.tv_set);
        delPhotoText = (TextView) contentView.findViewById(R.id.tv_del_photo);
        delAlbumText = (TextView) contentView.findViewById(R.id.tv_del_album);

        shareText.setOnClickListener(this);
        modifyText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        setText.setOnClickListener(this);
        delPhotoText.setOnClickListener(this);
        delAlbumText.setOnClickListener(this);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        // The outside-touchable flag and background drawable together let a tap outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        if (moreButton != null) {
            int[] pos = new int[2];
            moreButton.getLocationOnScreen(pos);
            // Places the popup so that a 130dp-wide menu ends 8dp from the screen's right edge.
            // For example, on a 1080px screen at 3x density with the button at x=960: 1080 - (960
            // + 390) - 24 = -294, so the popup starts 294px left of the button and its right edge
            // lands at 1056.
            int x = ScreenUtils.getWidth(activity) - (pos[0] + DensityUtils.dip2px(activity, 130)) - DensityUtils
                    .dip2px(activity, 8);
            int y = DensityUtils.dip2px(activity, 8);
            popupWindow.showAsDropDown(moreButton, x, y);
        } else {
            popupWindow.showAsDropDown(moreButton, -DensityUtils.dip2px(activity, 118), DensityUtils.dip2px(activity, 8));
        }
    }

    @Override
    public void onClick(View v) {
        // Any menu choice first closes the popup.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_submit:
                intent = new Intent(activity, GrowthUploadPhotoActivity.class);
                intent.putExtra("albumId", albumId);
                // isSyn is true only when the album's sync flag is "Y" and no photos are loaded
                // yet.
                intent.putExtra("isSyn", "Y".equals(albumDetail.getGsaSyncCommunication()) && photoAdapter.getData()
                        .size() == 0 ? true : false);
                // The flag is set before leaving, because this launch returns no result and
                // onResume must do the reload.
                needRefresh = true;
                startActivity(intent);
                break;
            case R.id.tv_modify:
                intent = new Intent(activity, CreateGrowthAlbumActivity.class);
                intent.putExtra("albumId", albumId);
                // The current album details are passed along, so the edit screen starts from the
                // values shown in the header.
                intent.putExtra("albumBean", albumDetail);
                startActivityForResult(intent, REQUEST_EDIT_ALBUM);
                break;
            case R.id.tv_share:
                ShareBottomSheet sheetDialog = new ShareBottomSheet();
                Bundle argument = new Bundle();
                // The share link is built from the configured share root and this album's id. An
                // album without a cover is shared with an empty image string.
                String shareLink = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/photoAlbum.html?id=" + albumId;
                argument.putString("sharelink", shareLink);
                argument.putString("image", albumDetail.getCoverImage() != null ? albumDetail.getCoverImage()
                        .getImageUrl() : "");
                argument.putString("title", activity.getResources().getString(R.string.app_name) + "-成长空间");
                argument.putString("description", "我正在使用\"" + activity.getResources().getString(R.string.app_name)
                        + "app\"记录我家宝宝的成长瞬间!");
                argument.putString("shareFlag", "SHARE_SPACE_ALBUM_SCORE_ADD");
                argument.putString("shareFlagId", albumId);
                sheetDialog.setArguments(argument);
                sheetDialog.show(getSupportFragmentManager(), "Dialog");
                break;
            case R.id.tv_set:
                intent = new Intent(activity, GrowthPhotoListActivity.class);
                intent.putExtra("albumId", albumId);
                intent.putExtra("radio", true);
                // Opens the photo list with radio set to true. An OK result comes back under
                // REQUEST_EDIT_ALBUM and refreshes the header.
                startActivityForResult(intent, REQUEST_EDIT_ALBUM);
                break;
            case R.id.tv_del_photo:
                intent = new Intent(activity, GrowthPhotoListActivity.class);
                intent.putExtra("albumId", albumId);
                intent.putExtra("radio", false);
                // Opens the photo list with radio set to false. An OK result reloads both the
                // header and page 1 of the photos.
                startActivityForResult(intent, REQUEST_DELETE_PHOTO);
                break;
            case R.id.tv_del_album:
                ConfirmDialog dialog = ConfirmDialog.newInstance("确定要删除相册?", "确定", "取消", ConfirmDialog.STYLE_PLAIN);
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void leftClick(View view) {
                        // The left button confirms the deletion; the right one only closes the
                        // dialog.
                        deleteAlbum();
                        dialog.dismiss();
                    }

                    @Override
                    public void rightClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "ClassHomeDialogFragment");
                break;
        }
    }

    private void deleteAlbum() {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                ToastUtils.showShortToast(context, "删除相册成功");
                Intent intent = new Intent();
                // Broadcasts the album-change action so the album list reloads, then closes this
                // screen because the album no longer exists.
                intent.setAction(AlbumChangeReceiver.ACTION);
                sendBroadcast(intent);
                finish();
            }
        });
        service.deleteAlbum(albumId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the share SDK first, whatever the request or result code,
        // so share callbacks still arrive.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT_ALBUM:
                    loadAlbumDetail();
                    break;
                case REQUEST_PHOTO_DETAIL:
                    pageNum = 1;
                    loadPhotos();
                    break;
                // Deleting photos can change the header as well as the grid, so both are reloaded.
                case REQUEST_DELETE_PHOTO:
                    loadAlbumDetail();
                    pageNum = 1;
                    loadPhotos();
                    break;
            }
        }
    }

}
