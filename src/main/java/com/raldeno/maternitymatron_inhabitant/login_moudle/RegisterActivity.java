/*
 * Drives one screen for three account flows chosen by the "type" extra: forgot password ("2"), new
 * registration ("3") and WeChat phone binding ("6"). initListeners reads the type and sets the
 * title, the button text and which rows show. The same registerType is then sent with the
 * image-code and SMS-code requests, and it chooses the server call on confirm. Typing a phone
 * number loads an image dynamic code, which must be filled in before an SMS code can be requested,
 * and a 60 second timer blocks re-requesting. Confirm validates the phone, SMS code and password,
 * then on success stores the user session and moves on to the next screen.
 */
package com.raldeno.maternitymatron_inhabitant.login_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.utils.ChatUtils;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetworkUtils;
import com.raldeno.maternitymatron_inhabitant.utils.PushAliasManager;
import com.cyrevo.framework.image.ImageTask;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PreferencesHelper;
import com.cyrevo.framework.util.ToastUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_dynamic_code)
    EditText etDynamicCode;
    @BindView(R.id.tv_get_dynamic_code)
    TextView tvGetDynamicCode;
    @BindView(R.id.iv_dynamic_code)
    ImageView ivDynamicCode;
    @BindView(R.id.ll_recode)
    LinearLayout llRecode;
    @BindView(R.id.et_recode)
    EditText etRecode;

    /**
     * nextDouble is appended as the random query value so two loads for the same phone almost
     * never share a URL, e.g. random=0.4127…
     */
    private Random random = new Random();//动态码图片请求的随机参数

    /**
     * Flow selector taken from the "type" extra. It is kept as a field because the click handler,
     * the image request and the SMS request all reuse it after initListeners sets it.
     */
    private String registerType;

    /**
     * Only filled for type "6" and null for the other flows. It is passed to bindUserWx and saved
     * with the user info.
     */
    private String openId;//微信openId

    /**
     * One shared timer for the SMS button: 60 s in total, ticking each second. start() is only
     * called after a successful SMS send, and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Clickable is set false on each tick so the SMS code cannot be requested again while
            // the countdown runs.
            tvGetCode.setClickable(false);
            // Integer division truncates, so 45300 ms left shows "45秒".
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enabling the view here is what lets the user request another SMS once 60 seconds
            // have passed.
            tvGetCode.setClickable(true);
            tvGetCode.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and ButterKnife binds the fields before super.onCreate, so the
        // bound views already exist if the base class uses them while it runs.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        registerType = getIntent().getStringExtra("type");
        // A missing or empty type closes the screen at once, since every later branch depends on
        // it.
        if (isNullString(registerType)) {
            this.finish();
            return;
        }

        // Types other than "2", "3" and "6" match no case and leave the layout as inflated. Only
        // "3" shows the agreement and referral-code rows.
        switch (registerType) {
            case "2"://忘记密码
                showTitleView().setText("忘记 密码");
                btnConfirm.setText("完成");
                tvAgreement.setVisibility(View.GONE);
                llRecode.setVisibility(View.GONE);
                break;
            case "3"://注册用户

                showTitleView().setText("注册");
                btnConfirm.setText("注册");
                tvAgreement.setVisibility(View.VISIBLE);
                String agreement = getString(R.string.register_agreement);
                // The last six characters of the agreement text become the link; with a
                // 20-character string the span covers indices 14 to 20. Strings of six characters
                // or fewer are shown plain, which keeps the span start from going negative.
                if (agreement.length() > 6) {
                    SpannableString agreementSpan = new SpannableString(agreement);
                    agreementSpan.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            //打开网页
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("url", "http://agreement.example/nosecure/getYhxy.html");
                            intent.putExtra("title", "使用协议");
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Replaces the default link color with textGray; the super call still
                            // applies the rest of the link styling.
                            ds.setColor(getResources().getColor(R.color.textGray));
                        }
                    }, agreementSpan.length() - 6, agreementSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvAgreement.setText(agreementSpan);
                    // LinkMovementMethod is what lets the ClickableSpan receive taps; without it
                    // the text does not respond.
                    tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    tvAgreement.setText(agreement);
                }
                llRecode.setVisibility(View.VISIBLE);
                break;
            case "6"://微信注册

                showTitleView().setText("绑定手机号");
                btnConfirm.setText("完成");
                tvAgreement.setVisibility(View.GONE);

                // Only the WeChat flow reads the openid extra, and it is null if the caller did
                // not pass one.
                openId = getIntent().getStringExtra("openid");

                llRecode.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initialize() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit once the field holds 11 or more characters, so each further
                // keystroke at that length reloads the image code.
                if (s.length() >= 11) {
                    releaseResources();
                }
            }
        });
    }

    /**
     * 加载动态码图片
     */
    private void releaseResources() {
        // Validates the phone the same way as the click handler, then requests a code image from
        // GET_DTM with the phone, the flow type and a random value.
        String phonNumber = etPhone.getText().toString().trim();
        if (isNullString(phonNumber)) {
            etPhone.requestFocus();
            etPhone.setError("请输入手机号");
            return;
        }
        if (!CommonUtils.isPhoneNumber(phonNumber)) {
            etPhone.requestFocus();
            etPhone.setError("手机号格式不正确");
            return;
        }
        // Without a network only a toast is shown and no image request is made.
        if (!NetworkUtils.hasNetWork(activity)) {
            ToastUtils.showShortToast(activity, "无网络");
            return;//无网络
        }
        try {
            String path = ApiEndpoint.GET_DTM.getUrlPath() + "?phone=" + phonNumber + "&bz=" + registerType + "&random=" + random.nextDouble();
            // Both the before-load and the failure hooks show the bg_dongtaima placeholder, so a
            // failed load leaves the placeholder instead of an older code image.
            imageLoader.loadImage(new ImageTask(ivDynamicCode, new URL(path), activity) {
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
            // A malformed URL is only logged, and the image view keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_get_code, R.id.tv_get_dynamic_code, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码

                String phonNumber = etPhone.getText().toString().trim();
                if (isNullString(phonNumber)) {
                    etPhone.requestFocus();
                    etPhone.setError("请输入手机号");
                    return;
                }
                if (!CommonUtils.isPhoneNumber(phonNumber)) {
                    etPhone.requestFocus();
                    etPhone.setError("手机号格式不正确");
                    return;
                }
                // The image code is upper-cased before sending, so the server receives it in upper
                // case whatever the user typed.
                String dynamicCode = etDynamicCode.getText().toString().trim().toUpperCase();
                if (isNullString(dynamicCode)) {
                    etDynamicCode.requestFocus();
                    etDynamicCode.setError("请输入动态码");
                    return;
                }

                MatronApiService service = new MatronApiService(activity);
                service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                    @Override
                    public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                        ToastUtils.showShortToast(activity, "发送短信成功");
                        //60秒后再可以获取验证码
                        countDownTimer.start();
                    }

                    @Override
                    public void onFailed(ApiService apiService, Request request, BaseBean result, int result_code) {
                        super.onFailed(apiService, request, result, result_code);
                    }
                });
                // The SMS request carries the image code and registerType, tying the SMS to the
                // same flow as the image.
                service.getYZM(phonNumber, dynamicCode, registerType);
                break;
            case R.id.tv_get_dynamic_code://获取动态验证码
                releaseResources();
                break;
            case R.id.btn_confirm://完成按钮
                String phonNumber1 = etPhone.getText().toString().trim();
                if (isNullString(phonNumber1)) {
                    etPhone.requestFocus();
                    etPhone.setError("请输入手机号");
                    return;
                }
                if (!CommonUtils.isPhoneNumber(phonNumber1)) {
                    etPhone.requestFocus();
                    etPhone.setError("手机号格式不正确");
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (isNullString(code)) {
                    etCode.requestFocus();
                    etCode.setError("请输入短信验证码");
                    return;
                }

                // The SMS code must be exactly six characters after trimming, so "12345" and
                // "1234567" are both refused.
                if (code.length() != 6) {
                    etCode.requestFocus();
                    etCode.setError("短信验证码应为6位");
                    return;
                }
                // The password is not trimmed, so leading or trailing spaces count toward the 6 to
                // 20 character limit checked below.
                String pwd = etPwd.getText().toString();
                if (isNullString(pwd)) {
                    etPwd.requestFocus();
                    etPwd.setError("请输入密码");
                    return;
                }
                if (pwd.length() < 6 || pwd.length() > 20) {
                    etPwd.requestFocus();
                    etPwd.setError(getString(R.string.pwd_length_test));
                    return;
                }
                // The referral code is read for every type but only sent by register, and it may
                // be empty.
                String recode = etRecode.getText().toString();
                MatronApiService usersApi = new MatronApiService(activity);
                switch (registerType) {
                    case "1":
                        return;
                    case "2":
                        usersApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                            @Override
                            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                                ToastUtils.showShortToast(activity, "修改成功");
                                // After a password reset the screen just closes, returning to
                                // whatever started it.
                                finish();
                            }
                        });
                        usersApi.resetPassword(phonNumber1, pwd, code);
                        break;
                    case "3":
                        usersApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                            @Override
                            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                                UserProfile user = (UserProfile) result.getInfo();
                                MaternityMatronApplicationLike.getInstance().setUser(user);
                                // Stores the session with login kind "password" and an empty
                                // openId, followed by the phone and password for later logins.
                                CommonUtils.saveUserInfo(activity, user.getId(), user.getInoculationFlag(), user.getInoculationId(), "password", "");

                                CommonUtils.saveLoginInfo(activity, phonNumber1, pwd);

                                // The push alias and the chat login use the user id with every
                                // hyphen removed, e.g. "a-b-c" becomes "abc".
                                PushAliasManager.getInstence().setAlias(activity, user.getId().replace("-", ""));
                                //登录聊天
                                ChatUtils.login(getApplicationContext(), user.getId().replace("-", ""), "CHAT_PASSWORD");

                                String area = CommonUtils.getArea();
                                //第一次登录判断是否有孕期
                                String loginSecond = PreferencesHelper.get(activity, "appFirstLogin");
                                // MainActivity opens only when the server reports a last login and
                                // either the appFirstLogin preference is set or the user has an
                                // inoculation flag. Otherwise the preference is set to "no" and
                                // the pregnancy status screen opens, so an account with an empty
                                // lastLogin goes there.
                                if (!isNullString(user.getLastLogin()) && (!isNullString(loginSecond) || !isNullString(user.getInoculationFlag()))) {
                                    Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                                    startActivity(intent);
                                } else {
                                    PreferencesHelper.save(activity, "appFirstLogin", "no");
                                    //跳转到设置怀孕状态界面
                                    AddAndModifyPregnancyStatusActivity.startActivityByMethod(activity, null, true);
                                }

                                // With a local area code, finishing is deferred to
                                // updateAreaAndFinish so the profile can be updated first.
                                if (!isNullString(area)) {
                                    updateAreaAndFinish(area);
                                } else {
                                    finish();
                                }
                            }
                        });
                        usersApi.register(phonNumber1, pwd, code, recode);
                        break;
                    case "6":
                        usersApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                            @Override
                            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                                UserProfile user = (UserProfile) result.getInfo();

                                MaternityMatronApplicationLike.getInstance().setUser(user);
                                // Same session setup as registration, but saved as login kind
                                // "weiChat" together with the openId.
                                CommonUtils.saveUserInfo(activity, user.getId(), user.getInoculationFlag(), user.getInoculationId(), "weiChat", openId);

                                CommonUtils.saveLoginInfo(activity, phonNumber1, pwd);

                                PushAliasManager.getInstence().setAlias(activity, user.getId().replace("-", ""));
                                //登录聊天
                                ChatUtils.login(getApplicationContext(), user.getId().replace("-", ""), "CHAT_PASSWORD");
                                //第一次登录判断是否有孕期
                                String loginSecond = PreferencesHelper.get(activity, "appFirstLogin");
                                if (!isNullString(user.getLastLogin()) && (!isNullString(loginSecond) || !isNullString(user.getInoculationFlag()))) {
                                    Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                                    startActivity(intent);
                                } else {
                                    PreferencesHelper.save(activity, "appFirstLogin", "no");
                                    //跳转到设置怀孕状态界面
                                    AddAndModifyPregnancyStatusActivity.startActivityByMethod(activity, null, true);
                                }
                                // This flow finishes directly and never calls updateAreaAndFinish.
                                finish();
                            }
                        });
                        // The bind call sends the openId, password, phone and SMS code, with null
                        // in the fifth argument.
                        usersApi.bindUserWx(openId, pwd, phonNumber1, code, null, "FYYS_WECHAT_APP");
                        break;
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling stops onTick and onFinish from touching tvGetCode after the activity is
            // gone.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 更新用户区域，然后关闭本界面
     *
     * @param areaCode 区域编码
     */
    private void updateAreaAndFinish(String areaCode) {
        // Reads the user stored by the register callback; if there is none, the screen just
        // closes.
        UserProfile tmpuser = MaternityMatronApplicationLike.getInstance().getUser();
        if (tmpuser == null) {
            finish();
            return;
        }
        String area = tmpuser.getUiAreaCode();
        // Only a profile with no area code gets editDocInfo with the local area, and an area
        // already set is left unchanged.
        if (isNullString(area)) {
            MatronApiService usersApi = new MatronApiService(activity);
            usersApi.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    finish();
                }

                // Failure also finishes, so the screen closes whatever the result of the update.
                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean result,int result_code) {
                    finish();
                }
            });
            usersApi.editDocInfo(tmpuser.getId(),null,null,null,areaCode,null);
        } else {
            finish();
        }
    }


}
