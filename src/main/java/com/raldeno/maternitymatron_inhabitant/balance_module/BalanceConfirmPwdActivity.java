/*
 * Drives a payment password screen through a step chosen by the caller: verify the old password,
 * enter a new one, or confirm it. Digits from CustomKeyboardView go into PassWordText, and a full
 * entry triggers the action for the current step. Each step opens a new instance of this activity
 * through startActivityByMethod, passing type, the server certificate and the previous entry along
 * as extras. A matching confirmation submits the new password, then closes BalanceSetPwdActivity
 * and every open instance of this screen.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.balance_module.view.CustomKeyboardView;
import com.raldeno.maternitymatron_inhabitant.balance_module.view.PassWordText;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.ActivityUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;

public class BalanceConfirmPwdActivity extends BaseActivity {
    @BindView(R.id.kv)CustomKeyboardView kv;
    @BindView(R.id.pwt)PassWordText pwt;
    @BindView(R.id.tv_title_name)TextView tvTitleName;
    /**
     * Step codes pick both the titles and the action taken when input is complete; they travel
     * between instances in the "step" extra.
     */
    public static final int STEP_SET_PWD= 11;//设置密码
    public static final int STEP_VERIFY_OLD_PWD= 12;//验证原密码
    public static final int STEP_CONFIRM_PWD = 13;//确认密码
    private int  step;
    /**
     * Type codes are passed unchanged from step to step; they pick the success message and are
     * sent with the final request.
     */
    public static final int TYPE_SETUP = 1;
    public static final int TYPE_SETUP_AGAIN = 2;
    public static final int TYPE_MODIFY = 3;//修改支付密码

    private int type;
    /**
     * The password from the set step, compared with the confirmation entry; it is null or empty on
     * the other steps.
     */
    private String pwd; //上一步输入的密码
    /**
     * Token for the server's two-step password change; the verify step fills it from the server
     * reply and later steps pass it on.
     */
    private String certificate;

    /**
     * All extras go on one Intent, so a null pwd or certificate is still sent as an extra holding
     * null.
     */
    public static void startActivityByMethod(Context context,int step,int type,String certificate,@Nullable String pwd){
        context.startActivity(new Intent(context,BalanceConfirmPwdActivity.class).putExtra("step",step).putExtra("pwd",pwd).putExtra("certificate",certificate).putExtra("type",type));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_balance_confirm_pwd);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onResume() {
        // Clearing the entry on every resume means that coming back from a later step shows an
        // empty password field.
        pwt.setText("");
        super.onResume();
    }

    @Override
    protected void initListeners() {
        // Without extras the screen starts as the first set step of a TYPE_SETUP flow.
        step = getIntent().getIntExtra("step",STEP_SET_PWD);
        type = getIntent().getIntExtra("type",TYPE_SETUP);
        pwd = getIntent().getStringExtra("pwd");
        certificate = getIntent().getStringExtra("certificate");
        // A step code not listed here leaves the titles as the layout defines them.
        switch (step){
            case STEP_SET_PWD:
                showTitleView().setText("设置支付密码");
                tvTitleName.setText("设 置 支 付 密 码");
                break;
            case STEP_VERIFY_OLD_PWD:
                showTitleView().setText("输入原支付密码");
                tvTitleName.setText("输 入 原 密 码");
                break;
            case STEP_CONFIRM_PWD:
                showTitleView().setText("设置支付密码");
                tvTitleName.setText("确 认 支 付 密 码");
                break;
        }
    }

    @Override
    protected void initialize() {
        kv.setOnKeyboardClickListener(new CustomKeyboardView.OnKeyboardClickListener() {
            @Override
            public void onClick(String key) {
                pwt.addPW(key);
            }

            @Override
            public void onRemoved() {
                pwt.removePW();
            }
        });
        pwt.setOnInputCompListener(new PassWordText.InputCompListener() {
            @Override
            public void inputComp(String s) {
                switch (step){
                    case STEP_SET_PWD:
                        // The set step keeps this instance open under the confirm instance it
                        // starts; the final success handler closes both.
                        startActivityByMethod(activity,STEP_CONFIRM_PWD,type,certificate,s);
                        break;
                    case STEP_VERIFY_OLD_PWD:
                        verifyOldPwd(s);
                        break;
                    case STEP_CONFIRM_PWD:
                        // On a mismatch only a toast is shown; the entered digits stay, and the
                        // user must delete them with the keyboard before retrying.
                        if (pwd.equals(s)){
                            submitNewPwd(s);
                        }else {
                            ToastUtils.showShortToast(activity,"两次输入密码不一致");
                        }
                        break;
                }
            }
        });
    }
    //验证原密码
    private void verifyOldPwd(String oldPwd) {
       // With no logged-in user the entry is silently ignored.
       UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
       if (userProfile != null){
           MatronApiService service = new MatronApiService(activity);
           service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
               @Override
               public void onSuccess(ApiService api, Request tag, BaseBean baseBean) {
                   Object data = baseBean.getInfo();
                   // Only a String payload is taken as the certificate; any other reply leaves
                   // this screen open and unchanged.
                   if (data != null && data instanceof String){
                       certificate = (String) data;
                       // The old password is verified, so this screen finishes and hands off to a
                       // fresh set step carrying the new certificate and an empty previous
                       // password.
                       startActivityByMethod(context,STEP_SET_PWD,type,certificate,"");
                       finish();
                   }
               }
           });
           service.setBalancePayPwdModifyStepFirst(userProfile.getId(),oldPwd);
       }
    }

    private void submitNewPwd(String s) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null){
            MatronApiService service = new MatronApiService(activity);
            service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService api, Request tag, BaseBean baseBean) {
                    String message = "密码设置成功";
                    // An unknown type keeps the default set message; only TYPE_MODIFY gets the
                    // modify wording.
                    switch (type){
                        case TYPE_MODIFY:
                            message = "密码修改成功";
                            break;
                        case TYPE_SETUP_AGAIN:
                            message = "密码设置成功";
                            break;
                        case TYPE_SETUP:
                            message = "密码设置成功";
                            break;
                    }
                    Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                    // Only one BalanceSetPwdActivity is looked up and finished, and only if it is
                    // still open.
                    Activity activity = ActivityUtils.getActivityByClass(BalanceSetPwdActivity.class);
                    if (activity != null){
                        activity.finish();
                    }
                    // Every open instance of this screen is finished, this one included, so the
                    // whole set-then-confirm chain closes together.
                    ArrayList<Activity> activities = ActivityUtils.getActivitysByClass(BalanceConfirmPwdActivity.class);
                    if (activities != null && activities.size()>0){
                        for (Activity a:activities){
                            a.finish();
                        }
                    }
                }
            });
            // The final request carries the certificate from the verify step (possibly null when
            // no verify step ran), the confirmed password and the type.
            service.setBalancePayPwdSettingStepSecond(userProfile.getId(),certificate,s,type);
        }
    }
}
