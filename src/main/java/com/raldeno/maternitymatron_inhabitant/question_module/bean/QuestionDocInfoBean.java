/*
 * Flat record of 21 String fields: doctorName, doctorDesc, headImage and hospitalName, followed by
 * qdi-prefixed ids, counters, status values, a maximum, an average reply time and a unit price.
 * Each field has one getter and one setter and nothing else. So there is no validation, no default
 * other than null, and no relation enforced between fields. Accessor order differs from field
 * declaration order, which has no effect on behavior.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

public class QuestionDocInfoBean {

    private String doctorDesc;
    private String doctorName;
    private String headImage;
    private String hospitalName;
    /**
     * Every counter here, including qdiAnswerCount, qdiFollowCount and qdiListenerCount, is text.
     * Compared as Strings, "100" ranks below "99", so parse before sorting or summing.
     */
    private String qdiAnswerCount;
    private String qdiAnswerProfitCount;
    private String qdiCreateTime;
    private String qdiDoctorId;
    private String qdiFollowCount;
    private String qdiId;
    /**
     * qdiIsOpenService and qdiStatus are String values, not booleans, so callers test them by text
     * comparison.
     */
    private String qdiIsOpenService;
    private String qdiListenerCount;
    private String qdiMark;
    /**
     * qdiMaxSign and qdiSignCount are separate Strings, and nothing in this class compares one
     * against the other.
     */
    private String qdiMaxSign;
    /**
     * Stored exactly as given; this class never recomputes it from the other fields.
     */
    private String qdiReplyAvgTime;
    private String qdiServiceTimes;
    private String qdiSignCount;
    private String qdiSignHistoryCount;
    private String qdiSignProfitCount;
    private String qdiStatus;
    /**
     * Price kept as a String, so an empty or non-numeric value is accepted here. It fails only
     * when a caller parses it, for example with a NumberFormatException from Double.parseDouble.
     */
    private String qdiUnitPrice;

    public String getDoctorDesc() {
        return doctorDesc;
    }

    public void setDoctorDesc(String doctorDesc) {
        this.doctorDesc = doctorDesc;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    /**
     * qdiAnswerProfitCount and qdiSignProfitCount are independent text values; neither is derived
     * from qdiAnswerCount, qdiSignCount or qdiUnitPrice here.
     */
    public String getQdiAnswerProfitCount() {
        return qdiAnswerProfitCount;
    }

    public void setQdiAnswerProfitCount(String qdiAnswerProfitCount) {
        this.qdiAnswerProfitCount = qdiAnswerProfitCount;
    }

    public String getQdiServiceTimes() {
        return qdiServiceTimes;
    }

    public void setQdiServiceTimes(String qdiServiceTimes) {
        this.qdiServiceTimes = qdiServiceTimes;
    }

    public String getQdiSignHistoryCount() {
        return qdiSignHistoryCount;
    }

    public void setQdiSignHistoryCount(String qdiSignHistoryCount) {
        this.qdiSignHistoryCount = qdiSignHistoryCount;
    }

    public String getQdiSignProfitCount() {
        return qdiSignProfitCount;
    }

    public void setQdiSignProfitCount(String qdiSignProfitCount) {
        this.qdiSignProfitCount = qdiSignProfitCount;
    }

    public String getQdiAnswerCount() {
        return qdiAnswerCount;
    }

    public void setQdiAnswerCount(String qdiAnswerCount) {
        this.qdiAnswerCount = qdiAnswerCount;
    }

    public String getQdiCreateTime() {
        return qdiCreateTime;
    }

    public void setQdiCreateTime(String qdiCreateTime) {
        this.qdiCreateTime = qdiCreateTime;
    }

    public String getQdiDoctorId() {
        return qdiDoctorId;
    }

    public void setQdiDoctorId(String qdiDoctorId) {
        this.qdiDoctorId = qdiDoctorId;
    }

    public String getQdiFollowCount() {
        return qdiFollowCount;
    }

    public void setQdiFollowCount(String qdiFollowCount) {
        this.qdiFollowCount = qdiFollowCount;
    }

    public String getQdiId() {
        return qdiId;
    }

    public void setQdiId(String qdiId) {
        this.qdiId = qdiId;
    }

    public String getQdiIsOpenService() {
        return qdiIsOpenService;
    }

    public void setQdiIsOpenService(String qdiIsOpenService) {
        this.qdiIsOpenService = qdiIsOpenService;
    }

    public String getQdiListenerCount() {
        return qdiListenerCount;
    }

    public void setQdiListenerCount(String qdiListenerCount) {
        this.qdiListenerCount = qdiListenerCount;
    }

    public String getQdiMark() {
        return qdiMark;
    }

    public void setQdiMark(String qdiMark) {
        this.qdiMark = qdiMark;
    }

    public String getQdiMaxSign() {
        return qdiMaxSign;
    }

    public void setQdiMaxSign(String qdiMaxSign) {
        this.qdiMaxSign = qdiMaxSign;
    }

    public String getQdiReplyAvgTime() {
        return qdiReplyAvgTime;
    }

    public void setQdiReplyAvgTime(String qdiReplyAvgTime) {
        this.qdiReplyAvgTime = qdiReplyAvgTime;
    }

    public String getQdiSignCount() {
        return qdiSignCount;
    }

    public void setQdiSignCount(String qdiSignCount) {
        this.qdiSignCount = qdiSignCount;
    }

    public String getQdiStatus() {
        return qdiStatus;
    }

    public void setQdiStatus(String qdiStatus) {
        this.qdiStatus = qdiStatus;
    }

    /**
     * Returns null until setQdiUnitPrice is called, since no constructor assigns any field.
     */
    public String getQdiUnitPrice() {
        return qdiUnitPrice;
    }

    public void setQdiUnitPrice(String qdiUnitPrice) {
        this.qdiUnitPrice = qdiUnitPrice;
    }
}
