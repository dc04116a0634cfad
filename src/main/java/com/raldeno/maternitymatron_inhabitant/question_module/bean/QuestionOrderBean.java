/*
 * Carries one question order as eleven strings with plain getters and setters and no logic, so
 * every value, including money, unit price, buy count and creation time, reaches callers as
 * unparsed text. Unlike QuestionInfo it neither extends JsonHelper nor implements Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

/**
 * @描述 ：问答订单实体
 */

public class QuestionOrderBean {

    /**
     * No field is initialised, so any value never set reads as null; callers doing arithmetic must
     * parse the text and handle null or non-numeric values themselves.
     */
    private String qoAwayId;
    private String qoBuyCount;
    private String qoCreateTime;
    private String qoId;
    private String qoMoney;
    private String qoOrderNo;
    private String qoOrderStatus;
    /**
     * qoOrderStatus and qoStatus are two separate strings, and nothing in this class checks one
     * against the other.
     */
    private String qoStatus;
    private String qoTargetId;
    private String qoUnitPrice;
    private String qoUserId;

    public String getQoAwayId() {
        return qoAwayId;
    }

    public void setQoAwayId(String qoAwayId) {
        this.qoAwayId = qoAwayId;
    }

    public String getQoBuyCount() {
        return qoBuyCount;
    }

    public void setQoBuyCount(String qoBuyCount) {
        this.qoBuyCount = qoBuyCount;
    }

    public String getQoCreateTime() {
        return qoCreateTime;
    }

    public void setQoCreateTime(String qoCreateTime) {
        this.qoCreateTime = qoCreateTime;
    }

    public String getQoId() {
        return qoId;
    }

    public void setQoId(String qoId) {
        this.qoId = qoId;
    }

    /**
     * Returned exactly as stored, with no currency formatting, rounding or parsing in this bean.
     */
    public String getQoMoney() {
        return qoMoney;
    }

    public void setQoMoney(String qoMoney) {
        this.qoMoney = qoMoney;
    }

    public String getQoOrderNo() {
        return qoOrderNo;
    }

    public void setQoOrderNo(String qoOrderNo) {
        this.qoOrderNo = qoOrderNo;
    }

    public String getQoOrderStatus() {
        return qoOrderStatus;
    }

    public void setQoOrderStatus(String qoOrderStatus) {
        this.qoOrderStatus = qoOrderStatus;
    }

    public String getQoStatus() {
        return qoStatus;
    }

    public void setQoStatus(String qoStatus) {
        this.qoStatus = qoStatus;
    }

    public String getQoTargetId() {
        return qoTargetId;
    }

    public void setQoTargetId(String qoTargetId) {
        this.qoTargetId = qoTargetId;
    }

    public String getQoUnitPrice() {
        return qoUnitPrice;
    }

    public void setQoUnitPrice(String qoUnitPrice) {
        this.qoUnitPrice = qoUnitPrice;
    }

    public String getQoUserId() {
        return qoUserId;
    }

    public void setQoUserId(String qoUserId) {
        this.qoUserId = qoUserId;
    }

}
