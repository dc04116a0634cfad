/*
 * Signs a user in with a phone number and password or through WeChat authorisation, and routes new
 * users to the page for editing pregnancy information. Both sign-in paths end with the same steps
 * after the server replies. They store the returned UserProfile on the application singleton and
 * save it to preferences. They register the push alias and chat account under the user id with its
 * dashes removed, and broadcast LoginSuccessReceiver.ACTION. Finally they either close the screen
 * or first send a stored area to the server through updateDocArea. The loginInProgress flag is
 * shared between the WeChat click handler and the auth listener, and keeps only one authorisation
 * request open at a time.
 */
package com.raldeno.maternitymatron_inhabitant.login_moudle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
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
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.ChatUtils;
import com.raldeno.maternitymatron_inhabitant.utils.PushAliasManager;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PreferencesHelper;
import com.cyrevo.framework.util.ToastUtils;
import com.cyrevo.framework.util.ScreenUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.cv)
    CardView cv;
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_other_login)
    Button btnOtherLogin;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.iv_login_weixin)
    ImageView ivLoginWeixin;
    /**
     * True from the moment a WeChat authorisation is requested until the listener reports
     * completion, error or cancel; a WeChat tap while it is true shows a toast instead of starting
     * another request.
     */
    private boolean loginInProgress = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status bar flag is applied only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The layout is set and ButterKnife binds it before super.onCreate runs, so any work the
        // base class does there already sees the bound view fields.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // cv's parameters are cast to RelativeLayout.LayoutParams, so its parent in the layout
        // must be a RelativeLayout.
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        RelativeLayout.LayoutParams cvParams = (RelativeLayout.LayoutParams) cv.getLayoutParams();

        if (layoutParams != null) {
            // Scales the header image to 310/667 of the screen height using integer arithmetic; a
            // 1334 px screen gives 1334 * 310 / 667 = 620 px.
            layoutParams.height = ScreenUtils.getHeight(activity) * 310 / 667;
            // The card starts 196/310 of the way down the header, so it overlaps the image's lower
            // part; with a 620 px header that is 620 * 196 / 310 = 392 px.
            cvParams.topMargin = layoutParams.height * 196 / 310;
            iv.setLayoutParams(layoutParams);
            cv.setLayoutParams(cvParams);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

    }

    @OnClick({R.id.iv_login_back, R.id.tv_login_register, R.id.tv_forget_pwd, R.id.btn_login, R.id.btn_other_login, R.id.iv_login_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_login_register:
                // The register and forgot-password links open the same RegisterActivity and differ
                // only in the "type" extra, "3" here and "2" below.
                Intent intent = new Intent(activity, RegisterActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.tv_forget_pwd:
                Intent intent2 = new Intent(activity, RegisterActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.btn_login:
                // Only the username is trimmed. The password is used exactly as typed, so its
                // spaces count toward the length check and are sent as they are.
                final String username = etLoginUsername.getText().toString().trim();
                // The checks run in order, and the first that fails sets an error on its field and
                // stops, so the user sees one error at a time.
                if (isNullString(username)) {
                    etLoginUsername.requestFocus();
                    etLoginUsername.setError("请输入手机号");
                    return;
                }
                if (!CommonUtils.isPhoneNumber(username)) {
                    etLoginUsername.requestFocus();
                    etLoginUsername.setError("手机格式错误");
                    return;
                }
                final String password = etLoginPwd.getText().toString();
                if (isNullString(password)) {
                    etLoginPwd.requestFocus();
                    etLoginPwd.setError("请输入密码");
                    return;
                }
                // Accepts lengths 6 to 20 inclusive; a 5-character or a 21-character password is
                // rejected.
                if (password.length() < 6 || password.length() > 20) {
                    etLoginPwd.requestFocus();
                    etLoginPwd.setError(getString(R.string.pwd_length_test));
                    return;
                }

                MatronApiService matronApiService = new MatronApiService(activity);
                // Only onSuccess is overridden here, so a failed password login is left to
                // ProgressRequestCallback's own handling.
                matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                    @Override
                    public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                        UserProfile userProfile = (UserProfile) baseBean.getInfo();
                        MaternityMatronApplicationLike.getInstance().setUser(userProfile);
                        // Records "password" as the sign-in kind with an empty extra value; the
                        // WeChat path passes "weiChat" and the openid instead.
                        CommonUtils.saveUserInfo(activity, userProfile.getId(), userProfile.getInoculationFlag(), userProfile.getInoculationId(), "password", "");
                        CommonUtils.saveLoginInfo(activity, username, password);


                        // Push alias and chat account both use the user id with every "-" removed,
                        // so the two stay matched.
                        PushAliasManager.getInstence().setAlias(activity, userProfile.getId().replace("-", ""));
                        ChatUtils.login(getApplicationContext(), userProfile.getId().replace("-", ""), "CHAT_PASSWORD_PLACEHOLDER");


                        //第一次登陆 跳转到孕期信息编辑界面
                        String isFirstLogin = PreferencesHelper.get(activity, "appFirstLogin");
                        // Opens the pregnancy editor if the server has no last-login value, or if
                        // this device has never saved the first-login marker and the profile has
                        // no inoculation flag. Saving "no" blocks only the second case on later
                        // logins; an empty lastLogin still opens the editor every time.
                        if (isNullString(userProfile.getLastLogin()) || (isNullString(isFirstLogin) && isNullString(userProfile.getInoculationFlag()))) {
                            PreferencesHelper.save(activity, "appFirstLogin", "no");
                            AddAndModifyPregnancyStatusActivity.startActivityByMethod(activity, null, true);
                        }

                        //发送广播
                        sendBroadcast(new Intent(LoginSuccessReceiver.ACTION));

                        // The editor is opened without waiting, so the broadcast and the area step
                        // below still run and this screen closes behind it.
                        String docArea = CommonUtils.getArea();
                        if (!isNullString(docArea)) {
                            updateDocArea(docArea);
                        } else {
                            finish();
                        }
                    }
                });
                matronApiService.login(username, password);
                break;
            case R.id.btn_other_login:
                startActivity(new Intent(activity, SmsLoginActivity.class));
                finish();
                break;

            case R.id.iv_login_weixin:
                if (loginInProgress) {
                    ToastUtils.showShortToast(activity, "正在获取中,请稍候.");
                } else {
                    loginInProgress = true;
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, wechatAuthListener);
                }
                break;
        }
    }

    /**
     * Every branch ends in finish(). The server is contacted only when a user is stored and it has
     * no UI area code yet. The screen closes after that request whether it succeeds or fails.
     */
    private void updateDocArea(String docArea) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            finish();
        } else {
            if (!isNullString(userProfile.getUiAreaCode())) {
                finish();
            } else {
                MatronApiService matronApiService = new MatronApiService(activity);
                matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                    @Override
                    public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                        finish();
                    }

                    @Override
                    public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int what) {
                        finish();
                    }
                });

                // Only the area argument is filled; the other profile fields are sent as null.
                matronApiService.editDocInfo(userProfile.getId(), null, null, null, docArea, null);
            }
        }
    }

    /**
     * Receives the WeChat authorisation result and exchanges its uid with the server for a
     * session, using the same success steps as the password login.
     */
    private UMAuthListener wechatAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The flag is cleared as soon as authorisation returns, before the server call starts.
            loginInProgress = false;
            // The "uid" value from the authorisation data serves both as the server login key and,
            // when the server reports no account yet, as the openid passed to registration.
            final String uid = data.get("uid");
            MatronApiService matronApiService = new MatronApiService(activity);
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    UserProfile userProfile = (UserProfile) baseBean.getInfo();
                    MaternityMatronApplicationLike.getInstance().setUser(userProfile);
                    CommonUtils.saveUserInfo(activity, userProfile.getId(), userProfile.getInoculationFlag(), userProfile.getInoculationId(), "weiChat", uid);

                    PushAliasManager.getInstence().setAlias(activity, userProfile.getId().replace("-", ""));
                    ChatUtils.login(getApplicationContext(), userProfile.getId().replace("-", ""), "CHAT_PASSWORD_PLACEHOLDER");
                    String isFirstLogin = PreferencesHelper.get(activity, "appFirstLogin");
                    if (isNullString(userProfile.getLastLogin()) || (isNullString(isFirstLogin) && isNullString(userProfile.getInoculationFlag()))) {
                        PreferencesHelper.save(activity, "appFirstLogin", "no");
                        AddAndModifyPregnancyStatusActivity.startActivityByMethod(activity, null, true);
                    }


                    sendBroadcast(new Intent(LoginSuccessReceiver.ACTION));

                    String docArea = CommonUtils.getArea();
                    if (!isNullString(docArea)) {
                        updateDocArea(docArea);
                    } else {
                        finish();
                    }
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int what) {
                    //错误码为1时跳转注册
                    if (baseBean != null && "1".equals(baseBean.getErrorCode())) {
                        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                        intent.putExtra("type", "6");
                        intent.putExtra("openid", uid);
                        startActivity(intent);
                    } else {
                        super.onFailed(apiService, request, baseBean, what);
                    }
                }
            });
            matronApiService.loginByOpenid(uid, "FYYS_WECHAT_APP");
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Clearing the flag on error and on cancel lets the user tap the WeChat button again;
            // otherwise every later tap would only show the toast.
            loginInProgress = false;
            logDebug(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            loginInProgress = false;
        }
    };
}
