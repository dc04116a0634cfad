/*
 * Shows one nearby shop's detail page: cover, logo, description, address, collection status, top
 * package and case list, all filled from one detail request made in releaseResources. The shopId
 * comes from the intent, and the loaded ShopDetail is kept in shopInfo. Every tap handler checks
 * shopInfo for null, so taps made before the response arrives do nothing. Taps lead to the
 * all-packages, top-package, case-detail, route, share, call, appointment and collection actions.
 * Changing the collection status sends a request and then reloads the whole detail, so the label
 * follows the server.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.adapter.NearbyShopCasesAdapter;
import com.raldeno.maternitymatron_inhabitant.navi_module.RouteActivity;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.PackageInfo;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.ShopDetail;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter.TopPackageMarksAdapter;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.utils.ShareDialogHelper;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.cyrevo.framework.widget.RoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NearbyShopDetailActivity extends BaseActivity {

    @BindView(R.id.iv_shop_cover_pic)
    ImageView ivShopCoverPic;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_collection_status)
    TextView tvCollectionStatus;
    @BindView(R.id.tv_shop_des)
    TextView tvShopDes;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.ll_all_package)
    LinearLayout llAllPackage;
    @BindView(R.id.iv_item_pic)
    ImageView ivItemPic;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.rv_item_marks)
    RecyclerView rvItemMarks;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;
    @BindView(R.id.tv_item_original_price)
    TextView tvItemOriginalPrice;
    @BindView(R.id.tv_item_click_count)
    TextView tvItemClickCount;
    @BindView(R.id.rv_cases)
    RecyclerView rvCases;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.rl_appointment)
    RelativeLayout rlAppointment;
    @BindView(R.id.ll_item_package)
    LinearLayout llItemPackage;
    /**
     * Read from the "shopId" extra and used for the detail request, the share link, the
     * appointment and the child screens.
     */
    private String shopId;
    private List<String> marks;
    private TopPackageMarksAdapter marksAdapter;
    private List<ShopDetail.ShopCase> cases;
    private NearbyShopCasesAdapter casesAdapter;
    /**
     * Null until the first detail response arrives; every click handler checks it before use.
     */
    private ShopDetail shopInfo;
    private ImageButton shareButton;

    /**
     * The "shopId" key must match the one read in initListeners.
     */
    public static void startActivityByMethod(Context context, String shopId) {
        Intent intent = new Intent(context, NearbyShopDetailActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate, so the fields already exist if the base
        // class's onCreate calls the init hooks.
        setContentView(R.layout.activity_nearby_shop_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        releaseResources();
        // The header's right button comes from the base class; initialize sets its click listener,
        // so it must be assigned here first.
        shareButton = showRightButton();
        shareButton.setImageResource(R.mipmap.fenxiang);
        if (ivShopPic instanceof RoundedImageView) {
            ((RoundedImageView) ivShopPic).setOval(true);
        }
        marks = new ArrayList<>();
        marksAdapter = new TopPackageMarksAdapter(activity, marks);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        // Keyword marks are laid out in rows that wrap, so any number of tags fits the card's
        // width.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        rvItemMarks.setLayoutManager(flexboxLayoutManager);
        rvItemMarks.setAdapter(marksAdapter);

        cases = new ArrayList<>();
        casesAdapter = new NearbyShopCasesAdapter(activity, cases);
        // The cases list does not scroll vertically on its own; it lays out all its rows in place.
        rvCases.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvCases.setAdapter(casesAdapter);
    }

    @Override
    protected void initListeners() {
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void initialize() {
        llAllPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shopInfo != null) {
                    NearbyShopAllPackagesActivity.startActivityByMethod(activity, shopId, shopInfo.getSiMobile());
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shopInfo != null) {
                    // The share link is the share web root plus the shop page path, with this
                    // shop's id as the query parameter.
                    String url = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/shop.html?shopId=" + shopId;
                    ShareDialogHelper.creatShareView(getSupportFragmentManager(), url, shopInfo.getSiCover(), shopInfo.getSiName(), "妇幼宝贝为您推荐周边的优质母婴服务", "SHARE_COMPANY_SCORE_ADD", shopId);
                }
            }
        });
        tvShopAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shopInfo != null) {
                    Intent intent = new Intent(activity, RouteActivity.class);
                    intent.putExtra("toName", shopInfo.getSiAddress());
                    intent.putExtra("toPoint", new LatLonPoint(shopInfo.getSiLatitude(), shopInfo.getSiLongitude()));
                    startActivity(intent);
                }
            }
        });
        // Lifting a finger on the marks list opens the same top-package screen as tapping the
        // package card. Returning false leaves the event unconsumed, so normal touch handling goes
        // on.
        rvItemMarks.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (shopInfo != null) {
                            NearbyShopTopPackageDetailActivity.startActivityByMethod(activity, shopInfo.getTopPackage().getSpId(), shopInfo.getSiMobile());
                        }
                        break;
                }
                return false;
            }
        });
        llItemPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shopInfo != null) {
                    NearbyShopTopPackageDetailActivity.startActivityByMethod(activity, shopInfo.getTopPackage().getSpId(), shopInfo.getSiMobile());
                }
            }
        });
        casesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The case id and title become the id and title that NearbyShopCaseDetailActivity
                // uses for its request and its header.
                ShopDetail.ShopCase shopCase = casesAdapter.getItem(position);
                NearbyShopCaseDetailActivity.startActivityByMethod(activity, shopCase.getSpcId(), shopCase.getSpcTitle());
            }
        });
    }

    /**
     * Requests the shop detail, sending the logged-in user's id, or null when no one is logged in.
     * On success it fills every view from the result.
     */
    private void releaseResources() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                // Caching the result in shopInfo enables the click handlers; toggleCollection
                // later reads the shop id from it.
                shopInfo = (ShopDetail) result.getInfo();
                NetImageLoader.getInstance().loadImageFromNet(context, ivShopCoverPic, shopInfo.getSiCover(), R.mipmap.shangjia_mrt);
                NetImageLoader.getInstance().loadImageFromNet(context, ivShopPic, shopInfo.getSiLogo(), R.mipmap.czkj_mrt, true);
                // A value above zero shows the "collected" label; anything else shows "collect".
                if (shopInfo.getIsCollection() > 0) {
                    tvCollectionStatus.setText("已收藏");
                } else {
                    tvCollectionStatus.setText("收藏");
                }
                tvShopDes.setText(shopInfo.getSiMark());
                showTitleView().setText(shopInfo.getSiName());
                tvShopAddress.setText(shopInfo.getSiAddress());
                PackageInfo packageInfo = shopInfo.getTopPackage();
                // Without a top package the whole package card is hidden, so no stale or empty
                // values are shown.
                if (packageInfo != null) {
                    llItemPackage.setVisibility(View.VISIBLE);
                    // The cover is requested at 100dp square converted to pixels, for example 300
                    // px on a screen with density 3.0.
                    int side = DensityUtils.dip2px(context, 100.0F);
                    ImageSize imageSize = new ImageSize(side, side);
                    NetImageLoader.getInstance().loadImageFromNet(context, ivItemPic, packageInfo.getSpCover(), imageSize, R.mipmap.baodian_mrt);
                    tvItemName.setText(packageInfo.getSpName());
                    String keyWords = packageInfo.getSpKeyWords();
                    String[] keyWordsAry;
                    // Keywords arrive as one comma-separated string, so "a,b,c" gives three marks.
                    // Null or "" gives no marks instead of one empty tag.
                    if (keyWords == null || keyWords.equals("")) {
                        keyWordsAry = new String[0];
                    } else {
                        keyWordsAry = keyWords.split(",");
                    }
                    // marks is the adapter's own list, so it is refilled in place rather than
                    // replaced.
                    marks.clear();
                    marks.addAll(Arrays.asList(keyWordsAry));
                    marksAdapter.notifyDataSetChanged();
                    tvItemPrice.setText("¥" + packageInfo.getSpPresentPrice());
                    // Strike-through draws the original price crossed out beside the present
                    // price.
                    tvItemOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvItemOriginalPrice.setText("原价:" + packageInfo.getSpOriginaPrice());
                    // Appending "" turns the count into a string before it is passed to setText.
                    tvItemClickCount.setText(packageInfo.getSpClickCount() + "");
                } else {
                    llItemPackage.setVisibility(View.GONE);
                }
                // This local list hides the field of the same name, which is why the field is
                // reached through NearbyShopDetailActivity.this below. A null case list becomes
                // empty, so the adapter is cleared.
                List<ShopDetail.ShopCase> cases = shopInfo.getCases();
                if (cases == null) {
                    cases = new ArrayList<>();
                }
                NearbyShopDetailActivity.this.cases.clear();
                NearbyShopDetailActivity.this.cases.addAll(cases);
                casesAdapter.notifyDataSetChanged();
            }
        });
        apiService.getNearbyShopDetail(shopId, user == null ? null : user.getId());
    }


    @OnClick({R.id.rl_call, R.id.rl_appointment, R.id.tv_collection_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_call:
                // The call button first asks for CALL_PHONE under request code 102. Only after the
                // permission is granted does it show a confirmation dialog with the shop's phone
                // number.
                AndPermission.with(activity).requestCode(102).permission(Manifest.permission.CALL_PHONE).callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (shopInfo == null) {
                            return;
                        }
                        final ConfirmDialog dialog = ConfirmDialog.newInstance(shopInfo.getSiMobile(), "拨打", "取消", ConfirmDialog.STYLE_CALL);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void leftClick(View view) {
                                // The left button dials the number; the right one only closes the
                                // dialog.
                                CommonUtils.makePhone(shopInfo.getSiMobile(), activity);
                                dialog.dismiss();
                            }

                            @Override
                            public void rightClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show(NearbyShopDetailActivity.this.getSupportFragmentManager(), "dialogFragment");
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // The settings prompt appears only when the permission is always denied,
                        // and it uses the same request code 102; any other denial does nothing.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                            // 用默认的提示语。
                            AndPermission.defaultSettingDialog(activity, 102).show();
                        }
                    }
                }).start();
                break;
            case R.id.rl_appointment:
                // Appointment and collection need a logged-in user; without one, the login screen
                // opens with a toast saying the user is not logged in or the login has expired.
                if (null == MaternityMatronApplicationLike.getInstance().getUser()) {
                    startActivity(new Intent(activity, LoginActivity.class));
                    ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                } else if (shopInfo != null) {
                    SubmitAppointmentActivity.startActivityByMethodForSubmit(activity, shopId, shopInfo.getSiMobile(), null);
                }
                break;
            case R.id.tv_collection_status:
                if (null == MaternityMatronApplicationLike.getInstance().getUser()) {
                    startActivity(new Intent(activity, LoginActivity.class));
                    ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                } else if (shopInfo != null) {
                    // A status of 0 sends "setting", and any other value sends "cancel".
                    toggleCollection(shopInfo.getIsCollection() == 0 ? "setting" : "cancel");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also passed to the share SDK, so it can complete share flows that return
        // through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the collection change for this shop with type "S", the user's id and the given action.
     * On success it calls releaseResources again, so the collection label is refreshed from the
     * server.
     */
    private void toggleCollection(String handle) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        // Does nothing without a logged-in user; the user is read again here to get the id for the
        // request.
        if (null != userProfile) {
            MatronApiService apiService = new MatronApiService(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    releaseResources();
                }
            });
            // shopInfo must already be loaded; onViewClicked calls this only when it is non-null.
            apiService.saveCollections("S", shopInfo.getSiId(), userProfile.getId(), handle);
        }
    }
}
