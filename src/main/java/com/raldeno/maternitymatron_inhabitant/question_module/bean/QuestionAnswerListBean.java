/*
 * Flat record with the same 25 fields and accessors as QuestionAnswerBean, plus questionIsOwner
 * and uaReplyTime. It is written as a separate class, not a subclass. Because nothing links the
 * two types, a field added to or renamed in one is not picked up by the other, and neither class
 * converts into the other. Like its counterpart, it has only the implicit constructor, holds
 * Strings for ids, counts, prices and times, and contains no logic beyond getters and setters.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

import java.util.List;

public class QuestionAnswerListBean {
    private String doctorHeadImage;
    private String doctorName;
    private String hospitalName;
    /**
     * Null until setImages is called. getImages returns this same list object, so callers that
     * change it change the bean.
     */
    private List<ImageBean> images;
    private String questionBuyPrice;
    /**
     * All three boolean flags here default to false, so an unset flag cannot be told apart from
     * false.
     */
    private boolean questionIsBuy;
    private boolean questionIsFree;
    private boolean questionIsOwner;//是否为用户自己提的问题
    /**
     * Null until set; getReplyVoices hands back this exact list.
     */
    private List<ReplayVoiceBean> replyVoices;
    private String uaAuthorId;
    private String uaContent;
    private String uaContentType;
    /**
     * uaCreateTime and uaReplyTime are both Strings, and nothing in this class orders or compares
     * them; any date parsing happens in the caller.
     */
    private String uaCreateTime;
    private String uaId;
    private String uaIsAppend;
    /**
     * Stored as text, so sorting by this count as a String would place "10" before "9"; parse it
     * to an int first.
     */
    private String uaListenerCount;
    private String uaMark;
    private String uaQuestionId;
    /**
     * Held as an opaque String; this class never checks it against uaId or any other id.
     */
    private String uaReplyAnswerId;
    private String uaReplyStatus;
    private String uaStatus;
    private String uaTargetId;
    private String userHeadImage;
    private String userIsSigned;
    private String userName;
    private String voiceBuyPrice;// 声音购买价格
    private String uaReplyTime;//回复时间

    /**
     * Uses the is-prefix because the field is a primitive boolean, so under JavaBeans naming the
     * property reads as questionIsOwner.
     */
    public boolean isQuestionIsOwner() {
        return questionIsOwner;
    }

    public void setQuestionIsOwner(boolean questionIsOwner) {
        this.questionIsOwner = questionIsOwner;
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

    public String getVoiceBuyPrice() {
        return voiceBuyPrice;
    }

    public void setVoiceBuyPrice(String voiceBuyPrice) {
        this.voiceBuyPrice = voiceBuyPrice;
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

    public String getQuestionBuyPrice() {
        return questionBuyPrice;
    }

    public void setQuestionBuyPrice(String questionBuyPrice) {
        this.questionBuyPrice = questionBuyPrice;
    }

    public String getDoctorHeadImage() {
        return doctorHeadImage;
    }

    public void setDoctorHeadImage(String doctorHeadImage) {
        this.doctorHeadImage = doctorHeadImage;
    }

    /**
     * Returns the stored list, not a copy, and returns null when no list has been set.
     */
    public List<ImageBean> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list reference instead of copying it.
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
     * Same shared-reference and null-until-set behavior as getImages.
     */
    public List<ReplayVoiceBean> getReplyVoices() {
        return replyVoices;
    }

    public void setReplyVoices(List<ReplayVoiceBean> replyVoices) {
        this.replyVoices = replyVoices;
    }

    /**
     * Accessor pair for the one field QuestionAnswerBean lacks. It returns null when no reply time
     * was set.
     */
    public String getUaReplyTime() {
        return uaReplyTime;
    }

    public void setUaReplyTime(String uaReplyTime) {
        this.uaReplyTime = uaReplyTime;
    }
}
