/*
 * Shows one booked appointment together with the shop that holds it. Two separate requests fill
 * the screen: one loads the appointment's name, phone, time, note and packages, and the other
 * loads the shop's logo, name and address. Their results may arrive in either order. shopInfo
 * stays null until the shop request succeeds, and until then a tap on navigation does nothing. A
 * tap on the shop block opens the shop's detail screen.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.navi_module.RouteActivity;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter.AppointmentSelPackageAdapter;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.Appointment;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.KeyValuePair;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.PackageItem;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.ShopDetail;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约订单
 */
public class NearbyShopAppointmentDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_all_package)
    LinearLayout llAllPackage;
    @BindView(R.id.rv_package)
    RecyclerView rvPackage;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rl_navigation)
    RelativeLayout rlNavigation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;

    private AppointmentSelPackageAdapter packageAdapter;
    private List<KeyValuePair> packages;

    /**
     * Both ids are read from the intent in initListeners and are used by the two requests started
     * in initViews.
     */
    private String appointmentId, shopId;

    // 当前店铺
    private ShopDetail shopInfo;

    /**
     * 启动本页面
     *
     * @param context 当前上下文
     */
    public static void startActivityByMethod(Context context, String appointmentId, String shopId) {
        Intent intent = new Intent(context, NearbyShopAppointmentDetailActivity.class);
        intent.putExtra("appointmentId", appointmentId);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nearby_shop_appointment_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("预约订单");

        packages = new ArrayList<>();

        packageAdapter = new AppointmentSelPackageAdapter(activity, packages, false);
        // The package list never scrolls on its own and takes no part in nested scrolling.
        rvPackage.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvPackage.setNestedScrollingEnabled(false);
        rvPackage.setAdapter(packageAdapter);

        // The field is typed ImageView, so the oval shape applies only when the layout supplies a
        // RoundedImageView.
        if (ivShopPic instanceof RoundedImageView) {
            ((RoundedImageView) ivShopPic).setOval(true);
        }

        releaseResources();

        loadShopDetail();
    }

    @Override
    protected void initListeners() {
        appointmentId = getIntent().getStringExtra("appointmentId");
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void initialize() {

    }

    private void releaseResources() {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean baseBean) {
                // The response info is cast straight to Appointment, and its packages are appended
                // to the list without clearing it first.
                Appointment appointment = (Appointment) baseBean.getInfo();
                tvName.setText(appointment.getSaName());
                tvPhone.setText(appointment.getSaPhone());
                // The note row is hidden when isNullString reports the note empty and shown
                // otherwise.
                if (isNullString(appointment.getSaMark())) {
                    tvDes.setVisibility(View.GONE);
                } else {
                    tvDes.setVisibility(View.VISIBLE);
                }
                tvDes.setText(appointment.getSaMark());
                tvTime.setText(appointment.getSaComeTime());
                // Each package is reduced to an id/name pair for the selection adapter.
                for (PackageItem packageItem : appointment.getPackages()) {
                    packages.add(new KeyValuePair(packageItem.getSpId(), packageItem.getSpName()));
                }
                packageAdapter.notifyDataSetChanged();
            }
        });
        matronApiService.getAppointmentDetail(appointmentId);
    }

    private void loadShopDetail() {
        // With no logged-in user, a null user id is sent with the shop request.
        final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();

        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean baseBean) {
                // Stores the shop for the navigation click; until this runs, shopInfo is null.
                shopInfo = (ShopDetail) baseBean.getInfo();
                NetImageLoader.getInstance().loadImageFromNet(context, ivShopPic, shopInfo.getSiLogo(), R.mipmap.czkj_mrt, true);
                tvShopName.setText(shopInfo.getSiName());
                tvAddress.setText(shopInfo.getSiAddress());
            }
        });
        matronApiService.getNearbyShopDetail(shopId, user == null ? null : user.getId());
    }

    @OnClick({R.id.ll_shop, R.id.rl_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop:
                NearbyShopDetailActivity.startActivityByMethod(activity, shopId);
                break;
            case R.id.rl_navigation:
                // Navigation is ignored until the shop detail has loaded, because the route needs
                // its coordinates.
                if (shopInfo != null) {
                    Intent intent = new Intent(activity, RouteActivity.class);
                    intent.putExtra("toName", shopInfo.getSiAddress());
                    // LatLonPoint takes latitude first, then longitude.
                    intent.putExtra("toPoint", new LatLonPoint(shopInfo.getSiLatitude(), shopInfo.getSiLongitude()));
                    startActivity(intent);
                }
                break;
        }
    }
}
