/*
 * Holds one balance change entry as eleven string fields, each with a plain getter and setter and
 * no other logic. The bct-prefixed fields and the ubr-prefixed fields sit side by side in one flat
 * object, so a single instance carries both sets of values. Nothing is validated or converted, and
 * every field stays null until its setter is called.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class BalanceChangeRecord {

    private String bctChangeType;
    private String bctChangeTypeDesc;
    private String bctName;
    private String ubrBalanceId;
    /**
     * The before, after and count values are kept as text. Any arithmetic on them needs parsing by
     * the caller, and a null or non-numeric value reaches the caller unchanged.
     */
    private String ubrChangeAfter;
    private String ubrChangeBefore;
    private String ubrChangeCount;
    /**
     * The creation time is a plain string, and no format is enforced here.
     */
    private String ubrCreateTime;
    private String ubrId;
    private String ubrMark;
    private String ubrTypeId;

    public String getBctChangeType() {
        return bctChangeType;
    }

    public void setBctChangeType(String bctChangeType) {
        this.bctChangeType = bctChangeType;
    }

    public String getBctChangeTypeDesc() {
        return bctChangeTypeDesc;
    }

    public void setBctChangeTypeDesc(String bctChangeTypeDesc) {
        this.bctChangeTypeDesc = bctChangeTypeDesc;
    }

    public String getBctName() {
        return bctName;
    }

    public void setBctName(String bctName) {
        this.bctName = bctName;
    }

    public String getUbrBalanceId() {
        return ubrBalanceId;
    }

    public void setUbrBalanceId(String ubrBalanceId) {
        this.ubrBalanceId = ubrBalanceId;
    }

    public String getUbrChangeAfter() {
        return ubrChangeAfter;
    }

    public void setUbrChangeAfter(String ubrChangeAfter) {
        this.ubrChangeAfter = ubrChangeAfter;
    }

    public String getUbrChangeBefore() {
        return ubrChangeBefore;
    }

    public void setUbrChangeBefore(String ubrChangeBefore) {
        this.ubrChangeBefore = ubrChangeBefore;
    }

    public String getUbrChangeCount() {
        return ubrChangeCount;
    }

    public void setUbrChangeCount(String ubrChangeCount) {
        this.ubrChangeCount = ubrChangeCount;
    }

    public String getUbrCreateTime() {
        return ubrCreateTime;
    }

    public void setUbrCreateTime(String ubrCreateTime) {
        this.ubrCreateTime = ubrCreateTime;
    }

    public String getUbrId() {
        return ubrId;
    }

    public void setUbrId(String ubrId) {
        this.ubrId = ubrId;
    }

    public String getUbrMark() {
        return ubrMark;
    }

    public void setUbrMark(String ubrMark) {
        this.ubrMark = ubrMark;
    }

    public String getUbrTypeId() {
        return ubrTypeId;
    }

    public void setUbrTypeId(String ubrTypeId) {
        this.ubrTypeId = ubrTypeId;
    }
}
