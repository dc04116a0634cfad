/*
 * Runs the first step of setting or resetting the balance payment password: the user asks for an
 * SMS code for the bound phone, enters the six-character code and a new password, and on success
 * moves on to BalanceConfirmPwdActivity with the string the server returned. The launch type
 * passed to startActivityMethod decides both the SMS scene and the type sent with the password. A
 * shared 60-second CountDownTimer locks the get-code button after a code is sent. The
 * pwdSettingDone flag tells onResume to reset the form when the user comes back from the next
 * step.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

public class BalanceSetPwdActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Counts 60 seconds in 1-second ticks. onTick shows whole seconds left by integer division, so
     * 45800 ms remaining shows as 45s. The button stays unclickable until onFinish restores its
     * label.
     */
    private CountDownTimer codeTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished/1000+"s后重发");
        }
        @Override
        public void onFinish() {
            tvGetCode.setClickable(true);
            tvGetCode.setText("获取短信码");
        }
    };

    private int payPwdType; //支付密码类型，1表示设置支付密码
    private String payPwdScene;
    /**
     * Set only after step one succeeds and the next screen has been opened; onResume reads it and
     * clears it.
     */
    private boolean pwdSettingDone = false;

    /**
     * initListeners reads the type extra back with a default of 1, so a caller that leaves it out
     * gets the setting flow.
     */
    public static void startActivityMethod(Context context, int type) {
        Intent intent = new Intent(context, BalanceSetPwdActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before the superclass runs, so the bound
        // fields are in place before any later setup reads them.
        setContentView(R.layout.activity_balance_set_pwd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps pending ticks from writing to the button after the screen
        // is gone.
        if (codeTimer!=null)
            codeTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("设置支付密码");

        // Masks the middle of the bound phone, keeping the first three characters and those at
        // index 7 to 10, so 12345678901 shows as 123****8901. The substring calls expect at least
        // 11 characters. With no logged-in user the screen closes.
        UserProfile profile = MaternityMatronApplicationLike.getInstance().getUser();
        if (profile != null){
            String phone = profile.getPhone();
            String startS = phone.substring(0,3);
            String endS = phone.substring(7, 11);
            String centerS = "****";
            phone = startS + centerS + endS;
            tvPhone.setText("绑定手机"+"  "+phone);
        } else { //数据异常返回上一页
            finish();
        }
    }

    @Override
    protected void initListeners() {
        payPwdType = getIntent().getIntExtra("type", 1);
        // Type 1 selects the SETTING_PAY_PASSWORD SMS scene; any other value, such as 2, selects
        // FORGET_PAY_PASSWORD.
        payPwdScene =  payPwdType==1 ? "SETTING_PAY_PASSWORD" : "FORGET_PAY_PASSWORD";
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a return from the confirm step, the old code and password are wiped, the countdown
        // is stopped and the button is re-enabled, so the user must request a fresh code to start
        // again.
        if(pwdSettingDone){
            etCode.setText("");
            etPwd.setText("");
            pwdSettingDone = false;
            codeTimer.cancel();
            tvGetCode.setClickable(true);
            tvGetCode.setText("获取短信码");
        }
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                sendVerifyCode();
                break;
            case R.id.tv_next:
                submitSetPassword();
                break;
        }
    }

    //发送验证码
    private void sendVerifyCode() {
        UserProfile profile = MaternityMatronApplicationLike.getInstance().getUser();
        if (profile != null) {
            MatronApiService apiService = new MatronApiService(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(BalanceSetPwdActivity.this) {
                @Override
                public void onSuccess(ApiService t, Request bean, BaseBean baseBean) {
                    // The countdown starts only after the send succeeds, so a failed request
                    // leaves the button clickable for another try.
                    ToastUtils.showShortToast(activity,"验证码发送成功");
                    //验证码发送成功后倒计时
                    codeTimer.start();
                }
            });
            // The scene chosen in initListeners tells the server whether this code is for setting
            // or for resetting the password.
            apiService.getYZMWithoutDTM(profile.getPhone(),payPwdScene); //短信获取
        }
    }

    //提交设置密码(校验验证码+设置密码)
    private void submitSetPassword() {
        // The checks run in order and stop at the first failure. The trimmed code must be
        // non-empty and exactly 6 characters long, so 12345 is rejected; then the trimmed password
        // must be non-empty.
        String code = etCode.getText().toString().trim();
        if (isNullString(code)) {
            ToastUtils.showShortToast(activity, "请输入短信验证码");
            return;
        }
        if(code.length()!=6){
            ToastUtils.showShortToast(activity, "短信验证码不正确");
            return;
        }

        String password = etPwd.getText().toString().trim();
        if (isNullString(password)) {
            ToastUtils.showShortToast(activity, "请输入登录密码");
            return;
        }

        UserProfile profile = MaternityMatronApplicationLike.getInstance().getUser();
        if (profile != null) {
            MatronApiService apiService = new MatronApiService(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService t, Request bean, BaseBean baseBean) {
                    // Navigation happens only when the response info is a String; any other
                    // payload leaves the form and pwdSettingDone unchanged. The string is passed
                    // on with the STEP_SET_PWD step and the same payPwdType.
                    Object object = baseBean.getInfo();
                    if(object!=null && object instanceof String){
                        pwdSettingDone = true;
                        BalanceConfirmPwdActivity.startActivityByMethod(activity, BalanceConfirmPwdActivity.STEP_SET_PWD, payPwdType, (String) object,"");
                    }
                }
            });
            // One call sends the user id, trimmed password, code and launch type, so the server
            // checks the code and takes the password together.
            apiService.setBalancePayPwdSettingStepFirst(profile.getId(),password,code, payPwdType);
        }
    }
}
