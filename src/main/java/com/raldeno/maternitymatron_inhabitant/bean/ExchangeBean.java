/*
 * Holds one exchange order as a flat set of strings plus the linked goods record in good. Every
 * ueo field is a String, including counts, money and scores, so numeric use needs parsing, for
 * example Integer.parseInt("3") for the count, and a null or non-numeric value makes that parse
 * throw. ExchangeOrderDetailBean declares the same ueo fields plus logistics but shares no
 * superclass with this one, so a field added to one class must be added to the other by hand.
 * Unlike the exam beans, this class is not Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class ExchangeBean {

    /**
     * Uses the same IntegralShopDetailBean type as the good field of ExchangeOrderDetailBean.
     */
    private IntegralShopDetailBean good;
    private String ueoCreateTime;
    private String ueoExchangeCount;
    private String ueoGoodId;
    private String ueoId;
    private String ueoMark;
    /**
     * Each status code and its description are separate fields: setting ueoOrderStatus leaves
     * ueoOrderStatusDesc unchanged, and the send-status pair works the same way.
     */
    private String ueoOrderStatus;
    private String ueoOrderStatusDesc;
    private String ueoPayTime;
    /**
     * ueoRealMoney, ueoUseMoney and ueoUseScores are text, so compare them numerically only after
     * parsing, since as strings "10" sorts before "9".
     */
    private String ueoRealMoney;
    /**
     * Stays null unless the caller sets it, and no code here ties it to any particular status.
     */
    private String ueoRefuseReason;
    private String ueoSendStatus;
    private String ueoSendStatusDesc;
    private String ueoStatus;
    private String ueoUseMoney;
    private String ueoUseScores;
    private String ueoUserId;

    public IntegralShopDetailBean getGood() {
        return good;
    }

    public void setGood(IntegralShopDetailBean good) {
        this.good = good;
    }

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

    public String getUeoOrderStatusDesc() {
        return ueoOrderStatusDesc;
    }

    public void setUeoOrderStatusDesc(String ueoOrderStatusDesc) {
        this.ueoOrderStatusDesc = ueoOrderStatusDesc;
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

    public String getUeoSendStatusDesc() {
        return ueoSendStatusDesc;
    }

    public void setUeoSendStatusDesc(String ueoSendStatusDesc) {
        this.ueoSendStatusDesc = ueoSendStatusDesc;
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
