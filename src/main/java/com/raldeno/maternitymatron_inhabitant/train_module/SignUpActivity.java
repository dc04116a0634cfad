/*
 * Collects a trainee's sign-up details for a training course, pre-fills them from the server, and
 * submits them to be saved. It then either opens payment or moves straight on. On creation it
 * registers a payment-result receiver and loads any saved sign-up info. The two ID card photos and
 * the one-inch photo are each taken by camera or album, compressed, previewed and uploaded, and
 * only the returned URLs are submitted. submit() checks the fields in a fixed order and calls
 * saveSignUp; a positive amount in its response opens OrderPayActivity, otherwise jumpToNextPage
 * runs, and a type-7 payment broadcast leads to the same jumpToNextPage.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.SelCityActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.BottomMenuFragment;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.MenuItem;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.MenuItemClickListener;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.raldeno.maternitymatron_inhabitant.train_module.dialog.EducationDialog;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCategory;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseSchedule;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingPayment;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.IdCardUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.ActivityUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PictureCompressor;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.utils.ContextUtil;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the EducationDialog listener, receiving the chosen education level through
 * onEnsure.
 */
public class SignUpActivity extends BaseActivity implements EducationDialog.OnEnsureListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_sex)
    TextView etSex;
    @BindView(R.id.et_mobile)
    TextView etMobile;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_company)
    TextView etCompany;
    @BindView(R.id.et_education)
    TextView etEducation;
    @BindView(R.id.iv_card_zm)
    ImageView ivCardZm;
    @BindView(R.id.iv_card_fm)
    ImageView ivCardFm;
    @BindView(R.id.iv_card_zp)
    ImageView ivCardZp;

    private EducationDialog educationDialog;
    /**
     * Holds "B" or "G". It is set from the ID number as it is typed or from loaded info, and is
     * null while the card field is empty.
     */
    private String sex;
    private String mobile;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    /**
     * Education value submitted if the user never picks one and no loaded info replaces it.
     */
    private String education = "初中";
    /**
     * Upload URLs for the one-inch photo, ID back and ID front. Each must be non-empty before
     * submit() will save, and each is filled either by a successful upload or by loaded sign-up
     * info.
     */
    private String onesizePhotoUrl;
    private String backPhotoUrl;
    private String frontPhotoUrl;
    /**
     * Read from the "tsuCourseId" extra in initListeners; loadSignUpInfo, saveSignUp and
     * jumpToNextPage all depend on it.
     */
    private String courseId;
    /**
     * Reacts to payment-result broadcasts. Only type 7, the type saveSignUp passes to
     * OrderPayActivity, moves on; a missing extra reads as 6 and is ignored.
     */
    private PayResultReceiver payResultReceiver = new PayResultReceiver() {
        @Override
        public void payResult(Intent intent) {
            int type = intent.getIntExtra("type", 6);
            if (type == 7) {
                jumpToNextPage();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_train_signup);
        super.onCreate(savedInstanceState);

        // Paired with unregisterReceiver in onDestroy, so the receiver is registered only while
        // this activity exists.
        IntentFilter filter = new IntentFilter();
        filter.addAction(PayResultReceiver.ACTION);
        registerReceiver(payResultReceiver, filter);

        // Sends courseId, so it relies on initListeners having read the intent extra before this
        // point.
        loadSignUpInfo();
    }

    @Override
    protected void onDestroy() {

        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        // Null if the starting intent carried no such extra.
        courseId = intent.getStringExtra("tsuCourseId");
    }

    @Override
    protected void initialize() {
        TextView titleView = showTitleView();
        titleView.setText("提交报名资料");
        etCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Derive the sex from the ID card number: "B" for male, "G" otherwise
                String cardNo = s.toString();
                // Clearing the field blanks the displayed sex and resets sex to null. Any
                // non-empty text, even a partial number, goes to IdCardUtils, and any result other
                // than the male value yields "G".
                if (!isNullString(cardNo)) {
                    String carSex = IdCardUtils.getCarSex(cardNo);
                    etSex.setText(carSex);
                    if ("男".equals(carSex)) {
                        sex = "B";
                    } else {
                        sex = "G";
                    }
                } else {
                    etSex.setText("");
                    sex = null;
                }
            }
        });

        MaternityMatronApplicationLike instance = MaternityMatronApplicationLike.getInstance();
        UserProfile user = instance.getUser();
        // The mobile shown and later submitted comes from the logged-in profile; loaded sign-up
        // info may overwrite it.
        mobile = user == null ? null : user.getPhone();
        etMobile.setText(mobile);
    }

    @OnClick({R.id.et_address, R.id.et_education, R.id.iv_card_zm, R.id.iv_card_fm, R.id.iv_card_zp, R.id.tv_next})
    public void onClick(View view) {
        // Photo slots use paired request codes (camera, album): 100/101 for the ID front, 102/103
        // for the back, and 104/105 for the one-inch photo. onActivityResult maps both codes of a
        // pair to the same ImageView and upload type.
        switch (view.getId()) {
            case R.id.tv_next:
                submit();
                break;
            case R.id.et_address:
                openCitySelect();
                break;
            case R.id.et_education:
                showEducationDialog();
                break;
            case R.id.iv_card_zm:
                showPhotoMenu(100, 101);
                break;
            case R.id.iv_card_fm:
                showPhotoMenu(102, 103);
                break;
            case R.id.iv_card_zp:
                showPhotoMenu(104, 105);
                break;
            default:
                break;
        }
    }

    private void showEducationDialog() {
        // Created on first use and reused for later clicks.
        if (educationDialog == null) {
            educationDialog = new EducationDialog(this);
            educationDialog.setOnEnsureListener(this);
        }
        educationDialog.show();
    }

    /**
     * Shows a two-item bottom menu. The camera item uses cameraCode as both the permission request
     * code and the camera request code, and the album item uses albumCode, so each result routes
     * back to the right photo slot.
     */
    private void showPhotoMenu(final int cameraCode, final int albumCode) {
        final BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem menuItem1 = new MenuItem();
        menuItem1.setText("拍照");

        MenuItem menuItem2 = new MenuItem();
        menuItem2.setText("从相册中选择");

        menuItem1.setMenuItemOnClickListener(new MenuItemClickListener(bottomMenuFragment, menuItem1) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                // From API 23 on, camera and storage are runtime permissions, so they are
                // requested first and permissionCallback opens the camera on success; older
                // versions open it directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    AndPermission.with(ContextUtil.getContext()).requestCode(cameraCode).permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(permissionCallback).start();
                } else {
                    openCamera(cameraCode);
                }
            }
        });

        menuItem2.setMenuItemOnClickListener(new MenuItemClickListener(bottomMenuFragment, menuItem2) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                // Single-choice album picker with two columns that also offers the camera; its
                // result returns under albumCode.
                Album.albumRadio(activity)
                        .title("图库")
                        .statusBarColor(0xff3fd497)
                        .toolBarColor(0xff3fd497)
                        .columnCount(2)
                        .camera(true)
                        .start(albumCode);
            }
        });
        menuItems.add(menuItem1);
        menuItems.add(menuItem2);
        bottomMenuFragment.setMenuItems(menuItems);
        bottomMenuFragment.show(getSupportFragmentManager(), "BottomMenuFragment");
    }


    /**
     * Receives AndPermission results keyed by the camera request codes from showPhotoMenu.
     */
    private PermissionListener permissionCallback = new PermissionListener() {

        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Only the three camera codes open the camera; any other code is ignored.
            switch (requestCode) {
                case 100:
                case 102:
                case 104:
                    openCamera(requestCode);
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A permanent denial can only be undone in system settings, so the settings dialog is
            // offered then; an ordinary denial does nothing.
            if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                AndPermission.defaultSettingDialog(activity, requestCode).show();
            }
        }
    };

    private void openCamera(int requestCode) {
        Album.camera(this)
                .start(requestCode);
    }

    private void openCitySelect() {
        // When MainActivity is found, its current and located city go along as extras; otherwise
        // SelCityActivity starts with none. Request code 1 is read back in onActivityResult.
        Intent intent = new Intent(ContextUtil.getContext(), SelCityActivity.class);

        MainActivity mainActivity = (MainActivity) ActivityUtils.getActivityByClass(MainActivity.class);
        if (mainActivity != null) {
            intent.putExtra("returnCode", mainActivity.getCityCode());
            intent.putExtra("returnName", mainActivity.getCityName());
            intent.putExtra("locationName", mainActivity.getLocationCity());
            intent.putExtra("locationCode", mainActivity.getLocationCode());
            intent.putExtra("returnLevel", "3");
        }

        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The three codes are kept for saveSignUp; only the address text is displayed.
                    provinceCode = data.getStringExtra("selProvinceCode");
                    cityCode = data.getStringExtra("selCityCode");
                    districtCode = data.getStringExtra("selDistCode");
                    String address = data.getStringExtra("address");
                    etAddress.setText(address);
                    break;
                case 100:
                case 101:
                    handlePhotoResult(data, ivCardZm, "cardPositiveImg");
                    break;
                case 102:
                case 103:
                    handlePhotoResult(data, ivCardFm, "cardBackImg");
                    break;
                case 104:
                case 105:
                    handlePhotoResult(data, ivCardZp, "oneSizePhoneImg");
                    break;
            }
        }
    }

    private void handlePhotoResult(Intent data, ImageView target, String type) {
        List<String> albumFiles = Album.parseResult(data);
        // Only the first returned path is used.
        String path = albumFiles.get(0);

        // Compresses into the external cache directory, bounded by 1280 by 960 at quality 100. If
        // anything here throws, path keeps the original file, which is then shown and uploaded
        // instead.
        try {
            String cacheDir = activity.getExternalCacheDir().getAbsolutePath() + "/";
            path = PictureCompressor.compressPictureDepthWithSaveDir(path, 1280, 960, 100, cacheDir, activity);
        } catch (Exception e) {
        }

        // The preview appears at once, but the matching URL field is set only when the upload
        // succeeds, so submit() still refuses until then.
        NetImageLoader.getInstance().loadImageFromNet(activity, target, path, R.mipmap.tupian_mr);
        uploadPhoto(path, type);
    }

    private void uploadPhoto(String path, final String type) {
        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                // The server's info becomes the stored URL. type picks which of the three fields
                // receives it and must match the strings passed from onActivityResult.
                String info = (String) result.getInfo();
                if ("oneSizePhoneImg".equals(type)) {
                    onesizePhotoUrl = info;
                } else if ("cardBackImg".equals(type)) {
                    backPhotoUrl = info;
                } else if ("cardPositiveImg".equals(type)) {
                    frontPhotoUrl = info;
                }
            }
        });
        maternityApi.trainSignUpUpload(path);
    }

    private void submit() {

        // Checks run in this order and stop at the first failure, each showing a long toast. The
        // order is: name at least 2 characters with no special characters; ID number present and
        // valid; company empty or at least 5 characters; then the front, back and one-inch photo
        // URLs.
        String name = etName.getText().toString();
        if (isNullString(name) || name.length() < 2) {
            ToastUtils.showLongToast(activity, "请输入您的真实姓名");
        } else if (CommonUtils.isSpecialChar(name)) {
            ToastUtils.showLongToast(activity, "姓名中含有特殊字符");
        } else {

            String cardNo = etCard.getText().toString();
            if (isNullString(cardNo)) {
                ToastUtils.showLongToast(activity, "请输入您的真实身份证号码");
            } else {
                // Uppercased before validation and submission, so an ID ending in a lowercase "x"
                // is checked and sent as "X".
                final String cardNo2 = cardNo.toUpperCase();
                if (!IdCardUtils.isValidatedAllIdcard(cardNo2)) {
                    ToastUtils.showLongToast(activity, "请输入正确的身份证号码");
                } else {
                    String company = etCompany.getText().toString();
                    // An empty company passes; for example "abcd" (4 characters) is rejected and
                    // "abcde" passes.
                    if (!isNullString(company) && company.length() < 5) {
                        ToastUtils.showLongToast(activity, "工作单位请输入5-30位");
                    } else if (isNullString(frontPhotoUrl)) {
                        ToastUtils.showLongToast(activity, "请上传身份证正面图片");
                    } else if (isNullString(backPhotoUrl)) {
                        ToastUtils.showLongToast(activity, "请上传身份证反面图片");
                    } else if (isNullString(onesizePhotoUrl)) {
                        ToastUtils.showLongToast(activity, "请上传1寸免冠照片图片");
                    } else {
                        MaternityMatronApplicationLike instance = MaternityMatronApplicationLike.getInstance();
                        UserProfile user = instance.getUser();
                        // userId is null when no profile is held and is passed on as is.
                        String userId = user == null ? null : user.getId();
                        saveSignUp(userId, courseId, name, mobile, sex, cardNo2, provinceCode, cityCode, districtCode, company, education, onesizePhotoUrl, backPhotoUrl, frontPhotoUrl);
                    }
                }
            }
        }
    }

    private void saveSignUp(String userId, String courseId, String name, String mobile, String sex, String cardNo, String provinceCode, String cityCode, String districtCode, String company, String education, String onesizePhotoUrl, String backPhotoUrl, String frontPhotoUrl) {

        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                // Example: an amount of 120.5 reaches OrderPayActivity as "120.50" with payment
                // type 7, the type the receiver waits for. An amount of 0 or less skips payment
                // entirely.
                TrainingPayment bean = (TrainingPayment) result.getInfo();
                double amount = bean.getAmount();
                if (amount > 0) {
                    OrderPayActivity.startActivityByMethod(SignUpActivity.this, String.format("%.2f", amount), bean.getUnifiedOrderNo(), 7, null);

                } else {
                    jumpToNextPage();
                }
            }
        });
        maternityApi.trainSignUpSave(userId, courseId, name, mobile, sex, cardNo, provinceCode, cityCode, districtCode, company, education, onesizePhotoUrl, backPhotoUrl, frontPhotoUrl);
    }

    @Override
    public void onEnsure(TrainingCategory data) {
        // The chosen category's name is both the submitted education and the displayed text.
        education = data.getName();
        etEducation.setText(education);
    }

    private void loadSignUpInfo() {

        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                TrainingCourseSchedule info = (TrainingCourseSchedule) result.getInfo();
                fillSignUpInfo(info);
            }

            // Failures are ignored here, so the form simply stays as it was.
            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int code) {
            }
        });

        MaternityMatronApplicationLike instance = MaternityMatronApplicationLike.getInstance();
        UserProfile user = instance.getUser();
        String userId = user == null ? null : user.getId();
        maternityApi.trainSignUpInfo(courseId, userId);
    }

    private void fillSignUpInfo(TrainingCourseSchedule result) {
        // A null result leaves every field and default untouched.
        if (result != null) {
            etName.setText(result.getTsiName());

            // Setting the card text fires the TextWatcher, which derives sex from the number; the
            // next line then overwrites it with the server's value.
            etCard.setText(result.getTsiIdCardNo());
            sex = result.getTsiSex();
            // Any sex other than "G", including null, is displayed as male.
            etSex.setText("G".equals(sex) ? "女" : "男");

            mobile = result.getTsiPhone();
            etMobile.setText(mobile);

            provinceCode = result.getTsiHomeProvince();
            cityCode = result.getTsiHomeCity();
            districtCode = result.getTsiHomeArea();
            etAddress.setText(result.getAddress());
            etCompany.setText(result.getTsiWorkCompany());

            education = result.getTsiEducation();
            etEducation.setText(education);

            // Loaded URLs count as already uploaded, so a user with saved info can submit without
            // retaking photos.
            frontPhotoUrl = result.getCardPositiveImg();
            NetImageLoader.getInstance().loadImageFromNet(activity, ivCardZm, frontPhotoUrl, R.mipmap.zj_bj);

            backPhotoUrl = result.getCardBackImg();
            NetImageLoader.getInstance().loadImageFromNet(activity, ivCardFm, backPhotoUrl, R.mipmap.zj_bj);

            onesizePhotoUrl = result.getOneSizePhoneImg();
            NetImageLoader.getInstance().loadImageFromNet(activity, ivCardZp, onesizePhotoUrl, R.mipmap.zj_bj);
        }
    }

    private void jumpToNextPage() {
        // Opens TrainInfoActivity for this course, finishes any TrainInfoActivity that
        // ActivityUtils finds, and starts MyClassActivity last. This activity itself is not
        // finished here.
        startActivity(new Intent(activity, TrainInfoActivity.class).putExtra("trainId", courseId));

        Activity activity = ActivityUtils.getActivityByClass(TrainInfoActivity.class);
        if (activity != null) {
            activity.finish();
        }

        startActivity(new Intent(SignUpActivity.this, MyClassActivity.class));
    }
}
