/*
 * Holds one goods order as a good reference plus sixteen strings, with Ueo-prefixed accessors over
 * unprefixed fields. It has the same fields and accessor names as ExchangeDetail without the
 * logistic record, but the two share no supertype.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class GoodsOrder
{

    /**
     * good is the only non-String field and stays null until setGood is called.
     */
    private ExchangeOrder good;
    private String createTime;
    private String exchangeCount;
    private String goodId;
    private String id;
    private String mark;
    private String orderStatus;
    private String orderStatusDesc;
    private String payTime;
    /**
     * realMoney and useMoney are text; parse them before arithmetic, since joining "5" and "10" as
     * strings gives "510", not 15.
     */
    private String realMoney;
    private String refuseReason;
    private String sendStatus;
    private String sendStatusDesc;
    /**
     * status, orderStatus and sendStatus are three separate fields, each with its own setter;
     * nothing here derives one from another.
     */
    private String status;
    private String useMoney;
    private String useScores;
    private String userId;

    public ExchangeOrder getGood() {
        return good;
    }

    public void setGood(ExchangeOrder good) {
        this.good = good;
    }

    /**
     * Each accessor reads or writes the field whose name drops the Ueo prefix, so JavaBeans tools
     * see ueoCreateTime while field-based mapping sees createTime.
     */
    public String getUeoCreateTime() {
        return createTime;
    }

    public void setUeoCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUeoExchangeCount() {
        return exchangeCount;
    }

    public void setUeoExchangeCount(String exchangeCount) {
        this.exchangeCount = exchangeCount;
    }

    public String getUeoGoodId() {
        return goodId;
    }

    public void setUeoGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getUeoId() {
        return id;
    }

    public void setUeoId(String id) {
        this.id = id;
    }

    public String getUeoMark() {
        return mark;
    }

    public void setUeoMark(String mark) {
        this.mark = mark;
    }

    public String getUeoOrderStatus() {
        return orderStatus;
    }

    public void setUeoOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getUeoOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setUeoOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getUeoPayTime() {
        return payTime;
    }

    public void setUeoPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getUeoRealMoney() {
        return realMoney;
    }

    public void setUeoRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public String getUeoRefuseReason() {
        return refuseReason;
    }

    public void setUeoRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getUeoSendStatus() {
        return sendStatus;
    }

    public void setUeoSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getUeoSendStatusDesc() {
        return sendStatusDesc;
    }

    public void setUeoSendStatusDesc(String sendStatusDesc) {
        this.sendStatusDesc = sendStatusDesc;
    }

    public String getUeoStatus() {
        return status;
    }

    public void setUeoStatus(String status) {
        this.status = status;
    }

    public String getUeoUseMoney() {
        return useMoney;
    }

    public void setUeoUseMoney(String useMoney) {
        this.useMoney = useMoney;
    }

    public String getUeoUseScores() {
        return useScores;
    }

    public void setUeoUseScores(String useScores) {
        this.useScores = useScores;
    }

    public String getUeoUserId() {
        return userId;
    }

    public void setUeoUserId(String userId) {
        this.userId = userId;
    }



}
