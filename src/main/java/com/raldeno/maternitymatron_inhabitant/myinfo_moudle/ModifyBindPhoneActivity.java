/*
 * Lets a signed-in user move the account to a new phone number, using a picture code, an SMS code
 * and the login password. Typing an 11-character new number, or tapping refresh, loads the picture
 * code into ivDynamicCode. Tapping get-code sends the new number and the typed picture code to
 * request an SMS, then starts a 60-second countdown that blocks repeat requests. Save checks the
 * new number, password and SMS code locally, then calls editPhone; on success the stored login and
 * user are cleared, every activity is finished and MainActivity is started. The layout is set
 * before super.onCreate, so the base class runs with the content view already in place.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetworkUtils;
import com.cyrevo.framework.ActivityUtils;
import com.cyrevo.framework.image.ImageTask;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

/**
 * 修改绑定手机号页面
 */

public class ModifyBindPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;//手机号
    @BindView(R.id.et_pwd)
    EditText etPwd;//登陆密码
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;//新手机号
    @BindView(R.id.et_code)
    EditText etCode;//验证码
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;//获取验证码
    @BindView(R.id.et_dynamic_code)
    EditText etDynamicCode;//动态码
    @BindView(R.id.iv_dynamic_code)
    ImageView ivDynamicCode;//动态码
    @BindView(R.id.tv_get_dynamic_code)
    TextView tvGetDynamicCode;//刷新动态码

    /**
     * Created in initViews as the right-hand title text; initialize attaches the save handler to
     * it, so it must already be set by then.
     */
    private TextView saveButton;//保存
    /**
     * Phone number passed in the "phone" extra; when present it fills etPhone and locks that
     * field.
     */
    private String boundPhone;//已绑定的手机号

    private Random random = new Random();

    /**
     * Counts down 60 s in 1 s steps after a successful SMS request. Each tick keeps the button
     * unclickable and shows whole seconds left: 42700 ms remaining shows "42秒", because integer
     * division drops the fraction. onFinish makes the button clickable again and restores its
     * label.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tvGetCode.setClickable(true);
            tvGetCode.setText("获取验证码");
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_bind_phone);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        this.showTitleView().setText("修改绑定手机");
        saveButton = this.showRightText();
        saveButton.setText("保存");
    }

    @Override
    protected void initListeners() {
        // A null or empty extra leaves the old-number field editable; otherwise the number is
        // shown and the field disabled.
        boundPhone = getIntent().getStringExtra("phone");
        if (boundPhone == null || boundPhone.length() <= 0) {
            etPhone.setEnabled(true);
        } else {
            etPhone.setEnabled(false);
            etPhone.setText(boundPhone);
        }
    }

    @Override
    protected void initialize() {
        etNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reaching 11 characters triggers an automatic picture-code load; loadImageCode
                // still checks the format, so an 11-character invalid number only sets an error on
                // the field.
                if (s.length() == 11) {
                    loadImageCode();
                }
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in field order and stop at the first failure, putting focus and an
                // error on that field, so only one error shows at a time.
                String phone = etNewPhone.getText().toString().trim();
                if (isNullString(phone)) {
                    etNewPhone.requestFocus();
                    etNewPhone.setError("请输入新手机号");
                    return;
                } else if (!CommonUtils.isPhoneNumber(phone)) {
                    etNewPhone.requestFocus();
                    etNewPhone.setError("手机号格式不正确");
                    return;
                }
                String pwd = etPwd.getText().toString().trim();
                if (isNullString(pwd)) {
                    etPwd.requestFocus();
                    etPwd.setError("请输入登录密码");
                    return;
                } else if (pwd.length() > 20 || pwd.length() < 6) {
                    etPwd.requestFocus();
                    etPwd.setError(getString(R.string.pwd_length_test));
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (isNullString(code)) {
                    etCode.requestFocus();
                    etCode.setError("请输入短信验证码");
                    return;
                } else if (code.length() != 6) {
                    etCode.requestFocus();
                    etCode.setError("短信验证码应为6位");
                    return;
                }
                MatronApiService apiService = new MatronApiService(activity);
                // Only the success path is overridden here, so failures are left to
                // ProgressRequestCallback.
                apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                    @Override
                    public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                        ToastUtils.showShortToast(activity, "修改成功");
                        releaseResources();
                    }
                });
                // Uses the in-memory user's id; the old-number field is not sent.
                apiService.editPhone(MaternityMatronApplicationLike.getInstance().getUser().getId(), phone, code, pwd);
            }
        });
    }

    /**
     * Clears saved user info and log data, drops the in-memory user, finishes every open activity
     * and only then starts MainActivity, so the new screen is not among those finished.
     */
    private void releaseResources() {
        CommonUtils.cearUserInfo(activity);
        CommonUtils.cearLog(activity);
        MaternityMatronApplicationLike.getInstance().setUser(null);
        ActivityUtils.finishAll();
        Intent it = new Intent(activity, MainActivity.class);
        activity.startActivity(it);
    }

    /**
     * Shared ButterKnife click handler for the two text buttons, dispatched by view id.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_get_dynamic_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
                sendSmsCode();
                break;
            case R.id.tv_get_dynamic_code://刷新动态码
                loadImageCode();
                break;
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // Refuses to request an SMS without a user in memory and shows a re-login toast instead.
        if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
            ToastUtils.showShortToast(activity, "登录失效,请重新登录");
            return;
        }

        String phone = etNewPhone.getText().toString().trim();
        if (isNullString(phone)) {
            etNewPhone.requestFocus();
            etNewPhone.setError("请输入手机号");
            return;
        } else if (!CommonUtils.isPhoneNumber(phone)) {
            etNewPhone.requestFocus();
            etNewPhone.setError("手机号格式不正确");
            return;
        }
        // The picture code is trimmed and upper-cased before sending, so lower-case input is
        // accepted.
        String vCode = etDynamicCode.getText().toString().trim().toUpperCase();
        if (isNullString(vCode)) {
            etDynamicCode.requestFocus();
            etDynamicCode.setError("请输入动态码");
            return;
        }
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                ToastUtils.showShortToast(activity, "短信验证码发送成功");
                // The countdown starts only on success, so a failed request leaves the button
                // usable for an immediate retry.
                countDownTimer.start();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result, int error) {
                super.onFailed(apiService, request, result, error);
            }
        });
        apiService.getEditPhoneYZM(phone, vCode);
    }

    /**
     * 获取图片验证码
     */
    private void loadImageCode() {

        // Applies the same number checks as sending the SMS, plus a network check, so no image
        // request is made offline.
        String phone = etNewPhone.getText().toString().trim();;
        if (isNullString(phone)) {
            etNewPhone.requestFocus();
            etNewPhone.setError("请输入手机号");
            return;
        } else if (!CommonUtils.isPhoneNumber(phone)) {
            etNewPhone.requestFocus();
            etNewPhone.setError("手机号格式不正确");
            return;
        } else if (!NetworkUtils.hasNetWork(activity)) {
            ToastUtils.showShortToast(activity, "无网络");
            return;
        }
        try {
            // The URL carries the new number, bz=1 and a fresh random double, so each load
            // requests a different URL even for the same number.
            imageLoader.loadImage(new ImageTask<ImageView>(ivDynamicCode,
                    new URL(ApiEndpoint.GET_EDIT_PHONE_DTM.getUrlPath() + "?phone=" + phone
                            + "&bz=1" + "&random=" + random.nextDouble()), activity) {

                // The placeholder replaces the image both before each load and on failure, so an
                // earlier code image is not left showing.
                @Override
                public void failed() {
                    ivDynamicCode.setImageResource(R.mipmap.bg_dongtaima);
                }

                @Override
                public void beforeload() {
                    ivDynamicCode.setImageResource(R.mipmap.bg_dongtaima);
                }
            });
        } catch (MalformedURLException e) {
            // A malformed URL is only logged; the image view keeps whatever it showed.
            e.printStackTrace();
        }
    }
}
