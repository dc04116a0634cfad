/*
 * Shows one health service's details. The service id arrives as an intent extra, releaseResources
 * requests the detail through MatronApiService, and its success callback fills a square image
 * banner, the name and price texts, a horizontal list of marks, the institution and address lines,
 * and a WebView holding the must-read HTML. The loaded ServiceDetail stays in a field that the
 * share button, the navigation link and the buy button each check for null, so none of them acts
 * before that request has succeeded. Buying needs a logged-in user and a successful validation
 * request before the order screen opens.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceDetail;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceImage;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceMark;
import com.raldeno.maternitymatron_inhabitant.medical_module.adapter.MedicalServiceMarksAdapter;
import com.raldeno.maternitymatron_inhabitant.navi_module.RouteActivity;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.ShareDialogHelper;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康汇服务详情界面
 *
 */

public class MedicalServiceDetailActivity extends BaseActivity {

    /**
     * Right-hand title button obtained in initViews; initialize needs it already set to attach the
     * share click handler.
     */
    private ImageButton shareButton;
    /**
     * Width from ScreenUtils.getWidth, used both as the banner's width and height and as the width
     * cap written into the WebView's CSS.
     */
    private int screenWidth;

    @BindView(R.id.banner_detail)
    Banner bannerDetail;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.rv_service_marks)
    RecyclerView rvServiceMarks;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sell_out_count)
    TextView tvSellOutCount;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.wb_detail_content)
    WebView wbDetailContent;
    @BindView(R.id.ll_detail_pic)
    LinearLayout llDetailPic;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * Null until the detail request succeeds; each click handler that reads it checks for null
     * first.
     */
    private ServiceDetail serviceDetail;

    private MedicalServiceMarksAdapter marksAdapter;
    /**
     * The same list object handed to the marks adapter; it is refilled in place when the detail
     * arrives instead of being replaced.
     */
    private List<ServiceMark> serviceMarks;

    private String serviceId;

    /**
     * Stores the id under the key "serviceId", the key initListeners reads back, so the two
     * strings must stay equal.
     */
    public static void startActivityByMethod(Context context, String serviceId){
        Intent i = new Intent(context, MedicalServiceDetailActivity.class);
        i.putExtra("serviceId", serviceId);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before super.onCreate runs, so the bound view fields
        // are already set for anything the superclass calls.
        setContentView(R.layout.activity_medical_service_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("服务详情");
        shareButton = showRightButton();
        shareButton.setImageResource(R.mipmap.btn_fenxiang);

        // Example: a width of 1080 makes the banner 1080 by 1080, a square across the full width.
        screenWidth = ScreenUtils.getWidth(activity);
        ViewGroup.LayoutParams bannerParams = bannerDetail.getLayoutParams();
        bannerParams.width = screenWidth;
        bannerParams.height = screenWidth;
        bannerDetail.setLayoutParams(bannerParams);
        bannerDetail.setImageLoader(new BannerImageLoader(R.mipmap.mrt_spxq))
                .setIndicatorGravity(6)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(2000)
                .isAutoPlay(true);

        // The market price is drawn struck through, set apart from the sale price shown beside it.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        wbDetailContent.setFocusable(false);

        serviceMarks = new ArrayList<>();
        marksAdapter = new MedicalServiceMarksAdapter(serviceMarks);
        rvServiceMarks.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvServiceMarks.setAdapter(marksAdapter);

        releaseResources();
    }

    @Override
    protected void initListeners() {
        serviceId = getIntent().getStringExtra("serviceId");
    }

    @Override
    protected void initialize() {
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share clicks before the detail has loaded are ignored, since the shared image
                // and names come from serviceDetail.
                if (serviceDetail == null) {
                    return;
                }
                // Example: a serviceId of 12 gives the share root path followed by
                // share/medical_service.html?medicalId=12.
                String path =  ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/medical_service.html?medicalId="+serviceId;
                // Passes the link, the top image URL, the service name, the hiName value shown
                // elsewhere as the publishing institution, the tag "SHARE_MEDICAL_SCORE_ADD" and
                // the service id.
                ShareDialogHelper.creatShareView(getSupportFragmentManager(),path,serviceDetail.getTopImageUrl(),serviceDetail.getMsiName(),serviceDetail .getHiName(),"SHARE_MEDICAL_SCORE_ADD",serviceId);
            }
        });
    }

    private void releaseResources(){
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                serviceDetail = (ServiceDetail) result.getInfo();

                //基本信息
                tvDetailName.setText(serviceDetail.getMsiName());
                // A sale price that parses to 0 is shown as "免费" in both the headline and the pay
                // bar; otherwise the raw string gets a ¥ prefix, so "99" becomes "¥99". The market
                // price is always prefixed with ¥, even when it is zero.
                double priceSale = CommonUtils.parseStringToDouble(serviceDetail.getMsiSalePrice());
                tvRealPrice.setText(priceSale == 0? "免费" : "¥"+serviceDetail.getMsiSalePrice());
                tvPrice.setText("¥"+serviceDetail.getMsiMarketPrice());
                tvPayPrice.setText(priceSale == 0? "免费" : "¥"+serviceDetail.getMsiSalePrice());
                tvSellOutCount.setText("已售:"+serviceDetail.getMsiSaleCount());

                // Clearing first means a repeat load replaces the marks rather than appending to
                // them.
                serviceMarks.clear();
                serviceMarks.addAll(serviceDetail.getList());
                marksAdapter.notifyDataSetChanged();

                tvCompanyName.setText("发布机构："+serviceDetail.getHiName());
                tvCompanyAddress.setText("服务地址："+serviceDetail.getMsaAddress());

                // Wraps the must-read HTML in a page with a UTF-8 charset, a device-width viewport
                // without user zoom, and a style that limits images and videos to 100% width with
                // automatic height. With screenWidth 1080 the expression reads this.width >1080?
                // 1080: this.width.
                String headStr = "<!DOCTYPE HTML html>\n" +
                        "<head><meta charset=\"utf-8\"/>\n" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                        "</head>\n" +
                        "<body>\n" +
                        "<style> \n" +
                        "img{MAX-WIDTH: 100% !important;width:expression(this.width >"+screenWidth+"? "+screenWidth+": this.width) !important;height:auto!important}\n"+
                        "video{MAX-WIDTH: 100% !important;width:expression(this.width >"+screenWidth+"? "+screenWidth+": this.width) !important;height:auto!important}\n"+
                        " </style>";

                String endStr = "</body></html>";
                headStr += serviceDetail.getMsiMustRead()+ endStr;

                // A null base URL with explicit UTF-8 encoding loads the string as a page of its
                // own.
                wbDetailContent.loadDataWithBaseURL(null, headStr, "text/html", "UTF-8", null);

                List<ServiceImage> serviceImages = serviceDetail.getTopImgList();
                // A missing image list is treated as empty, so the banner is updated with no URLs
                // instead of failing.
                if(null == serviceImages){
                    serviceImages = new ArrayList<>();
                }
                List<String> imgs = new ArrayList<>();
                // One URL per ServiceImage, in the order the list gives, becomes a banner page.
                for(ServiceImage si : serviceImages){
                    imgs.add(si.getTopImgUrl());
                }
                bannerDetail.update(imgs);
            }
        });
        apiService.getMedicalServiceDetail(serviceId);
    }

    /**
     * Both bound views route here; a click does nothing while serviceDetail is null.
     */
    @OnClick({R.id.tv_navigation, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_navigation:
                if(null != serviceDetail){
                    Intent i = new Intent(activity, RouteActivity.class);
                    i.putExtra("toName", serviceDetail.getMsaAddress());
                    // LatLonPoint takes latitude first, then longitude; the address text goes
                    // along as the destination name.
                    i.putExtra("toPoint", new LatLonPoint(serviceDetail.getMsaLatitudePoint(), serviceDetail.getMsaLongitudePoint()));
                    startActivity(i);
                }
                break;
            case R.id.tv_buy:
                if(null != serviceDetail){
                    // With no user held by the application object, a toast is shown and the login
                    // screen opened instead of ordering.
                    if(null == MaternityMatronApplicationLike.getInstance().getUser()){
                        ToastUtils.showShortToast(activity,"未登录或者登录已失效");
                        startActivity(new Intent(activity, LoginActivity.class));
                    }else {
                        checkServiceAndOrder();
                    }
                }
                break;
        }
    }

    /**
     * Validates the service by its msiId and opens the order screen with the loaded detail only
     * from the success callback; failures go to ProgressRequestCallback's own handling, as
     * onFailed is not overridden.
     */
    private void checkServiceAndOrder(){
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                MedicalServiceOrderDetailActivity.startActivityByMethodForSubmitOrder(context, serviceDetail);
            }
        });
        apiService.validateMedicalService(serviceDetail.getMsiId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to UMShareAPI so share flows launched from the share dialog can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
