/*
 * Holds a question in full. It groups the "ua" record fields, the asking user's name, picture and
 * signed flag, the doctor's name, picture and hospital, any attached images and voice items, and
 * the purchase state. Each field is private with a plain getter and setter that store and return
 * values as given, so lists are shared by reference and unset fields stay null or false. Both
 * prices are Strings here, unlike the int prices in AnswerDetail.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

import java.util.List;

/**
 * 
 * 问题详情
 */
public class QuestionDetail {

	private String uaAuthorId;
	private String uaContent;
	/**
	 * 回复内容类型
	 */
	private String uaContentType;
	private String uaCreateTime;
	private String uaId;
	private String uaIsAppend;
	/**
	 * 收听数
	 */
	private String uaListenerCount;
	private String uaMark;
	private String uaQuestionId;
	private String uaReplyAnswerId;
	/**
	 * 回复状态
	 */
	private String uaReplyStatus;
	private String uaStatus;
	/**
	 * 目标id
	 */
	private String uaTargetId;
	private String userHeadImage;
	/**
	 * A String, matching AnswerListItem, so the value can be copied between the two classes
	 * without conversion.
	 */
	private String userIsSigned;
	private String userName;
	/**
	 * 语音回复的语音列表
	 */
	private List<AnswerVoiceItem> replyVoices;
	private String doctorHeadImage;
	/**
	 * Null until setImages runs, so callers iterating it must check for null first; the list
	 * handed in is kept, not copied.
	 */
	private List<ImageInfo> images;

	private boolean questionIsBuy;
	/**
	 * Text price. Converting it to AnswerDetail's int questionBuyPrice needs parsing, and
	 * Integer.parseInt throws on null or non-numeric text.
	 */
	private String questionBuyPrice;
	/**
	 * 语音回复价格
	 */
	private String voiceBuyPrice;
	/**
	 * Defaults to false, so an object whose free state was never set reads as not free.
	 */
	private boolean questionIsFree;

	private String doctorName;
	private String hospitalName;

	public String getQuestionBuyPrice() {
		return questionBuyPrice;
	}

	public void setQuestionBuyPrice(String questionBuyPrice) {
		this.questionBuyPrice = questionBuyPrice;
	}

	/**
	 * The is prefix plus the full field name gives isQuestionIsBuy, which maps to a property named
	 * questionIsBuy under the JavaBeans convention.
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

	public List<ImageInfo> getImages() {
		return images;
	}

	public void setImages(List<ImageInfo> images) {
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
	 * Returns the held list directly, or null if none was set.
	 */
	public List<AnswerVoiceItem> getReplyVoices() {
		return replyVoices;
	}

	public void setReplyVoices(List<AnswerVoiceItem> replyVoices) {
		this.replyVoices = replyVoices;
	}
}
