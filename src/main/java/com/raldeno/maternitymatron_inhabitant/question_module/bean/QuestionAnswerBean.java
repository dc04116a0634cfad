/*
 * Plain holder for a flat record: ua-prefixed ids, content, status and time strings, doctor and
 * user names and head images, question purchase flags and prices, and lists of ImageBean and
 * ReplayVoiceBean. It has only the implicit constructor and no logic, and each private field is
 * reached only through its own getter and setter. QuestionDetailBean keeps a list of these in its
 * answers field. Unlike QianyueType, it neither extends JsonHelper nor implements Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

import java.util.List;

public class QuestionAnswerBean {
    private String doctorHeadImage;
    private String doctorName;
    private String hospitalName;
    /**
     * Starts null, not empty, so code that iterates images needs a null check until setImages has
     * been called.
     */
    private List<ImageBean> images;
    /**
     * questionBuyPrice and voiceBuyPrice are Strings, so any arithmetic or comparison needs
     * parsing first. A null or non-numeric value is accepted here and fails only where it is
     * parsed.
     */
    private String questionBuyPrice;
    /**
     * questionIsBuy and questionIsFree are primitive booleans that default to false, so an unset
     * flag reads the same as an explicit false.
     */
    private boolean questionIsBuy;
    private boolean questionIsFree;
    /**
     * Like images, this list starts null until setReplyVoices is called.
     */
    private List<ReplayVoiceBean> replyVoices;
    private String uaAuthorId;
    private String uaContent;
    private String uaContentType;
    private String uaCreateTime;
    private String uaId;
    /**
     * uaIsAppend, uaListenerCount and the status-like ua fields are Strings, not booleans or
     * numbers, so callers compare or parse the text themselves.
     */
    private String uaIsAppend;
    /**
     * Because this count is text, sorting on it as a String puts "10" before "9"; parse it to a
     * number first.
     */
    private String uaListenerCount;
    private String uaMark;
    private String uaQuestionId;
    private String uaReplyAnswerId;
    private String uaReplyStatus;
    private String uaStatus;
    private String uaTargetId;
    private String userHeadImage;
    /**
     * userIsSigned is a String, unlike the boolean question flags above, so it is tested by text
     * comparison, not as a boolean.
     */
    private String userIsSigned;
    private String userName;
    private String voiceBuyPrice;

    public String getQuestionBuyPrice() {
        return questionBuyPrice;
    }

    public void setQuestionBuyPrice(String questionBuyPrice) {
        this.questionBuyPrice = questionBuyPrice;
    }

    public boolean isQuestionIsBuy() {
        return questionIsBuy;
    }

    public void setQuestionIsBuy(boolean questionIsBuy) {
        this.questionIsBuy = questionIsBuy;
    }

    public boolean isQuestionIsFree() {
        return questionIsFree;
    }

    public void setQuestionIsFree(boolean questionIsFree) {
        this.questionIsFree = questionIsFree;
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

    public String getVoiceBuyPrice() {
        return voiceBuyPrice;
    }

    public void setVoiceBuyPrice(String voiceBuyPrice) {
        this.voiceBuyPrice = voiceBuyPrice;
    }

    public String getDoctorHeadImage() {
        return doctorHeadImage;
    }

    public void setDoctorHeadImage(String doctorHeadImage) {
        this.doctorHeadImage = doctorHeadImage;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's images.
     */
    public List<ImageBean> getImages() {
        return images;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getImages.
     */
    public void setImages(List<ImageBean> images) {
        this.images = images;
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

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserIsSigned() {
        return userIsSigned;
    }

    public void setUserIsSigned(String userIsSigned) {
        this.userIsSigned = userIsSigned;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Hands back the same list object that setReplyVoices stored, with the same shared-reference
     * effect as getImages.
     */
    public List<ReplayVoiceBean> getReplyVoices() {
        return replyVoices;
    }

    public void setReplyVoices(List<ReplayVoiceBean> replyVoices) {
        this.replyVoices = replyVoices;
    }
}
