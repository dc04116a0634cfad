/*
 * Data holder for one entry of a listened-question list: the answering doctor's display fields,
 * purchase state and prices, the question record's ua-prefixed fields, and its reply voices. Every
 * accessor is a plain get or set with no logic. Unset Strings and the list are null, ints are 0
 * and booleans are false. Unlike Doctor, it is not Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

import java.util.List;

/**
 * 我的听问列表实体类
 */
public class MyHeardQuestionBean {

    private String doctorHeadImage;
    private String doctorName;
    private String hospitalName;
    /**
     * Both price fields are ints, whereas MyQuestionListBean keeps its question price as a String.
     */
    private int questionBuyPrice;
    /**
     * Boolean fields get is-prefixed getters, isQuestionIsBuy and isQuestionIsFree. A mapper that
     * follows JavaBean naming derives the property name from these, so renaming an accessor
     * changes the property name it reads or writes.
     */
    private boolean questionIsBuy;
    private boolean questionIsFree;
    private String uaAuthorId;
    private String uaContent;
    private String uaContentType;
    private String uaCreateTime;
    private String uaId;
    private String uaIsAppend;
    private String uaIsImageOpen;
    /**
     * The open, append and status flags are Strings, not booleans, so test them with equals
     * against the expected text.
     */
    private String uaIsOpen;
    /**
     * The listener count arrives as a String; parse it before adding or comparing numerically.
     */
    private String uaListenerCount;
    private String uaMark;
    private String uaQuestionId;
    private String uaReplyAnswerId;
    private String uaReplyStatus;
    /**
     * Typed Object, so it holds whatever value the populating code assigns, and callers must check
     * its runtime type before casting. The matching field in MyQuestionListBean is a String.
     */
    private Object uaReplyTime;
    private String uaStatus;
    private String uaTargetId;
    private int voiceBuyPrice;
    /**
     * Null until setReplyVoices is called. The list is stored by reference, so later changes the
     * caller makes to it show through getReplyVoices.
     */
    private List<ReplayVoiceBean> replyVoices;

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

    public int getQuestionBuyPrice() {
        return questionBuyPrice;
    }

    public void setQuestionBuyPrice(int questionBuyPrice) {
        this.questionBuyPrice = questionBuyPrice;
    }

    /**
     * Returns false when never set, which looks the same as an explicit false.
     */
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
     * Returns the stored reference unchanged, possibly null.
     */
    public Object getUaReplyTime() {
        return uaReplyTime;
    }

    public void setUaReplyTime(Object uaReplyTime) {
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
     * Defaults to 0 when unset.
     */
    public int getVoiceBuyPrice() {
        return voiceBuyPrice;
    }

    public void setVoiceBuyPrice(int voiceBuyPrice) {
        this.voiceBuyPrice = voiceBuyPrice;
    }

    public List<ReplayVoiceBean> getReplyVoices() {
        return replyVoices;
    }

    /**
     * Replaces the list outright; entries are never merged.
     */
    public void setReplyVoices(List<ReplayVoiceBean> replyVoices) {
        this.replyVoices = replyVoices;
    }

}
