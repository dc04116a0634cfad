/*
 * Holds one withdrawal record as ten string properties with plain getters and setters and no
 * validation or conversion. Unlike VisitApplyInfo it neither extends JsonHelper nor implements
 * Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class WithdrawRecordBean {

    private String bcBankCardId;
    /**
     * The amount is kept as a String, so any parsing or arithmetic is left to callers.
     */
    private String bcCashMoney;
    private String bcCashNo;
    /**
     * The status code and its description below are separate fields; nothing here keeps the
     * description in step with the code.
     */
    private String bcCashStatus;
    private String bcCashStatusDesc;
    private String bcCreateTime;
    private String bcId;
    private String bcMark;
    private String bcStatus;
    /**
     * Owner id as text; not checked against any user here.
     */
    private String bcUserId;

    public String getBcBankCardId() {
        return bcBankCardId;
    }

    public void setBcBankCardId(String bcBankCardId) {
        this.bcBankCardId = bcBankCardId;
    }

    public String getBcCashMoney() {
        return bcCashMoney;
    }

    public void setBcCashMoney(String bcCashMoney) {
        this.bcCashMoney = bcCashMoney;
    }

    public String getBcCashNo() {
        return bcCashNo;
    }

    public void setBcCashNo(String bcCashNo) {
        this.bcCashNo = bcCashNo;
    }

    public String getBcCashStatus() {
        return bcCashStatus;
    }

    public void setBcCashStatus(String bcCashStatus) {
        this.bcCashStatus = bcCashStatus;
    }

    public String getBcCashStatusDesc() {
        return bcCashStatusDesc;
    }

    public void setBcCashStatusDesc(String bcCashStatusDesc) {
        this.bcCashStatusDesc = bcCashStatusDesc;
    }

    public String getBcCreateTime() {
        return bcCreateTime;
    }

    public void setBcCreateTime(String bcCreateTime) {
        this.bcCreateTime = bcCreateTime;
    }

    public String getBcId() {
        return bcId;
    }

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public String getBcMark() {
        return bcMark;
    }

    public void setBcMark(String bcMark) {
        this.bcMark = bcMark;
    }

    public String getBcStatus() {
        return bcStatus;
    }

    public void setBcStatus(String bcStatus) {
        this.bcStatus = bcStatus;
    }

    public String getBcUserId() {
        return bcUserId;
    }

    public void setBcUserId(String bcUserId) {
        this.bcUserId = bcUserId;
    }
}
