/*
 * Carries one bank card's details as eight string fields with matching getters and setters and no
 * logic of its own. Implementing Serializable lets a whole instance be written out or passed
 * between components in one piece, since every field is a String.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;

public class BankCard implements Serializable{

    private String ubiBankName;
    /**
     * Kept as a String rather than a number, so leading zeros and long digit runs survive
     * unchanged; no format check is made.
     */
    private String ubiCardNo;
    private String ubiCreateTime;
    private String ubiId;
    private String ubiOpenBank;
    private String ubiRealName;
    /**
     * Status is free text here, and no set of allowed values is checked.
     */
    private String ubiStatus;
    private String ubiUserId;

    public String getUbiBankName() {
        return ubiBankName;
    }

    public void setUbiBankName(String ubiBankName) {
        this.ubiBankName = ubiBankName;
    }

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
