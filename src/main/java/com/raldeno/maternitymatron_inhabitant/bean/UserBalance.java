/*
 * Holds one user's balance record as six string fields with plain getters and setters and no
 * logic.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class UserBalance {

    /**
     * The balance is a string, so displaying it needs no conversion, but adding, comparing or
     * checking it against zero requires parsing first. A null or malformed value is passed through
     * unchanged.
     */
    private String ubiBalance;
    /**
     * Balance status and record status are separate fields; setting one does not affect the other.
     */
    private String ubiBalanceStatus;
    private String ubiCreateTime;
    private String ubiId;
    private String ubiStatus;
    private String ubiUserId;

    public String getUbiBalance() {
        return ubiBalance;
    }

    public void setUbiBalance(String ubiBalance) {
        this.ubiBalance = ubiBalance;
    }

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
