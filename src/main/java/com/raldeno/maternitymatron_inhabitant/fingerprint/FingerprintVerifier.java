/*
 * Chooses between FlymeFingerprintAuthenticator, for Flyme ROMs below API 23, and
 * FingerprintAuthenticator otherwise. It offers start, cancel and support checks on top of
 * whichever applies. Every method repeats the same SDK and ROM test, so all calls take the same
 * path. Both paths report support and authentication results through SupportState and
 * VerifyCallback.
 */
package com.raldeno.maternitymatron_inhabitant.fingerprint;

import android.content.Context;
import android.os.Build;

import com.raldeno.maternitymatron_inhabitant.utils.RomUtils;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;

public class FingerprintVerifier {
    //不支持类型
    public enum SupportState {
        SUPPORT,        //支持指纹
        NO_SUPPORT,     //不支持指纹
        NO_FINGER,      //没有注册指纹
        NO_KEY,          //没有设置锁屏
        OTHER          // 未知异常
    }

    /**
     * Created lazily and reused across calls. isSupport and the failing branches of isAllSupport
     * release it again.
     */
    private FingerprintAuthenticator authenticator;
    private FlymeFingerprintAuthenticator flymeFingerprint;
    private Context context;

    public FingerprintVerifier(Context context) {
        this.context = context;
    }

    /**
     * 开始指纹识别
     */
    public void startFingerPrint(final VerifyCallback callBack, final ArrayList<String> expectedFingerprints) {
        // FingerprintManager exists only from API 23, so Flyme devices below that use their own
        // authenticator.
        if (Build.VERSION.SDK_INT < 23 && RomUtils.getRomType() == RomUtils.RomType.FLYME) {
            flymeFingerprint = new FlymeFingerprintAuthenticator();
            flymeFingerprint.startVerify(callBack, expectedFingerprints);
        } else {
            try {
                if (authenticator == null) {
                    authenticator = new FingerprintAuthenticator(context);
                }
                // A cipher is built here once before authentication, so a keystore failure,
                // including a second invalidation, is reported as onSupport(false, OTHER) before
                // any authentication starts.
                FingerprintKeyManager keyManager = new FingerprintKeyManager();
                keyManager.createCipher(true);
                authenticator.callFingerPrintVerify(callBack, expectedFingerprints);

            } catch (Exception e) {
                e.printStackTrace();
                callBack.onSupport(false, SupportState.OTHER);
            }
        }
    }

    /**
     * 关闭指纹识别
     */
    public void cancel() {
        if (Build.VERSION.SDK_INT < 23 && RomUtils.getRomType() == RomUtils.RomType.FLYME) {
            if (flymeFingerprint != null) flymeFingerprint.cancel();
        } else {
            // onDestroy cancels any running authentication and also drops the managers of the kept
            // authenticator.
            if (authenticator != null) authenticator.onDestroy();
        }
    }

    /**
     * 判断是否支持指纹识别
     */
    public boolean isSupport() {
        boolean isSupport = true;
        // On the Flyme path no check is made and the result is true.
        if (Build.VERSION.SDK_INT < 23 && RomUtils.getRomType() == RomUtils.RomType.FLYME) {

        } else {
            try {
                // Throws ClassNotFoundException where the platform has no FingerprintManager,
                // which yields false. In the other case the temporary authenticator is always
                // destroyed and cleared afterwards.
                Class.forName("android.hardware.fingerprint.FingerprintManager");
                if (authenticator == null) {
                    authenticator = new FingerprintAuthenticator(context);
                }
                if (!authenticator.isHardwareDetected()) {
                    authenticator.onDestroy();
                    authenticator = null;
                    isSupport = false;
                } else {
                    authenticator.onDestroy();
                    authenticator = null;
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                isSupport = false;
            }
        }
        return isSupport;
    }


    /**
     * Runs the same three checks as callFingerPrintVerify in the same order, showing a short toast
     * for the first failing one when Toast is true. On failure the authenticator is released; on
     * success it is kept for startFingerPrint. On the Flyme path the result is isHadIds.
     */
    public boolean isAllSupport(boolean Toast) {
        boolean isallsup = false;
        if (Build.VERSION.SDK_INT < 23 && RomUtils.getRomType() == RomUtils.RomType.FLYME) {
            if (flymeFingerprint == null)
                flymeFingerprint = new FlymeFingerprintAuthenticator();
            isallsup = flymeFingerprint.isHadIds();
            if (!isallsup) {
                flymeFingerprint.cancel();
            }
        } else {
            if (authenticator == null) authenticator = new FingerprintAuthenticator(context);
            if (!authenticator.isHardwareDetected()) {//判断是否支持指纹识别
                if (Toast)
                    ToastUtils.showShortToast(context, "本设备不支持指纹识别");
                authenticator.onDestroy();
                authenticator = null;
            } else if (!authenticator.hasEnrolledFingerprints()) {//判断是否有已注册指纹
                if (Toast)
                    ToastUtils.showShortToast(context, "请开通本机指纹识别功能");
                authenticator.onDestroy();
                authenticator = null;
            } else if (!authenticator.isKeyguardSecure()) {//判断是否设置了锁屏
                if (Toast)
                    ToastUtils.showShortToast(context, "请设置本机锁屏密码");
                authenticator.onDestroy();
                authenticator = null;
            } else {
                isallsup = true;
            }
        }
        return isallsup;
    }

    public interface VerifyCallback {

        /**
         * 是否支持指纹识别
         *
         * @param support        是否支持
         * @param supportTypeNum 不支持类型
         */
        void onSupport(boolean support, SupportState supportTypeNum);

        /**
         * 开始验证指纹
         */
        void onAuthenticateStart();

        /**
         * 验证错误
         *
         * @param errMsgId   错误提示ID
         * @param errMessage 错误提示
         */
        void onAuthenticateError(int errMsgId, CharSequence errMessage);

        /**
         * 验证错误，用户帮助提示
         *
         * @param helpMsgId   帮助提示id
         * @param helpMessage 帮助提示
         */
        void onAuthenticateHelp(int helpMsgId, CharSequence helpMessage);

        /**
         * 验证成功
         */
        void onAuthenticateSucceeded();

        /**
         * 验证失败回调
         */
        void onAuthenticateFailed();

        /**
         * 指纹是否有变化
         *
         * @param fingerprints 返回的指纹
         */
        void onFingerprintChange(ArrayList<String> fingerprints);
    }
}
