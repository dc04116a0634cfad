/*
 * Shows the details of one training course and lets the user share it, get a route to its venue or
 * start signing up. The course id comes from the launching Intent. Each time the screen resumes,
 * releaseResources asks MaternityApi for the course; on success it stores the result in trainInfo
 * and calls bindTrainInfo to fill the views. The share button, the route link and the sign-up
 * button all read trainInfo, and none of them acts until it is set. Lecturers appear in a
 * ViewPager, and each page change checks the matching dot in a RadioGroup of indicators that the
 * pager adapter builds.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.navi_module.RouteActivity;
import com.raldeno.maternitymatron_inhabitant.train_module.fragment.LectureFragment;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseDetail;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingLecturer;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingTypeInfo;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class TrainInfoActivity extends BaseActivity {

    @BindView(R.id.iv_image_top)
    ImageView ivImageTop;
    @BindView(R.id.tv_train_name)
    TextView tvTrainName;
    @BindView(R.id.tv_train_type_name)
    TextView tvTrainTypeName;
    @BindView(R.id.tv_train_price)
    TextView tvTrainPrice;
    @BindView(R.id.tv_train_time)
    TextView tvTrainTime;
    @BindView(R.id.tv_train_end)
    TextView tvTrainEnd;
    @BindView(R.id.tv_train_count)
    TextView tvTrainCount;
    @BindView(R.id.tv_train_address)
    TextView tvTrainAddress;
    @BindView(R.id.tv_train_zhuban)
    TextView tvTrainZhuban;
    @BindView(R.id.tv_navi)
    TextView tvNavi;
    @BindView(R.id.wv_train_content)
    WebView wvTrainContent;
    @BindView(R.id.ll_about)
    View llAbout;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.wv_train_about)
    WebView wvTrainAbout;
    @BindView(R.id.vp_lectures)
    ViewPager vpLectures;
    @BindView(R.id.rg_lectures)
    RadioGroup rgLectures;
    @BindView(R.id.tv_operate)
    TextView tvOperate;

    /**
     * Taken from the "trainId" Intent extra; it is used both for the detail request and for the
     * share link.
     */
    private String trainId;
    /**
     * Stays null until the first successful detail response, and is replaced by every later one.
     */
    private TrainingCourseDetail trainInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_train_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not only the first. Coming back from sign-up therefore
        // fetches the course again and rebinds the operate button.
        releaseResources();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // A missing extra leaves trainId null, and that null is passed on to the request and the
        // share URL as is.
        trainId = getIntent().getStringExtra("trainId");
    }

    @Override
    protected void initialize() {
        showTitleView().setText("报名详情");

        showRightButton().setImageResource(R.mipmap.btn_fenxiang);
        showRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the details arrive, tapping share does nothing.
                if(trainInfo != null){
                    ShareBottomSheet shareBottomSheet = new ShareBottomSheet();
                    Bundle bundle = new Bundle();
                    // With trainId "42" the link is the share web root followed by
                    // "share/training.html?trainId=42".
                    String shareUrl = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/training.html"+ "?trainId=" + trainId;
                    bundle.putString("sharelink", shareUrl);
                    bundle.putString("image", trainInfo.getCourseTopImage());
                    bundle.putString("title", trainInfo.getTciTitle());
                    // A course without a type still gets a description; the project name part is
                    // simply empty.
                    bundle.putString("description", "项目:"+ (trainInfo.getTrainingTypeInfoEntity() == null ? "" : trainInfo.getTrainingTypeInfoEntity().getTtiName()) + "\n培训时间：" + trainInfo.getTciBeginTime() + "-" + trainInfo.getTciEndTime());
                    bundle.putString("shareFlag", "SHARE_TRAINING_SCORE_ADD");
                    bundle.putString("shareFlagId", trainId);

                    shareBottomSheet.setArguments(bundle);
                    shareBottomSheet.show(getSupportFragmentManager(), "Dialog");
                }
            }
        });
    }

    // Requests the course details for the current user and shows them when loaded.
    private void releaseResources() {
        MaternityApi api = new MaternityApi(activity);
        // Only onSuccess is overridden. The response info is cast to TrainingCourseDetail and the
        // whole screen is rebound from it.
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request taskParam, BaseBean taskResult) {
                trainInfo = (TrainingCourseDetail) taskResult.getInfo();
                bindTrainInfo();
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // A signed-out user sends a null userId instead of being blocked from the request.
        String userId = user == null ? null : user.getId();
        api.trainCourseInfo(trainId, userId);
    }

    /**
     * Copies trainInfo into every view and chooses the operate button's state. It is called again
     * on each successful reload and does nothing while trainInfo is null.
     */
    private void bindTrainInfo() {
        if(trainInfo != null){
            NetImageLoader.getInstance().loadImageFromNet(activity, ivImageTop, trainInfo.getCourseTopImage(), R.mipmap.baodian_mrt2);
            tvTrainName.setText(trainInfo.getTciTitle());
            TrainingTypeInfo trainingTypeInfoEntity = trainInfo.getTrainingTypeInfoEntity();
            tvTrainTypeName.setText("项目:"+ (trainingTypeInfoEntity == null ? "" : trainingTypeInfoEntity.getTtiName()));
            // Any price above zero is shown with two decimals, so 12.5 becomes "¥12.50". Zero or a
            // negative price shows the free label instead.
            tvTrainPrice.setText(trainInfo.getTciPrice() > 0 ? "¥" + String.format("%.2f", trainInfo.getTciPrice()) : "免费");
            tvTrainTime.setText("培训时间："+ trainInfo.getTciBeginTime() + "-" + trainInfo.getTciEndTime());
            tvTrainEnd.setText("报名截止："+ trainInfo.getTciSignUpEndTime());
            // Shows enrolled over capacity, for example "当前报名：12/30" for 12 of 30 places.
            tvTrainCount.setText("当前报名："+ trainInfo.getTciEnrolment() + "/" + trainInfo.getTciMaxNumber());
            tvTrainAddress.setText(trainInfo.getTciAddress());
            tvTrainZhuban.setText("主办单位：" + trainInfo.getMasterUnit().getUnitName());
            tvNavi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, RouteActivity.class);
                    intent.putExtra("toName", trainInfo.getTciAddress());
                    // LatLonPoint takes latitude first and longitude second, so the route screen
                    // receives the venue as its destination point.
                    intent.putExtra("toPoint", new LatLonPoint(trainInfo.getTciLatitudePoint(), trainInfo.getTciLongitudePoint()));
                    startActivity(intent);
                }
            });
            String introduce = trainInfo.getTciIntroduce();
            // Puts the server's HTML intro after a small head that pads the body and caps images
            // at 100% width, so wide pictures shrink to the WebView instead of scrolling sideways.
            final String text = "<html><head>"
                    + "<style type=\"text/css\">body{padding-left: 5px;padding-right: 5px;padding-top: 10px;padding-bottom: 10px;}</style>"
                    + "</head>"
                    + "<style> img{ max-width:100%; height:auto;} </style>"
                    + introduce;
            // With a null base URL, relative links or image paths in the intro have no host to
            // resolve against.
            wvTrainContent.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);

            // The "about" block is shown only when the course has a type and that type has a
            // non-empty introduction. Otherwise the block and its WebView are both hidden.
            if(trainingTypeInfoEntity != null && !isNullString(trainingTypeInfoEntity.getTtiIntroduce())){
                llAbout.setVisibility(View.VISIBLE);
                wvTrainAbout.setVisibility(View.VISIBLE);
                tvAbout.setText("关于"+trainingTypeInfoEntity.getTtiName());
                String ttiIntroduce = trainingTypeInfoEntity.getTtiIntroduce();
                final String text2 = "<html><head>"
                        + "<style type=\"text/css\">body{padding-left: 5px;padding-right: 5px;padding-top: 10px;padding-bottom: 10px;}</style>"
                        + "</head>"
                        + "<style> img{ max-width:100%; height:auto;} </style>"
                        + ttiIntroduce;
                wvTrainAbout.loadDataWithBaseURL(null, text2, "text/html", "UTF-8", null);
            }else{
                llAbout.setVisibility(View.GONE);
                wvTrainAbout.setVisibility(View.GONE);
            }

            // Building the adapter also rebuilds the indicator dots, one for each lecturer.
            LecturePagerAdapter lecturePagerAdapter = new LecturePagerAdapter(getSupportFragmentManager(), trainInfo.getLecturerList());
            vpLectures.setAdapter(lecturePagerAdapter);
            vpLectures.addOnPageChangeListener(new LecturePageChangeListener(lecturePagerAdapter, vpLectures));

            // Only these three status strings change the button. Any other value leaves tvOperate
            // with whatever text, colour and listener it already had.
            String courseStatus = trainInfo.getCourseStatus();
            if("UNSTART".equals(courseStatus)){
                // The checks run in order and the first true one decides the button. A course that
                // matches none of the three flags gets the active sign-up button.
                if(trainInfo.isNotSignUp()){
                    //已报名
                    tvOperate.setText("报名成功");
                    // Disabled states use opaque ARGB backgrounds and remove the click listener,
                    // so tapping does nothing.
                    tvOperate.setBackgroundColor(0xffb9b9b9);
                    tvOperate.setOnClickListener(null);
                }else if(trainInfo.isSignUpTimeIsNotEnd()){
                    //报名截止
                    tvOperate.setText("本期培训报名已截止");
                    tvOperate.setBackgroundColor(0xfff4ab2d);
                    tvOperate.setOnClickListener(null);
                }else if(trainInfo.isNotFull()){
                    //满员
                    tvOperate.setText("本期报名已满");
                    tvOperate.setBackgroundColor(0xfff4ab2d);
                    tvOperate.setOnClickListener(null);
                }else{
                    //立即报名
                    tvOperate.setText("立即报名");
                    tvOperate.setBackgroundColor(0xff3fd497);
                    tvOperate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(activity, SignNoticeActivity.class);
                            // The notice screen receives both the training type id and the course
                            // id taken from the loaded details.
                            intent.putExtra("trainTypeId", trainInfo.getTciTrainingTypeId());
                            intent.putExtra("trainId", trainInfo.getTciId());
                            startActivity(intent);
                        }
                    });
                }
            }else if("UNDER_WAY".equals(courseStatus)){
                //已开始
                tvOperate.setText("本期培训进行中！");
                tvOperate.setBackgroundColor(0xffb9b9b9);
                tvOperate.setOnClickListener(null);
            }else if("END".equals(courseStatus)){
                //已结束
                tvOperate.setText("本期培训已结束！");
                tvOperate.setBackgroundColor(0xffb9b9b9);
                tvOperate.setOnClickListener(null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the apps launched for sharing are passed on to the UMShareAPI instance, so
        // the share SDK can finish its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the indicator RadioGroup in step with the lecturer pager.
     */
    private class LecturePageChangeListener implements ViewPager.OnPageChangeListener {
        LecturePagerAdapter pagerAdapter;
        ViewPager viewPager;

        public LecturePageChangeListener(LecturePagerAdapter pagerAdapter, ViewPager viewPager) {
            this.pagerAdapter = pagerAdapter;
            this.viewPager = viewPager;
        }

        @Override
        public void onPageSelected(int position) {
            if (pagerAdapter != null) {
                // Dot index equals page index because fillIndicators adds one button per page, in
                // page order. A missing child is skipped.
                RadioButton radioButton = (RadioButton) rgLectures.getChildAt(position);
                if(radioButton != null){
                    radioButton.setChecked(true);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Supplies one LectureFragment per lecturer and owns the matching indicator dots in
     * rgLectures.
     */
    private class LecturePagerAdapter extends FragmentPagerAdapter {

        private ArrayList<TrainingLecturer> lectures;

        public LecturePagerAdapter(FragmentManager fm, ArrayList<TrainingLecturer> lectures) {
            super(fm);
            this.lectures = lectures;
            fillIndicators();
        }

        @Override
        public void notifyDataSetChanged() {
            // The dots are rebuilt before the base class refreshes the pages, so the dot count
            // matches the new getCount.
            fillIndicators();
            super.notifyDataSetChanged();
        }

        private void fillIndicators() {
            // With density 2.0 each dot is 30 by 8 px, with 10 px margins on the left and right.
            float density = activity.getResources().getDisplayMetrics().density;
            int width = (int) (15 * density);
            int height = (int) (4 * density);
            // Existing dots are cleared first, so a rebuild never adds to the old set. An empty
            // lecturer list leaves the group empty.
            rgLectures.removeAllViews();
            if (getCount() <= 0) return;
            for (int i = 0; i < getCount(); i++) {
                RadioButton rb = new RadioButton(activity);
                // The id is set to the page index, so the first dot can start checked and the
                // group keeps only one dot checked at a time.
                rb.setId(i);
                // Dots cannot be tapped; only swiping the pager changes which dot is checked.
                rb.setClickable(false);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(width, height);
                params.leftMargin = (int) (5 * density);
                params.rightMargin = (int) (5 * density);
                if (i == 0) {
                    rb.setChecked(true);
                }
                // The radio circle is hidden, and the indicator drawable background supplies the
                // dot's look for checked and unchecked states.
                rb.setButtonDrawable(android.R.color.transparent);
                rb.setBackgroundResource(R.drawable.indicator_lecture);
                rgLectures.addView(rb, params);
            }
        }

        @Override
        public Fragment getItem(int position) {
            LectureFragment lectureFragment = new LectureFragment();
            lectureFragment.setLecture(lectures.get(position));
            return lectureFragment;
        }

        @Override
        public int getCount() {
            return lectures.size();
        }
    }
}
