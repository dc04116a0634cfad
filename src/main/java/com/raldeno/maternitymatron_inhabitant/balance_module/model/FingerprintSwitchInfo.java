/*
 * Holds two switch states as strings, one for fingerprint and one for payment password, with plain
 * getters and setters; values are stored as given and never turned into booleans.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module.model;

/**
 * 指纹状态
 */
public class FingerprintSwitchInfo {

    private String isOpenFinger;
    private String isOpenPayPassword;

    public String getIsOpenFinger() {
        return isOpenFinger;
    }

    public void setIsOpenFinger(String isOpenFinger) {
        this.isOpenFinger = isOpenFinger;
    }

    public String getIsOpenPayPassword() {
        return isOpenPayPassword;
    }

    public void setIsOpenPayPassword(String isOpenPayPassword) {
        this.isOpenPayPassword = isOpenPayPassword;
    }
}
