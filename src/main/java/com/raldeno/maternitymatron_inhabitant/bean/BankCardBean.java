/*
 * Holds one bound bank card with bank name, card number, opening branch, holder name, status and
 * owning user, all as strings. It implements Serializable, so an instance can travel in an Intent
 * or Bundle between screens.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;

public class BankCardBean implements Serializable{

    /**
     * 银行名称
     */
    private String ubiBankName;

    /**
     * 银行卡号
     */
    private String ubiCardNo;

    /**
     * 创建时间
     */
    private String ubiCreateTime;

    /**
     * 银行卡id
     */
    private String ubiId;

    /**
     * 开户行
     */
    private String ubiOpenBank;

    /**
     * 持卡人名称
     */
    private String ubiRealName;

    /**
     * 银行卡状态
     */
    private String ubiStatus;

    /**
     * 用户id
     */
    private String ubiUserId;

    public String getUbiBankName() {
        return ubiBankName;
    }

    public void setUbiBankName(String ubiBankName) {
        this.ubiBankName = ubiBankName;
    }

    /**
     * The full card number is returned as stored. No masking or formatting happens in this class,
     * so any display that hides digits has to do that itself.
     */
    public String getUbiCardNo() {
        return ubiCardNo;
    }

    public void setUbiCardNo(String ubiCardNo) {
        this.ubiCardNo = ubiCardNo;
    }

    public String getUbiCreateTime() {
        return ubiCreateTime;
    }

    public void setUbiCreateTime(String ubiCreateTime) {
        this.ubiCreateTime = ubiCreateTime;
    }

    public String getUbiId() {
        return ubiId;
    }

    public void setUbiId(String ubiId) {
        this.ubiId = ubiId;
    }

    public String getUbiOpenBank() {
        return ubiOpenBank;
    }

    public void setUbiOpenBank(String ubiOpenBank) {
        this.ubiOpenBank = ubiOpenBank;
    }

    public String getUbiRealName() {
        return ubiRealName;
    }

    public void setUbiRealName(String ubiRealName) {
        this.ubiRealName = ubiRealName;
    }

    /**
     * Status is a string with no values defined here, so callers compare text.
     */
    public String getUbiStatus() {
        return ubiStatus;
    }

    public void setUbiStatus(String ubiStatus) {
        this.ubiStatus = ubiStatus;
    }

    public String getUbiUserId() {
        return ubiUserId;
    }

    public void setUbiUserId(String ubiUserId) {
        this.ubiUserId = ubiUserId;
    }
}
