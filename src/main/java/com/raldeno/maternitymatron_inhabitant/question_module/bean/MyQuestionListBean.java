/*
 * Data holder for one entry of the user's question list: the answering doctor's display fields,
 * the question price, the question record's ua-prefixed fields, a signed flag and the reply
 * voices. All accessors are plain get and set, and unset fields and the list are null. Every
 * scalar field is a String, so nothing here is parsed or range-checked.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

import java.util.List;

/**
 * 问题列表
 */

public class MyQuestionListBean {

    private String doctorHeadImage; //医生头像
    private String doctorName;  //姓名
    private String hospitalName;    //医院
    /**
     * Kept as a String, so comparing or summing prices requires parsing first, and a missing price
     * is null rather than 0.
     */
    private String questionPrice;   //问题价格
    private String uaAuthorId;
    private String uaContent;
    private String uaContentType;
    private String uaCreateTime;
    private String uaId;
    /**
     * Yes/no-style fields such as uaIsAppend, uaIsImageOpen and uaIsOpen are text; compare them
     * with equals, since == on Strings tests identity.
     */
    private String uaIsAppend;
    private String uaIsImageOpen;
    private String uaIsOpen;
    /**
     * Counts are text here too; for example, comparing "9" and "10" as strings puts "10" first.
     */
    private String uaListenerCount;
    private String uaMark;
    private String uaQuestionId;
    private String uaReplyAnswerId;
    private String uaReplyStatus;
    /**
     * A String here, while MyHeardQuestionBean types the same field as Object, so code that moves
     * values between the two must convert them.
     */
    private String uaReplyTime;
    private String uaStatus;
    private String uaTargetId;
    /**
     * This field is not present in MyHeardQuestionBean, and it is held as text like the other
     * flags.
     */
    private String userIsSigned;
    /**
     * Null until setReplyVoices is called. The reference is stored as given, so the caller's later
     * edits to the list show through getReplyVoices.
     */
    private List<ReplayVoiceBean> replyVoices;  //答复语音

    public String getDoctorHeadImage() {
        return doctorHeadImage;
    }

    public void setDoctorHeadImage(String doctorHeadImage) {
        this.doctorHeadImage = doctorHeadImage;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    /**
     * Returns null when no price was set.
     */
    public String getQuestionPrice() {
        return questionPrice;
    }

    public void setQuestionPrice(String questionPrice) {
        this.questionPrice = questionPrice;
    }

    public String getUaAuthorId() {
        return uaAuthorId;
    }

    public void setUaAuthorId(String uaAuthorId) {
        this.uaAuthorId = uaAuthorId;
    }

    public String getUaContent() {
        return uaContent;
    }

    public void setUaContent(String uaContent) {
        this.uaContent = uaContent;
    }

    public String getUaContentType() {
        return uaContentType;
    }

    public void setUaContentType(String uaContentType) {
        this.uaContentType = uaContentType;
    }

    public String getUaCreateTime() {
        return uaCreateTime;
    }

    public void setUaCreateTime(String uaCreateTime) {
        this.uaCreateTime = uaCreateTime;
    }

    public String getUaId() {
        return uaId;
    }

    public void setUaId(String uaId) {
        this.uaId = uaId;
    }

    public String getUaIsAppend() {
        return uaIsAppend;
    }

    public void setUaIsAppend(String uaIsAppend) {
        this.uaIsAppend = uaIsAppend;
    }

    public String getUaIsImageOpen() {
        return uaIsImageOpen;
    }

    public void setUaIsImageOpen(String uaIsImageOpen) {
        this.uaIsImageOpen = uaIsImageOpen;
    }

    public String getUaIsOpen() {
        return uaIsOpen;
    }

    public void setUaIsOpen(String uaIsOpen) {
        this.uaIsOpen = uaIsOpen;
    }

    public String getUaListenerCount() {
        return uaListenerCount;
    }

    public void setUaListenerCount(String uaListenerCount) {
        this.uaListenerCount = uaListenerCount;
    }

    public String getUaMark() {
        return uaMark;
    }

    public void setUaMark(String uaMark) {
        this.uaMark = uaMark;
    }

    public String getUaQuestionId() {
        return uaQuestionId;
    }

    public void setUaQuestionId(String uaQuestionId) {
        this.uaQuestionId = uaQuestionId;
    }

    public String getUaReplyAnswerId() {
        return uaReplyAnswerId;
    }

    public void setUaReplyAnswerId(String uaReplyAnswerId) {
        this.uaReplyAnswerId = uaReplyAnswerId;
    }

    public String getUaReplyStatus() {
        return uaReplyStatus;
    }

    public void setUaReplyStatus(String uaReplyStatus) {
        this.uaReplyStatus = uaReplyStatus;
    }

    /**
     * Returns the raw String with no date parsing or formatting.
     */
    public String getUaReplyTime() {
        return uaReplyTime;
    }

    public void setUaReplyTime(String uaReplyTime) {
        this.uaReplyTime = uaReplyTime;
    }

    public String getUaStatus() {
        return uaStatus;
    }

    public void setUaStatus(String uaStatus) {
        this.uaStatus = uaStatus;
    }

    public String getUaTargetId() {
        return uaTargetId;
    }

    public void setUaTargetId(String uaTargetId) {
        this.uaTargetId = uaTargetId;
    }

    /**
     * Returns the raw text and leaves its meaning to the caller.
     */
    public String getUserIsSigned() {
        return userIsSigned;
    }

    public void setUserIsSigned(String userIsSigned) {
        this.userIsSigned = userIsSigned;
    }

    public List<ReplayVoiceBean> getReplyVoices() {
        return replyVoices;
    }

    /**
     * Assigns the list without copying; passing null clears it.
     */
    public void setReplyVoices(List<ReplayVoiceBean> replyVoices) {
        this.replyVoices = replyVoices;
    }

}
