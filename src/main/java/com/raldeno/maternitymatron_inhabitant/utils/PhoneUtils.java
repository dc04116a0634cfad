/*
 * Forwards to CommonUtils.isPhoneNO, so the number rule lives in one place.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

/**
 * Phone number checks.
 */
public class PhoneUtils {

    /**
     * The app's mobile number rule (CommonUtils.isPhoneNO): 11 digits starting with 1.
     */
    public static boolean isPhoneNum(String phone) {
        return CommonUtils.isPhoneNO(phone);
    }
}
