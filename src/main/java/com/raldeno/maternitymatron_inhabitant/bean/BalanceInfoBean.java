/*
 * Holds a user's balance record as six string fields with plain getters and setters; nothing here
 * validates or converts them.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class BalanceInfoBean {

    /**
     * 余额
     */
    private String ubiBalance;

    /**
     * 状态
     */
    private String ubiBalanceStatus;

    /**
     * 创建时间
     */
    private String ubiCreateTime;

    /**
     * 主键ID
     */
    private String ubiId;

    /**
     * 状态
     */
    private String ubiStatus;

    /**
     * 用户ID
     */
    private String ubiUserId;

    /**
     * The balance comes back as text, so callers must parse it before comparing or adding, and
     * must handle null when the field was never set.
     */
    public String getUbiBalance() {
        return ubiBalance;
    }

    public void setUbiBalance(String ubiBalance) {
        this.ubiBalance = ubiBalance;
    }

    /**
     * This field and ubiStatus carry the same comment text, yet they are separate values that are
     * set independently.
     */
    public String getUbiBalanceStatus() {
        return ubiBalanceStatus;
    }

    public void setUbiBalanceStatus(String ubiBalanceStatus) {
        this.ubiBalanceStatus = ubiBalanceStatus;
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
