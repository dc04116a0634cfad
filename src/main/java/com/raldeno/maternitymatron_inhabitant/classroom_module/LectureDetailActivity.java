/*
 * Shows the details of one class. initialize reads the class id, live state and a serialized
 * course from the launching Intent. initViews configures an auto-playing advert banner and starts
 * two independent requests: one for the class detail, which fills the text views, header and
 * detail images and the four share fields, and one for area adverts, which feeds the banner.
 * Tapping an advert opens a hospital or nursing-company page according to its type code. Tapping
 * share passes the prepared fields to a bottom sheet, so they are null until the detail request
 * has succeeded.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.HospitalHomeActivity;
import com.raldeno.maternitymatron_inhabitant.activity.NannyCompanyDetailActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ImageItem2;
import com.raldeno.maternitymatron_inhabitant.bean.LiveCourse;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveRoom;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;
import com.cyrevo.framework.widget.RoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品课堂
 */

public class LectureDetailActivity extends BaseActivity {


    @BindView(R.id.banner_advert)
    Banner bannerAdvert;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.iv_top_pic)
    ImageView ivTopPic;//头图
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.iv_doc_head)
    RoundedImageView ivDocHead;//头像
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;//名字
    @BindView(R.id.tv_lecturer)
    TextView tvLecturer;//讲师
    @BindView(R.id.tv_time)
    TextView tvTime;//时间
    @BindView(R.id.tv_address)
    TextView tvAddress;//地址
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;//介绍
    @BindView(R.id.ll_detail_pic)
    LinearLayout llDetailPic;//详情图
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;

    /**
     * Banner image URLs in the same order as advertList, so a banner position indexes both lists
     * alike.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();

    private String classId;
    private String liveState;//直播状态 1:预告 ,2:进行中, 3:往期回顾
    /**
     * Course passed in through the Intent; only its organisation name is used, in the share
     * description.
     */
    private LiveCourse classroom;
    private List<ImageItem2> advertList;

    /**
     * Share fields are written only by the class-detail success callback and read by the share
     * click.
     */
    private String shareLink;
    private String shareImage;
    private String shareTitle;
    private String shareDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lecture_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Pages advance automatically every 2000 ms.
        bannerAdvert.setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(6)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(2000)
                .isAutoPlay(true);
        // Reads the same "classId" extra that initialize reads, so the requests below use the id
        // the screen was opened with.
        classId = getIntent().getStringExtra("classId");
        // Starts the class-detail request; despite its name, this method fetches the class and
        // fills the page when the response arrives.
        releaseResources();
        loadAdverts();
    }

    private void releaseResources() {
        MatronApiService mApiService = new MatronApiService(activity);
        mApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                LiveRoom classroom = (LiveRoom) bean.getInfo();
                List<LiveRoom.RoomType> roomTypes = classroom.getRoomTypes();
                // Joins category names with "、" after every element but the last, so types A, B, C
                // give "A、B、C"; a null or empty list leaves only the label.
                if (roomTypes != null && roomTypes.size() != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < roomTypes.size(); i++) {
                        sb.append(roomTypes.get(i).getActName());
                        if (i != roomTypes.size() - 1) {
                            sb.append("、");
                        }
                    }
                    tvCourseType.setText("课堂分类:" + sb.toString());
                } else {
                    tvCourseType.setText("课堂分类:");
                }

                //拼写分享链接
                shareLink = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() +
                        "share/classes.html?classid=" + classId + "&way=" + classroom.getPrelectWey();
                // The link just built combines the share web root, this screen's class id and the
                // room's prelect way.
                shareImage = classroom.getImg();
                // The share title is a course-type label, then a live-state label, then the start
                // time; the type is lower-cased, so "MomClass" matches "momclass", and an unknown
                // type adds no label.
                String type = classroom.getType();
                StringBuilder sb = new StringBuilder();
                switch (type.toLowerCase()) {
                    case "momclass":
                        sb.append("宝妈精品课");
                        break;
                    case "nannyclass":
                        sb.append("母婴护理精品课");
                        break;
                }
                // liveState comes from the "zbState" extra; when it is null or empty, or a value
                // other than 1 to 3, no state label is added.
                if (!isNullString(liveState)) {
                    switch (liveState) {

                        case "1":
                            sb.append(" 预告:");
                            break;
                        case "2":
                            sb.append(" 进行中:");
                            break;
                        case "3":
                            sb.append(" 往期回顾:");
                            break;
                    }
                }
                sb.append(classroom.getStartTime());
                shareTitle = sb.toString();
                // Three lines: the fetched title, the expert's name, and the organisation name
                // taken from the Intent's course rather than from the fetched room.
                shareDescription = classroom.getTitle() +
                        "\n" +
                        "本期专家:" +
                        classroom.getDocName() +
                        "\n" +
                        LectureDetailActivity.this.classroom.getOrgName();

                // The placeholder for the header image depends on the course type.
                int defPic = CommonUtils.getDefPic(type);

                NetImageLoader.getInstance().loadImageFromNet(activity, ivTopPic, classroom.getImg(), defPic);
                tvTitle.setText(classroom.getTitle());
                NetImageLoader.getInstance().loadImageFromNet(activity, ivDocHead, classroom.getDocHeadimg(), R.mipmap.head_02);
                tvDocName.setText("本期专家 " + classroom.getDocName());
                tvLecturer.setText(classroom.getDocSum());
                tvTime.setText("时间:" + classroom.getStartTime());
                tvAddress.setText("地址:" + classroom.getArea());
                tvIntroduction.setText(classroom.getSummary());

                List<String> imgs = classroom.getImgs();
                //详情图
                llDetailPic.removeAllViews();
                // The container is cleared first so repeated loads do not stack images; each URL
                // gets its own full-width ImageView.
                for (String url : imgs) {
                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                            .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Width is the screen width minus 8 dp on each side, and height is half the
                    // width; on a 1080 px screen where 8 dp is 24 px, that gives 1032 by 516.
                    params.width = ScreenUtils.getWidth(activity) - DensityUtils.dip2px(activity, 8.0F) * 2;
                    params.height = params.width / 2;

                    imageView.setLayoutParams(params);
                    // The same size is passed to the loader, and xiangce_mrt is the placeholder.
                    NetImageLoader.getInstance().loadImageFromNet(activity, imageView, url, new ImageSize(params.width, params.height), R.mipmap.xiangce_mrt);
                    llDetailPic.addView(imageView);
                }
            }
        });
        // Fires the request; the callback above runs only when it succeeds.
        mApiService.getClassDel(null, classId, "0");
    }

    @Override
    protected void initListeners() {
        bannerAdvert.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // advertList stays null until the advert request succeeds. When it is empty, the
                // banner holds one blank page and the click is ignored.
                if (advertList.size() != 0) {
                    ImageItem2 bean = advertList.get(position);
                    // "H" opens the hospital home with its id and notClick set to true, "C" opens
                    // the company detail by orgId, and any other type does nothing.
                    switch (bean.getType()) {
                        case "H"://医院
                            Intent intent1 = new Intent(activity, HospitalHomeActivity.class);
                            intent1.putExtra("id", bean.getId());
                            intent1.putExtra("notClick", true);
                            startActivity(intent1);
                            break;
                        case "C"://护理公司
                            Intent intent2 = new Intent(activity, NannyCompanyDetailActivity.class);
                            intent2.putExtra("orgId", bean.getId());
                            startActivity(intent2);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initialize() {
        // liveState and classroom are set only here, and both are read later by the detail
        // callback.
        classId = getIntent().getStringExtra("classId");
        liveState = getIntent().getStringExtra("zbState");
        classroom = (LiveCourse) getIntent().getSerializableExtra("classroom");
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // Passes the share fields along with a score flag and the class id; if tapped
                // before the detail arrives, these values are null.
                ShareBottomSheet bottomSheet = new ShareBottomSheet();
                Bundle args = new Bundle();
                args.putString("sharelink", shareLink);
                args.putString("image", shareImage);
                args.putString("title", shareTitle);
                args.putString("description", shareDescription);
                args.putString("shareFlag", "SHARE_CLASS_SCORE_ADD");
                args.putString("shareFlagId", classId);
                bottomSheet.setArguments(args);
                bottomSheet.show(getSupportFragmentManager(), "Dialog");
                break;
        }

    }

    private void loadAdverts() {

        // Without an area code, the user sees a toast and the banner is never updated.
        String area = CommonUtils.getArea();
        if (isNullString(area)) {
            ToastUtils.showShortToast(activity, "地区编码获取错误");
        } else {
            MatronApiService apiService = new MatronApiService(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                    // A null result becomes an empty list, so the click handler's size check
                    // cannot meet null after a successful load.
                    advertList = (List<ImageItem2>) bean.getInfo();
                    bannerImages.clear();
                    if (advertList == null) {
                        advertList = new ArrayList<>();
                    }
                    for (ImageItem2 advert : advertList) {
                        bannerImages.add(advert.getImg());
                    }
                    // With no adverts, an empty URL is added so the banner still has one page to
                    // show.
                    if (advertList.size() == 0) {
                        bannerImages.add("");
                    }
                    bannerAdvert.update(bannerImages);
                }
            });
            apiService.getAdvertList(area);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share API so it can finish shares started from the
        // bottom sheet.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
