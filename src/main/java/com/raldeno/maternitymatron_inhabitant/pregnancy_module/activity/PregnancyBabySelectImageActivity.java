/*
 * Lets the user arrange up to five cover images for a pregnancy-status baby in a draggable
 * two-column grid, with an add cell kept last while fewer than five images are shown. The add cell
 * opens single-image album selection, whose result goes to a 750:420 crop screen before the
 * cropped path is inserted ahead of the add cell. On confirm, paths not starting with "http" are
 * uploaded one at a time, remote URLs are kept, and all URLs in grid order are joined with ";" and
 * saved. A successful save returns RESULT_OK to the caller and finishes.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.IbiInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.PregnancyBabySelectImageAdapter;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PregnancyBabySelectImageActivity extends BaseActivity {
    /**
     * Filled in by the view binding class from rv_pic; null before binding and after unbind.
     */
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;

    private PregnancyBabySelectImageAdapter adapter;

    private TextView confirmButton;

    /**
     * Baby record id taken from the launching intent and sent along with the saved image list.
     */
    private String pregnancyStatusBabyId;

    /**
     * Backing list handed to the adapter in initViews; adapter.getData() returns this same list,
     * so edits through either show in the grid after a notify.
     */
    private List<IbiInfo> images = new ArrayList<>();

    /**
     * Final image URLs in grid order, built up during one confirm pass and cleared at its start.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    /**
     * uploadTotal counts the local paths to upload; uploadIndex is the 1-based number of the
     * upload in progress, shown as "index/total" in the progress text.
     */
    private int uploadTotal, uploadIndex;

    /**
     * Passes the current images under "babyImage" and the record id under "pregnancyStatusBabyId",
     * the keys initListeners reads; the caller gets RESULT_OK on requestCode once the save
     * succeeds.
     */
    public static void StartActivityByMethod(Fragment fragment, int requestCode, String pregnancyStatusBabyId, ArrayList<IbiInfo> images) {
        Intent intent = new Intent(fragment.getActivity(), PregnancyBabySelectImageActivity.class);
        intent.putExtra("babyImage", images);
        intent.putExtra("pregnancyStatusBabyId", pregnancyStatusBabyId);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as the fragment overload, but started for result from an activity.
     */
    public static void StartActivityByMethod(Activity activity, int requestCode, String pregnancyStatusBabyId, ArrayList<IbiInfo> images) {
        Intent intent = new Intent(activity, PregnancyBabySelectImageActivity.class);
        intent.putExtra("babyImage", images);
        intent.putExtra("pregnancyStatusBabyId", pregnancyStatusBabyId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookup done during the base class's
        // setup can find rv_pic.
        setContentView(R.layout.activity_pregnancy_baby_select);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("封面图选择");
        confirmButton = showRightText();
        confirmButton.setText("确定");

        adapter = new PregnancyBabySelectImageAdapter(activity, images);
        rvPic.setLayoutManager(new GridLayoutManager(activity, 2));
        rvPic.setAdapter(adapter);
        // The callback drives the touch helper, and enableDragItem lets items be dragged by their
        // R.id.root view, reordering the same list that is later uploaded and saved in order.
        ItemDragAndSwipeCallback dragCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper dragHelper = new ItemTouchHelper(dragCallback);
        dragHelper.attachToRecyclerView(rvPic);
        adapter.enableDragItem(dragHelper, R.id.root, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initListeners() {
        pregnancyStatusBabyId = getIntent().getStringExtra("pregnancyStatusBabyId");
        Serializable serializable = getIntent().getSerializableExtra("babyImage");
        // If the extra is missing or not an ArrayList, images stays empty and the grid shows no
        // add cell.
        if (serializable != null && serializable instanceof ArrayList) {
            List<IbiInfo> list = (ArrayList<IbiInfo>) serializable;
            // Fewer than five images get an add cell appended, so 3 images become 4 entries with
            // the button last; five or more are cut to the first five with no add cell, so 7
            // become 5. The button is added to the intent's own list before copying.
            if (list.size() < 5) {
                IbiInfo info = new IbiInfo();
                info.setButton(true);
                list.add(info);
                images.addAll(list);
            } else {
                images.addAll(list.subList(0, 5));
            }
        }
    }

    @Override
    protected void initialize() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int viewType = adapter.getItemViewType(position);
                switch (viewType) {
                    // view type 1 is the add-image cell
                    case 1:
                        // Request code 101 is handled in onActivityResult, which sends the picked
                        // image on to cropping.
                        Album.albumRadio(PregnancyBabySelectImageActivity.this).title("选择背景图片").camera(false).start(101);
                        break;
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewType = adapter.getItemViewType(position);
                // Only image cells (view type 2) react to child clicks, so the add cell cannot be
                // deleted.
                if (viewType != 2) return;
                switch (view.getId()) {
                    case R.id.iv_item_del:
                        List<IbiInfo> list = PregnancyBabySelectImageActivity.this.adapter.getData();
                        // A full grid of five images has no add cell, so after a removal one is
                        // re-added: 5 images become 4 images plus the add cell. Otherwise the add
                        // cell is already last and the entry is just removed.
                        if (list.size() == 5 && !(list.get(list.size() - 1).isButton())) {
                            list.remove(position);
                            IbiInfo info = new IbiInfo();
                            info.setButton(true);
                            list.add(info);
                        } else {
                            list.remove(position);
                        }
                        PregnancyBabySelectImageActivity.this.adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the chain in releaseResources: collect URLs, upload local ones in order,
                // then save.
                releaseResources();
            }
        });
    }

    // Collects the chosen images; local ones are uploaded before the list is saved.
    private void releaseResources() {
        // Reset per confirm so a second tap after a failed upload starts from scratch rather than
        // appending to the earlier partial results.
        uploadedUrls.clear();
        List<IbiInfo> mData = adapter.getData();
        List<String> uploads = new ArrayList<>();
        uploadIndex = 0;
        uploadTotal = 0;
        for (IbiInfo info : mData) {
            String url = info.getImageUrl();
            // Entries with a null or empty URL are left out of both the upload list and the count.
            if (url == null || url.length() <= 0) continue;
            uploads.add(url);
            if (!url.startsWith("http")) {
                uploadTotal++;
            }
        }
        uploadNext(uploads);
    }

    private void uploadNext(List<String> uploads) {
        // With nothing left, the progress dialog is closed and the save is attempted; with no
        // images at all the joined string is empty.
        if (uploads.size() == 0) {
            cancelProgressDialog();
            submitBabyImages();
        } else {
            String filePath = uploads.remove(0);
            if (filePath.startsWith("http")) {
                uploadedUrls.add(filePath);
                uploadNext(uploads);
            } else {
                uploadIndex++;
                String progressMsg = "正在上传图片(" + uploadIndex + "/" + uploadTotal + ")....";
                showProgressDialog(progressMsg);
                uploadImage(filePath, progressMsg, uploads);
            }
        }
    }

    private void submitBabyImages() {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a logged-in user nothing is sent and the screen stays open.
        if (userProfile != null) {
            MatronApiService beanService = new MatronApiService(activity);
            beanService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(com.cyrevo.framework.net.ApiService request, Request response, BaseBean obj) {
                    // Only a successful save reports RESULT_OK and closes the screen.
                    PregnancyBabySelectImageActivity.this.setResult(Activity.RESULT_OK);
                    finish();
                }
            });
            // Joins URLs with ";" and no trailing separator: [a, b, c] becomes "a;b;c".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < uploadedUrls.size(); i++) {
                builder.append(uploadedUrls.get(i));
                if (i != uploadedUrls.size() - 1) {
                    builder.append(";");
                }
            }
            beanService.savePregnancyStatusBabyImage(builder.toString(), pregnancyStatusBabyId, userProfile.getId());
        }
    }

    private void uploadImage(String filePath, String progressMsg, List<String> uploads) {
        MaternityApi beanService = new MaternityApi(activity);
        ProgressRequestCallback progressCallback = new ProgressRequestCallback(this, true) {
            @Override
            public void onSuccess(com.cyrevo.framework.net.ApiService request, Request response, BaseBean obj) {
                // The response info is taken as the uploaded image's URL and appended before the
                // next step, which keeps the saved order equal to the grid order.
                uploadedUrls.add((String) obj.getInfo());
                uploadNext(uploads);
            }

            @Override
            public void onFailed(com.cyrevo.framework.net.ApiService request, Request response, BaseBean obj, int flag) {
                // A failed upload ends the chain; nothing is saved and the screen stays open.
                cancelProgressDialog();
                super.onFailed(request, response, obj, flag);
            }
        };
        // The callback's progress text matches the one uploadNext shows, e.g. "(2/3)".
        progressCallback.setProgressMsg(progressMsg);
        beanService.setOnTaskExecuteListener(progressCallback);
        beanService.trainSignUpUpload(filePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or crops change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The picked image path goes to the crop screen at a 750:420 aspect ratio; its
                    // result comes back with request code 200.
                    Durban.with(this).title("图片剪切").inputImagePaths(Album.parseResult(data)).aspectRatio(750f, 420f).compressFormat(0).compressQuality(90).gesture(3).controller(Controller.newBuilder().enable(false).rotation(true).rotationTitle(true).scale(true).scaleTitle(true).build()).requestCode(200).start();
                    break;
                case 200:
                    ArrayList<String> images = Durban.parseResult(data);
                    IbiInfo info = new IbiInfo();
                    // Only the first cropped path is used.
                    info.setImageUrl(images.get(0));
                    List<IbiInfo> mData = adapter.getData();
                    // A new image goes in just before the add cell. With 4 images plus the add
                    // cell (5 entries), the insert makes 6, so the add cell is dropped and 5
                    // images remain. If the last entry is not the add cell, the grid is full and
                    // the crop is ignored.
                    if (mData.get(mData.size()-1).isButton()) {
                        mData.add(mData.size() - 1, info);
                        if (mData.size() > 5) {
                            mData.remove(mData.size() - 1);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
