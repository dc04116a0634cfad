/*
 * Shows a growth-space screen: a vertical, paged list of growth records whose header holds a
 * horizontal, paged strip of albums. Each list has its own page counter. Pull-to-refresh, change
 * broadcasts and OK results from child screens reset a counter to 1 and reload; load-more raises
 * it, and a failed request lowers it again. Both loaders send the user to login when no user is
 * stored. The title's right button toggles a send menu that starts adding a record, recording a
 * video (after a permission check) or creating an album, and each result feeds back into a reload.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.GrowthPicGroupAdapter;
import com.raldeno.maternitymatron_inhabitant.adapter.GrowthSpaceAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.GalleryItem;
import com.raldeno.maternitymatron_inhabitant.bean.GsrRecord;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.AlbumChangeReceiver;
import com.raldeno.maternitymatron_inhabitant.receiver.RecordChangeReceiver;
import com.raldeno.maternitymatron_inhabitant.topic_module.videorecord.VideoRecordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长空间相关操作,包含查看相册操作
 * 查看成长记录分页,更新等
 */
public class GrowthSpaceActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult switches on; REQUEST_CODE_RECORD is reused by every
     * screen whose OK result should reload the records.
     */
    private static final int REQUEST_CODE_RECORD = 10;
    private static final int REQUEST_CODE_VIDEO = 11;
    private static final int REQUEST_CODE_ALBUM = 12;
    @BindView(R.id.rv_growth)
    RecyclerView rvGrowth;
    @BindView(R.id.srl_growth)
    SmartRefreshLayout srlGrowth;

    @BindView(R.id.bg_send)
    View bgSend;
    @BindView(R.id.ll_send)
    View llSend;
    @BindView(R.id.tv_send_tw)
    View tvSendTw;
    @BindView(R.id.tv_send_sp)
    View tvSendSp;
    @BindView(R.id.tv_send_xc)
    View tvSendCx;

    private GrowthSpaceAdapter recordAdapter;
    private RecyclerView picGroupView;
    private GrowthPicGroupAdapter picGroupAdapter;
    private View emptyPicGroupView;
    private TextView tvRecord;
    /**
     * Backing list for recordAdapter; it is cleared or appended in place and then followed by
     * notifyDataSetChanged.
     */
    private List<GsrRecord> records = new ArrayList<>();
    /**
     * Page of records that the next loadRecords call asks for, 1-based.
     */
    private int recordPage = 1;
    private RecordChangeReceiver recordChangeReceiver;

    /**
     * Backing list for picGroupAdapter, managed the same way as records.
     */
    private List<GalleryItem> picGroups = new ArrayList<>();
    /**
     * Page of albums that the next releaseResources call asks for, 1-based.
     */
    private int albumPage = 1;
    private AlbumChangeReceiver albumChangeReceiver;


    /**
     * Covers rvGrowth with a loading state until the first records response arrives.
     */
    private LoadingHelper statusLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_growth_space);
        super.onCreate(savedInstanceState);
        // Record-change broadcasts reload the records from page 1 for the rest of the activity's
        // life, until onDestroy.
        IntentFilter filter = new IntentFilter(RecordChangeReceiver.ACTION);
        recordChangeReceiver = new RecordChangeReceiver() {
            @Override
            public void recordChange() {
                // The user check keeps a broadcast from sending the screen to login when no one is
                // signed in.
                if (MaternityMatronApplicationLike.getInstance().getUser() != null) {
                    recordPage = 1;
                    loadRecords();
                }
            }
        };
        registerReceiver(recordChangeReceiver, filter);

        // Album-change broadcasts reset albumPage and reload the album strip, under the same user
        // check.
        IntentFilter albumFilter = new IntentFilter(AlbumChangeReceiver.ACTION);
        albumChangeReceiver = new AlbumChangeReceiver() {
            @Override
            public void albumChange() {
                if (MaternityMatronApplicationLike.getInstance().getUser() != null) {
                    albumPage = 1;
                    releaseResources();
                }
            }
        };
        registerReceiver(albumChangeReceiver, albumFilter);
    }

    @Override
    protected void onDestroy() {
        // Both receivers are registered in onCreate, so each is unregistered exactly once here.
        unregisterReceiver(recordChangeReceiver);
        unregisterReceiver(albumChangeReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("成长空间");
        showRightButton().setImageResource(R.mipmap.cz_jilu);
        // The header holds the album strip and the add-record entry, and scrolls with the record
        // list.
        View headView = LayoutInflater.from(activity).inflate(R.layout.layout_head_growth_space, null);
        recordAdapter = new GrowthSpaceAdapter(activity, records);

        recordAdapter.addHeaderView(headView);
        picGroupView = headView.findViewById(R.id.rv_pic_group);
        tvRecord = headView.findViewById(R.id.tv_record);
        picGroupAdapter = new GrowthPicGroupAdapter(activity, picGroups);
        picGroupView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        picGroupView.setAdapter(picGroupAdapter);
        // Every load-more state of the album strip points to the same view in R.layout.empty, so
        // paging there shows no visible footer.
        picGroupAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.empty;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.view;
            }
        });
        // Shown when the album strip has no items; initialize makes it open the album screen.
        emptyPicGroupView = LayoutInflater.from(activity).inflate(R.layout.empty_growth_pic_group, null);
        picGroupAdapter.setEmptyView(emptyPicGroupView);
        rvGrowth.setLayoutManager(new LinearLayoutManager(activity));
        rvGrowth.setAdapter(recordAdapter);
        // Keeps the header visible when the record list is empty.
        recordAdapter.setHeaderAndEmpty(true);
        statusLayout = LoadingHelper.inject(rvGrowth);
        statusLayout.showLoading();
        loadRecords();
        // Records and albums are requested at once and finish independently; only the records
        // response dismisses the loading state.
        releaseResources();
    }

    /**
     * Requests album page albumPage for the current user. With no user it shows a toast, opens
     * LoginActivity and sends no request.
     */
    private void releaseResources() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录已经失效");
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
            return;
        }
        // A new service and callback are built on every call; the callbacks read albumPage when
        // the response arrives, not when it was sent.
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean info) {
                // Ends the pull-to-refresh animation only when the layout's state says so, so a
                // load started by paging or a broadcast leaves it alone.
                if (srlGrowth.getState().u) {
                    srlGrowth.finishRefresh();
                }
                Object o = info.getInfo();
                List<GalleryItem> galleryItems;
                // A String or null payload counts as an empty page, which ends paging below.
                if (o instanceof String || o == null) {
                    galleryItems = new ArrayList<>();
                } else {
                    galleryItems = (List<GalleryItem>) o;
                }
                // Page 1 replaces the old albums; on that first page load-more is also switched
                // off if the items do not fill the strip.
                if (albumPage == 1) {
                    picGroups.clear();
                    picGroupAdapter.disableLoadMoreIfNotFullPage();
                }
                picGroups.addAll(galleryItems);
                // An empty page marks the end, so no further load-more request fires; any other
                // page lets the next one happen.
                if (galleryItems.size() == 0) {
                    picGroupAdapter.loadMoreEnd();
                } else {
                    picGroupAdapter.loadMoreComplete();
                }
                picGroupAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean info, int code) {
                if (srlGrowth.getState().u) {
                    srlGrowth.finishRefresh(false);
                }
                // Rolls back the increment made by the load-more listener so the next attempt asks
                // for the same page again. Example: page 3 fails, albumPage goes back to 2, and
                // the next load-more asks for 3 again.
                if (albumPage > 1) {
                    albumPage--;
                }
                picGroupAdapter.loadMoreFail();
                super.onFailed(apiService, request, info, code);
            }
        });
        apiService.getAlbumList(user.getId(), albumPage);
    }

    /**
     * Requests record page recordPage for the current user and merges the result into records,
     * with the same login redirect as releaseResources.
     */
    private void loadRecords() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录已失效");
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
            return;
        }
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean info) {
                // Called on both success and failure so the loading cover never stays up.
                statusLayout.showContent();
                if (srlGrowth.getState().u) {
                    srlGrowth.finishRefresh();
                }
                Object o = info.getInfo();
                List<GsrRecord> recordItems;
                if (o instanceof String || o == null) {
                    recordItems = new ArrayList<>();
                } else {
                    recordItems = (List<GsrRecord>) o;
                }
                // Only page 1 drops the existing records; later pages append.
                if (recordPage == 1) {
                    records.clear();
                }
                records.addAll(recordItems);
                // An empty page ends paging of the record list.
                if (recordItems.size() == 0) {
                    recordAdapter.loadMoreEnd();
                } else {
                    recordAdapter.loadMoreComplete();
                }
                recordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean info, int code) {
                statusLayout.showContent();
                if (srlGrowth.getState().u) {
                    srlGrowth.finishRefresh(false);
                }
                // Undoes the recordPage++ from the load-more listener; page 1 is never lowered
                // below 1.
                if (recordPage > 1) {
                    recordPage--;
                }
                recordAdapter.loadMoreFail();
                super.onFailed(apiService, request, info, code);
            }
        });
        apiService.getRecordList(user.getId(), recordPage);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Reads tvRecord, emptyPicGroupView and picGroupView, which are assigned only in initViews, so
     * initViews has to run first.
     */
    @Override
    protected void initialize() {

        // Pull-to-refresh resets both counters and reloads both lists; each response ends the
        // refresh animation.
        srlGrowth.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                recordPage = 1;
                loadRecords();
                albumPage = 1;
                releaseResources();
            }
        });
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. A failed request rolls it back.
                recordPage++;
                loadRecords();
            }
        }, rvGrowth);
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddRecordActivity.class);
                // An OK result from here reloads records from page 1.
                startActivityForResult(intent, REQUEST_CODE_RECORD);
            }
        });
        // Opens the record's detail screen by id; an OK result from there reloads the records from
        // page 1.
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GsrRecord record = (GsrRecord) adapter.getItem(position);
                Intent intent = new Intent(activity, GrowthRecordDetailActivity.class);
                intent.putExtra("recordId", record.getGsrId());
                startActivityForResult(intent, REQUEST_CODE_RECORD);
            }
        });
        emptyPicGroupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GrowthAlbumActivity.class);
                startActivity(intent);
            }
        });
        picGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, GrowthAlbumActivity.class);
                startActivity(intent);
            }
        });
        picGroupAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                albumPage++;
                releaseResources();
            }
        }, picGroupView);
        // Only the delete icon is handled. The dialog's left button confirms the delete and its
        // right button cancels.
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final GsrRecord record = (GsrRecord) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_item_del:
                        final ConfirmDialog dialog = ConfirmDialog.newInstance("确定要删除此记录?", "确定", "取消", ConfirmDialog.STYLE_PLAIN);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void leftClick(View view) {
                                // The position is captured when the icon is clicked and is later
                                // used to remove the row.
                                deleteRecord(record.getGsrId(), position);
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
        });
        // Treats a touch on the album strip as a tap unless the finger moves too far, so a
        // horizontal scroll does not open the album screen.
        picGroupView.setOnTouchListener(new View.OnTouchListener() {
            float downX = 0, downY = 0;
            boolean clickable = true;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        clickable = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float offsetX = Math.abs(downX - event.getX());
                        float offsetY = Math.abs(downY - event.getY());
                        // Movement on either axis of at least the double-tap slop cancels the tap.
                        // Example: with a slop of 100 px, a down at x=10 and a move to x=130 give
                        // an offset of 120, so the lift does nothing.
                        if (offsetX >= ViewConfiguration.get(activity).getScaledDoubleTapSlop() || offsetY >= ViewConfiguration.get(activity).getScaledDoubleTapSlop()) {
                            clickable = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Returning true consumes the tap; every other event returns false and
                        // stays with the RecyclerView for scrolling.
                        if (clickable) {
                            Intent intent = new Intent(activity, GrowthAlbumActivity.class);
                            startActivity(intent);
                            result = true;
                        }
                        break;
                }
                return result;
            }
        });
        showRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE means the menu is closed: the menu and its backdrop are shown and the icon
                // changes, and the same press closes it again.
                if (llSend.getVisibility() == View.GONE) {
                    bgSend.setVisibility(View.VISIBLE);
                    llSend.setVisibility(View.VISIBLE);
                    showRightButton().setImageResource(R.mipmap.cz_tuichu);
                } else {
                    bgSend.setVisibility(View.GONE);
                    llSend.setVisibility(View.GONE);
                    showRightButton().setImageResource(R.mipmap.cz_jilu);
                }
            }
        });
        // Each send option closes the menu after starting its screen, the same way as a tap on the
        // backdrop.
        tvSendTw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddRecordActivity.class);
                startActivityForResult(intent, REQUEST_CODE_RECORD);
                bgSend.setVisibility(View.GONE);
                llSend.setVisibility(View.GONE);
                showRightButton().setImageResource(R.mipmap.cz_jilu);
            }
        });
        tvSendSp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到视频录制界面,录制成功之后跳转到视频发送界面
                checkPermissionAndRecord();
                bgSend.setVisibility(View.GONE);
                llSend.setVisibility(View.GONE);
                showRightButton().setImageResource(R.mipmap.cz_jilu);
            }
        });
        // The album-creation screen reports back with REQUEST_CODE_ALBUM, so only the albums
        // reload.
        tvSendCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CreateGrowthAlbumActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                bgSend.setVisibility(View.GONE);
                llSend.setVisibility(View.GONE);
                showRightButton().setImageResource(R.mipmap.cz_jilu);
            }
        });
        bgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSend.setVisibility(View.GONE);
                llSend.setVisibility(View.GONE);
                showRightButton().setImageResource(R.mipmap.cz_jilu);
            }
        });
    }

    /**
     * On success the row is removed locally at position instead of reloading the list.
     */
    private void deleteRecord(String id, final int position) {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean info) {
                ToastUtils.showShortToast(context, "删除成功");
                recordAdapter.remove(position);
            }
        });
        apiService.deleteRecord(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ALBUM:
                    // Reloads albums from page 1.
                    albumPage = 1;
                    releaseResources();
                    break;
                case REQUEST_CODE_RECORD:
                    recordPage = 1;
                    loadRecords();
                    break;
                // A finished recording is passed to the send screen with its path and mode. That
                // screen is started with REQUEST_CODE_RECORD, so a successful send reloads the
                // records.
                case REQUEST_CODE_VIDEO:
                    String videoPath = data.getStringExtra("videoPath");
                    String showMode = data.getStringExtra("showMode");
                    Intent intent = new Intent(activity, SendVideoActivity.class);
                    intent.putExtra("videoPath", videoPath);
                    intent.putExtra("showMode", showMode);
                    startActivityForResult(intent, REQUEST_CODE_RECORD);
                    break;
            }
        }
    }

    /**
     * From Android 6.0 up, camera, microphone and storage permissions are requested under code 102
     * before recording; older versions start recording directly.
     */
    private void checkPermissionAndRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(activity)
                    .requestCode(102)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantPermissions) {
                            if (requestCode == 102) {
                                startVideoRecord();
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            // A denial marked as permanent opens the settings dialog; any other
                            // denial does nothing.
                            if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                                AndPermission.defaultSettingDialog(activity, 102)
                                        .show();
                            }
                        }
                    }).start();
        } else {
            startVideoRecord();
        }
    }

    private void startVideoRecord() {
        Intent intent = new Intent(activity, VideoRecordActivity.class);
        startActivityForResult(intent, REQUEST_CODE_VIDEO);
    }
}
