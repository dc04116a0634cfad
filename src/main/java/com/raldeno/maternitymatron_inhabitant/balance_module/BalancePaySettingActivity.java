/*
 * Lets the user set, reset or change the balance pay password and turn fingerprint payment on or
 * off for this device. Every onResume calls releaseResources, which fetches the pay status for the
 * user and device. From it, releaseResources fills payStatus and fingerprintEnabled and sets the
 * rows' visibility and labels. Turning fingerprint on runs a fixed chain: a fingerprint dialog
 * that reports ids into fingerprintIds, a pay password dialog, validatePayPassword, then
 * bindFingerprint, which sends the ids and refreshes the status. Turning it off asks for
 * confirmation, calls unBindFinger and refreshes the status.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.balance_module.dialog.FingerprintDialogFragment;
import com.raldeno.maternitymatron_inhabitant.balance_module.dialog.PayPasswordDialogFragment;
import com.raldeno.maternitymatron_inhabitant.balance_module.model.FingerprintSwitchInfo;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.fingerprint.FingerprintVerifier;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.DeviceUtils;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;

/**
 * 余额支付设置
 */

public class BalancePaySettingActivity extends BaseActivity {

    @BindView(R.id.ll_modify_pw)
    LinearLayout llModifyPw;
    @BindView(R.id.tv_set_pwd)
    TextView tvSetPwd;
    @BindView(R.id.ll_set_pwd)
    LinearLayout llSetPwd;
    @BindView(R.id.iv_fingerprint_pwd)
    ImageView ivFingerprintPwd;
    @BindView(R.id.ll_fingerprint_pwd)
    LinearLayout llFingerprintPwd;
    /**
     * Kept as a field so its own callbacks, and bindFingerprint after a successful bind, can
     * dismiss it.
     */
    private FingerprintDialogFragment fingerprintDialog;
    /**
     * Kept so validatePayPassword can clear its input on failure and bindFingerprint can dismiss
     * it on success.
     */
    private PayPasswordDialogFragment payPasswordDialog;
    /**
     * Set only from the status reply; it decides whether a tap on the fingerprint row cancels
     * fingerprint payment or starts its setup.
     */
    private boolean fingerprintEnabled = false;
    /**
     * Last status reply; null until the first status request succeeds.
     */
    private FingerprintSwitchInfo payStatus;
    /**
     * Filled by the fingerprint dialog's FingerprintChange callback and sent comma-joined by
     * bindFingerprint.
     */
    private ArrayList<String> fingerprintIds = new ArrayList<String>();

    /**
     * Starts this screen with no extras; BalanceManagerActivity's right button uses it.
     */
    public static void startActivityByMethod(Context context) {
        Intent intent = new Intent(context, BalancePaySettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle save) {
        setContentView(R.layout.activity_balance_pay_setting);
        super.onCreate(save);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("支付设置");
    }

    @Override
    protected void onResume() {
        // Refetching on every resume keeps the rows current after returning from the password
        // screens opened here.
        releaseResources();
        super.onResume();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

    }

    @OnClick({R.id.ll_modify_pw, R.id.ll_set_pwd, R.id.ll_fingerprint_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Starts the modify flow at the step that verifies the old password, with both
            // trailing strings empty.
            case R.id.ll_modify_pw:
                //修改密码
                BalanceConfirmPwdActivity.startActivityByMethod(activity, BalanceConfirmPwdActivity.STEP_VERIFY_OLD_PWD,BalanceConfirmPwdActivity.TYPE_MODIFY,"","");
                break;
            // Status N (no password set) opens BalanceSetPwdActivity with 1, and any other value
            // opens it with 2; the value is read from the last status reply in payStatus.
            case R.id.ll_set_pwd:
                //设置或者忘记支付密码
                BalanceSetPwdActivity.startActivityMethod(activity,"N".equals(payStatus.getIsOpenPayPassword()) ? 1 : 2);
                break;
            // The row acts as a toggle, based on fingerprintEnabled from the last status reply.
            case R.id.ll_fingerprint_pwd:
                //指纹支付
                if(fingerprintEnabled){
                    //取消指纹支付
                    cancelFingerprint();
                }else{
                    //设置指纹支付
                    boolean allSupport = new FingerprintVerifier(activity).isAllSupport(true);
                    // When isAllSupport(true) returns false, nothing more happens on this tap.
                    if (allSupport) {
                        // The dialog starts with an empty id list; ids arrive later through
                        // FingerprintChange.
                        fingerprintDialog = FingerprintDialogFragment.newInstance(1, new ArrayList<String>());
                        fingerprintDialog.setOnDialogClickListener(new FingerprintDialogFragment.FingerprintDialogListener() {
                            @Override
                            public void clickGoPwd() {

                            }

                            @Override
                            public void FingerprintChange(ArrayList<String> PIds) {
                                fingerprintIds.clear();
                                fingerprintIds.addAll(PIds);
                            }

                            @Override
                            public void fingerFail() {
                                // Closes the dialog and asks the user to start again; nothing is
                                // sent to the server.
                                fingerprintDialog.dismiss();
                                ToastUtils.showShortToast(activity, "验证失败次数过多，请重新开启！");
                            }

                            @Override
                            public void fingerError() {
                                fingerprintDialog.dismiss();
                            }

                            // A fingerprint match alone binds nothing; the pay password must still
                            // be entered and validated before bindFingerprint runs.
                            @Override
                            public void fingerSuccess() {
                                //指纹验证成功
                                fingerprintDialog.dismiss();
                                //弹框输入密码
                                payPasswordDialog = new PayPasswordDialogFragment();
                                payPasswordDialog.setOnInputComp(new PayPasswordDialogFragment.InputCompleteListener() {
                                    @Override
                                    public void inputComp(String password) {
                                        //调用接口，绑定指纹支付
                                        //校验密码
                                        validatePayPassword(password);
                                    }
                                });
                                payPasswordDialog.show(getSupportFragmentManager(), "dialog");
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        fingerprintDialog.show(getSupportFragmentManager(), "fingerFragment");
                    }
                }
                break;
        }
    }

    /**
     * Asks for confirmation. The left button closes the dialog and sends unBindFinger for the user
     * and this device; on success it refreshes the status, so the icon and fingerprintEnabled
     * change. The right button only closes the dialog, and with no user the left button does only
     * that too.
     */
    private void cancelFingerprint() {
        final ConfirmDialog dialog = ConfirmDialog.newInstance("是否要取消指纹支付功能?", "是", "否", ConfirmDialog.STYLE_PLAIN);
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void leftClick(View view) {
                dialog.dismiss();
                //取消指纹
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                if (user != null) {
                    MatronApiService apiService = new MatronApiService(activity);
                    apiService.setOnTaskExecuteListener(new ProgressRequestCallback(BalancePaySettingActivity.this) {
                        @Override
                        public void onSuccess(ApiService api, Request request, BaseBean result) {
                            ToastUtils.showShortToast(context,"取消成功");
                            releaseResources();
                        }
                    });
                    apiService.unBindFinger(user.getId(), DeviceUtils.get(activity));
                }


            }

            @Override
            public void rightClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Checks the entered password on the server; only a successful check leads to bindFingerprint,
     * and with no user nothing is sent.
     */
    private void validatePayPassword(String password) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            return;
        }
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this){
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                //绑定指纹支付
                bindFingerprint();
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int what) {
                // Clears the typed input so the user can retry in the same dialog; super.onFailed
                // then applies the default failure handling.
                if(payPasswordDialog != null){
                    payPasswordDialog.clearTextview();
                }
                super.onFailed(api, request, result, what);
            }
        });
        apiService.getBalancePayPwdValidate(user.getId(), password);
    }

    /**
     * Sends the user id, device id and fingerprint ids to enable fingerprint payment; on success
     * it refreshes the status and closes both dialogs.
     */
    private void bindFingerprint() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            return;
        }
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this){
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                ToastUtils.showShortToast(context,"绑定指纹成功");
                releaseResources();
                if (fingerprintDialog != null) {
                    fingerprintDialog.dismiss();
                }
                if (payPasswordDialog != null) {
                    payPasswordDialog.dismiss();
                }
            }
        });
        StringBuilder sb = new StringBuilder();
        // If the fingerprint dialog reported no ids, the request is not sent, even though the
        // callback above is already attached.
        if (fingerprintIds.size() == 0) {
            ToastUtils.showShortToast(activity,"本机无法绑定,请联系客服");
            return;
        }
        // Joins the ids with commas and no trailing comma; e.g. ids a, b, c give "a,b,c", and a
        // single id x gives "x".
        for (int i = 0; i < fingerprintIds.size(); i++) {
            sb.append(fingerprintIds.get(i));
            if (i != fingerprintIds.size() - 1) {
                sb.append(",");
            }
        }

        apiService.bindBalancePay(user.getId(), DeviceUtils.get(activity), sb.toString());
    }

    /**
     * Fetches the pay status for the user and this device and applies it to the rows; with no user
     * nothing changes.
     */
    private void releaseResources() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            return;
        }
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this){
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                payStatus = (FingerprintSwitchInfo) result.getInfo();
                // The set/forget row is shown for any reply; only its label depends on the status.
                llSetPwd.setVisibility(View.VISIBLE);
                if ("N".equals(payStatus.getIsOpenPayPassword())) {
                    //状态：Y，已设置N，未设置(若未设置隐藏指纹支付以及修改密码选项)
                    llFingerprintPwd.setVisibility(View.GONE);
                    llModifyPw.setVisibility(View.GONE);
                    tvSetPwd.setText("设置支付密码");
                } else {
                    llModifyPw.setVisibility(View.VISIBLE);
                    tvSetPwd.setText("忘记支付密码");
                    //已经设置了密码
                    FingerprintVerifier fingerprintVerifier = new FingerprintVerifier(context);
                    // Even with a password set, the fingerprint row appears only when isSupport
                    // reports that the device supports it.
                    if (fingerprintVerifier.isSupport()) {
                        //手机支持指纹验证
                        llFingerprintPwd.setVisibility(View.VISIBLE);
                        // Any value other than N counts as on, so the on icon is shown and the
                        // next tap offers cancellation.
                        if("N".equals(payStatus.getIsOpenFinger())){
                            //状态Y开启，N关闭
                            //指纹验证未开启
                            fingerprintEnabled = false;
                            ivFingerprintPwd.setImageResource(R.mipmap.zf_zwg);
                        }else{
                            fingerprintEnabled = true;
                            ivFingerprintPwd.setImageResource(R.mipmap.zf_zwk);
                        }
                    } else {
                        //手机不支持指纹验证
                        llFingerprintPwd.setVisibility(View.GONE);
                    }
                }
            }
        });
        apiService.getBalancePayStatus(user.getId(), DeviceUtils.get(activity));
    }
}
