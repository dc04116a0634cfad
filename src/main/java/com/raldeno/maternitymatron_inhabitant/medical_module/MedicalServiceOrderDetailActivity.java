/*
 * Shows one medical service order in two modes: confirming a new order built from a ServiceDetail
 * passed in the intent, or showing an existing order fetched by id. The mode and status live in
 * orderStatus, which decides the title, which rows are visible and what the bottom button does.
 * Submitting creates the order, then either opens the payment page or, for a zero amount, reloads
 * the detail; paying validates the order first. Pay results arrive by broadcast, and the
 * needRefresh flag reloads the detail on resume after a submit, so the screen moves from confirm
 * mode to the server's status.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.fragment.QrCodeDialogFragment;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.OrderDetail;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.OrderPayment;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceBuyCount;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceDetail;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceMark;
import com.raldeno.maternitymatron_inhabitant.medical_module.adapter.MedicalServiceMarksAdapter;
import com.raldeno.maternitymatron_inhabitant.navi_module.RouteActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.news_module.view.NewsWebView;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;

public class MedicalServiceOrderDetailActivity extends BaseActivity {
    /**
     * Screen modes. STATUS_SUBMIT comes only from the intent extra, while the other four are
     * derived from the server's order fields in loadOrderDetail.
     */
    public static final int STATUS_SUBMIT = 1;  //提交订单
    public static final int STATUS_UNPAID = 2;  //未支付
    public static final int STATUS_UNUSED = 3;  //已购买 未使用
    public static final int STATUS_USED = 4;  //已使用
    public static final int STATUS_CLOSED = 5;  //已关闭
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_service_code)
    TextView tvServiceCode;
    @BindView(R.id.ll_service_code)
    LinearLayout llServiceCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_op)
    TextView tvOp;
    @BindView(R.id.ll_op)
    LinearLayout llOp;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.ll_pay_money)
    LinearLayout llPayMoney;
    @BindView(R.id.tv_buy_marked)
    TextView tvBuyMarked;
    @BindView(R.id.wb_detail_content)
    NewsWebView wbDetailContent;
    @BindView(R.id.ll_detail_pic)
    LinearLayout llDetailPic;
    @BindView(R.id.tv_order_submit)
    TextView tvOrderSubmit;
    @BindView(R.id.rv_service_marks)
    RecyclerView rvServiceMarks;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    /**
     * Stays 0 when the screen is opened through startActivityByMethodForOrderDetail, which puts no
     * status extra. 0 is not STATUS_SUBMIT, so the screen takes the detail path.
     */
    private int orderStatus;   //订单状态
    /**
     * Side in pixels of the square shop picture, 115dp converted in initViews.
     */
    private int imageSize;
    private String orderId;//订单Id
    private String orderNo;//订单号
    private String totalAmount;//订单金额
    private String serviceId;  //服务Id
    private String address;  //服务地址
    private double latitude;  //服务地址纬度
    private double longitude;  //服务地址经度
    private String serviceCode;
    /**
     * Screen width in pixels, written into the CSS that caps image and video widths in the
     * must-read HTML.
     */
    private int webViewWidth;
    private ArrayList<ServiceMark> marks;
    private MedicalServiceMarksAdapter marksAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired, since
     * unregistering a receiver that was never registered throws.
     */
    private PayResultReceiver payResultListener = new PayResultReceiver() {//支付结果广播接收者
        @Override
        public void payResult(Intent data) {
            // Only type 5 reloads. That is the type payOrder hands to OrderPayActivity, so results
            // for other kinds of orders are ignored.
            int type = data.getIntExtra("type", 0);/**区分本页订单类型的支付结果*/
            if (type == 5) {
              loadOrderDetail();//刷新数据
            }
        }
    };
    /**
     * Set after a successful submit and cleared by each successful detail load, so onResume
     * refetches once after the user comes back from the pay page.
     */
    private boolean needRefresh;

    /**
     * Confirm mode: the ServiceDetail travels as a Serializable extra and is read back in
     * initViews.
     */
    public static void startActivityByMethodForSubmitOrder(Context context, ServiceDetail serviceDetail) {
        Intent intent = new Intent(context, MedicalServiceOrderDetailActivity.class);
        intent.putExtra("status", STATUS_SUBMIT);
        intent.putExtra("serviceDetail", serviceDetail);
        context.startActivity(intent);
    }

    /**
     * Detail mode: only the order id is passed, and the status is fetched later.
     */
    public static void startActivityByMethodForOrderDetail(Context context, String orderId) {
        Intent intent = new Intent(context, MedicalServiceOrderDetailActivity.class);
        intent.putExtra("OrderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and the receiver registered before super.onCreate runs, so the fields
        // are already set when it does.
        setContentView(R.layout.activity_medical_service_order_detail);
        ButterKnife.bind(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(PayResultReceiver.ACTION);
        registerReceiver(payResultListener, filter);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(payResultListener);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
    // Skipped on the first start because needRefresh begins false; initViews does the first load.
    if(needRefresh){//刷新数据
        loadOrderDetail();
    }
        super.onResume();
    }

    @Override
    protected void initViews() {
        // Relies on orderStatus already being read from the intent in initListeners, so
        // initListeners must run before initViews.
        if (orderStatus == STATUS_SUBMIT) {//初次提交订单
          showTitleView().setText("确认订单");
        } else {
          showTitleView().setText("订单详情");
        }
        webViewWidth = ScreenUtils.getWidth(activity) ;
        marks = new ArrayList<>();
        marksAdapter = new MedicalServiceMarksAdapter(marks);
        // Marks are laid out in rows that wrap onto new lines, like tags.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        //设置主轴排列方式
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        rvServiceMarks.setLayoutManager(flexboxLayoutManager);
        rvServiceMarks.setAdapter(marksAdapter);
        imageSize = DensityUtils.dip2px(activity, 115);
        wbDetailContent.setFocusable(false);//webView 获取不到焦点
        if (orderStatus == STATUS_SUBMIT) {
            // Confirm mode needs no request. Location, service id and price come from the passed
            // ServiceDetail, and the sale price stays as totalAmount until the server returns an
            // order amount.
            ServiceDetail serviceDetail = (ServiceDetail) getIntent().getSerializableExtra("serviceDetail");
            latitude = serviceDetail.getMsaLatitudePoint();
            longitude = serviceDetail.getMsaLongitudePoint();
            address = serviceDetail.getMsaAddress();
            serviceId = serviceDetail.getMsiId();
            totalAmount = serviceDetail.getMsiSalePrice();
            bindData(serviceDetail);
        } else {
          // Detail mode loads the order from the server, and bindData runs in that request's
          // callback.
          orderId = getIntent().getStringExtra("OrderId");
          loadOrderDetail();
        }


    }

    @Override
    protected void initListeners() {
      // A missing extra gives 0, which is the detail mode.
      orderStatus = getIntent().getIntExtra("status", 0);

    }

    private void loadOrderDetail() {
        // Without a logged-in user the screen just closes, since the request needs the user id.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
          finish();
            return;
        }
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
          @Override
          public void onSuccess(ApiService apiService, Request request, BaseBean data) {
            // Cleared here so a pending onResume refresh does not repeat this load.
            needRefresh=false;
              OrderDetail orderDetail = (OrderDetail) data.getInfo();
              address =orderDetail.getMsaAddress();
              latitude =orderDetail.getMsaLatitudePoint();
              longitude =orderDetail.getMsaLongitudePoint();
              serviceCode =orderDetail.getMscCode();
              serviceId =orderDetail.getMsiId();
              orderNo =orderDetail.getUoOrderNo();
              totalAmount =orderDetail.getMsoTotalAmount();
                // UNPAY maps to STATUS_UNPAID, and CANCEL or TIMEOUT to STATUS_CLOSED. Any other
                // status is read through the used flag, so a paid order with flag N becomes
                // STATUS_UNUSED. If the flag is neither Y nor N, orderStatus keeps its previous
                // value.
                String orderStatus1 = orderDetail.getMsoOrderStatus();
                if ("UNPAY".equals(orderStatus1)) {//未支付
                    orderStatus = STATUS_UNPAID;
                } else if ("CANCEL".equals(orderStatus1) || "TIMEOUT".equals(orderStatus1)) {//取消或超时
                    orderStatus = STATUS_CLOSED;
                } else {
                    if ("Y".equals(orderDetail.getMscIsUsed())) {//已使用
                        orderStatus = STATUS_USED;
                    } else if ("N".equals(orderDetail.getMscIsUsed())) {//未使用
                        orderStatus = STATUS_UNUSED;
                    }
                }
                // bindData casts its argument by orderStatus, so the status must be set before
                // this call.
                bindData(orderDetail);
            }
        });
        apiService.getMedicalServiceOrderDetail(user.getId(), orderId);
    }

    private void bindData(Object data) {
        // The title is set again here because a reload after submitting moves orderStatus out of
        // STATUS_SUBMIT, turning the confirm screen into a detail screen.
        if (orderStatus == STATUS_SUBMIT) {//初次提交订单
          showTitleView().setText("确认订单");
        } else {
          showTitleView().setText("订单详情");
        }
        // Confirm mode hides every order-only row and the must-read content, leaving only the
        // submit button.
        if (orderStatus == STATUS_SUBMIT) {//初次提交订单
            ServiceDetail serviceDetail = (ServiceDetail) data;
          tvCompanyName.setText("发布机构："+serviceDetail.getHiName());
          tvCompanyAddress.setText("服务地址："+serviceDetail.getMsaAddress());
          // The same list instance is refilled because the adapter was built around it in
          // initViews.
          marks.clear();
          marks.addAll(serviceDetail.getList());
          marksAdapter.notifyDataSetChanged();
          NetImageLoader.getInstance().loadImageFromNet(activity, ivShopPic, serviceDetail.getTopImageUrl(), new ImageSize(imageSize, imageSize), R.mipmap.baodian_mrt);
          tvShopName.setText(serviceDetail.getMsiName());
          tvPayMoney.setText(serviceDetail.getMsiSalePrice() + "元");
          llStatus.setVisibility(View.GONE);
          llServiceCode.setVisibility(View.GONE);
          llTime.setVisibility(View.GONE);
          llOp.setVisibility(View.GONE);
          tvBuyMarked.setVisibility(View.GONE);
          wbDetailContent.setVisibility(View.GONE);
          tvOrderSubmit.setVisibility(View.VISIBLE);
          tvOrderSubmit.setText("提交订单");
        } else {
            OrderDetail orderDetail = (OrderDetail) data;
          tvCompanyName.setText("发布机构："+orderDetail.getHiName());
          tvCompanyAddress.setText("服务地址："+orderDetail.getMsaAddress());
          marks.clear();
          marks.addAll(orderDetail.getList());
          marksAdapter.notifyDataSetChanged();
          NetImageLoader.getInstance().loadImageFromNet(activity, ivShopPic, orderDetail.getTopImageUrl(), new ImageSize(imageSize, imageSize), R.mipmap.baodian_mrt);
          tvShopName.setText(orderDetail.getMsiName());
          tvPayMoney.setText(orderDetail.getMsoTotalAmount() + "元");
            // Each status decides which rows show and what tvStatus holds. Only STATUS_UNPAID
            // keeps the bottom button, relabelled as a pay button. A status of 0 matches no case
            // and leaves the layout's defaults.
            switch (orderStatus) {
                case STATUS_UNPAID:  //未支付
                  llStatus.setVisibility(View.VISIBLE);
                  llServiceCode.setVisibility(View.GONE);
                  llTime.setVisibility(View.GONE);
                  llOp.setVisibility(View.GONE);
                  tvBuyMarked.setVisibility(View.VISIBLE);
                  wbDetailContent.setVisibility(View.VISIBLE);
                  tvOrderSubmit.setVisibility(View.VISIBLE);
                  tvOrderSubmit.setText("立即支付");
                  tvStatus.setText(orderDetail.getPayName());
                    break;
                case STATUS_UNUSED:  //已购买  未使用
                  llStatus.setVisibility(View.VISIBLE);
                  llServiceCode.setVisibility(View.VISIBLE);
                  llTime.setVisibility(View.GONE);
                  llOp.setVisibility(View.GONE);
                  tvBuyMarked.setVisibility(View.VISIBLE);
                  wbDetailContent.setVisibility(View.VISIBLE);
                  tvOrderSubmit.setVisibility(View.GONE);
                  tvStatus.setText(orderDetail.getMscIsUsedName());
                  tvServiceCode.setText(orderDetail.getMscCode());
                    break;
                // Only a used order shows the use time and the doctor.
                case STATUS_USED:  //已使用
                  llStatus.setVisibility(View.VISIBLE);
                  llServiceCode.setVisibility(View.VISIBLE);
                  llTime.setVisibility(View.VISIBLE);
                  llOp.setVisibility(View.VISIBLE);
                  tvBuyMarked.setVisibility(View.VISIBLE);
                  wbDetailContent.setVisibility(View.VISIBLE);
                  tvOrderSubmit.setVisibility(View.GONE);
                  tvStatus.setText(orderDetail.getMscIsUsedName());
                  tvServiceCode.setText(orderDetail.getMscCode());
                  tvTime.setText(orderDetail.getMscUseTime());
                  tvOp.setText(orderDetail.getDoctorName());
                    break;
                case STATUS_CLOSED:  //已关闭
                  llStatus.setVisibility(View.VISIBLE);
                  llServiceCode.setVisibility(View.GONE);
                  llTime.setVisibility(View.GONE);
                  llOp.setVisibility(View.GONE);
                  tvBuyMarked.setVisibility(View.VISIBLE);
                  wbDetailContent.setVisibility(View.VISIBLE);
                  tvOrderSubmit.setVisibility(View.GONE);
                  tvStatus.setText(orderDetail.getPayName());
                    break;
            }
            // Wraps the must-read HTML in a page that fits the device width and caps images and
            // videos. With a 1080-pixel screen the rule reads expression(this.width >1080? 1080:
            // this.width), beside max-width 100%.
            String data1 = "<!DOCTYPE HTML html>\n" +
              "<head><meta charset=\"utf-8\"/>\n" +
              "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
              "</head>\n" +
              "<body>\n" +
              "<style> \n" +
              "img{MAX-WIDTH: 100% !important;width:expression(this.width >" + webViewWidth + "? " + webViewWidth + ": this.width) !important;height:auto!important}\n" +
              "video{MAX-WIDTH: 100% !important;width:expression(this.width >" + webViewWidth + "? " + webViewWidth + ": this.width) !important;height:auto!important}\n" +
              " </style>";
            data1 = data1 + orderDetail.getMsiMustRead() + "</body></html>";
          // With no base URL, relative links in the content have nothing to resolve against.
          wbDetailContent.loadDataWithBaseURL(null, data1, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void initialize() {
      // Opening the service from an order goes through validateAndOpenDetail; in confirm mode taps
      // do nothing.
      llShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderStatus != STATUS_SUBMIT) {//非提交订单状态
                  validateAndOpenDetail(serviceId);//验证并打开详情页
                }
            }
        });
      // The marks list uses a touch listener instead of item clicks. It fires on every finger lift
      // and returns false, so the RecyclerView still handles the touch itself, including
      // scrolling.
      rvServiceMarks.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (orderStatus != STATUS_SUBMIT) {
                      validateAndOpenDetail(serviceId);//验证并打开详情页
                    }
                }
                return false;
            }
        });
    }

    /**
     * 验证并打开详情
     *
     * @param targetId 服务Id
     */
    private void validateAndOpenDetail(final String targetId) {
        // The detail page opens only when the validation request succeeds, using the id captured
        // as final for the callback.
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean data) {
        MedicalServiceDetailActivity.startActivityByMethod(activity, targetId);
            }
        });
        apiService.validateMedicalService(targetId);

    }

    @OnClick({R.id.tv_order_submit, R.id.ll_service_code, R.id.tv_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_submit:
                // The same button submits in confirm mode and pays for an unpaid order; every
                // other status hides it.
                if (orderStatus == STATUS_SUBMIT) {//提交订单
                    submitOrder();
                } else if (orderStatus == STATUS_UNPAID) {//立即支付
                    payOrder();
                }
                break;
            case R.id.ll_service_code:
              // serviceCode is only filled by loadOrderDetail. This row is visible only for used
              // and unused orders, and those statuses come only from that load.
              QrCodeDialogFragment.newInstance("服务码", serviceCode).show(getSupportFragmentManager(), "orCode");
              break;
            case R.id.tv_navigation:
              Intent intent = new Intent(activity, RouteActivity.class);
              intent.putExtra("toName", address);
              // The destination is the service address with its latitude and longitude, taken from
              // the ServiceDetail or from the loaded order.
              intent.putExtra("toPoint", new LatLonPoint(latitude, longitude));
              startActivity(intent);

              break;
        }
    }

    private void submitOrder() {//提交订单
        // Unlike loadOrderDetail, a missing user here sends the user to the login screen instead
        // of closing this one.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
          ToastUtils.showShortToast(activity, "未登录或者登录失效");
          startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean data) {
                Object object = data.getInfo();
                if (object != null) {
                    OrderPayment orderPayment = (OrderPayment) object;
                    /**获取订单信息 用于跳转支付页面*/
                    orderId = orderPayment.getMsoId();
                    orderNo = orderPayment.getUnifiedOrderNo();
                    // Keeps the sale price from the ServiceDetail when the response carries no
                    // amount.
                    if(!isNullString(orderPayment.getMsoTotalAmount())){
                      totalAmount = orderPayment.getMsoTotalAmount();
                    }
                  // Set before either branch, so coming back from the pay page reloads the new
                  // order.
                  needRefresh=true;
                    // A zero total, such as "0" or "0.00", skips payment. The detail is reloaded
                    // after 200 ms on the main thread, and that reload switches the screen out of
                    // confirm mode.
                    if (CommonUtils.parseStringToDouble(totalAmount) == 0) {//订单金额为 0
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {//延迟操作
                            @Override
                            public void run() {
                              loadOrderDetail();

                            }
                        }, 200);
                    } else {
                      payOrder();
                    }
                }
            }
        });
      // Always buys a quantity of 1 of the current service.
      apiService.subMitMedicalServiceOrder(user.getId(),new ServiceBuyCount(serviceId, 1));
    }


    private void payOrder() {//支付
        // The order is validated before payment. On success the pay page opens with type 5, the
        // type that payResultListener matches.
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean data) {
        /**跳转支付页面*/
        OrderPayActivity.startActivityByMethod(activity, totalAmount, orderNo, 5, null);
            }

          @Override
          public void onFailed(ApiService apiService, Request request, BaseBean data, int code) {
          // A failed validation reloads the detail so the screen shows the order's current status;
          // then the base callback handles the failure.
          loadOrderDetail();
          super.onFailed(apiService, request, data, code);
          }
        });
        apiService.validateOrder(orderId);

    }


}
