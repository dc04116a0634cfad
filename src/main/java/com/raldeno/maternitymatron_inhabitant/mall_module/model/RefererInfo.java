/*
 * Carries a referer's real code and a hidden form of it. The checkout screen shows the hidden form
 * and submits the real code unless the user types another.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 推荐人
 */
public class RefererInfo extends JsonHelper implements Serializable {
    /**
     * refererCode	推荐人编号
     * refererHideCode	隐藏后的推荐码
     */
    private String refererCode;
    /**
     * Shown in the referral field, and compared with that field's text in submitOrder to detect an
     * unchanged entry.
     */
    private String refererHideCode;

    public String getRefererCode() {
        return refererCode;
    }

    public void setRefererCode(String refererCode) {
        this.refererCode = refererCode;
    }

    public String getRefererHideCode() {
        return refererHideCode;
    }

    public void setRefererHideCode(String refererHideCode) {
        this.refererHideCode = refererHideCode;
    }
}
