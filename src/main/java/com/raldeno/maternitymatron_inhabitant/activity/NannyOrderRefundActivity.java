/*
 * Lets the user enter a reason and attach up to six pictures, then submits a refund request for
 * the order passed in the intent. picList holds the chosen picture paths, followed, while there is
 * room, by an empty entry that the adapter shows as the add tile. Submitting runs prepareUpload
 * and then a chain of uploadNext calls. Each call compresses one local picture on a worker thread
 * and uploads it, and the upload callback, on success or failure, calls uploadNext again. When the
 * queue is empty, releaseResources sends the reason with the joined uploaded URLs, broadcasts, and
 * finishes.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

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
import com.raldeno.maternitymatron_inhabitant.adapter.NannyOrderRefundPicAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.NannyOrder;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.NannyYuyueReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PictureCompressor;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;

public class NannyOrderRefundActivity extends BaseActivity {
    /**
     * A cap on picList's size, which counts the empty add-tile entry. With six real pictures that
     * entry is dropped.
     */
    private static final int MAX_PIC_COUNT = 6;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.submit)
    View submit;

    private NannyOrderRefundPicAdapter picAdapter;
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Server URLs in the order the uploads succeeded. They are joined into one string for the
     * refund request.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * Paths whose upload failed. They are collected, but the submit goes ahead without them.
     */
    private ArrayList<String> failedPaths = new ArrayList<>();
    /**
     * The upload queue, consumed from the front by uploadNext.
     */
    private ArrayList<String> pendingPaths = new ArrayList<>();// 将要上传的图片
    /**
     * The queue's starting size, used as the denominator of the progress counter.
     */
    private int picTotal;
    private NannyOrder order;
    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nanny_order_refund);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("退单申请");
        // This empty entry is the add tile, and getSelectedPaths and getLocalPaths skip it.
        picList.add("");
        picAdapter = new NannyOrderRefundPicAdapter(activity, picList, true);
        rvPic.setLayoutManager(new GridLayoutManager(activity, 3));
        rvPic.setAdapter(picAdapter);
        rvPic.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListeners() {
        // The order is needed later, for its id in the refund request.
        order = (NannyOrder) getIntent().getSerializableExtra("order");
    }

    @Override
    protected void initialize() {
        submit.setOnClickListener(new SubmitClickListener());

        // 图片
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // pics excludes the empty entry, so its size is the number of real pictures.
                ArrayList<String> pics = getSelectedPaths();
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        // The picker allows only the remaining slots: with four pictures chosen,
                        // it allows two more.
                        Album.album(NannyOrderRefundActivity.this)
                                .title("图库")
                                .camera(true)
                                .selectCount(MAX_PIC_COUNT - pics.size())
                                .start(101);
                        break;
                    case 2:
                        // The tapped position matches the index in pics because the empty entry is
                        // always last.
                        Album.gallery(NannyOrderRefundActivity.this)
                                .checkFunction(false)
                                .checkedList(pics)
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
                        picList.remove(position);
                        // Re-adds the empty entry only when the list was full without one.
                        // Deleting from six pictures leaves five with a real last entry, so an
                        // empty entry is appended. If the empty entry was already last, nothing is
                        // added.
                        if (picList.size() < MAX_PIC_COUNT && !isNullString(picList.get(picList.size() - 1))) {
                            picList.add("");
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code with RESULT_OK is taken as a picker result.
        if (resultCode == RESULT_OK) {
            ArrayList<String> pics = Album.parseResult(data);
            // New paths go in before the last entry, which is the empty one. For example, four
            // pictures plus the empty entry plus two picked makes seven entries, so the trailing
            // empty entry is removed to stay at six.
            picList.addAll(picList.size() - 1, pics);
            if (picList.size() > MAX_PIC_COUNT)
                picList.remove(picList.size() - 1);
            picAdapter.notifyDataSetChanged();
        }
    }

    private class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Kept in a field because the refund request is sent only after the uploads finish.
            reason = etReason.getText().toString();
            if (isNullString(reason)) {
                ToastUtils.showShortToast(activity, "请输入退单原因");
            } else {
                // With no local pictures the queue is empty, so uploadNext submits at once.
                prepareUpload();
                uploadNext();
            }
        }
    }

    private void releaseResources() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a logged-in user, the login screen opens and nothing is submitted.
        if (user == null)
            startActivity(new Intent(activity, LoginActivity.class));
        else {
            MaternityApi task = new MaternityApi(activity);
            task.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService t, Request request, BaseBean result) {
                    // On success, receivers of NannyYuyueReceiver.ACTION are notified and this
                    // screen closes.
                    sendBroadcast(new Intent(NannyYuyueReceiver.ACTION));
                    finish();
                }
            });
            task.refundApplySave(user.getId(), order.getNmaoId(), reason, joinUploadedUrls());
        }
    }


    /**
     * Joins with ";", so [a, b, c] gives "a;b;c". An empty list returns null, not an empty string.
     */
    private String joinUploadedUrls() {
        String photos = null;
        for (String url : uploadedUrls) {
            StringBuilder temp = new StringBuilder();
            if (photos != null)
                temp.append(photos).append(";");
            photos = temp.append(url).toString();
        }
        return photos;
    }
    //-----------------  图片上传功能  ---------------------------------------

    private void prepareUpload() {
        // Resets the per-submit state, so a repeated submit starts with a fresh queue and empty
        // results.
        pendingPaths = getLocalPaths();
        picTotal = pendingPaths.size();
        failedPaths.clear();
        uploadedUrls.clear();
    }

    // 得到本地图片
    private ArrayList<String> getLocalPaths() {
        ArrayList<String> res = new ArrayList<>();
        for (String path : picList) {
            // Entries starting with "http" count as not local, so they are neither uploaded nor
            // added to uploadedUrls.
            if (!isNullString(path) && !path.startsWith("http"))
                res.add(path);
        }
        return res;
    }

    private ArrayList<String> getSelectedPaths() {
        ArrayList<String> res = new ArrayList<>();
        for (String path : picList) {
            if (!isNullString(path))
                res.add(path);
        }
        return res;
    }

    //-----------------  图片上传功能  ---------------------------------------
    private void uploadNext() {
        // The chain ends here whether or not any upload failed, and failed pictures are simply
        // absent from the joined URLs.
        if (pendingPaths.size() == 0) {
            cancelProgressDialog();
            if (failedPaths.size() == 0) {
            }
            releaseResources();
        } else {
            final String path = pendingPaths.remove(0);
            // The counter is computed after removal, so with three pictures the first upload shows
            // 1/3.
            final String progressMsg = "正在上传图片(" + (picTotal - pendingPaths.size()) + "/" + picTotal + ")....";
            showProgressDialog(progressMsg);
            // Compression runs off the UI thread. If it throws, the uncompressed original path is
            // uploaded instead.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String temp = path;
                    try {
                        temp = PictureCompressor.compressPictureDepthWithSaveDir(path, 1280, 960, 80,
                                activity.getExternalCacheDir().getAbsolutePath(), activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    uploadPicture(temp, progressMsg);
                }
            }).start();
        }
    }

    /**
     * Each callback calls uploadNext, so the chain moves on one picture at a time whether the
     * upload succeeds or fails.
     */
    private void uploadPicture(final String filePath, String progressMsg) {
        MaternityApi task = new MaternityApi(activity);
        ProgressRequestCallback callback = new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService t, Request request, BaseBean result) {
                uploadedUrls.add((String) result.getInfo());
                uploadNext();
            }

            // Overridden with an empty body, so the base callback's post-execute handling is
            // skipped between uploads. uploadNext closes the dialog once the queue is empty.
            @Override
            public void onPostExecute(ApiService t, Request request) {
            }

            @Override
            public void onFailed(ApiService t, Request request, BaseBean result, int code) {
                failedPaths.add(filePath);
                uploadNext();
                // The base failure handling runs only after the next upload has already been
                // started.
                super.onFailed(t, request, result, code);
            }
        };
        callback.setProgressMsg(progressMsg);
        task.setOnTaskExecuteListener(callback);
        task.trainSignUpUpload(filePath);
    }
}
