/*
 * Shows one shop's packages as a paged list and lets the user either open a package or, in select
 * mode, tick several and send them to the appointment form. The shop id and phone number arrive as
 * intent extras and are read in initListeners, and releaseResources sends them with each page
 * request. pageIndex is the state shared by the load-more listener and the request callbacks: it
 * goes up before each extra page is requested and back down when that request fails. The bottom
 * bar either dials the shop after the call-phone permission is granted or, for a logged-in user,
 * forwards the selected packages. releaseResources reads shopId but is first called from
 * initViews, so the base class's order of calls decides whether the first request carries the id.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter.NearbyShopAllPackagesAdapter;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.KeyValuePair;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.PackageItem;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部套餐
 */
public class NearbyShopAllPackagesActivity extends BaseActivity {

    @BindView(R.id.rv_all_package)
    RecyclerView rvAllPackage;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.rl_appointment)
    RelativeLayout rlAppointment;

    /**
     * Right-hand title text that toggles select mode; its label switches between 选择 and 取消 to
     * match the adapter's mode.
     */
    private TextView selectButton;

    private String shopId;

    private String callPhone;

    private NearbyShopAllPackagesAdapter packageAdapter;
    private List<PackageItem> packageList;
    /**
     * 1-based page number sent with each list request; onSuccess treats the value 1 as a fresh
     * load that replaces the list.
     */
    private int pageIndex;

    /**
     * 启动本页面
     *
     * @param context 当前上下文
     */
    public static void startActivityByMethod(Context context, String shopId, String callPhone) {
        // These extra keys must match the ones read back in initListeners, or shopId and callPhone
        // arrive as null.
        Intent intent = new Intent(context, NearbyShopAllPackagesActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("callPhone", callPhone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nearby_shop_all_packages);
        // Views are bound before super.onCreate, so the bound fields are already set when the base
        // class's onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("全部套餐");

        selectButton = showRightText();
        selectButton.setText("选择");

        packageList = new ArrayList<>();
        pageIndex = 1;

        // The adapter is given packageList, and onSuccess changes that list in place rather than
        // assigning a new one.
        packageAdapter = new NearbyShopAllPackagesAdapter(activity, packageList);
        ((SimpleItemAnimator) rvAllPackage.getItemAnimator()).setSupportsChangeAnimations(false);// 关闭默认的动画效果
        rvAllPackage.setLayoutManager(new LinearLayoutManager(activity));
        rvAllPackage.setAdapter(packageAdapter);

        // Requests the first page; later pages come only from the load-more listener.
        releaseResources();
    }

    @Override
    protected void initListeners() {
        shopId = getIntent().getStringExtra("shopId");
        callPhone = getIntent().getStringExtra("callPhone");
    }

    @Override
    protected void initialize() {
        packageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request; onFailed lowers it again so that a
                // retry asks for the same page.
                pageIndex++;
                releaseResources();
            }
        }, rvAllPackage);

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entering and leaving select mode clear the selections, so picks never carry
                // over between modes, and the full refresh redraws every row's selection state.
                packageAdapter.setSel(!packageAdapter.isSel());
                packageAdapter.clearSelList();
                selectButton.setText(packageAdapter.isSel() ? "取消" : "选择");
                packageAdapter.notifyDataSetChanged();
            }
        });

        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                PackageItem packageItem = packageAdapter.getItem(i);
                if (packageAdapter.isSel()) { // 此时点击的是选中列表
                    List<PackageItem> packageItems = packageAdapter.getSelList();
                    // Tapping a row in select mode toggles it: the first tap adds the item and a
                    // second tap removes it, matched by PackageItem equality.
                    if (packageItems.contains(packageItem)) {
                        packageItems.remove(packageItem);
                    } else {
                        packageItems.add(packageItem);
                    }
                    packageAdapter.notifyItemChanged(i);
                } else { // 此时点击的是具体某一套餐
                    // Outside select mode a tap opens that package's detail screen by its spId and
                    // passes the shop phone along.
                    NearbyShopTopPackageDetailActivity.startActivityByMethod(activity, packageItem.getSpId(), callPhone);
                }
            }
        });
    }

    /**
     * Builds a new service and callback on each call and requests page pageIndex of shopId's
     * packages, so each page load is its own request.
     */
    private void releaseResources() {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean baseBean) {
                List<PackageItem> packageItems;
                Object o = baseBean.getInfo();
                // Null or string info is treated as an empty page, which then ends load-more
                // below.
                if (o == null || o instanceof String){
                    packageItems = new ArrayList<>();
                } else {
                    packageItems = (List<PackageItem>) o;
                }

                // On page 1 old rows are dropped, and load-more is switched off when the first
                // page doesn't fill the screen.
                if (pageIndex == 1) {
                    packageList.clear();
                    packageAdapter.disableLoadMoreIfNotFullPage();
                }

                packageList.addAll(packageItems);

                // Only an empty page ends paging; for example, a page 3 with 0 items calls
                // loadMoreEnd, while a short but non-empty page still allows one more request.
                if (packageItems.size() == 0) {
                    packageAdapter.loadMoreEnd();
                } else {
                    packageAdapter.loadMoreComplete();
                }

                packageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean baseBean, int code) {
                // Rolls back the increment made by the load-more listener; for example, a failed
                // page 2 leaves pageIndex at 1, and the next load-more asks for 2 again. Page 1 is
                // never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                packageAdapter.loadMoreFail();
                super.onFailed(api, request, baseBean, code);
            }
        });
        matronApiService.getNearbyShopPackageList(shopId, pageIndex);
    }

    @OnClick({R.id.rl_call, R.id.rl_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_call:
                // Request code 102 is used both for this request and for the settings dialog shown
                // on a permanent denial.
                AndPermission.with(activity).requestCode(102).permission("android.permission.CALL_PHONE").callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // The dialog shows the shop number; its left button dials it and its right
                        // button only dismisses.
                        final ConfirmDialog dialog = ConfirmDialog.newInstance(callPhone, "拨打", "取消", ConfirmDialog.STYLE_CALL);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void leftClick(View view) {
                                CommonUtils.makePhone(callPhone, activity);
                                dialog.dismiss();
                            }

                            @Override
                            public void rightClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "dialogFragment");
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // Only a permanent denial leads to the system settings dialog; an ordinary
                        // denial does nothing.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                            AndPermission.defaultSettingDialog(activity, 102).show();
                        }
                    }
                }).start();
                break;
            case R.id.rl_appointment:
                // Without a logged-in user, the login screen opens and no appointment screen is
                // started.
                if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
                    startActivity(new Intent(activity, LoginActivity.class));
                    ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                } else {
                    // Selected packages are reduced to id/name pairs; if none is selected, the
                    // list is passed on empty.
                    ArrayList<KeyValuePair> packageInfos = new ArrayList<>();
                    if (packageAdapter != null) {
                        for (PackageItem packageItem : packageAdapter.getSelList()) {
                            packageInfos.add(new KeyValuePair(packageItem.getSpId(), packageItem.getSpName()));
                        }
                    }
                    SubmitAppointmentActivity.startActivityByMethodForSubmit(activity, shopId, callPhone, packageInfos);
                }
                break;
        }
    }
}
