/*
 * Runs the screen for applying as a news publisher, either as a doctor or as a health institution,
 * and for editing an existing application passed in as a DoctorApply. The chosen type decides
 * which of two fragments fills fl_content with the text fields, and which label set names the six
 * image slots shown in a two-column grid. Tapping a slot opens a single-choice album, and the
 * picked picture is compressed and stored in that slot. On submit, the fragment's profile and the
 * slots are validated. When editing, cleared server images are deleted first, then an apply or
 * update request is sent. initViews relies on publishDetail having already been read from the
 * intent by initListeners.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ApaArticle;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsPublisherPicAdapter;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsTypePopuAdapter;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ApplyImage;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.DoctorApply;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ImageItem;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.PublisherProfile2;
import com.raldeno.maternitymatron_inhabitant.news_module.fragment.NewsPublisherDocFragment;
import com.raldeno.maternitymatron_inhabitant.news_module.fragment.NewsPublisherOrgFragment;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.PopupHelper;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PictureCompressor;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.album.Album;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯发布者申请
 */

public class NewsPublisherApplyActivity extends BaseActivity {
    /**
     * Doctor labels for the six slots; index i pairs with typeFlags[i].
     */
    private final String[] docTypeNames = new String[]{"身份证正面", "身份证反面", "手持身份证正面", "医师从业资格证", "其他说明证件(1)", "其他说明证件(2)"};
    private final String[] orgTypeNames = new String[]{"运营者身份证正面", "运营者身份证反面", "手持身份证正面", "卫生机构营业执照", "其他说明证件(1)", "其他说明证件(2)"};
    /**
     * Slot type flags sent with each image and used by fillImages to match server images to slots;
     * releaseResources reads six entries from each of the three arrays.
     */
    private final String[] typeFlags = new String[]{"ID_CARD_POSITIVE", "ID_CARD_REVERSE", "ID_CARD_HAND", "WORK_PROVE", "OTHER_PROVE1", "OTHER_PROVE2"};
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rv_id_pic)
    RecyclerView rvIdPic;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_news_apply_rule)
    TextView tvNewsApplyRule;
    @BindView(R.id.tv_news_apply_des)
    TextView tvNewsApplyDes;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    /**
     * The six slot objects behind the picture grid; they are cleared and refilled in place and the
     * list is never reassigned after being handed to picAdapter.
     */
    private List<ApplyImage> imageList = new ArrayList<>();
    private NewsPublisherPicAdapter picAdapter;
    private PopupWindow typePopup;
    private List<String> typeNames = new ArrayList<>();
    private DoctorApply publishDetail;
    /**
     * 0 selects the doctor labels, fragment and "DOCTOR" publish type; 1 selects the institution
     * ones and "HOSPITAL".
     */
    private int typeIndex = 0;
    /**
     * Slot and grid position remembered when the album is opened, so onActivityResult knows where
     * the picked picture goes.
     */
    private ApplyImage currentImage;
    private int currentPosition;
    private NewsPublisherDocFragment docFragment;
    private NewsPublisherOrgFragment orgFragment;
    /**
     * Becomes true on the first switch to a different type in the popup and is not reset anywhere
     * in this class.
     */
    public boolean typeChanged;
    /**
     * paiIds of server-hosted images the user cleared; they are deleted through deleteThenSubmit
     * before an update is sent.
     */
    private List<String> removedPaiIds = new ArrayList<>();


    public static void startActivityByMethod(Context context){
        Intent intent = new Intent(context,NewsPublisherApplyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Puts the existing application under the "detail" extra, which makes the screen open in edit
     * mode.
     */
    public static void startActivityByMethod(Context context,DoctorApply publishDetail){
        Intent intent = new Intent(context,NewsPublisherApplyActivity.class);
        intent.putExtra("detail",publishDetail);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the base class's onCreate runs with the
        // content view already in place.
        setContentView(R.layout.activity_news_publisher_apply);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("申请发布资质");
        typeNames.add("职业医生");
        typeNames.add("卫生医疗机构");
        picAdapter = new NewsPublisherPicAdapter(activity,imageList);
        // Two columns lay the six slots out as three rows; vertical scrolling is turned off so the
        // grid itself never scrolls.
        rvIdPic.setLayoutManager(new GridLayoutManager(activity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvIdPic.setAdapter(picAdapter);
        // New application: the type stays selectable and typeIndex is still 0, so the slots get
        // doctor labels and the doctor fragment is shown.
        if(publishDetail == null){
            tvType.setEnabled(true);
            releaseResources();
            picAdapter.notifyDataSetChanged();
            docFragment = NewsPublisherDocFragment.ReplaceFragment(NewsPublisherApplyActivity.this,R.id.fl_content);
        }else{
            // Edit mode locks the type; any flag other than "DOCTOR" is treated as an institution.
            // typeIndex is set before fillImages because the labels it rebuilds depend on it.
            String publishTypeFlag = publishDetail.getPublishTypeFlag();
            tvType.setEnabled(false);
            if("DOCTOR".equals(publishTypeFlag)){
                docFragment = NewsPublisherDocFragment.ReplaceFragment(NewsPublisherApplyActivity.this,R.id.fl_content,publishDetail);
                typeIndex = 0;
                tvType.setText(typeNames.get(0));
            }else{
                orgFragment = NewsPublisherOrgFragment.ReplaceFragment(NewsPublisherApplyActivity.this,R.id.fl_content,publishDetail);
                typeIndex = 1;
                tvType.setText(typeNames.get(1));
            }
            fillImages(publishDetail.getImageList());
            picAdapter.notifyDataSetChanged();
        }
        loadDescription();
    }



    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        // With no "detail" extra, publishDetail stays null and the screen behaves as a new
        // application.
        Serializable intentSerializable = intent.getSerializableExtra("detail");
        if(intentSerializable != null){
            publishDetail = (DoctorApply) intentSerializable;
        }

    }

    /**
     * Rebuilds empty slots, then copies the URL and paiId of each server image into the slot with
     * the same type flag. For example, an image flagged "WORK_PROVE" fills slot 3. Images with an
     * unknown flag are dropped, and a later image with a repeated flag overwrites the earlier one.
     */
    private void fillImages(List<ApplyImage> imageList){
        releaseResources();
        for (ApplyImage sourceImage : imageList) {
            for (int i = 0; i < this.imageList.size(); i++) {
                if (this.imageList.get(i).getImageTypeFlag().equals(sourceImage.getImageTypeFlag())) {
                    this.imageList.get(i).setImageUrl(sourceImage.getImageUrl());
                    this.imageList.get(i).setPaiId(sourceImage.getPaiId());
                    break;
                }
            }
        }
    }

    // Rebuilds the six empty image slots for the currently selected publisher type.
    private void releaseResources(){
        String[] typeNames = null;
        if(typeIndex == 0){
            typeNames = docTypeNames;
        }else{
            typeNames = orgTypeNames;
        }
        imageList.clear();
        for (int i = 0; i < 6; i++) {
            ApplyImage image = new ApplyImage();
            image.setImageTypeName(typeNames[i]);
            image.setImageTypeFlag(typeFlags[i]);
            imageList.add(image);
        }
    }

    @Override
    protected void initialize() {
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 101 is the one onActivityResult handles.
                currentImage = (ApplyImage) adapter.getItem(position);
                currentPosition  = position;
                Album.albumRadio(NewsPublisherApplyActivity.this)
                        .title("图库")// 配置Toolbar标题。
                        .columnCount(2)// 配置列数。
                        .camera(true).start(101);
            }
        });
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing a slot whose URL starts with "http" records its paiId so the copy
                // already on the server gets deleted on submit. A local path is simply blanked. An
                // empty slot is left untouched.
                ApplyImage image = imageList.get(position);
                String imageUrl = image.getImageUrl();
                if (!isNullString(imageUrl)) {
                    if (imageUrl.startsWith("http")) {
                        if (!isNullString(image.getPaiId())) {
                            removedPaiIds.add(image.getPaiId());
                        }
                    }
                    image.setImageUrl("");
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @OnClick({R.id.tv_submit, R.id.tv_type, R.id.tv_news_apply_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // A fresh popup and adapter are built on each open, but not while one is showing;
                // the popup is the screen width minus 140dp wide.
                if(typePopup == null || !typePopup.isShowing()){
                    PopupHelper popupHelper = new PopupHelper(activity);
                    NewsTypePopuAdapter typeAdapter = new NewsTypePopuAdapter(activity,typeNames);
                    typePopup  = popupHelper.createNewsRecyclerPop(typeAdapter,ScreenUtils.getWidth(activity)- DensityUtils.dip2px(activity,140),true);
                    typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Picking the current type only dismisses the popup. Switching swaps
                            // in an empty fragment and rebuilds empty slots, so typed fields and
                            // chosen pictures are discarded.
                            if(position != typeIndex){
                                typeChanged = true;
                                if(position == 0){
                                    docFragment = NewsPublisherDocFragment.ReplaceFragment(NewsPublisherApplyActivity.this,R.id.fl_content);
                                    tvType.setText(typeNames.get(position));
                                }else if(position == 1){
                                    orgFragment = NewsPublisherOrgFragment.ReplaceFragment(NewsPublisherApplyActivity.this,R.id.fl_content);
                                    tvType.setText(typeNames.get(position));
                                }
                                typeIndex = position;
                                releaseResources();
                                picAdapter.notifyDataSetChanged();
                                tvType.requestFocus();
                            }
                            typePopup.dismiss();
                        }
                    });
                    // Samsung devices on API 24 or later use a drop-down anchored to tvType.
                    // Everywhere else the popup is placed unclipped at the left edge, just below
                    // tvType's on-screen bottom.
                    if ( Build.VERSION.SDK_INT  >=  24 && Build.MANUFACTURER.equals( "samsung" )) {
                        PopupHelper.showAsDropDown(typePopup,tvType,0,0);
                    } else {
                        typePopup.setClippingEnabled(false);
                        int[] location = new int[2];
                        tvType.getLocationOnScreen( location );
                        int x = location[0];
                        int y = location[1];
                        typePopup.showAtLocation( tvType, Gravity.TOP | Gravity.START, 0, y + tvType.getHeight() );
                    }
                }

                break;
            case R.id.tv_submit:
                // The agreement checkbox must be ticked before any field or image is checked.
                if(!cbAgree.isChecked()){
                    ToastUtils.showShortToast(activity,"请仔细阅读并同意《妇幼宝贝及妇幼头条运营规则》");
                    break;
                }
                PublisherProfile2 publisherProfile;
                if(typeIndex == 0){
                    publisherProfile = docFragment.submitInfo();
                }else{
                    publisherProfile = orgFragment.submitInfo();
                }
                // A null profile from the active fragment ends the submit here.
                if(publisherProfile == null) return;
                if(typeIndex == 0){
                    publisherProfile.setPublishType("DOCTOR");
                }else{
                    publisherProfile.setPublishType("HOSPITAL");
                }
                final List<ImageItem> paramsImageList = buildImageParams(picAdapter.getData());
                // null means a required slot is empty; buildImageParams has already shown the
                // toast.
                if(paramsImageList == null) return;
                final PublisherProfile2 sumbitPublisherProfile = publisherProfile;
                // The delete comes first only when editing and something was removed. The submit
                // then runs from the delete's success callback, so it is not sent unless the
                // delete succeeds.
                if(publishDetail != null && removedPaiIds.size() > 0){
                    deleteThenSubmit(sumbitPublisherProfile,paramsImageList);
                }else{
                    submitPublish(sumbitPublisherProfile, paramsImageList);
                }
                break;
            case  R.id.tv_news_apply_rule:
                startActivity(new Intent(activity, NewsPublisherRichTextRuleActivity.class));
                break;
        }
    }

    private void deleteThenSubmit(final PublisherProfile2 sumbitPublisherProfile,final List<ImageItem> paramsImageList){
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(NewsPublisherApplyActivity.this){

            @Override
            public void onSuccess(ApiService service, Request request, BaseBean bean) {
                submitPublish(sumbitPublisherProfile, paramsImageList);
            }
        });
        matronApiService.delNewsPublisherImage(removedPaiIds);
    }


    /**
     * Every slot except the last two is required: with six slots, indices 0–3 must hold a URL. If
     * slot 2 is empty, it toasts "请上传" plus that slot's name and returns null. The two optional
     * slots are still sent, with whatever URL they hold. Each item's type comes from typeFlags by
     * position.
     */
    private List<ImageItem> buildImageParams(List<ApplyImage> imageList){
        List<ImageItem> paramsImageList = new ArrayList<>();
        for(int i = 0; i < imageList.size(); i++){
            ApplyImage applyImage = imageList.get(i);
            String imageUrl = applyImage.getImageUrl();
            if(i < imageList.size() - 2){
                if(isNullString(imageUrl)){
                    ToastUtils.showShortToast(activity,"请上传"+applyImage.getImageTypeName()+"!");
                    paramsImageList = null;
                    break;
                }
            }
            ImageItem item = new ImageItem();
            item.setImageType(typeFlags[i]);
            item.setImage(imageUrl);
            paramsImageList.add(item);
        }
        return paramsImageList;
    }

    /**
     * Without a logged-in user the method returns silently. A new application is sent with
     * applyNewsPublisher, and an edit goes through upDateNewsPublisher with the existing apaId. On
     * success it toasts, opens the detail screen and closes this one.
     */
    private void submitPublish(PublisherProfile2 sumbitPublisherProfile,List<ImageItem> paramsImageList){
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user == null) return;
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(NewsPublisherApplyActivity.this){

            @Override
            public void onSuccess(ApiService service, Request request, BaseBean bean) {
                ToastUtils.showShortToast(context,"提交成功");
                startActivity(new Intent(context,NewsPublisherDetailActivity.class));
                finish();
            }
        });
        if(publishDetail == null){
            matronApiService.applyNewsPublisher(user.getId(), sumbitPublisherProfile,paramsImageList);
        }else{
            matronApiService.upDateNewsPublisher(publishDetail.getApaId(),user.getId(), sumbitPublisherProfile,paramsImageList);
        }
    }

    private void loadDescription(){
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(NewsPublisherApplyActivity.this,false){

            @Override
            public void onSuccess(ApiService service, Request request, BaseBean bean) {
                Object info = bean.getInfo();
                // A String, null or empty payload clears the text. Otherwise the first article's
                // content is rendered as HTML.
                if (info instanceof String || info == null || ((List<?>) info).isEmpty()) {
                    tvNewsApplyDes.setText("");
                } else {
                    List<ApaArticle> array = (List<ApaArticle>) info;
                    // Only the first article is shown, with its content parsed as HTML.
                    tvNewsApplyDes.setText(Html.fromHtml(array.get(0).getApaContent()));
                }
            }
        });
        matronApiService.getSystemArticleForNewsPublisherDesc();
    }


    /**
     * Back closes the type popup first, then the doctor fragment's org popup, and only otherwise
     * leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if(typePopup != null && typePopup.isShowing()){
            typePopup.dismiss();
        }else if(docFragment != null && docFragment.orgPopup != null && docFragment.orgPopup.isShowing()){
            docFragment.orgPopup.dismiss();
        }else{
            super.onBackPressed();
        }

    }

    /**
     * context must be an Activity because of the cast. The keyboard is hidden only when some view
     * has focus, and the window's soft input state is then set to hidden as well.
     */
    public void hideIputKeyboard(Context context) {
        final Activity a = (Activity)context;
        final Context c = context;
        a.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                InputMethodManager imm = (InputMethodManager)c.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(a.getCurrentFocus()!=null){
                    imm.hideSoftInputFromWindow(a.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    a.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    // Only the first selected path is used.
                    List<String> array = Album.parseResult(data);
                    String urlPath = array.get(0);
                    // If compression throws for any reason, including a null external cache dir,
                    // the uncompressed path is kept.
                    try {
                        String imgUpPath = activity.getExternalCacheDir().getAbsolutePath();
                        urlPath = PictureCompressor.compressPictureDepthWithSaveDir(array.get(0), 1280, 960, 100, imgUpPath + "/", activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Writes into the slot remembered at click time and redraws just that grid
                    // position.
                    currentImage.setImageUrl(urlPath);
                    picAdapter.notifyItemChanged(currentPosition);
                }
                break;
        }
    }
}
