/*
 * Lets a user sign in either with a phone number plus a six-digit SMS code or through WeChat
 * authorization, and sends both paths into the same post-login steps. onClick handles each
 * tappable view. The code control calls sendSmsCode, which requests a code and then runs
 * smsCountDownTimer to block resends for 60 seconds. The login button validates input and calls
 * smsLogin. A WeChat tap asks the Umeng share API for platform info, and wechatAuthListener trades
 * the returned uid for a session through loginByOpenid. Each successful login stores the user
 * globally and in preferences, sets the push alias, logs into chat and may open the
 * pregnancy-status screen. It then finishes, going through updateDocArea first when a cached area
 * exists.
 */
package com.raldeno.maternitymatron_inhabitant.login_moudle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.ChatUtils;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.PushAliasManager;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.util.PreferencesHelper;
import com.cyrevo.framework.util.ToastUtils;
import com.cyrevo.framework.util.ScreenUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SmsLoginActivity extends BaseActivity {

    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_login_weixin)
    ImageView ivLoginWeixin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_other_login)
    Button btnOtherLogin;
    /**
     * The top image and the card below it, which initViews sizes and positions from the screen
     * height.
     */
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.cv)
    CardView cv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so the status bar is made translucent
        // on those versions and left alone on older ones.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The layout is set and ButterKnife binds the fields before super.onCreate, so the bound
        // views already exist when the base class's onCreate runs.
        setContentView(R.layout.activity_sms_login);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // The cast requires cv's parent to be a RelativeLayout. Only iv's params are null-checked,
        // and when they are null neither view is changed.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) cv.getLayoutParams();
        if (layoutParams != null) {
            // 按屏幕高度等比缩放顶部图片及卡片位置
            int screenHeight = ScreenUtils.getHeight(activity);
            // For a 1334-pixel screen, ivHeight is 1334*310/667 = 620 and the card's top margin is
            // 620*196/310 = 392. Integer division truncates at each step.
            int ivHeight = screenHeight * 310 / 667;
            layoutParams.height = ivHeight;
            int cvTopMargin = ivHeight * 196 / 310;
            param.topMargin = cvTopMargin;

            iv.setLayoutParams(layoutParams);
            cv.setLayoutParams(param);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

    }

    /**
     * All six clickable bound views reach this method through the generated binding, and each case
     * handles one view id.
     */
    @OnClick({R.id.iv_login_back, R.id.tv_login_register, R.id.btn_login
            , R.id.iv_login_weixin, R.id.tv_forget_pwd, R.id.btn_other_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_login_register:
                Intent intent = new Intent(activity, RegisterActivity.class);
                // RegisterActivity reads the "type" extra. This screen passes "3" here and "6" for
                // a WeChat account the server reports with error code "1".
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            // The view bound as tvForgetPwd works as the get-code control: a click requests an SMS
            // code, and smsCountDownTimer rewrites its text.
            case R.id.tv_forget_pwd:
                sendSmsCode();
                break;
            case R.id.btn_login:
                // The phone number is trimmed before it is checked, but the code read at 137 is
                // not, so any surrounding spaces count toward its length.
                String phoneNumber = etLoginUsername.getText().toString().trim();
                if (isNullString(phoneNumber)) {
                    etLoginUsername.requestFocus();
                    etLoginUsername.setError("请输入手机号");
                    return;
                }
                boolean match = CommonUtils.isPhoneNumber(phoneNumber);
                if (!match) {
                    etLoginUsername.requestFocus();
                    etLoginUsername.setError("手机格式错误");
                    return;
                }
                String smsCode = etLoginPwd.getText().toString();
                if (isNullString(smsCode)) {
                    etLoginPwd.requestFocus();
                    etLoginPwd.setError("请输入密码");
                    return;
                }
                // The code must be exactly six characters. For example, "12345" or "1234567" stops
                // here with a toast and no request is sent.
                if (smsCode.length() != 6) {
                    ToastUtils.showShortToast(this, "动态密码应为6位");
                    return;
                }

                // The callback is attached before smsLogin is sent so that the result reaches it.
                // Its onSuccess runs the post-login sequence.
                MatronApiService matronService = new MatronApiService(activity);
                matronService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {

                    @Override
                    public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                        // The result's info is cast to UserProfile, and the lines below call
                        // getId().replace on it, so they rely on the id being non-null.
                        UserProfile user = (UserProfile) result.getInfo();
                        MaternityMatronApplicationLike.getInstance().setUser(user);
                        CommonUtils.saveUserInfo(context, user.getId(),user.getInoculationFlag(),user.getInoculationId(), "sms", user.getOpenid());
                        CommonUtils.saveLoginInfo(context, "", "");//验证码登录时清空已保存的账号密码
                        // Hyphens are stripped from the user id, so "ab-12-cd" becomes "ab12cd".
                        // The same stripped id serves as the push alias and the chat account.
                        PushAliasManager.getInstence().setAlias(context, user.getId().replace("-", ""));
                        ChatUtils.login(getApplicationContext(), user.getId().replace("-", ""), "<chat-password>");
                        String isFirst = PreferencesHelper.get(context,"appFirstLogin");
                        // The pregnancy-status screen opens when the server has no last-login
                        // value, or when this device has never stored appFirstLogin and the user
                        // has no inoculation flag. Saving "no" makes the second clause false on
                        // later logins on this device, but the first can still trigger.
                        if(isNullString(user.getLastLogin())||(isNullString(isFirst)&&isNullString(user.getInoculationFlag()))) {
                            PreferencesHelper.save(context, "appFirstLogin", "no");
                            AddAndModifyPregnancyStatusActivity.startActivityByMethod(context, null, true);
                        }
                        String area = CommonUtils.getArea();
                        sendBroadcast(new Intent(LoginSuccessReceiver.ACTION));
                        // With a cached area, updateDocArea decides when to finish. Without one,
                        // the activity closes at once.
                        if (!isNullString(area)) {
                            updateDocArea(area);
                        } else {
                            finish();
                        }

                    }
                });
                matronService.smsLogin(phoneNumber, smsCode);
                break;
            case R.id.btn_other_login:
                // Opens the password login screen and closes this one, so back does not return
                // here.
                startActivity(new Intent(activity,LoginActivity.class));
                finish();
                break;
            case R.id.iv_login_weixin:
                // The flag blocks a second authorization request while one is still outstanding.
                // onComplete, onError and onCancel each reset it, and onStart does not.
                if (wechatLoginPending) {
                    ToastUtils.showShortToast(activity, "正在获取中,请稍候.");
                    return;
                }
                wechatLoginPending = true;
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, wechatAuthListener);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the phone number and reports problems with toasts rather than field errors, then
     * requests a code with purpose "CODE_LOGIN". The countdown starts only after the server
     * reports success, so a failed request does not lock the control.
     */
    private void sendSmsCode() {
        String username = etLoginUsername.getText().toString().trim();
        if (isNullString(username)) {
            ToastUtils.showShortToast(this, "请输入手机号");
            return;
        }
        boolean isPhoneNumber = CommonUtils.isPhoneNumber(username);
        if (!isPhoneNumber) {
            ToastUtils.showShortToast(this, "手机号格式不正确");
            return;
        }
        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {

            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                ToastUtils.showShortToast(context, "发送短信成功");
                smsCountDownTimer.start();
            }

        });
        maternityApi.getYZMWithoutDTM(username, "CODE_LOGIN");
    }

    /**
     * Runs for 60 s with 1 s ticks. Each tick disables the code control and shows the whole
     * seconds left, so 42,500 ms left shows "42秒". onFinish re-enables the control and restores
     * its label.
     */
    private CountDownTimer smsCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvForgetPwd.setClickable(false);
            tvForgetPwd.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            tvForgetPwd.setClickable(true);
            tvForgetPwd.setText("获取动态密码");
        }
    };

    /**
     * Set to true by the WeChat tap and cleared when authorization completes, fails or is
     * cancelled.
     */
    private boolean wechatLoginPending = false;
    private UMAuthListener wechatAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
            wechatLoginPending = false;
            // The uid from the authorization data is the key sent to loginByOpenid. It is also
            // saved as the openid in the user info and passed on to registration.
            final String uid = data.get("uid");
            MatronApiService matronService = new MatronApiService(activity);
            matronService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {

                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    UserProfile user = (UserProfile) result.getInfo();
                    MaternityMatronApplicationLike.getInstance().setUser(user);
                    CommonUtils.saveUserInfo(context, user.getId(),user.getInoculationFlag(),user.getInoculationId(), "weiChat", uid);
                    PushAliasManager.getInstence().setAlias(context, user.getId().replace("-", ""));
                    ChatUtils.login(getApplicationContext(), user.getId().replace("-", ""), "<chat-password>");
                    String isFirst = PreferencesHelper.get(context,"appFirstLogin");
                    sendBroadcast(new Intent(LoginSuccessReceiver.ACTION));
                    if(isNullString(user.getLastLogin())||(isNullString(isFirst)&&isNullString(user.getInoculationFlag()))) {
                        PreferencesHelper.save(context, "appFirstLogin", "no");
                        AddAndModifyPregnancyStatusActivity.startActivityByMethod(context, null, true);
                    }
                    String area = CommonUtils.getArea();
                    if (!isNullString(area)) {
                        updateDocArea(area);
                    } else {
                        finish();
                    }
                    finish();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean result, int resultCode) {
                    // Error code "1" opens registration with type "6" and the WeChat uid as
                    // openid. Any other failure, including a null result, goes to
                    // ProgressRequestCallback's default handling.
                    if (result!=null&&"1".equals(result.getErrorCode())) {
                        Intent intent = new Intent(SmsLoginActivity.this, RegisterActivity.class);
                        intent.putExtra("type", "6");
                        intent.putExtra("openid", uid);
                        startActivity(intent);
                    } else {
                        super.onFailed(apiService, request, result, resultCode);
                    }
                }

            });
            matronService.loginByOpenid(uid,"FYYS_WECHAT_APP");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            wechatLoginPending = false;
            logDebug(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            wechatLoginPending = false;
        }
    };

    /**
     * Sends the cached area to the server only when a user is logged in and has no area code yet,
     * and finishes at once otherwise. The request passes the user id and the area, with the other
     * fields null, and both success and failure finish the activity.
     */
    private void updateDocArea(String area) {
        UserProfile doc = MaternityMatronApplicationLike.getInstance().getUser();
        if (doc == null) {
            finish();
            return;
        }
        if (!isNullString(doc.getUiAreaCode())) {
            finish();
            return;
        }
        MatronApiService matronService = new MatronApiService(activity);
        matronService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {

            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                finish();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result,
                                 int resultCode) {
                finish();
            }

        });
        matronService.editDocInfo(doc.getId(), null, null, null,area, null);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, which would otherwise keep writing to tvForgetPwd after
        // the activity is destroyed.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }

        super.onDestroy();
    }


}
