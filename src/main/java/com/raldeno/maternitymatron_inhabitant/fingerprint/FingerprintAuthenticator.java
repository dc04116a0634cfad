/*
 * Runs fingerprint authentication through the platform FingerprintManager and, on success,
 * compares the currently enrolled fingerprint ids with an expected list. callFingerPrintVerify
 * checks hardware, enrollment and a secure lock screen in that order and reports the first failure
 * through onSupport. Otherwise it starts authenticate with a cipher from FingerprintKeyManager and
 * a CancellationSignal kept in a field. cancelAuthenticate cancels that signal. onDestroy also
 * drops both managers, after which every query returns false.
 */
package com.raldeno.maternitymatron_inhabitant.fingerprint;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class FingerprintAuthenticator {
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private CancellationSignal cancellationSignal;
    /**
     * Used again after a successful match to look up the enrolled fingerprint ids.
     */
    private Context context;

    public FingerprintAuthenticator(Context context) {
        // Any failure while getting the services leaves both managers null, so the query methods
        // below report false instead of throwing.
        try {
            this.context = context;
            this.fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            this.keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        } catch (Throwable e) {
            this.fingerprintManager = null;
            this.keyguardManager = null;
            e.printStackTrace();
        }
    }

    /**
     * 判断指纹识别硬件是否可用
     */
    public boolean isHardwareDetected() {
        // Returns false when the manager is null or the call throws; the two checks below follow
        // the same pattern.
        boolean isHardwareDetected = false;
        if (this.fingerprintManager != null) {
            try {
                isHardwareDetected = this.fingerprintManager.isHardwareDetected();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isHardwareDetected;
    }

    /**
     * 判断是否有可用的指纹
     */
    public boolean hasEnrolledFingerprints() {
        boolean hasEnrolledFingerprints = false;
        if (this.fingerprintManager != null) {
            try {
                hasEnrolledFingerprints = this.fingerprintManager.hasEnrolledFingerprints();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hasEnrolledFingerprints;
    }

    /**
     * 判读用户是否已经设置了系统的锁屏密码
     */
    public boolean isKeyguardSecure() {
        boolean isKeyguardSecure = false;
        if (this.keyguardManager != null) {
            try {
                isKeyguardSecure = this.keyguardManager.isKeyguardSecure();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isKeyguardSecure;
    }

    /**
     * 调用指纹识别
     */
    public void callFingerPrintVerify(final FingerprintVerifier.VerifyCallback callback, final ArrayList<String> expectedFingerprints) {
        // The first failing check decides the reported state. For example, a device without
        // hardware reports NO_SUPPORT even if no lock screen is set.
        if (!this.isHardwareDetected()) {//判断是否支持指纹识别
            callback.onSupport(false, FingerprintVerifier.SupportState.NO_SUPPORT);
        } else if (!this.hasEnrolledFingerprints()) {//判断是否有已注册指纹
            callback.onSupport(false, FingerprintVerifier.SupportState.NO_FINGER);
        } else if (!this.isKeyguardSecure()) {//判断是否设置了锁屏
            callback.onSupport(false, FingerprintVerifier.SupportState.NO_KEY);
        } else {
            if (callback != null)
                callback.onSupport(true, FingerprintVerifier.SupportState.SUPPORT);
            if (callback != null)
                callback.onAuthenticateStart();
            // The signal is reused until cancelAuthenticate clears it. A cancel followed by a new
            // call therefore gets a fresh signal.
            if (cancellationSignal == null) {
                cancellationSignal = new CancellationSignal();
            }
            try {
                FingerprintKeyManager keyManager = new FingerprintKeyManager();
                // The CryptoObject ties the attempt to a keystore key that requires user
                // authentication. createCipher(true) gets one chance to replace a key invalidated
                // by new enrollments. Flags are 0 and no handler is passed.
                fingerprintManager.authenticate(new FingerprintManager.CryptoObject(keyManager.createCipher(true)), cancellationSignal, 0,
                        new FingerprintManager.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationError(int errorCode, CharSequence errString) {
                                if (callback != null)
                                    callback.onAuthenticateError(errorCode, errString);
                            }

                            @Override
                            public void onAuthenticationFailed() {
                                if (callback != null)
                                    callback.onAuthenticateFailed();
                            }

                            @Override
                            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                                if (callback != null)
                                    callback.onAuthenticateHelp(helpCode, helpString);
                            }

                            @Override
                            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                                // When expectedFingerprints is null the comparison is skipped and
                                // success is reported directly.
                                boolean samefinger = true;
                                if (expectedFingerprints != null) {
                                    ArrayList<String> fingerprints = new ArrayList<>();
                                    try {
                                        FingerprintManager fingerprintService = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                                        //方法名一定要与Android源码中方法名一致，否则反射不到
                                        Method getFingerids = FingerprintManager.class.getDeclaredMethod("getEnrolledFingerprints");
                                        // Each enrolled entry's getFingerId result is stored as
                                        // its decimal string. If a reflective step throws, the
                                        // catch blocks only log it, and the list stays empty or
                                        // partial; the comparison below then treats that list as
                                        // the enrolled set.
                                        Object fingerObjs = getFingerids.invoke(fingerprintService);
                                        if (null != fingerObjs) {
                                            Class<?> Fingerclass = Class.forName("android.hardware.fingerprint.Fingerprint");
                                            Method getintId = Fingerclass.getDeclaredMethod("getFingerId");
                                            for (int i = 0; i < ((List) fingerObjs).size(); i++) {
                                                Object fingerObj = ((List) fingerObjs).get(i);
                                                if (null != fingerObj) {
                                                    fingerprints.add("" + getintId.invoke(fingerObj));
                                                }
                                            }
                                        }
                                    } catch (NoSuchMethodException e) {
                                        e.printStackTrace();
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    // Example: expected ["1","2"] with current ["1"] reports
                                    // onFingerprintChange(["1"]) and no success. Expected [] with
                                    // current ["1","2"] reports the change but still succeeds.
                                    if (expectedFingerprints.size() != fingerprints.size()) {
                                        callback.onFingerprintChange(fingerprints);
                                        samefinger = false;
                                        if (expectedFingerprints.size() == 0) samefinger = true;
                                    } else {
                                        // With equal sizes the lists are compared position by
                                        // position, so order counts. Each mismatching position
                                        // calls onFingerprintChange again: ["1","2"] against
                                        // ["2","1"] reports the change twice and no success.
                                        for (int i = 0; i < fingerprints.size(); i++) {
                                            if (!expectedFingerprints.get(i).equals(fingerprints.get(i))) {
                                                callback.onFingerprintChange(fingerprints);
                                                samefinger = false;
                                            }
                                        }
                                    }
                                }
                                if (callback != null && samefinger)
                                    callback.onAuthenticateSucceeded();
                            }
                        }, null);
            } catch (Exception e) {
                // Failures while building the cipher or starting authenticate come back as
                // onAuthenticateError, with FINGERPRINT_ERROR_UNABLE_TO_PROCESS and the exception
                // text.
                e.printStackTrace();
                if (callback != null)
                    callback.onAuthenticateError(FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, e.toString());
            }
        }
    }

    /**
     * 结束指纹识别
     */
    public void cancelAuthenticate() {
        if (this.cancellationSignal != null) {
            this.cancellationSignal.cancel();
            // Cleared so the next callFingerPrintVerify creates a new signal, because a cancelled
            // CancellationSignal stays cancelled.
            this.cancellationSignal = null;
        }
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // After this, both managers are null, so every check returns false and
        // callFingerPrintVerify on this instance reports NO_SUPPORT.
        this.cancelAuthenticate();
        if (keyguardManager != null) {
            keyguardManager = null;
        }
        if (fingerprintManager != null) {
            fingerprintManager = null;
        }
    }

}
