/*
 * Holds one reply to a question as a mutable bean. It groups the doctor display fields, the
 * purchase and pricing state, the reply's own record fields prefixed "ua", and a list of voice
 * items. Every field is private and reached only through a getter and setter pair that stores or
 * returns the value as given, with no validation, conversion or copying. Unset references read
 * back as null. The two booleans and two int prices read as false and 0 until a setter runs, so an
 * unset price cannot be told apart from a price of zero.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

import java.util.List;

/**
 * 
 * 问题答案对象
 */

public class AnswerDetail {
	private String doctorHeadImage;
	private String doctorName;
	private String hospitalName;
	/**
	 * 该回复的问题是否是免费问题
	 */
	private boolean questionIsFree;
	/**
	 * Read through isQuestionIsBuy rather than a get-prefixed name, as questionIsFree is,
	 * following the JavaBeans convention for boolean properties.
	 */
	private boolean questionIsBuy;
	/**
	 * Prices here are ints, while QuestionDetail keeps questionBuyPrice and voiceBuyPrice as
	 * Strings, so moving a value between the two classes needs an explicit conversion, for example
	 * Integer.parseInt("30") giving 30.
	 */
	private int questionBuyPrice;
	/**
	 * 语音回复价格
	 */
	private int voiceBuyPrice;
	/**
	 * 回复类型
	 */
	private String uaContentType;
	/**
	 * 回复作者id
	 */
	private String uaAuthorId;
	/**
	 * 是否允许图片查看
	 */

	private String uaIsImageOpen;
	/**
	 * Status, flag and count fields such as uaStatus, uaIsOpen and uaListenerCount are Strings, so
	 * callers compare text rather than numbers or booleans and must allow for null.
	 */
	private String uaStatus;
	private String uaReplyStatus;
	/**
	 * 问题id
	 */
	private String uaQuestionId;

	/**
	 * 目标id
	 */
	private String uaTargetId;

	private String uaContent;
	/**
	 * 追问回复id
	 */
	private String uaReplyAnswerId;
	private String uaMark;
	private String uaIsAppend;
	/**
	 * 是否已公开
	 */
	private String uaIsOpen;
	private String uaListenerCount;
	private String uaId;
	/**
	 * Typed Object, unlike every other time field here, so callers must check its runtime type
	 * before using it; AnswerListItem declares the same field as a String.
	 */
	private Object uaReplyTime;
	private String uaCreateTime;
	/**
	 * 语音回复的语音列表
	 */
	private List<AnswerVoiceItem> replyVoices;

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

	public int getVoiceBuyPrice() {
		return voiceBuyPrice;
	}

	public void setVoiceBuyPrice(int voiceBuyPrice) {
		this.voiceBuyPrice = voiceBuyPrice;
	}

	/**
	 * Returns the stored list reference itself, so changes a caller makes through it are seen by
	 * every other holder of this object; null until setReplyVoices is called.
	 */
	public List<AnswerVoiceItem> getReplyVoices() {
		return replyVoices;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through getReplyVoices.
	 */
	public void setReplyVoices(List<AnswerVoiceItem> replyVoices) {
		this.replyVoices = replyVoices;
	}
}
