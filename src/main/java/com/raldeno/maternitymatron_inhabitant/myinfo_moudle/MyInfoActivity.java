/*
 * Shows and edits the signed-in user's profile. On every resume, releaseResources fetches the
 * profile for the id held by the application object, stores it in userInfo and back into the
 * application, and fills the rows. Tapping a row opens an editor, the city picker, the phone
 * binder, the address or invoice screens, or a camera/album sheet for the avatar. Results come
 * back through onActivityResult by request code, and each successful upload or edit calls
 * releaseResources again so the screen shows what the server holds. The registration number is
 * loaded once, in onCreate, through a separate API.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.SelCityActivity;
import com.raldeno.maternitymatron_inhabitant.bean.RegisterInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.BottomMenuFragment;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.MenuItem;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.MenuItemClickListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.PregnancyStatusManageActivity;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.ActivityUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PictureCompressor;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.utils.ContextUtil;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 */

public class MyInfoActivity extends BaseActivity {

    /**
     * Null until the first successful fetch in releaseResources; the rows that need profile data
     * check it and do nothing while it is null.
     */
    private UserProfile userInfo;


    @BindView(R.id.rl_info_head)
    RelativeLayout rlInfoHead;
    @BindView(R.id.rl_info_recode)
    RelativeLayout rlInfoRecode;
    @BindView(R.id.rl_info_nickname)
    RelativeLayout rlInfoNickname;
    @BindView(R.id.rl_info_states)
    RelativeLayout rlInfoStates;
    @BindView(R.id.rl_info_gender)
    RelativeLayout rlInfoGender;
    @BindView(R.id.rl_info_birthday)
    RelativeLayout rlInfoBirthday;
    @BindView(R.id.rl_info_area)
    RelativeLayout rlInfoArea;
    @BindView(R.id.rl_info_bind_phone)
    RelativeLayout rlInfoBindPhone;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_info_recode)
    TextView tvInfoRecode;
    @BindView(R.id.tv_info_nickname)
    TextView tvInfoNickname;
    @BindView(R.id.tv_info_states)
    TextView tvInfoStates;
    @BindView(R.id.tv_info_gender)
    TextView tvInfoGender;
    @BindView(R.id.tv_info_birthday)
    TextView tvInfoBirthday;
    @BindView(R.id.tv_info_area)
    TextView tvInfoArea;
    @BindView(R.id.tv_info_bind_phone)
    TextView tvInfoBindPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_info);
        super.onCreate(savedInstanceState);

        // Runs only here and not in onResume, so the registration number is not reloaded when the
        // user comes back to this screen.
        loadRegisterNo();


    }

    @Override
    protected void initViews() {
        showTitleView().setText("个人信息");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched again on each resume, so screens started without a result code,
        // such as the phone binder or the pregnancy status screen, still get their changes shown
        // on return.
        releaseResources();
    }

    @OnClick({R.id.rl_info_head, R.id.rl_info_recode
            , R.id.rl_info_nickname, R.id.rl_info_states,
            R.id.rl_info_gender, R.id.rl_info_birthday,
            R.id.rl_info_area, R.id.rl_info_bind_phone,
            R.id.rl_info_receiving_address, R.id.rl_info_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_info_head:
                BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
                List<MenuItem> menuItems = new ArrayList<>();
                MenuItem cameraItem = new MenuItem();
                cameraItem.setText("拍照");
                MenuItem albumItem = new MenuItem();
                albumItem.setText("从相册中选择");

                cameraItem.setMenuItemOnClickListener(new MenuItemClickListener(bottomMenuFragment, cameraItem) {
                    @Override
                    public void onClickMenuItem(View v, MenuItem menuItem) {
                        // From API 23 on, camera and storage permissions are requested at runtime
                        // under code 102, and the camera opens only from
                        // permissionCallback.onSucceed; below that, permissions are granted at
                        // install and the camera opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            AndPermission.with(ContextUtil.getContext())
                                    .requestCode(102)
                                    .permission(
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .callback(permissionCallback)
                                    .start();
                        } else {
                            openCamera();
                        }
                    }
                });
                albumItem.setMenuItemOnClickListener(new MenuItemClickListener(bottomMenuFragment, albumItem) {
                    @Override
                    public void onClickMenuItem(View v, MenuItem menuItem) {
                        // Single-choice album picker started with request code 101, so its result
                        // is handled by the 101 branch of onActivityResult.
                        Album.albumRadio(MyInfoActivity.this)
                                .title("图库")
                                .columnCount(2)
                                .camera(true)
                                .start(101);
                    }
                });
                menuItems.add(cameraItem);
                menuItems.add(albumItem);
                bottomMenuFragment.setMenuItems(menuItems);
                bottomMenuFragment.show(getSupportFragmentManager(), "BottomMenuFragment");
                break;
            case R.id.rl_info_recode:
                if (userInfo != null) {
                    startActivity(new Intent(this, ExtensionActivity.class));
                }
                break;
            case R.id.rl_info_nickname:
                if (userInfo != null) {
                    Intent intent = new Intent(this, ModifyMyInfoActivity.class);
                    // Type 1, 2 and 3 choose the field the editor changes; all three use request
                    // code 110, so the refresh on return is the same whichever field was edited.
                    intent.putExtra("type", 1);
                    intent.putExtra("info", userInfo);
                    startActivityForResult(intent, 110);
                }
                break;
            case R.id.rl_info_states:
                // Unlike the other profile rows, this one opens its screen even while userInfo is
                // still null.
                PregnancyStatusManageActivity.startActivityByMethod(activity);
                break;
            case R.id.rl_info_gender:
                if (userInfo != null) {
                    Intent intent = new Intent(this, ModifyMyInfoActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("info", userInfo);
                    startActivityForResult(intent, 110);
                }
                break;
            case R.id.rl_info_birthday:
                if (userInfo != null) {
                    Intent intent = new Intent(this, ModifyMyInfoActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("info", userInfo);
                    startActivityForResult(intent, 110);
                }
                break;
            case R.id.rl_info_area:
                if (userInfo != null) {
                    Intent intent = new Intent(ContextUtil.getContext(), SelCityActivity.class);
                    // If no MainActivity is found, none of the extras below are added, but the
                    // picker is still started.
                    MainActivity activityByClass = (MainActivity) ActivityUtils.getActivityByClass(MainActivity.class);
                    if (activityByClass != null) {
                        intent.putExtra("returnCode", userInfo.getUiAreaCode());
                        intent.putExtra("returnName", userInfo.getAreaName());
                        intent.putExtra("locationName", activityByClass.getLocationCity());
                        intent.putExtra("locationCode", userInfo.getUiCityCode());
                        intent.putExtra("returnLevel", "3");
                    }
                    // Request code 102 routes the picker's result to updateArea with the returned
                    // "returnCode".
                    startActivityForResult(intent, 102);
                }
                break;
            case R.id.rl_info_bind_phone:
                if (userInfo != null) {
                    Intent intent = new Intent(this, ModifyBindPhoneActivity.class);
                    intent.putExtra("phone", userInfo.getPhone());
                    startActivity(intent);
                }
                break;
            case R.id.rl_info_receiving_address:
                startActivity(new Intent(this, ReceivingAddressListActivity.class));
                break;
            case R.id.rl_info_invoice:
                startActivity(new Intent(this, InvoiceActivity.class));
                break;
        }
    }

    /**
     * Only a grant for request code 102 opens the camera; grants for any other code are ignored.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 102) {
                openCamera();
            }
        }

        // Shows the settings dialog only when a permission is permanently denied; an ordinary
        // denial leaves the screen as it is.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(MyInfoActivity.this, deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(MyInfoActivity.this, 102).show();
            }
        }
    };

    private void releaseResources() {

        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        // With no user in the application object nothing is fetched, userInfo stays null and the
        // profile rows stay inert.
        if (userProfile != null) {
            MatronApiService apiService = new MatronApiService(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    userInfo = (UserProfile) result.getInfo();
                    // Writing the fresh profile back to the application object lets loadRegisterNo
                    // and later screens read the same user.
                    MaternityMatronApplicationLike.getInstance().setUser(userInfo);
                    NetImageLoader.getInstance().loadImageFromNet(ContextUtil.getContext(), ivHead, userInfo.getUHeadImage(), R.mipmap.taolun_tx2, true);
                    tvInfoNickname.setText(userInfo.getNickName());
                    String inoculationFlag = userInfo.getInoculationFlag();
                    // The starting value 1 never survives: every branch of the switch below
                    // assigns flag.
                    int flag = 1;
                    // A null flag is mapped to "" because switching on a null String throws
                    // NullPointerException; "" falls to default and gives flag -1.
                    switch (inoculationFlag == null ? "" : inoculationFlag) {
                        case "GRAVIDA_PREPARE":
                            flag = 0;
                            break;
                        case "GRAVIDA_PREGNANT":
                            flag = 1;
                            break;
                        case "GRAVIDA_BABY":
                            flag = 2;
                            break;
                        default:
                            flag = -1;
                            break;
                    }

                    // Example: flag "GRAVIDA_BABY" gives 2, and with sex "1" the status reads
                    // "宝爸"; any sex other than "1" gives "宝妈". An unknown flag gives -1 and an
                    // empty status.
                    switch (flag) {
                        case 0:
                            tvInfoStates.setText("备孕中");
                            break;
                        case 1:
                            if ("1".equals(userInfo.getSex())) {
                                tvInfoStates.setText("准爸爸");
                            } else {
                                tvInfoStates.setText("准妈妈");
                            }

                            break;
                        case 2:
                            if ("1".equals(userInfo.getSex())) {
                                tvInfoStates.setText("宝爸");
                            } else {
                                tvInfoStates.setText("宝妈");
                            }
                            break;
                        default:
                            tvInfoStates.setText("");
                            break;
                    }
                    tvInfoBindPhone.setText(userInfo.getPhone());
                    // Only sex "1" shows "男"; any other value, null included, shows "女".
                    tvInfoGender.setText("1".equals(userInfo.getSex()) ? "男" : "女");
                    tvInfoBirthday.setText(TimeUtil.TransTime(userInfo.getBirthday(), "yyyy-MM-dd"));
                    tvInfoArea.setText(userInfo.getAreaName());
                }
            });
            apiService.getUserInfo(userProfile.getId());
        }
    }

    private void openCamera() {
        // Request code 100 routes the captured photo to the camera branch of onActivityResult.
        Album.camera(this)
                .start(100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            /**
             * 相机
             */
            case 100:
                if (resultCode == RESULT_OK) {
                    // Album.parseResult(data) 解析拍摄、选择的结果。
                    ArrayList<String> imagePathList = Album.parseResult(data);
                    // The first path is taken as the upload source; if compression below throws,
                    // path keeps this uncompressed original and the upload still goes ahead.
                    String path = imagePathList.get(0);
                    try {
                        // The compressed copy is written into the app's external cache directory,
                        // and path is replaced by the location that compression returns.
                        path = PictureCompressor.compressPictureDepthWithSaveDir(imagePathList.get(0), 1280, 960, 100, activity.getExternalCacheDir().getAbsolutePath() + "/", activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    uploadHeadImage(path);
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    // Album.parseResult(data) 解析拍摄、选择的结果。
                    ArrayList<String> imagePathList = Album.parseResult(data);
                    // Same handling as the camera branch: take the first picked image, try to
                    // compress it into the external cache, and upload whichever path results.
                    String path = imagePathList.get(0);
                    try {
                        path = PictureCompressor.compressPictureDepthWithSaveDir(imagePathList.get(0), 1280, 960, 100, activity.getExternalCacheDir().getAbsolutePath() + "/", activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    uploadHeadImage(path);
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    // The picker hands back the chosen area in "returnCode", which is sent to the
                    // server as the new area.
                    String code = data.getStringExtra("returnCode");
                    updateArea(code);
                }
                break;
            case 110:
                if (resultCode == RESULT_OK) {
                    // The profile is reloaded only when the editor reports "isSuccess" as true; a
                    // missing extra counts as false.
                    if (data.getBooleanExtra("isSuccess", false)) {
                        releaseResources();
                    }
                }
                break;
        }
    }

    private void uploadHeadImage(String path) {
        // The listener is set before the request is sent, and a successful upload reloads the
        // profile so the avatar shows the server's copy.
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                releaseResources();
            }
        });
        // Without a loaded profile there is no user id to upload under, so only a toast is shown
        // and no request is made.
        if (userInfo == null) {
            ToastUtils.showShortToast(activity, "个人信息获取失败,请重新打开此页面.");
        } else {
            apiService.upLoad(userInfo.getId(), path);
        }
    }

    private void updateArea(String areaCode) {
        MatronApiService apiService = new MatronApiService(activity);
        // A successful edit reloads the profile so the area row shows the server's stored name.
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                releaseResources();
            }
        });
        // Only the area code argument is filled in; the other fields are passed as null. userInfo
        // is set here because the area row opens the picker only once a profile has loaded.
        apiService.editDocInfo(userInfo.getId(), null, null, null, areaCode, null);
    }

    private void loadRegisterNo() {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MaternityApi maternityApi = new MaternityApi(activity);
            // Uses MaternityApi, not MatronApiService, and a ProgressRequestCallback built with an
            // extra false argument, unlike the profile requests.
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    RegisterInfo registerInfo = (RegisterInfo) result.getInfo();
                    // Shows the registration number from the RegisterInfo the server returns for
                    // the current user's id.
                    tvInfoRecode.setText(registerInfo.getUeiRegisterNo());
                }

            });
            maternityApi.userExtensionRegister(userProfile.getId());
        }
    }

}
