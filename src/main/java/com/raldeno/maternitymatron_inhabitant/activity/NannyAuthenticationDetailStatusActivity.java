/*
 * Shows and edits one certification application for a nanny: it loads the current application from
 * the server, maps its check status to one of five screen states, and lets the user attach up to
 * three photos and, for the insurance type, a start and end date. The flow runs requestAuthInfo,
 * then releaseResources, then updateStatusView, which redraws the panels and the photo grid.
 * Submitting runs prepareUpload, then a uploadNext/uploadOne chain that sends local photos one at
 * a time, and finally a create or update request, whose success reloads everything through
 * requestAuthInfo. imageList is shared with the adapter by reference, so each change to it is
 * followed by notifyDataSetChanged.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyAuthenticationPicAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.ApplyInfo;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAuth;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.utils.DateUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PictureCompressor;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class NannyAuthenticationDetailStatusActivity extends BaseActivity {

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_time_name)
    TextView tvTimeName;
    @BindView(R.id.sv_auth)
    NestedScrollView svAuth;

    // 状态
    private int status = STATUS_UNSUBMITTED;
    // 编辑中
    public static final int STATUS_EDITING = 5;
    // 未提交
    public static final int STATUS_UNSUBMITTED = 1;
    // 审核中
    public static final int STATUS_IN_CHECK = 2;
    // 已经审核通过
    public static final int STATUS_PASSED = 3;
    // 审核未通过
    public static final int STATUS_REJECTED = 4;

    /**
     * Upper bound on photos per application; it also sets the grid column count, the album
     * selection limit and when the add-button entry is dropped.
     */
    private static final int MAX_PIC_COUNT = 3;
    /**
     * Same list object the adapter displays; holds photo entries in order, and at most one
     * add-button entry (ApplyInfo(true)), placed last, while there is room for more photos.
     */
    private ArrayList<ApplyInfo> imageList;
    private NannyAuthenticationPicAdapter picAdapter;
    // 图片的网络地址
    private ArrayList<String> imageUrls = new ArrayList<>();
    // 上传失败
    private ArrayList<String> failedUrls = new ArrayList<>();
    // 等待上传
    private ArrayList<String> pendingUrls = new ArrayList<>();
    /**
     * Number of local photos queued by prepareUpload, used only for the "(n/total)" progress text.
     */
    private int uploadTotal;
    /**
     * Dates as yyyy-MM-dd strings; each bounds the other's picker and both are sent with create
     * and update requests.
     */
    private String authStartDate, authEndDate;
    private String nannyId;
    private ServiceItem nannyBean;
    /**
     * Application loaded from the server; null means nothing has been submitted yet, which also
     * makes uploadNext send a create request instead of an update.
     */
    private NannyAuth authInfo;

    /**
     * The two extras set here are read back under the same keys in initListeners.
     */
    public static void startActivityByMethod(Context context, String nannyId, ServiceItem naBean) {
        context.startActivity(new Intent(context, NannyAuthenticationDetailStatusActivity.class)
        .putExtra("nannyId", nannyId)
        .putExtra("naBean", naBean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content is set and views bound before super.onCreate, so the bound fields are not null
        // in anything that runs from there on.
        setContentView(R.layout.activity_nanny_authentication_detail_status);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        requestAuthInfo();
    }

    @Override
    protected void initViews() {
        showTitleView().setText(nannyBean.getNaiName());
        tvName.setText(nannyBean.getNaiName() + "单");
        imageList = new ArrayList<>();
        picAdapter = new NannyAuthenticationPicAdapter(activity, imageList);
        rvPic.setLayoutManager(new GridLayoutManager(activity, MAX_PIC_COUNT));
        rvPic.setAdapter(picAdapter);
    }

    @Override
    protected void initListeners() {
        // Reads the nanny id and the ServiceItem whose name, flag and id are used by most of the
        // screen.
        nannyId = getIntent().getStringExtra("nannyId");
        nannyBean = (ServiceItem) getIntent().getSerializableExtra("naBean");
    }

    @Override
    protected void initialize() {
        picAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter reports type 1 for a photo cell and 2 for the add button; other
                // types are ignored.
                int viewType = adapter.getItemViewType(position);
                ArrayList<String> selectedUrls = getSelectedUrls();
                // 1：图片，2：添加按钮
                if (viewType == 1) {
                    Album.gallery(NannyAuthenticationDetailStatusActivity.this)
                            .checkFunction(false)
                            .checkedList(selectedUrls)
                            .currentPosition(position)
                            .start();
                } else if (viewType == 2) {
                    Album.album(NannyAuthenticationDetailStatusActivity.this)
                            .title("图库")
                            .camera(true)
                            .selectCount(MAX_PIC_COUNT-selectedUrls.size())
                            .start(101);
                }
            }
        });
        picAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_del:
                        // 删除
                        String url = imageList.remove(position).getUrl();
                        imageUrls.remove(url);
                        // 检查是否有添加按钮，如果没有加上添加按钮
                        if(imageList.size() < MAX_PIC_COUNT && !imageList.get(imageList.size()-1).sel){
                            imageList.add(new ApplyInfo(true));
                        }
                        picAdapter.notifyDataSetChanged();

                        break;
                }
            }
        });
    }

    /**
     * Rebuilds all screen state from authInfo: clears every photo list, maps the server status
     * string to a screen state, copies the dates, and reloads the server's photos into both
     * imageList and imageUrls before redrawing.
     */
    private void releaseResources() {
        imageList.clear();
        imageUrls.clear();
        failedUrls.clear();
        pendingUrls.clear();
        if (authInfo == null) {
            status = STATUS_UNSUBMITTED;
        } else {
            // Only IN_CHECK, PASS_CHECK and REJECT are mapped; any other string leaves status at
            // whatever it was before.
            switch (authInfo.getNacCheckStatus()) {
                case "IN_CHECK":
                    status = STATUS_IN_CHECK;
                    break;
                case "PASS_CHECK":
                    status = STATUS_PASSED;
                    break;
                case "REJECT":
                    status = STATUS_REJECTED;
                    break;
            }
            authStartDate = authInfo.getNaaAuthStartDate();
            authEndDate = authInfo.getNaaAuthEndDate();
            for (ApplyInfo info : authInfo.getImageList()) {
                imageList.add(info);
                imageUrls.add(info.getUrl());
            }
        }
        updateStatusView(nannyBean.getNaiFlag());
    }

    /**
     * Sets visibility and text for each screen state; the date row appears only when flag is
     * AUTH_INSURANCE. Editing and unsubmitted states show the submit button and may append the
     * add-button entry, while the other three show a status panel with read-only dates.
     */
    private void updateStatusView(String flag) {
        switch (status) {
            case STATUS_EDITING:
                llStatus.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
                tvSubmit.setText("提交认证");
                if("AUTH_INSURANCE".equals(flag)) {
                    llTime.setVisibility(View.VISIBLE);
                    tvStartTime.setEnabled(true);
                    // Editing pre-fills the date views from authInfo and enables them, so this
                    // branch needs authInfo to be loaded.
                    tvStartTime.setText(authInfo.getNaaAuthStartDate());
                    tvEndTime.setEnabled(true);
                    tvEndTime.setText(authInfo.getNaaAuthEndDate());
                }else{
                    llTime.setVisibility(View.GONE);
                }
                llHint.setVisibility(View.VISIBLE);
                tvHint.setText("请上传" + nannyBean.getNaiName() + "单(1~3张)");
                // The add button is appended only when the saved application has fewer than three
                // photos, so a full set of three shows no add cell until one is deleted.
                if (authInfo.getImageList().size() < MAX_PIC_COUNT) {
                    imageList.add(new ApplyInfo(true));
                }
                break;
            case STATUS_UNSUBMITTED:
                llStatus.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
                tvErrorMsg.setVisibility(View.GONE);
                tvSubmit.setText("提交认证");
                llTime.setVisibility("AUTH_INSURANCE".equals(flag)?View.VISIBLE:View.GONE);
                llHint.setVisibility(View.VISIBLE);
                tvHint.setText("请上传" + nannyBean.getNaiName() + "单(1~3张)");
                // imageList was just cleared by releaseResources, so this add button becomes the
                // only entry.
                imageList.add(new ApplyInfo(true));
                break;
            case STATUS_PASSED:
                llStatus.setVisibility(View.VISIBLE);
                tvSubmit.setVisibility(View.GONE);
                llError.setVisibility(View.GONE);
                tvErrorMsg.setVisibility(View.GONE);
                ivStatus.setImageResource(R.mipmap.rz_tongguo);
                tvStatus.setText("您已通过平台"+nannyBean.getNaiName());
                if("AUTH_INSURANCE".equals(flag)) {
                    llTime.setVisibility(View.VISIBLE);
                    // Disabled date views stop the picker click handlers from firing for finished
                    // or pending applications.
                    tvStartTime.setEnabled(false);
                    tvStartTime.setText(authInfo.getNaaAuthStartDate());
                    tvEndTime.setEnabled(false);
                    tvEndTime.setText(authInfo.getNaaAuthEndDate());
                }else{
                    llTime.setVisibility(View.GONE);
                }
                llHint.setVisibility(View.GONE);
                break;
            case STATUS_IN_CHECK:
                llStatus.setVisibility(View.VISIBLE);
                tvSubmit.setVisibility(View.GONE);
                llError.setVisibility(View.GONE);
                tvErrorMsg.setVisibility(View.GONE);
                ivStatus.setImageResource(R.mipmap.rz_dengdai);
                tvStatus.setText("您已提交认证审核，请耐心等待！");
                if("AUTH_INSURANCE".equals(flag)) {
                    llTime.setVisibility(View.VISIBLE);
                    tvStartTime.setEnabled(false);
                    tvStartTime.setText(authInfo.getNaaAuthStartDate());
                    tvEndTime.setEnabled(false);
                    tvEndTime.setText(authInfo.getNaaAuthEndDate());
                }else{
                    llTime.setVisibility(View.GONE);
                }
                llHint.setVisibility(View.GONE);
                break;
            case STATUS_REJECTED:
                llStatus.setVisibility(View.VISIBLE);
                tvSubmit.setVisibility(View.GONE);
                llError.setVisibility(View.VISIBLE);
                tvErrorMsg.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.rz_jujue);
                tvStatus.setText("很抱歉，您"+nannyBean.getNaiName()+"没有审核通过");
                // The rejection reason is read from the ServiceItem passed in the Intent, not from
                // authInfo.
                tvErrorMsg.setText("拒绝原因：" + nannyBean.getNacRejectReason());
                if("AUTH_INSURANCE".equals(flag)) {
                    llTime.setVisibility(View.VISIBLE);
                    tvStartTime.setEnabled(false);
                    tvStartTime.setText(authInfo.getNaaAuthStartDate());
                    tvEndTime.setEnabled(false);
                    tvEndTime.setText(authInfo.getNaaAuthEndDate());
                }else{
                    llTime.setVisibility(View.GONE);
                }
                llHint.setVisibility(View.GONE);
                break;
        }
        // The adapter receives the state as well, then the whole grid is redrawn from imageList.
        picAdapter.setStatus(status);
        picAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_submit, R.id.tv_modify, R.id.tv_cancel, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // 提交
                submit();
                break;
            case R.id.tv_modify:
                // 修改
                status = STATUS_EDITING;
                if (nannyBean != null) {
                    updateStatusView(nannyBean.getNaiFlag());
                }
                break;
            case R.id.tv_cancel:
                // 放弃此次申请
                showCancelDialog();
                break;
            case R.id.tv_start_time:
                // 选择开始时间
                TimePickerBuilder builder1 = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        authStartDate = DateUtils.transTimeToString(date.getTime(), "yyyy-MM-dd");
                        tvStartTime.setText(authStartDate);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setContentTextSize(20)
                        .setDividerColor(0xFFD6D6D6)
                        .setBgColor(0xFFEBEBEB)
                        .isCyclic(true)
                        .setTitleBgColor(0xFFFFFFFF)
                        .setTitleColor(0xFFCCCCCC)
                        .setCancelColor(0xFF353535)
                        .setSubmitColor(0xFF353535);
                if(!isNullString(authEndDate)){
                    Calendar c = Calendar.getInstance();
                    c.setTime(DateUtils.transTimeFromString(authEndDate, "yyyy-MM-dd"));
                    // When an end date is already chosen it becomes the latest selectable start
                    // date, so start cannot fall after end.
                    builder1.setRangDate(null, c);
                }
                TimePickerView picker1 = builder1.build();
                if(!isNullString(authStartDate)){
                    Calendar c = Calendar.getInstance();
                    c.setTime(DateUtils.transTimeFromString(authStartDate, "yyyy-MM-dd"));
                    // Opens on the current start date, if any, rather than today.
                    picker1.setDate(c);
                }
                picker1.show();
                break;
            case R.id.tv_end_time:
                // 选择结束时间
                TimePickerBuilder builder2 = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        authEndDate = DateUtils.transTimeToString(date.getTime(), "yyyy-MM-dd");
                        tvEndTime.setText(authEndDate);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setContentTextSize(20)
                        .setDividerColor(0xFFD6D6D6)
                        .setBgColor(0xFFEBEBEB)
                        .isCyclic(true)
                        .setTitleBgColor(0xFFFFFFFF)
                        .setTitleColor(0xFFCCCCCC)
                        .setCancelColor(0xFF353535)
                        .setSubmitColor(0xFF353535);
                if(!isNullString(authStartDate)){
                    Calendar c = Calendar.getInstance();
                    c.setTime(DateUtils.transTimeFromString(authStartDate, "yyyy-MM-dd"));
                    // The start date is the earliest selectable end date.
                    builder2.setRangDate(c, null);
                }
                TimePickerView picker2 = builder2.build();
                if(!isNullString(authEndDate)){
                    Calendar c = Calendar.getInstance();
                    c.setTime(DateUtils.transTimeFromString(authEndDate, "yyyy-MM-dd"));
                    picker2.setDate(c);
                }
                picker2.show();
                break;
        }
    }

    /**
     * Collects the non-empty URLs or paths in grid order; entries without a URL, such as the add
     * button, are skipped. The result drives both the gallery preview and the remaining selection
     * count.
     */
    private ArrayList<String> getSelectedUrls(){
        ArrayList<String> selectedUrls = new ArrayList<>();
        if(imageList == null || imageList.size() == 0){
            // An empty or missing list yields a toast and an empty result, which lets the album
            // pick all three photos.
            ToastUtils.showShortToast(activity, "图片数据错误");
            return selectedUrls;
        }
        for (ApplyInfo info : imageList){
            if(!isNullString(info.getUrl())){
                selectedUrls.add(info.getUrl());
            }
        }
        return selectedUrls;
    }

    /**
     * Loads the application for this nanny and service item; nothing is requested when no user is
     * signed in.
     */
    private void requestAuthInfo(){
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user != null){
            final MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this){
                @Override
                public void onPostExecute(ApiService service, Request request) {
                    // The scroll view is revealed after each request ends, so the form is not
                    // shown before the data it depends on has been asked for.
                    super.onPostExecute(service, request);
                    svAuth.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(ApiService service, Request request, BaseBean bean) {
                    // A null info leaves authInfo null, which releaseResources treats as an
                    // unsubmitted application.
                    authInfo = (NannyAuth) bean.getInfo();
                    releaseResources();
                }
            });
            api.nannyAuthenticationApplySelect(nannyId, nannyBean.getNaiId(), false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks change nothing.
        if(resultCode != RESULT_OK){
            return;
        }
        switch (requestCode) {
            case 101:
                // 本地图片
                ArrayList<String> imagePaths = Album.parseResult(data);
                for(String path : imagePaths){
                    // 在添加按钮前添加本地图片
                    imageList.add(imageList.size()-1, new ApplyInfo(path));
                }
                // 最后一张如果是添加按钮就去掉
                if(imageList.size() > MAX_PIC_COUNT){
                    imageList.remove(imageList.size()-1);
                }
                picAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Splits imageList into local paths still to upload and URLs already on the server; imageUrls
     * is reset to the remote ones, so new uploads are appended after them in grid order.
     */
    private void prepareUpload(){
        pendingUrls = collectLocalPaths();
        uploadTotal = pendingUrls.size();
        failedUrls.clear();
        imageUrls.clear();
        for(ApplyInfo info : imageList){
            String url = info.getUrl();
            // An entry counts as already uploaded when its string starts with http; everything
            // else non-empty is treated as a local file path.
            if(!isNullString(url) && url.startsWith("http")){
                imageUrls.add(url);
            }
        }
    }

    /**
     * Returns the local file paths in grid order; this is the upload queue.
     */
    private ArrayList<String> collectLocalPaths(){
        ArrayList<String> localPaths = new ArrayList<>();
        String url;
        for(ApplyInfo info : imageList){
            url = info.getUrl();
            if(!isNullString(url) && !url.startsWith("http")){
                localPaths.add(url);
            }
        }
        return localPaths;
    }

    /**
     * For the insurance flag both dates must be chosen before any upload starts; a missing one
     * shows a toast and stops here.
     */
    private void submit(){
        if("AUTH_INSURANCE".equals(nannyBean.getNaiFlag())){
            if(isNullString(authStartDate)){
                ToastUtils.showShortToast(activity, "请选择保险开始时间");
                return;
            }
            if(isNullString(authEndDate)){
                ToastUtils.showShortToast(activity, "请选择保险结束时间");
                return;
            }
        }
        prepareUpload();
        uploadNext();
    }

    /**
     * Works through pendingUrls one photo at a time: each finished upload, success or failure,
     * calls back into this method until the queue is empty, then the create or update request is
     * sent.
     */
    private void uploadNext(){
        if(pendingUrls.size() == 0){
            cancelProgressDialog();
            if(failedUrls.size() == 0){
                // 全部上传完成

            }
            // Failed photos are recorded in failedUrls but do not stop the request; only the URLs
            // in imageUrls are sent.
            if(authInfo == null){
                applyInsurance();
            }else{
                // 修改认证申请
                applyUpdate();
            }
        }else{
            final String path = pendingUrls.remove(0);
            // The counter is taken after removing the path: with 3 queued, the first pass leaves
            // 2, giving (3 - 2)/3 = 1/3.
            final String submitProgressMsg = "正在上传图片"
                    +"(" + (uploadTotal-pendingUrls.size())
                    +"/" + uploadTotal+")....";
            showProgressDialog(submitProgressMsg);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // If compression throws, the original file path is uploaded instead.
                    String cp = path;
                    try {
                        // Compression runs off the main thread, with limits of 1280 by 960 and a
                        // quality of 80, writing into the external cache directory.
                        cp = PictureCompressor.compressPictureDepthWithSaveDir(path, 1280, 960, 80, activity.getExternalCacheDir().getAbsolutePath(), activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    uploadOne(cp, submitProgressMsg);
                }
            }).start();
        }
    }

    /**
     * Sends one file and, on either outcome, moves the chain on to the next queued photo.
     */
    private void uploadOne(String path, String progressMsg){
        MaternityApi api = new MaternityApi(activity);
        ProgressRequestCallback callback = new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean bean) {
                // The server returns the stored URL, which is appended to the list that will be
                // submitted.
                imageUrls.add((String) bean.getInfo());
                uploadNext();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean bean, int stateCode) {
                failedUrls.add(path);
                uploadNext();
                super.onFailed(service, request, bean, stateCode);
            }

            @Override
            public void onPostExecute(ApiService service, Request request) {

            }
        };
        callback.setProgressMsg(progressMsg);
        api.setOnTaskExecuteListener(callback);
        api.trainSignUpUpload(path);

    }

    /**
     * Creates a new application; with no uploaded URLs it only shows a toast.
     */
    private void applyInsurance(){
        if(imageUrls.size() <= 0){
            ToastUtils.showShortToast(activity, "请先上传至少一张" + nannyBean.getNaiName()+"单");
        }else{
            UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
            if(user != null){
                MaternityApi api = new MaternityApi(activity);
                api.setOnTaskExecuteListener(new ProgressRequestCallback(this){
                    @Override
                    public void onSuccess(ApiService service, Request request, BaseBean bean) {
                        // Success reloads the application, which rebuilds the lists and switches
                        // the screen to the new server status.
                        requestAuthInfo();
                    }
                });
                // Unfilled slots stay null: with two URLs, get(2) throws, so url1 and url2 are set
                // and url3 remains null.
                String url1 = null, url2 = null, url3 = null;
                try {
                    url1 = imageUrls.get(0);
                    url2 = imageUrls.get(1);
                    url3 = imageUrls.get(2);
                } catch (Exception e) {

                }
                api.nannyAuthenticationApplyInsurance(user.getId(), nannyId, nannyBean.getNaiId(), authStartDate, authEndDate, url1, url2, url3);
            }
        }
    }

    /**
     * Updates the existing application identified by authInfo's id, with the same checks and URL
     * slots as applyInsurance.
     */
    private void applyUpdate(){
        if(imageUrls.size() <= 0){
            ToastUtils.showShortToast(activity, "请先上传至少一张" + nannyBean.getNaiName()+"单");
        }else{
            UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
            if(user != null){
                MaternityApi api = new MaternityApi(activity);
                api.setOnTaskExecuteListener(new ProgressRequestCallback(this){
                    @Override
                    public void onSuccess(ApiService service, Request request, BaseBean bean) {
                        requestAuthInfo();
                    }
                });
                String url1 = null, url2 = null, url3 = null;
                try {
                    url1 = imageUrls.get(0);
                    url2 = imageUrls.get(1);
                    url3 = imageUrls.get(2);
                } catch (Exception e) {

                }
                api.nannyAuthenticationApplyUpdate(user.getId(), authInfo.getNaaId(), nannyId, nannyBean.getNaiId(), authStartDate, authEndDate, url1, url2, url3);
            }
        }
    }

    /**
     * Withdraws the loaded application by its id and closes the screen once the server confirms.
     */
    private void cancelApply(){
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this){

            @Override
            public void onSuccess(ApiService service, Request request, BaseBean bean) {
                finish();
            }
        });
        api.nannyAuthenticationApplyCancel(authInfo.getNaaId());
    }


    /**
     * Only the right-hand confirm button withdraws the application; the left one just dismisses
     * the dialog.
     */
    private void showCancelDialog(){
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setText("确定放弃申请吗？");
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        dialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
                cancelApply();
            }
        });

        dialog.show();
    }

}
