/*
 * Lets the user write a growth-space record with text and up to 15 photos, either creating a new
 * one or editing the one whose id arrives in the "recordId" extra. photoPaths drives the 3-column
 * photo grid and ends with an empty-string add slot while fewer than 15 photos are shown; the
 * picker and delete handlers keep that slot in place. On submit a new record is created first.
 * Local photos are then compressed and uploaded one at a time through a submitRecord/uploadPhoto
 * callback loop. When the queue is empty the record is synced or finished (create) or updated with
 * the collected photo ids (edit). The submitting flag blocks a second submit while a request is in
 * flight.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.GrowthRecordPicAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.GsrRecord;
import com.raldeno.maternitymatron_inhabitant.bean.PhotoRef;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.receiver.RecordChangeReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.BaseRequest;
import com.cyrevo.framework.net.BaseService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.JsonUtil;
import com.cyrevo.framework.util.PictureCompressor;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;

public class AddRecordActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.cb_share)
    CheckBox cbShare;
    @BindView(R.id.cb_synchronization)
    CheckBox cbSynchronization;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Upper limit on photos per record; a grid holding this many photos has no add slot.
     */
    private static final int MAX_PHOTO_COUNT = 15;
    /**
     * Entries shown in the grid: server URLs (starting with "http") for existing photos, local
     * file paths for newly picked ones, and an empty string last while there is room for more.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private GrowthRecordPicAdapter photoAdapter;
    private String recordId;
    private GsrRecord recordDetail;
    @BindView(R.id.ll_btns)
    LinearLayout llBtns;
    /**
     * True while a submit click is accepted; cleared on click and set back on validation failures
     * and when the create or update request completes.
     */
    private boolean submitting = true;
    /**
     * Server ids of the photos the record should reference: filled from the loaded record,
     * extended by each successful upload, trimmed on delete and sent whole by updateRecord.
     */
    private ArrayList<String> uploadedPhotoIds = new ArrayList<>();
    /**
     * Compressed paths whose upload failed in the current run; reset by prepareUpload.
     */
    private ArrayList<String> failedUploadPaths = new ArrayList<>();
    /**
     * Ids added to uploadedPhotoIds by the last upload run.
     */
    private ArrayList<String> runUploadedIds = new ArrayList<>();
    /**
     * Queue of local paths still to upload; submitRecord takes from the front.
     */
    private ArrayList<String> pendingPaths = new ArrayList<>();
    /**
     * Size of the queue when the run started, used as the denominator of the progress text.
     */
    private int pendingCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it is already in place when the base class
        // setup runs.
        setContentView(R.layout.activity_add_record);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        showTitleView().setText("成长空间");
//       若是文新建记录
        if (isNullString(recordId)) {
            // A new record starts with only the add slot; an edited record gets its slot after the
            // detail loads.
            photoPaths.add("");
            photoAdapter = new GrowthRecordPicAdapter(activity, photoPaths);
            rvPic.setLayoutManager(new GridLayoutManager(activity, 3));
            rvPic.setAdapter(photoAdapter);
            llBtns.setVisibility(View.VISIBLE);
//        若是编辑，则隐藏开关
        } else {
            photoAdapter = new GrowthRecordPicAdapter(activity, photoPaths);
            rvPic.setLayoutManager(new GridLayoutManager(activity, 3));
            rvPic.setAdapter(photoAdapter);
            llBtns.setVisibility(View.GONE);
            // Loads the existing record; the grid stays empty until the response arrives.
            releaseResources();
        }
        submitting = true;

    }

    /**
     * Fetches the record with recordId and copies its text and photos into the form, appending
     * each photo URL to photoPaths and its id to uploadedPhotoIds.
     */
    private void releaseResources() {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean data) {
                recordDetail = (GsrRecord) data.getInfo();
                etContent.setText(recordDetail.getGsrContent());
                // Puts the cursor after the loaded text.
                etContent.setSelection(recordDetail.getGsrContent().length());
                for (GsrRecord.PhotoItem item : recordDetail.getPhotos()) {
                    photoPaths.add(item.getImageUrl());
                    uploadedPhotoIds.add(item.getGspId());
                }
                // The add slot is appended only when fewer than 15 photos exist; with exactly 15
                // the grid is full.
                if (recordDetail.getPhotos().size() < MAX_PHOTO_COUNT)
                    photoPaths.add("");
                photoAdapter.notifyDataSetChanged();
            }
        });
        service.getRecordDetail(recordId);
    }


    @Override
    protected void initListeners() {
        // Read here because initViews branches on recordId, so this must run before initViews.
        recordId = getIntent().getStringExtra("recordId");
    }

    @Override
    protected void initialize() {
        // Relies on photoAdapter having been created in initViews.
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // View type 1 opens the picker, camera allowed, limited to the free slots: 4
                // photos shown leaves 15 - 4 = 11. View type 2 previews the chosen photos starting
                // at the tapped position. Picker results come back through onActivityResult.
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        ArrayList<String> selectedPhotoPaths = getSelectedPhotos();
                        Album.album(AddRecordActivity.this)
                                .title("图库")
                                .camera(true)
                                .selectCount(MAX_PHOTO_COUNT - selectedPhotoPaths.size())
                                .start(101); // 101数值自定义，请使用常量。
                        break;
                    case 2:
                        ArrayList<String> selectedPhotos = getSelectedPhotos();
                        Album.gallery(AddRecordActivity.this)
                                .checkFunction(false)
                                .checkedList(selectedPhotos)
                                .currentPosition(position)
                                .start();
                        break;
                }

            }
        });
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_del:
                        // When all 15 slots hold photos there is no add slot, so one is appended
                        // before removing; 15 photos become 14 photos plus the slot.
                        if (photoPaths.size() == MAX_PHOTO_COUNT) {
                            if (!isNullString(photoPaths.get(photoPaths.size() - 1))) {
                                photoPaths.add("");
                            }

                        }
                        // A local path just drops out of the list; a server URL also has its id
                        // removed by matching it against the loaded photos, so updateRecord no
                        // longer sends it.
                        String path = photoPaths.remove(position);
                        if (path.startsWith("http")) {
                            if (recordDetail != null)
                                for (GsrRecord.PhotoItem item : recordDetail.getPhotos()) {
                                    if (item.getImageUrl().equals(path)) {
                                        uploadedPhotoIds.remove(item.getGspId());
                                        break;
                                    }
                                }
                        }
                        adapter.notifyDataSetChanged();
                        break;

                }
            }
        });
        // Sharing implies syncing: checking share checks sync, and unchecking sync unchecks share.
        cbShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    cbSynchronization.setChecked(true);
            }
        });
        cbSynchronization.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b)
                    cbShare.setChecked(false);
            }
        });
    }

    /**
     * Returns the real photos without the add slot. With exactly 15 entries and a non-empty last
     * one, all are real; otherwise the last entry is taken as the slot and dropped, so
     * ["a","b",""] gives ["a","b"]. An empty list shows a toast and returns nothing; more than 15
     * keeps the first 15.
     */
    private ArrayList<String> getSelectedPhotos() {
        ArrayList<String> result = new ArrayList<>();
        if (photoPaths == null || photoPaths.size() == 0) {
            ToastUtils.showShortToast(activity, "图片数据错误");
        } else if (photoPaths.size() > MAX_PHOTO_COUNT) {
            result.addAll(photoPaths.subList(0, MAX_PHOTO_COUNT));
        } else
            if (photoPaths.size() == MAX_PHOTO_COUNT && !isNullString(photoPaths.get(photoPaths.size() - 1))) {
                result.addAll(photoPaths);
        } else {
            result.addAll(photoPaths.subList(0, photoPaths.size() - 1));
        }
        return result;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            final ArrayList<String> pathList = Album.parseResult(data);
            // Inserts the picked paths before the last entry, the add slot, and removes the slot
            // if the total passes 15: 12 photos plus slot with 3 picked gives 16 entries, then 15
            // photos and no slot.
            photoPaths.addAll(photoPaths.size() - 1, pathList);
            if (photoPaths.size() > MAX_PHOTO_COUNT) {
                photoPaths.remove(photoPaths.size() - 1);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Ignores clicks while a previous submit is still running.
        if (!submitting)
            return;
        submitting = false;
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            // Each early exit re-enables submit.
            submitting = true;
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            final String content = etContent.getText().toString();
            if (isNullString(content)) {
                submitting = true;
                ToastUtils.showShortToast(activity, "发表内容不能为空");
            } else {
                // A new record must exist on the server before photos can be uploaded to it, so
                // creation runs first and the upload loop starts from its success with the
                // returned id.
                if (isNullString(recordId)) {
                    showProgressDialog("创建记录中....");
                    MatronApiService service = new MatronApiService(activity);
                    service.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
                        @Override
                        public void onSuccess(ApiService service, Request request, BaseBean data) {
                            final String newrecordId = (String) data.getInfo();
                            prepareUpload();
                            submitRecord(newrecordId);
                        }

                        @Override
                        public void onPostExecute(BaseService service, BaseRequest request) {
                            // Re-enables submit when the create request completes.
                            submitting = true;
                            super.onPostExecute(service, request);
                        }

                        @Override
                        public void onFailed(ApiService service, Request request, BaseBean errmsg, int errcode) {
                            // Closes the progress dialog shown before creation, since the upload
                            // loop that would close it never starts.
                            AddRecordActivity.this.cancelProgressDialog();
                            super.onFailed(service, request, errmsg, errcode);
                        }
                    });
                    service.createRecord(user.getId(), content, cbSynchronization.isChecked(), cbShare.isChecked(), false);
                } else {
                    // Editing has no create step: the upload loop starts directly with the
                    // existing id and ends in updateRecord.
                    prepareUpload();
                    submitRecord(recordId);
                }

            }
        }
    }

    /**
     * Resets per-run state before an upload loop. Ids added by an earlier run are dropped from
     * uploadedPhotoIds because the same local photos are queued and uploaded again, which would
     * otherwise leave both the old and the new ids.
     */
    private void prepareUpload() {
        pendingPaths = getLocalPhotoPaths();
        pendingCount = pendingPaths.size();
        failedUploadPaths.clear();
        uploadedPhotoIds.removeAll(runUploadedIds);
        runUploadedIds.clear();
    }

    /**
     * One step of the upload loop: each call uploads the next queued photo, and uploadPhoto calls
     * back here on success or failure, so photos go up one at a time until the queue is empty and
     * the record is then finished. newrecordId is the record id in both create and edit.
     */
    private void submitRecord(final String newrecordId) {
        if (pendingPaths.size() == 0) {
            cancelProgressDialog();
            if (failedUploadPaths.size() == 0) {

            }
            // recordId is still empty when creating, so this chooses between the create and edit
            // endings.
            if (isNullString(recordId)) {
                ToastUtils.showShortToast(activity, "创建记录成功");
                if (cbSynchronization.isChecked()) {
                    syncRecordToSpace(newrecordId);
                } else {
                    finishWithResult();
                }
            } else {
                updateRecord(recordId);
            }
            return;
        } else {
            final String path = pendingPaths.remove(0);
            // The counter is photos taken so far: with 3 queued, taking the first leaves 2 and the
            // text reads 1/3. Only the first step of an edit opens the dialog, since a create has
            // already opened one.
            if (pendingCount - pendingPaths.size() == 1 && !isNullString(recordId)) {
                showProgressDialog("正在上传图片(" + (pendingCount - pendingPaths.size()) + "/" + pendingCount + ")....");
            } else {
                setProgressDialogText("正在上传图片(" + (pendingCount - pendingPaths.size()) + "/" + pendingCount + ")....");
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String compressedPath = path;
                    try {
                        // Compresses off the main thread to at most 1280x960 at quality 80 into
                        // the external cache dir; on any exception the original path is uploaded.
                        compressedPath = PictureCompressor.compressPictureDepthWithSaveDir(path, 1280, 960, 80, activity.getExternalCacheDir().getAbsolutePath() + "/", activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    uploadPhoto(newrecordId, compressedPath);
                }
            }).start();
        }
    }

    /**
     * Pushes the new record to the space with type "RECORD"; finishing sits in onPostExecute,
     * while onSuccess is empty.
     */
    private void syncRecordToSpace(String newrecordId) {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean data) {

            }

            @Override
            public void onPostExecute(ApiService service, Request request) {
                finishWithResult();
                super.onPostExecute(service, request);
            }
        });
        service.syncSpace(newrecordId, "RECORD");
    }

    private void finishWithResult() {
        // RESULT_OK tells the caller that a record was created.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Sends the edited text with every id in uploadedPhotoIds (the kept existing photos plus this
     * run's uploads) as a JSON list of PhotoRef. On success it broadcasts
     * RecordChangeReceiver.ACTION and finishes.
     */
    private void updateRecord(String newingrecordId) {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean data) {
                ToastUtils.showShortToast(context,"编辑记录成功");
                Intent intent = new Intent();
                intent.setAction(RecordChangeReceiver.ACTION);
                sendBroadcast(intent);
                finish();
            }

            @Override
            public void onPostExecute(ApiService service, Request request) {
                // Re-enables submit once the update completes.
                submitting = true;
                super.onPostExecute(service, request);
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean errmsg, int errcode) {
                AddRecordActivity.this.cancelProgressDialog();
                super.onFailed(service, request, errmsg, errcode);
            }
        });
        ArrayList<PhotoRef> list=new ArrayList<>();
        for(String id:uploadedPhotoIds){
            PhotoRef ref=new PhotoRef();
            ref.setPhotoId(id);
            list.add(ref);
        }
        service.updateRecord(newingrecordId, etContent.getText().toString(),JsonUtil.ArrayToJson(list));
    }


    /**
     * Uploads one compressed file to the record whose id is passed as path. Success stores the
     * returned id in both id lists; failure stores the file in failedUploadPaths. Both continue
     * the loop, so one failed photo does not stop the rest.
     */
    private void uploadPhoto(final String path, final String compressedPath) {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean data) {
                uploadedPhotoIds.add((String) data.getInfo());
                runUploadedIds.add((String) data.getInfo());
                submitRecord(path);
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean errmsg, int errcode) {
                failedUploadPaths.add(compressedPath);
                submitRecord(path);
                super.onFailed(service, request, errmsg, errcode);
            }
        });
        service.uploadPhotoToRecord(path, compressedPath);
    }

    /**
     * Photos still needing upload: skips the empty add slot and server URLs.
     */
    private ArrayList<String> getLocalPhotoPaths() {
        ArrayList<String> localPaths = new ArrayList<>();
        for (String path : photoPaths) {
            if (!isNullString(path) && !path.startsWith("http")) {
                localPaths.add(path);
            }
        }
        return localPaths;
    }


}
