/*
 * Holds a flat set of qi-prefixed String values together with two boolean purchase flags and a
 * list of QuestionAnswerBean records in answers. Apart from the implicit constructor it has only
 * getter and setter pairs, so nothing here computes, validates or keeps fields in step with each
 * other. For instance, qiAnswerCount is stored independently of answers. The questionIsBuy and
 * questionIsFree flags here are also separate from the fields of the same name inside each
 * QuestionAnswerBean.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

import java.util.List;

public class QuestionDetailBean {

    /**
     * A text count that nothing in this class links to answers.size(); setting either one leaves
     * the other unchanged.
     */
    private String qiAnswerCount;
    private String qiCreateTime;
    private String qiDoctorId;
    /**
     * qiFreeAppendTimes and qiFreeAppendRemainTimes are two independent Strings; no code here
     * derives the remaining value from the total.
     */
    private String qiFreeAppendTimes;
    private String qiId;
    private String qiIsImageOpen;
    private String qiIsOpen;
    private String qiIsSign;
    private String qiListenerCount;
    private String qiMark;
    /**
     * qiPrice and qiVoicePrice are Strings, so they must be parsed before any arithmetic, and a
     * null or non-numeric value fails only at that point.
     */
    private String qiPrice;
    private String qiQuestionStatus;
    private String qiStatus;
    private String qiUserId;
    private String qiVoicePrice;

    /**
     * Primitive flags that default to false, so an unset value reads the same as false.
     */
    private boolean questionIsBuy;
    private boolean questionIsFree;
    private String qiFreeAppendRemainTimes;

    public String getQiFreeAppendRemainTimes() {
        return qiFreeAppendRemainTimes;
    }

    public void setQiFreeAppendRemainTimes(String qiFreeAppendRemainTimes) {
        this.qiFreeAppendRemainTimes = qiFreeAppendRemainTimes;
    }

    /**
     * Declared after some methods, which in Java has no effect on initialization or access. It
     * starts null until setAnswers is called.
     */
    private List<QuestionAnswerBean> answers;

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

    public String getQiAnswerCount() {
        return qiAnswerCount;
    }

    public void setQiAnswerCount(String qiAnswerCount) {
        this.qiAnswerCount = qiAnswerCount;
    }

    public String getQiCreateTime() {
        return qiCreateTime;
    }

    public void setQiCreateTime(String qiCreateTime) {
        this.qiCreateTime = qiCreateTime;
    }

    public String getQiDoctorId() {
        return qiDoctorId;
    }

    public void setQiDoctorId(String qiDoctorId) {
        this.qiDoctorId = qiDoctorId;
    }

    public String getQiFreeAppendTimes() {
        return qiFreeAppendTimes;
    }

    public void setQiFreeAppendTimes(String qiFreeAppendTimes) {
        this.qiFreeAppendTimes = qiFreeAppendTimes;
    }

    public String getQiId() {
        return qiId;
    }

    public void setQiId(String qiId) {
        this.qiId = qiId;
    }

    public String getQiIsImageOpen() {
        return qiIsImageOpen;
    }

    public void setQiIsImageOpen(String qiIsImageOpen) {
        this.qiIsImageOpen = qiIsImageOpen;
    }

    public String getQiIsOpen() {
        return qiIsOpen;
    }

    public void setQiIsOpen(String qiIsOpen) {
        this.qiIsOpen = qiIsOpen;
    }

    public String getQiIsSign() {
        return qiIsSign;
    }

    public void setQiIsSign(String qiIsSign) {
        this.qiIsSign = qiIsSign;
    }

    public String getQiListenerCount() {
        return qiListenerCount;
    }

    public void setQiListenerCount(String qiListenerCount) {
        this.qiListenerCount = qiListenerCount;
    }

    public String getQiMark() {
        return qiMark;
    }

    public void setQiMark(String qiMark) {
        this.qiMark = qiMark;
    }

    public String getQiPrice() {
        return qiPrice;
    }

    public void setQiPrice(String qiPrice) {
        this.qiPrice = qiPrice;
    }

    public String getQiQuestionStatus() {
        return qiQuestionStatus;
    }

    public void setQiQuestionStatus(String qiQuestionStatus) {
        this.qiQuestionStatus = qiQuestionStatus;
    }

    public String getQiStatus() {
        return qiStatus;
    }

    public void setQiStatus(String qiStatus) {
        this.qiStatus = qiStatus;
    }

    public String getQiUserId() {
        return qiUserId;
    }

    public void setQiUserId(String qiUserId) {
        this.qiUserId = qiUserId;
    }

    public String getQiVoicePrice() {
        return qiVoicePrice;
    }

    public void setQiVoicePrice(String qiVoicePrice) {
        this.qiVoicePrice = qiVoicePrice;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this bean's answers.
     */
    public List<QuestionAnswerBean> getAnswers() {
        return answers;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setAnswers(List<QuestionAnswerBean> answers) {
        this.answers = answers;
    }
}
