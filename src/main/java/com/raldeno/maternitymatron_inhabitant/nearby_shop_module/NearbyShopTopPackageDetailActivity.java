/*
 * Shows one nearby-shop package. The static starter passes a package id and a phone number as
 * intent extras, and initListeners reads them back. initViews sets the title, starts the detail
 * request and records the screen width. When the request succeeds, the returned PackageDetail
 * fills in the name, prices, description, keyword marks and a column of pictures scaled to the
 * screen width. The call button asks for the phone permission before offering to dial, and the
 * appointment button needs a logged-in user and a loaded detail before it opens the appointment
 * form.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.KeyValuePair;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.PackageDetail;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.ShopImage;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class NearbyShopTopPackageDetailActivity extends BaseActivity {
    @BindView(R.id.iv_package_pic)
    ImageView ivPackagePic;
    @BindView(R.id.tv_package_name)
    TextView tvPackageName;
    @BindView(R.id.ll_marks)
    LinearLayout llMarks;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_detail_pic)
    LinearLayout llDetailPic;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.rl_appointment)
    RelativeLayout rlAppointment;

    /**
     * Filled from the intent extra in initListeners; sent as the request key and used as the key
     * of the appointment item.
     */
    private String packageId;
    /**
     * Shown in and dialed from the confirm dialog, and passed on to the appointment screen.
     */
    private String callPhone;
    /**
     * Null until the detail request succeeds; the appointment click does nothing while it is still
     * null.
     */
    private PackageDetail packageDetail;
    /**
     * Read inside each detail picture's load callback as that picture's target width in pixels.
     */
    private int screenWidth;

    /**
     * Both extras go under the same key strings that initListeners reads back, so the keys must
     * match in both places.
     */
    public static void startActivityByMethod(Context context, String packageId, String
            callPhone) {
        Intent i = new Intent(context, NearbyShopTopPackageDetailActivity.class);
        i.putExtra("packageId", packageId);
        i.putExtra("callPhone", callPhone);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nearby_shop_top_package_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("套餐详情");
        // The request sends whatever value packageId holds when this runs; packageId is filled
        // from the intent in initListeners.
        loadPackageDetail();
        screenWidth = ScreenUtils.getWidth(activity);
    }

    @Override
    protected void initListeners() {
        packageId = getIntent().getStringExtra("packageId");
        callPhone = getIntent().getStringExtra("callPhone");
    }

    @Override
    protected void initialize() {

    }

    @OnClick({R.id.rl_call, R.id.rl_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_call:
                // Request code 102 serves both this permission request and the settings dialog
                // shown after a permanent denial.
                AndPermission.with(activity)
                        .requestCode(102)
                        .permission(Manifest.permission.CALL_PHONE)
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String>
                                    grantPermissions) {
                                // The left button dials callPhone and then closes the dialog; the
                                // right button only closes it.
                                final ConfirmDialog dialog = ConfirmDialog.newInstance(callPhone,
                                        "拨打", "取消", ConfirmDialog.STYLE_CALL);
                                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void leftClick(View v) {
                                        CommonUtils.makePhone(callPhone, activity);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void rightClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show(getSupportFragmentManager(), "dialogFragment");
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String>
                                    deniedPermissions) {
                                // The settings dialog is offered only when the user has chosen
                                // never to be asked again; an ordinary denial ends with nothing
                                // shown.
                                if (AndPermission.hasAlwaysDeniedPermission
                                        (activity, deniedPermissions)) {
                                    AndPermission.defaultSettingDialog
                                            (activity, 102).show();
                                }
                            }
                        }).start();
                break;
            case R.id.rl_appointment:
                // Without a logged-in user, the login screen opens with a short toast and no
                // appointment is started.
                if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
                    startActivity(new Intent(activity, LoginActivity.class));
                    ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                } else {
                    // A tap before the detail has loaded is ignored.
                    if (packageDetail != null) {
                        // The form receives a single item that pairs this package's id with its
                        // name, along with the shop id from the detail and the phone number.
                        ArrayList<KeyValuePair> items = new ArrayList<>();
                        items.add(new KeyValuePair(packageId, packageDetail.getSpName()));
                        SubmitAppointmentActivity.startActivityByMethodForSubmit
                                (activity, packageDetail.getSpSiId(), callPhone, items);
                    }
                }
                break;
        }
    }

    private void loadPackageDetail() {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                // Stored so that the appointment button can use it later.
                packageDetail = (PackageDetail) result.getInfo();
                NetImageLoader.getInstance().loadImageFromNet(activity, ivPackagePic,
                        packageDetail.getSpMainImg(), R.mipmap.shangjia_mrt);
                tvPackageName.setText(packageDetail.getSpName());
                // For example, a present price of 299 shows as ¥299, and an original price of 399
                // shows as the original-price label followed by 399, struck through.
                tvPrice.setText("¥" + packageDetail.getSpPresentPrice());
                tvOriginalPrice.setText("原价:" + packageDetail.getSpOriginaPrice());
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Both containers are cleared before they are refilled, so a repeated success does
                // not stack duplicate marks or pictures.
                llMarks.removeAllViews();
                List<String> marks = packageDetail.getKeyWords();
                // A null keyword list leaves the marks row empty, and a null image list likewise
                // leaves the picture column empty.
                if (marks != null) {
                    addMarks(marks);
                }
                tvDes.setText(packageDetail.getSpDesc());
                List<ShopImage> images = packageDetail.getImages();
                llDetailPic.removeAllViews();
                if (images != null) {
                    addDetailImages(images);
                }
            }
        });
        apiService.getNearbyShopPackageDetail(packageId);
    }

    /**
     * Adds one ImageView per image right away, in list order, so the pictures keep their order no
     * matter when each download finishes; each view gets its size only when its bitmap arrives.
     */
    private void addDetailImages(List<ShopImage> images) {
        for (ShopImage image : images) {
            final ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(activity).asBitmap()
                    .load(image.getSpiImageUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable
                                Transition<? super Bitmap> transition) {
                            // The height scales by screenWidth/width: a 750x1500 bitmap on a
                            // 1080-pixel screen becomes 1080 wide and 1500*1080/750 = 2160 high.
                            // Multiplying before dividing keeps the integer result precise.
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // Fit the image to the screen width, keeping its aspect ratio
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                                            .WRAP_CONTENT);
                            // Each picture sits 10 dp below the view above it, converted to pixels
                            // for the current density.
                            params.setMargins(0, DensityUtils.dip2px(activity, 10.0F), 0, 0);
                            params.width = screenWidth;
                            params.height = (height * screenWidth / width);
                            imageView.setLayoutParams(params);
                            imageView.setImageBitmap(resource);
                        }
                    });
            // Until its bitmap is ready, the view shows no image and keeps default layout params.
            llDetailPic.addView(imageView);
        }
    }

    private void addMarks(List<String> marks) {
        for (String mark : marks) {
            // Inflating with a null parent drops the layout attributes on the item's root, so
            // llMarks applies its own default layout params when the view is added.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_package_marks, null);
            TextView tvMark = (TextView) view.findViewById(R.id.tv_item_mark);
            tvMark.setText(mark);
            llMarks.addView(view);
        }
    }
}
