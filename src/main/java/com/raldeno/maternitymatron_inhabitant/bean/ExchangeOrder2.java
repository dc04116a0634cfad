/*
 * Represents one exchange order with fourteen string fields covering the good, quantity, money and
 * scores used, pay time and several status values. Each field has a "Ueo"-prefixed getter and
 * setter that only store and return references. Nothing here converts, totals or validates, so the
 * relation between realMoney, useMoney and useScores is left to callers.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 * 兑换订单的实体类
 */
public class ExchangeOrder2 {

    private String createTime;
    /**
     * The quantity is text, so a caller doing arithmetic must parse it and deal with null or
     * non-numeric values.
     */
    private String exchangeCount;
    private String goodId;
    private String id;
    private String mark;
    /**
     * Three separate status strings sit side by side: orderStatus, sendStatus and status. No code
     * here ties them together, so each must be read on its own.
     */
    private String orderStatus;
    /**
     * Money amounts are kept as strings, which preserves the exact text received, e.g. "12.50".
     * Any sum or comparison must parse them first.
     */
    private String realMoney;
    private String refuseReason;
    private String sendStatus;
    private String status;
    private String useMoney;
    private String useScores;
    private String payTime;
    private String userId;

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

    public String getUeoPayTime() {
        return payTime;
    }

    public void setUeoPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getUeoUserId() {
        return userId;
    }

    public void setUeoUserId(String userId) {
        this.userId = userId;
    }
}
