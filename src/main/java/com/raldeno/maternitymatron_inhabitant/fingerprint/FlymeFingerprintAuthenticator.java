/*
 * Runs identification through the a_2 object and reports to a FingerprintVerifier.VerifyCallback,
 * optionally checking that the enrolled ids match a caller-supplied list. startVerify opens the
 * object if needed, takes a snapshot of the enrolled ids as strings, reports support and starts
 * identification with one listener, which is created on first use and reused afterwards. A match
 * runs the list comparison before reporting success. A miss reports failure and calls startVerify
 * again with the same callback and list. The callback, the expected list and the snapshot are
 * shared fields, so the listener always sees the latest startVerify's values.
 */
package com.raldeno.maternitymatron_inhabitant.fingerprint;

import android.util.Log;

import java.util.ArrayList;

public class FlymeFingerprintAuthenticator {

    private com.b.a.a_2 fingerprintManager;
    private FingerprintVerifier.VerifyCallback callback;
    private com.b.a.a_2.l identifyListener;
    private String logTag = "FlymeFinger";
    /**
     * Null turns the check off. An empty list still reports a change when ids are enrolled, but
     * does not block success.
     */
    private ArrayList<String> expectedFingerprints;
    //当前手机内录入的指纹
    private ArrayList<String> enrolledIds = new ArrayList<>();

    /**
     * Opens the object only when none is held; later calls reuse it until cancel nulls it.
     */
    private void bindCallback(FingerprintVerifier.VerifyCallback callback) {
        if (fingerprintManager == null) {
            fingerprintManager = com.b.a.a_2.open();
        }
        this.callback = callback;
    }

    /**
     * 是否已经录入了指纹
     */
    public boolean isHadIds() {
        if (fingerprintManager == null)
            fingerprintManager = com.b.a.a_2.open();
        // Null from getIds counts as nothing enrolled; an empty array still returns true.
        return fingerprintManager.getIds() != null;
    }

    /**
     * callback is used on both branches, so it must not be null.
     */
    public void startVerify(FingerprintVerifier.VerifyCallback callback, ArrayList<String> expectedFingerprints) {
        bindCallback(callback);
        if (fingerprintManager.getIds() == null) {
            Log.d(logTag, "no fingerprints enrolled");
            callback.onSupport(false, FingerprintVerifier.SupportState.NO_FINGER);
        } else {
            enrolledIds.clear();
            for (int i : fingerprintManager.getIds()) {
                // Stored in the order getIds returns them, as decimal strings: ids {3, 7} become
                // "3", "7".
                enrolledIds.add(i + "");
            }
            this.expectedFingerprints = expectedFingerprints;
            callback.onSupport(true, FingerprintVerifier.SupportState.SUPPORT);
            // The listener reads the outer fields rather than captured values, so reusing it
            // across restarts still uses the newest callback and lists.
            if (identifyListener == null) {
                identifyListener = createIdentifyListener();
            }
            callback.onAuthenticateStart();
            fingerprintManager.startIdentify(identifyListener, fingerprintManager.getIds());
        }
    }

    private com.b.a.a_2.l createIdentifyListener() {
        return new com.b.a.a_2.l() {

            @Override
            public void onIdentified(int fid, boolean isAlmost) {

                //检测是否包含期望中的指纹
                boolean isPass = true;

                if (expectedFingerprints == null) {
                    // 不做期望的指纹检验
                } else if (expectedFingerprints.size() == enrolledIds.size()) {
                    // 录入指纹数相同
                    for (int i = 0; i < enrolledIds.size(); i++) {
                        // The comparison is by position, so the same ids in another order count as
                        // changed: expected "3","7" against enrolled "7","3" differ at both
                        // indexes.
                        if (!expectedFingerprints.get(i).equals(enrolledIds.get(i))) {
                            // 指纹不一致
                            callback.onFingerprintChange(enrolledIds);
                            isPass = false;
                        }
                    }
                } else {
                    // 指纹数量不同
                    callback.onFingerprintChange(enrolledIds);
                    //如果期望指纹为空,则跳过
                    if (expectedFingerprints.size() != 0)
                        isPass = false;
                }
                if (isPass) {
                    callback.onAuthenticateSucceeded();
                }

            }

            @Override
            public void onNoMatch() {

                Log.d(logTag, "onNoMatch! ");
                // The restart calls getIds again, so an enrolment change between attempts is
                // picked up.
                callback.onAuthenticateFailed();
                // 再次认证
                startVerify(callback, expectedFingerprints);
            }
        };
    }

    public void cancel() {
        if (fingerprintManager != null) {
            // Nulling lets the next startVerify or isHadIds open a fresh object.
            fingerprintManager.release();
            fingerprintManager = null;
        }
    }

}
