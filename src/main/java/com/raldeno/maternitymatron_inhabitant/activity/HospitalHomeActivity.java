/*
 * Shows one hospital's home screen: a banner of its adverts plus links to its brief, doctors,
 * news, guide, classes and appointment booking. The hospital id arrives as the "id" intent extra.
 * The hospital detail is requested with that id and the area from CommonUtils, and the response is
 * kept in hospitalInfo. Most link taps read their URL from hospitalInfo, so they do nothing until
 * the detail has loaded. When a new intent reaches this instance, the detail is requested again
 * for the new id.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.AreaInfo;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.HospitalClassroomListActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for one hospital, identified by the "id" extra; its view fields are bound from
 * activity_hospital_home.
 */
public class HospitalHomeActivity extends BaseActivity {
    @BindView(R.id.banner_hospital)
    Banner bannerHospital;
    @BindView(R.id.tv_hospital_brief)
    TextView tvHospitalBrief;
    @BindView(R.id.tv_hospital_doctor)
    TextView tvHospitalDoctor;
    @BindView(R.id.tv_hospital_nanny)
    TextView tvHospitalNanny;
    @BindView(R.id.tv_hospital_mom)
    TextView tvHospitalMom;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    @BindView(R.id.ll_appointment)
    LinearLayout llAppointment;
    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Image URLs handed to the banner; it is cleared and refilled on each successful detail
     * response.
     */
    private List<String> bannerImages = new ArrayList<>();

    private String hospitalId;
    private boolean notClickable;//是否点击

    private String area;
    /**
     * Last hospital detail received, or null before the first success; onClick reads the link URLs
     * and ghType from it.
     */
    private AreaInfo hospitalInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the superclass does with views
        // during onCreate finds them inflated.
        setContentView(R.layout.activity_hospital_home);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Sets up the banner to auto-play every 2000 ms with a centred circle indicator, then
        // starts the first detail request.
        bannerHospital.setImageLoader(new BannerImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(2000)
                .isAutoPlay(true);
        releaseResources();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Called on an existing instance that receives a new intent: it takes the new hospital id
        // and reloads the detail, so the screen switches hospitals without a new activity.
        if (intent != null) {
            hospitalId = intent.getStringExtra("id");
            releaseResources();
        }
        super.onNewIntent(intent);
    }

    /**
     * Requests the hospital detail for hospitalId and the current area; on success it stores the
     * result, sets the title to the hospital name and rebuilds the banner.
     */
    private void releaseResources() {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {

                hospitalInfo = (AreaInfo) bean.getInfo();

                showTitleView().setText(hospitalInfo.getName());

                // A missing advert list counts as empty, so the loop below needs no null check.
                List<AreaInfo.AdItem> mlist = hospitalInfo.getAdvertise();
                if (mlist == null) {
                    mlist = new ArrayList<>();
                }
                bannerImages.clear();
                for (AreaInfo.AdItem item : mlist) {
                    bannerImages.add(item.getImageUrl());
                }
                // An empty advert list still gives the banner one entry: no ads leads to [""],
                // which shows a single blank slot rather than an empty banner.
                if (bannerImages.size() == 0) {
                    bannerImages.add("");
                }
                bannerHospital.update(bannerImages);
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean bean, int errorCode) {
                super.onFailed(apiService, request, bean, errorCode);
            }
        });
        String area = CommonUtils.getArea();
        matronApiService.hospitalDetail(hospitalId, area);
    }

    @Override
    protected void initListeners() {
        // Reads the hospital id and the "notClick" flag (default false) from the launching intent.
        hospitalId = getIntent().getStringExtra("id");
        notClickable = getIntent().getBooleanExtra("notClick", false);
        area = CommonUtils.getArea();

    }

    @Override
    protected void initialize() {

    }

    @OnClick({R.id.tv_hospital_brief, R.id.tv_hospital_doctor, R.id.tv_hospital_nanny, R.id.tv_hospital_mom, R.id.ll_news, R.id.ll_guide, R.id.ll_appointment})
    public void onClick(View view) {
        MaternityMatronApplicationLike.getInstance().getUser();
        // The class buttons need only hospitalId. All other targets read hospitalInfo, so taps on
        // them are ignored until the detail has loaded.
        if (hospitalInfo == null && view.getId() != R.id.tv_hospital_nanny && view.getId() != R.id.tv_hospital_mom) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_hospital_brief:
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "医院简介");
                intent.putExtra("url", hospitalInfo.getUrlSummary());
                startActivity(intent);
                break;
            case R.id.tv_hospital_doctor:
                intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "医师介绍");
                intent.putExtra("url", hospitalInfo.getUrlDoctor());
                startActivity(intent);
                break;
            case R.id.tv_hospital_nanny:
                HospitalClassroomListActivity.startActivityByMethod(activity, "NANNY_CLASS", hospitalId);
                break;
            case R.id.tv_hospital_mom:
                HospitalClassroomListActivity.startActivityByMethod(activity, "BABY_CLASS", hospitalId);
                break;
            case R.id.ll_appointment:
                // ghType "0" opens the booking link in a web view, and "1" fetches rich booking
                // text. Any other value, including null, does nothing.
                String ghType = hospitalInfo.getGhType();
                // ghType 为0时，使用超链接的格式  为1时，使用系统自带
                if ("0".equals(ghType)) {
                    intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", "预约挂号");
                    intent.putExtra("url", hospitalInfo.getGhLink());
                    startActivity(intent);
                } else if ("1".equals(ghType)) {
                    openAppointment();
                }
                break;
            case R.id.ll_news:
                intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "新闻动态");
                intent.putExtra("url", hospitalInfo.getUrlNews());
                startActivity(intent);
                break;
            case R.id.ll_guide:
                intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "导医指南");
                intent.putExtra("url", hospitalInfo.getUrlGuide());
                startActivity(intent);
                break;
        }
    }

    /**
     * Fetches the booking text for hospitalId and shows it in RichTextWebViewActivity. The
     * response sits in a local variable, so the hospitalInfo field is left unchanged.
     */
    private void openAppointment() {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                AreaInfo hospitalInfo = (AreaInfo) bean.getInfo();
                RichTextWebViewActivity.startActivityByMethod(context, "预约挂号", hospitalInfo.getGhText());
            }
        });
        matronApiService.hospitalGH(hospitalId);
    }
}
