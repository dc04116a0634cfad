/*
 * Holds one question with its answers list plus fields prefixed qi for counts, times, openness and
 * sign flags, prices and status, all as strings. The two purchase flags are primitive booleans
 * defaulting to false, unlike the string fields, which default to null. The answers list is kept
 * and returned as the same reference, so a caller that edits it edits this object.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

import java.util.List;

/**
 * 提问
 */
public class QuestionInfo {

	/**
	 * 回答
	 */
	private List<QuestionDetail> answers;

	// 回答数量
	private String qiAnswerCount;
	// 创建时间
	private String qiCreateTime;
	// 医生ID
	private String qiDoctorId;
	// 免费追问次数
	private String qiFreeAppendTimes;
	// ID
	private String qiId;
	// 是否图文公开
	private String qiIsImageOpen;
	// 是否公开
	private String qiIsOpen;
	// 是否签约
	private String qiIsSign;
	// 听语音次数
	private String qiListenerCount;
	// 表注情，保留
	private String qiMark;
	// 问题价格
	private String qiPrice;
	// 接单状态
	private String qiQuestionStatus;
	// 状态
	private String qiStatus;
	// 用户ID
	private String qiUserId;
	// 语音价格
	private String qiVoicePrice;
	/**
	 * These two are booleans, while the qi flags above such as qiIsOpen and qiIsSign are strings;
	 * each is set on its own, since nothing here derives one kind from the other.
	 */
	private boolean questionIsBuy;
	private boolean questionIsFree;
	/**
	 * Sits next to qiFreeAppendTimes and is set on its own; this class never computes the
	 * remaining count from the total, so a total of "3" and a remaining value of null can coexist.
	 */
	private String qiFreeAppendRemainTimes;

	public String getQiFreeAppendRemainTimes() {
		return qiFreeAppendRemainTimes;
	}

	public void setQiFreeAppendRemainTimes(String qiFreeAppendRemainTimes) {
		this.qiFreeAppendRemainTimes = qiFreeAppendRemainTimes;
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

	/**
	 * qiPrice and qiVoicePrice are separate text values; any total of the two must be parsed and
	 * added by the caller.
	 */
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
	 * Returns null until setAnswers runs, since no default list is created.
	 */
	public List<QuestionDetail> getAnswers() {
		return answers;
	}

	public void setAnswers(List<QuestionDetail> answers) {
		this.answers = answers;
	}

}
