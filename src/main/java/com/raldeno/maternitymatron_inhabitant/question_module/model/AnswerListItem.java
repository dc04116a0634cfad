/*
 * Carries the short form of a reply for list display: the doctor's name, picture and hospital, the
 * reply record's "ua" fields, its voice items, a signed flag and a question price. It mirrors much
 * of AnswerDetail, but every scalar field here is a String, including uaReplyTime and
 * questionPrice, and it has no purchase booleans. Each private field has one plain getter and
 * setter that store and return values unchanged, and any field never set stays null.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

import java.util.List;

/**
 * 
 * 问题回答简要信息
 */

public class AnswerListItem {

	private String doctorHeadImage;
	private String doctorName;
	/**
	 * 回复内容
	 */
	private String uaContent;
	private String uaCreateTime;

	private String uaContentType;
	/**
	 * 是否允许图片查看
	 */
	private String uaIsImageOpen;

	private String hospitalName;
	private String uaStatus;
	private String uaReplyStatus;
	/**
	 * 问题id
	 */
	private String uaQuestionId;
	/**
	 * 回复作者id
	 */
	private String uaAuthorId;
	/**
	 * 语音回复的语音列表
	 */
	private List<AnswerVoiceItem> replyVoices;
	/**
	 * 是否已公开
	 */
	private String uaIsOpen;
	private String uaId;
	/**
	 * 收听数
	 */
	private String uaListenerCount;
	/**
	 * Text, not a boolean, so code that branches on it must compare string values and allow for
	 * null.
	 */
	private String userIsSigned;
	/**
	 * Declared as a String here but as Object in AnswerDetail, so copying that value from an
	 * AnswerDetail into this class needs a type check or conversion.
	 */
	private String uaReplyTime;

	private String uaTargetId;
	private String uaMark;
	private String uaIsAppend;

	private String uaReplyAnswerId;
	/**
	 * 问题价格
	 */
	private String questionPrice;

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
	 * Returns the price as text; a caller needing a number must parse it and handle null or
	 * non-numeric values itself.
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

	public String getUserIsSigned() {
		return userIsSigned;
	}

	public void setUserIsSigned(String userIsSigned) {
		this.userIsSigned = userIsSigned;
	}

	/**
	 * Returns the list reference held by this item, not a copy, or null if none was set.
	 */
	public List<AnswerVoiceItem> getReplyVoices() {
		return replyVoices;
	}

	/**
	 * Stores the given list reference, so later changes to that list are visible through this
	 * item.
	 */
	public void setReplyVoices(List<AnswerVoiceItem> replyVoices) {
		this.replyVoices = replyVoices;
	}
}
