/*
 * Lets the user pick photos into a three-column grid and upload them to the album named by the
 * albumId extra, then report the outcome. The adapter list keeps an empty placeholder at index 0,
 * so a photo's grid position is one higher than its index among the real photos. Pressing the
 * right title text copies the photos into pendingPhotos and passes them to releaseResources, which
 * compresses and uploads each one on a background thread. onUploadFinished runs once every upload
 * has answered. It either shows the failed photos again for a retry, or broadcasts the change,
 * optionally syncs the album and closes.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.GrowthUploadAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.AlbumChangeReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PictureCompressor;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传空间图集照片界面
 */

public class GrowthUploadPhotoActivity extends BaseActivity {

    @BindView(R.id.rv_upload)
    RecyclerView rvUpload;
    /**
     * Initial adapter data: it starts with only the placeholder added in initViews, and picked
     * paths are appended after it.
     */
    private List<String> photoList;
    private GrowthUploadAdapter uploadAdapter;
    /**
     * Target album id from the launching intent; it is passed to every upload, to the sync call
     * and to the detail screen.
     */
    private String albumId;

    /**
     * Photos in the current upload round; releaseResources uses its size as the total that the
     * success and failure counts must reach.
     */
    private ArrayList<String> pendingPhotos;
    /**
     * Paths whose upload failed in the current round; it is recreated on each press of the right
     * text and shown in the grid when not empty.
     */
    private List<String> failedPhotos;
    /**
     * Taken from the isCreate extra; when true, a successful upload or a back press also opens the
     * album detail screen.
     */
    private boolean isCreate = false;
    /**
     * Taken from the isSyn extra; when true, the album is synced after uploading and closing the
     * screen waits for that sync call.
     */
    private boolean isSync;
    private TextView rightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The list is created and the views are bound before super.onCreate, so both already exist
        // if BaseActivity's onCreate runs the init hooks that use them.
        photoList = new ArrayList<>();
        setContentView(R.layout.activity_growth_upload_photo);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("传照片");
        rightText = showRightText();
        rightText.setText("完成");

        // Placeholder at index 0; the item click handler and the done button both rely on it being
        // first and strip it before using the list.
        photoList.add("");

        uploadAdapter = new GrowthUploadAdapter(activity,photoList);
        rvUpload.setLayoutManager(new GridLayoutManager(activity,3));
        rvUpload.setAdapter(uploadAdapter);
    }

    @Override
    protected void initListeners() {
        this.albumId = getIntent().getStringExtra("albumId");
        isCreate = getIntent().getBooleanExtra("isCreate", false);
        isSync = getIntent().getBooleanExtra("isSyn", false);
    }

    @Override
    protected void initialize() {
        uploadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // View type 1 opens the album picker with request code 101, and view type 2 opens
                // the viewer on the existing photos with 102; onActivityResult acts only on 101.
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        //选择
                        Album.album(GrowthUploadPhotoActivity.this)
                                .title("图库")
                                .columnCount(2)//每行显示2个
                                .camera(true)
                                .start(101);
                        break;
                    case 2:
                        //查看
                        ArrayList<String> checkedList = new ArrayList<String>(adapter.getData());
                        // Dropping the placeholder lines the indices up with the viewer's list,
                        // and the start position is shifted to match: tapping grid position 3
                        // opens the viewer at photo index 2.
                        checkedList.remove(0);
                        Album.gallery(GrowthUploadPhotoActivity.this)
                                .checkedList(checkedList)//显示的照片的集合
                                .checkFunction(false)//是否显示选中
                                .currentPosition(position - 1)//从那个position开始
                                .start(102);
                        break;
                }
            }
        });

        uploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_del:
                        // Removes the tapped entry from the adapter's own list, so that photo is
                        // left out of the next upload.
                        uploadAdapter.remove(position);
                        break;
                }
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copy of the current grid without the placeholder, so the upload lists don't
                // change when the grid does.
                ArrayList<String> checkedList = new ArrayList<String>(uploadAdapter.getData());
                checkedList.remove(0);
                // Fresh lists for each round, so the counts from an earlier round don't carry over
                // into the completion check.
                failedPhotos = new ArrayList<>();
                pendingPhotos = new ArrayList<>();
                pendingPhotos.addAll(checkedList);
                releaseResources();
            }
        });

    }
    /**
     * Starts one upload request per pending photo and relies on the callbacks to call
     * onUploadFinished once the results add up to the total.
     */
    private void releaseResources(){
        final List<String> uploadedUrls = new ArrayList<String>();
            // With nothing to upload, this goes straight to the success path, because failedPhotos
            // is still empty.
            if (pendingPhotos.size() == 0) {
                onUploadFinished();
                return;
            }
            showProgressDialog("正在上传图片....");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Compression runs off the main thread. Each photo is scaled against the
                    // screen size at quality 100 into the external cache directory, and if
                    // compression throws, the original path is uploaded instead.
                    for(int h=0;h<pendingPhotos.size();h++ ){
                        String resultImg = pendingPhotos.get(h);
                        try {
                            resultImg = PictureCompressor.compressPictureDepthWithSaveDir(pendingPhotos.get(h), ScreenUtils.getWidth(activity), ScreenUtils.getHeight(activity),100, activity.getExternalCacheDir().getAbsolutePath()+"/",activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Each photo gets its own service and callback, so the requests run
                        // independently and may answer in any order.
                        MatronApiService apiService = new MatronApiService(activity);
                        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity,false) {
                            @Override
                            public void onSuccess(ApiService service, Request request, BaseBean result) {
                                final String url = (String) result.getInfo();
                                uploadedUrls.add(url);
                                // Completion check: with 3 pending, two successes and one failure
                                // give 2 + 1 = 3, so whichever callback arrives last ends the
                                // round.
                                if (uploadedUrls.size() + failedPhotos.size() == pendingPhotos.size()) {
                                    logDebug(uploadedUrls.toString());
                                    onUploadFinished();
                                }
                            }
                            @Override
                            public void onFailed(ApiService service, Request request, BaseBean bean, int status) {
                                // The path is read from the request's "photo" file entry, because
                                // this callback has no loop index to look it up by.
                                String photo = request.getFiles().get("photo");
                                failedPhotos.add(photo);
                                if (uploadedUrls.size() + failedPhotos.size() == pendingPhotos.size()) {
                                    logDebug(uploadedUrls.toString());
                                    onUploadFinished();
                                }
                                super.onFailed(service, request, bean, status);
                            }
                        });
                        apiService.uploadPhotoToAlbum(albumId, resultImg);
                    }
                }
            }).start();


    }
    /**
     * Sequential variant: it uploads the head of pendingPhotos, removes that head on either
     * outcome, and calls itself until the list is empty. It returns early if the done text has not
     * yet created the lists. Because it empties pendingPhotos, it can't share a round with
     * releaseResources, whose completion test compares against that list's size.
     */
    private void uploadNextPhoto() {
        if (pendingPhotos == null || failedPhotos == null) {
            return;
        }
        if (pendingPhotos.size() == 0) {
            onUploadFinished();
            return;
        }

        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                pendingPhotos.remove(0);
                uploadNextPhoto();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean bean, int status) {
                // The head is recorded before it is removed, so the failed path is the one that
                // was being uploaded.
                failedPhotos.add(pendingPhotos.get(0));
                pendingPhotos.remove(0);
                uploadNextPhoto();
                super.onFailed(service, request, bean, status);
            }
        });
        String url = pendingPhotos.get(0);
        try {
           // The photo is scaled to 1280 by 960 at quality 80; if compression throws, the
           // uncompressed path is uploaded.
           url = PictureCompressor.compressPictureDepthWithSaveDir(pendingPhotos.get(0), 1280, 960, 80, activity.getExternalCacheDir().getAbsolutePath() + "/", activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.uploadPhotoToAlbum(albumId, url);
    }

    private void onUploadFinished() {
        cancelProgressDialog();
        // On failure, the grid is replaced by the failed photos with the placeholder put back at
        // index 0, so the user can retry with the done text. This also keeps failedPhotos
        // non-empty, which keeps the screen open both below and in syncAlbum.
        if (failedPhotos.size() != 0) {
            failedPhotos.add(0, "");
            uploadAdapter.setNewData(failedPhotos);
            ToastUtils.showShortToast(activity, "显示的图片为上传失败的图片");
        } else {
            Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
            if (isCreate){
                Intent intent = new Intent(activity,GrowthAlbumDetailActivity.class);
                intent.putExtra("albumId",albumId);
                startActivity(intent);
            }
        }
        // The album-change broadcast goes out after every round, even a partly failed one, so
        // listeners can refresh for the photos that did upload.
        Intent intent = new Intent();
        intent.setAction(AlbumChangeReceiver.ACTION);
        sendBroadcast(intent);
        // When sync is requested, closing is left to syncAlbum; otherwise the screen closes only
        // when nothing failed.
        if (isSync) {
            syncAlbum(albumId);
        }else if(failedPhotos.size() == 0){
            finish();
        }
    }

    /**
     * Asks the server to sync this album as type "ALBUM"; the decision to close sits in
     * onPostExecute, because onSuccess does nothing.
     */
    private void syncAlbum(String albumId) {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {

            }
            @Override
            public void onPostExecute(ApiService service, Request request) {
                //同步之后
                if (failedPhotos.size() == 0) {
                    finish();
                }
                super.onPostExecute(service, request);
            }
        });
        apiService.syncSpace(albumId, "ALBUM");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // New paths are appended after the existing items, so the placeholder stays first.
            case 101:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> pathList = Album.parseResult(data);
                    //已经获取到了图片的路径集合,直接添加进去
                    uploadAdapter.addData(pathList);
                }
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the success path: a newly created album still opens its detail screen even if
        // the user leaves without uploading.
        if (isCreate){
            Intent intent = new Intent(activity,GrowthAlbumDetailActivity.class);
            intent.putExtra("albumId",albumId);
            startActivity(intent);
        }
        super.onBackPressed();
    }
}
