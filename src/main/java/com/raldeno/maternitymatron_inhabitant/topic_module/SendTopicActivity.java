/*
 * Composes an image-and-text post: the user writes text, picks up to MAX_PIC_COUNT images in a
 * three-column grid, and submits. picPaths feeds the grid and ends with an empty-string entry that
 * acts as the add slot while there is room. Submitting first creates the topic on the server, then
 * uploads the chosen local images one at a time through uploadNext and uploadImage, which call
 * each other until the queue is empty. Each image is compressed on a new thread before it is
 * uploaded. Failed images are counted rather than retried, and the screen closes with RESULT_OK
 * once the queue drains.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.GrowthRecordPicAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PictureCompressor;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;

/**
 * 图片跟文字说明
 */
public class SendTopicActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.submit)
    View submit;
    /**
     * Grid items: image paths, plus an empty string at the end as the add slot when fewer than six
     * images are chosen.
     */
    private ArrayList<String> picPaths = new ArrayList<String>();
    private GrowthRecordPicAdapter picAdapter;

    /**
     * Upper limit on images, used both to cap the list and to limit how many the picker allows.
     */
    private static final int MAX_PIC_COUNT = 6;

    /**
     * Receives the info value of each successful upload.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<String>();
    /**
     * Local paths whose upload failed; its size is reported in the final toast.
     */
    private ArrayList<String> failedPaths = new ArrayList<String>();
    /**
     * Upload queue, consumed from the front by uploadNext.
     */
    private ArrayList<String> pendingPaths = new ArrayList<String>();
    /**
     * Queue size at the start of the upload run, fixed so the progress text reads k of total.
     */
    private int totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_topic_sendtopic);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initViews() {
        showTitleView().setText("发贴");
        // The list starts with only the add slot.
        picPaths.add("");

        picAdapter = new GrowthRecordPicAdapter(activity, picPaths);
        rvPic.setLayoutManager(new GridLayoutManager(activity, 3));
        rvPic.setAdapter(picAdapter);
        rvPic.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        submit.setOnClickListener(new SubmitClickListener());
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Non-empty entries only, i.e. without the add slot; used both for the
                // remaining-picks count and as the preview list.
                ArrayList<String> collect = collectLocalPaths();
                switch (adapter.getItemViewType(position)) {
                    // Opens the picker with request code 101; with 2 images already chosen,
                    // selectCount is 6 - 2 = 4.
                    case 1:
                        Album.album(SendTopicActivity.this)
                                .title("图库") // 指定标题。
                                .camera(true) // 指定是否在第一个位置开启拍照。
                                .selectCount(MAX_PIC_COUNT - collect.size()) // 指定要选择的图片数量。
                                .start(101);// requestCode。
                        break;
                    case 2:
                        // Opens a preview of the chosen images at the tapped position; the grid
                        // position matches the index in collect because the add slot is always
                        // last.
                        Album.gallery(SendTopicActivity.this)
                                .checkFunction(false)
                                .checkedList(collect)
                                .currentPosition(position)
                                .start();
                        break;
                }
            }
        });

        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_del:
                        picPaths.remove(position);
                        // Restores the add slot after a delete from a full grid, e.g. 6 images
                        // with no slot minus one leaves 5 images ending in a path, so "" is
                        // appended; if the slot is already last, none is added.
                        if (picPaths.size() < MAX_PIC_COUNT && !isNullString(picPaths.get(picPaths.size() - 1))) {
                            picPaths.add("");
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            ArrayList<String> list = Album.parseResult(data);
            // New paths are inserted before the last entry, the add slot, so it stays at the end.
            picPaths.addAll(picPaths.size() - 1, list);
            // Drops the add slot once the grid is full, e.g. ["a","b",""] plus 4 picks gives 7
            // entries, and removing the last "" leaves six images.
            if (picPaths.size() > MAX_PIC_COUNT) {
                picPaths.remove(picPaths.size() - 1);
            }
            picAdapter.notifyDataSetChanged();
        }
    }

    private class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String content = etContent.getText().toString();
            if (isNullString(content)) {
                ToastUtils.showShortToast(activity, "请输入贴子内容");
            } else {
                // The post is created with an empty showField.
                createTopic("", content);
            }
        }
    }

    /**
     * With no logged-in user, only the login screen opens and nothing is sent; otherwise the topic
     * is created with type "IMAGE_TEXT", and its info is read as the new topic id that the image
     * uploads attach to.
     */
    private void createTopic(String showField, String content) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MaternityApi maternityApi = new MaternityApi(activity);
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService apiService, Request task, BaseBean baseBean) {
                    String topicId = (String) baseBean.getInfo();
                    // The queue is built only after the topic exists, so a failed create uploads
                    // nothing.
                    releaseResources();
                    //循环上传文件
                    uploadNext(topicId);
                }

            });
            maternityApi.topicCreate(userProfile.getId(), showField, content, "", "Y", "IMAGE_TEXT");
        }
    }

    /**
     * Builds the upload queue from picPaths, fixes totalCount for the progress text and clears
     * failures left from an earlier run.
     */
    private void releaseResources() {
        pendingPaths = collectPendingPaths();
        totalCount = pendingPaths.size();
        failedPaths.clear();
    }

    /**
     * Local files only: the empty add slot and entries starting with "http" are skipped.
     */
    private ArrayList<String> collectPendingPaths() {
        ArrayList<String> pendingUploadFiles = new ArrayList<>();
        for (String s : picPaths) {
            if (!isNullString(s) && !s.startsWith("http")) {
                pendingUploadFiles.add(s);
            }
        }
        return pendingUploadFiles;
    }

    /**
     * Every non-empty entry, including ones starting with "http".
     */
    private ArrayList<String> collectLocalPaths() {
        ArrayList<String> pendingUploadFiles = new ArrayList<>();
        for (String s : picPaths) {
            if (!isNullString(s)) {
                pendingUploadFiles.add(s);
            }
        }
        return pendingUploadFiles;
    }

    /**
     * Handles one queued image per call; the next call comes from the upload callback, so images
     * go up strictly one after another.
     */
    private void uploadNext(final String topicId) {
        // When the queue is empty, the outcome is reported and the screen closes; any images in
        // failedPaths are counted in the message.
        if (pendingPaths.size() == 0) {
            cancelProgressDialog();
            if (failedPaths.size() == 0) {
                ToastUtils.showShortToast(activity, "发表成功");
            } else {
                ToastUtils.showShortToast(activity, "发表成功，" + failedPaths.size() + "张图片上传失败");
            }
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            final String path = pendingPaths.remove(0);
            // With totalCount 3, after the first removal 2 remain, so the text reads "(1/3)".
            final String progressMsg = "正在上传图片(" + (totalCount - pendingPaths.size()) + "/" + totalCount + ")....";
            showProgressDialog(progressMsg);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // If compression throws, the original path is uploaded instead; otherwise a
                    // copy limited to 1280 by 960 at quality 80 is written to the external cache
                    // directory.
                    String compressedResult = path;
                    try {
                        compressedResult = PictureCompressor.compressPictureDepthWithSaveDir(path, 1280, 960, 80,
                                activity.getExternalCacheDir().getAbsolutePath(), activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    uploadImage(topicId, compressedResult, progressMsg);
                }
            }).start();
        }
    }


    /**
     * Success stores the returned info and continues with the next image; failure records the
     * path, continues the chain, and then runs the base failure handling. Both outcomes call
     * uploadNext, so the chain always reaches the empty-queue branch.
     */
    private void uploadImage(final String topicId, final String path, String progressMsg) {
        MaternityApi maternityApi = new MaternityApi(activity);
        ProgressRequestCallback callback = new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService apiService, Request task, BaseBean baseBean) {
                uploadedUrls.add((String) baseBean.getInfo());
                uploadNext(topicId);
            }

            // Overridden with an empty body, so the base class's post-request behaviour is not run
            // after each image.
            @Override
            public void onPostExecute(ApiService apiService, Request task) {
            }

            @Override
            public void onFailed(ApiService apiService, Request task, BaseBean response, int errorCode) {
                failedPaths.add(path);
                uploadNext(topicId);
                super.onFailed(apiService, task, response, errorCode);
            }
        };
        // The callback is given the same k-of-total text that uploadNext showed.
        callback.setProgressMsg(progressMsg);
        maternityApi.setOnTaskExecuteListener(callback);

        //上传图片
        maternityApi.topicImageUpload(topicId, path);
    }
}
