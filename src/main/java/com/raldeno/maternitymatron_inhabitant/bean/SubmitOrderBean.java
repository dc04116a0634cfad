/*
 * Holds one order record as fourteen String properties, each with a plain getter and setter and
 * nothing else. Values pass through unchanged: no setter parses, trims or validates. Every getter
 * returns null until its setter has run, so callers reading a fresh instance must handle null for
 * any field. The class keeps no links between fields: the count, the amounts and the scores are
 * stored separately and never checked against one another.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class SubmitOrderBean {

    private String ueoCreateTime;
    /**
     * Kept as text even though it holds a count, so compare it only after parsing; as raw strings
     * "10" sorts before "9" because the first characters '1' and '9' are compared.
     */
    private String ueoExchangeCount;
    private String ueoGoodId;
    private String ueoId;
    private String ueoMark;
    /**
     * This field, ueoSendStatus and ueoStatus are three independent strings with no enum or
     * allowed set behind them, so any text, including null, is accepted and all interpretation
     * happens in the caller.
     */
    private String ueoOrderStatus;
    private String ueoPayTime;
    /**
     * The money fields are strings, so any arithmetic needs parsing first; new BigDecimal("12.50")
     * keeps the value exact, while adding 0.1 and 0.2 as doubles gives 0.30000000000000004.
     */
    private String ueoRealMoney;
    private String ueoRefuseReason;
    private String ueoSendStatus;
    private String ueoStatus;
    private String ueoUseMoney;
    private String ueoUseScores;
    private String ueoUserId;

    public String getUeoCreateTime() {
        return ueoCreateTime;
    }

    public void setUeoCreateTime(String ueoCreateTime) {
        this.ueoCreateTime = ueoCreateTime;
    }

    public String getUeoExchangeCount() {
        return ueoExchangeCount;
    }

    public void setUeoExchangeCount(String ueoExchangeCount) {
        this.ueoExchangeCount = ueoExchangeCount;
    }

    public String getUeoGoodId() {
        return ueoGoodId;
    }

    public void setUeoGoodId(String ueoGoodId) {
        this.ueoGoodId = ueoGoodId;
    }

    public String getUeoId() {
        return ueoId;
    }

    public void setUeoId(String ueoId) {
        this.ueoId = ueoId;
    }

    public String getUeoMark() {
        return ueoMark;
    }

    public void setUeoMark(String ueoMark) {
        this.ueoMark = ueoMark;
    }

    public String getUeoOrderStatus() {
        return ueoOrderStatus;
    }

    public void setUeoOrderStatus(String ueoOrderStatus) {
        this.ueoOrderStatus = ueoOrderStatus;
    }

    public String getUeoPayTime() {
        return ueoPayTime;
    }

    public void setUeoPayTime(String ueoPayTime) {
        this.ueoPayTime = ueoPayTime;
    }

    public String getUeoRealMoney() {
        return ueoRealMoney;
    }

    public void setUeoRealMoney(String ueoRealMoney) {
        this.ueoRealMoney = ueoRealMoney;
    }

    public String getUeoRefuseReason() {
        return ueoRefuseReason;
    }

    public void setUeoRefuseReason(String ueoRefuseReason) {
        this.ueoRefuseReason = ueoRefuseReason;
    }

    public String getUeoSendStatus() {
        return ueoSendStatus;
    }

    public void setUeoSendStatus(String ueoSendStatus) {
        this.ueoSendStatus = ueoSendStatus;
    }

    public String getUeoStatus() {
        return ueoStatus;
    }

    public void setUeoStatus(String ueoStatus) {
        this.ueoStatus = ueoStatus;
    }

    public String getUeoUseMoney() {
        return ueoUseMoney;
    }

    public void setUeoUseMoney(String ueoUseMoney) {
        this.ueoUseMoney = ueoUseMoney;
    }

    public String getUeoUseScores() {
        return ueoUseScores;
    }

    public void setUeoUseScores(String ueoUseScores) {
        this.ueoUseScores = ueoUseScores;
    }

    public String getUeoUserId() {
        return ueoUserId;
    }

    public void setUeoUserId(String ueoUserId) {
        this.ueoUserId = ueoUserId;
    }
}
