/*
 * Holds one entry tied to a question through uaQuestionId. The fields prefixed ua describe the
 * entry, the user fields describe its author, and the rest carry doctor display data, purchase
 * state and prices. It nests two lists, ImageInfo images and AnswerVoiceItem reply voices, which
 * are stored and returned as the same references passed in, so a list a caller gave or got stays
 * shared with this object. The ownership, purchase and free flags are booleans defaulting to
 * false, while flags such as uaIsAppend, uaReplyStatus and userIsSigned are strings defaulting to
 * null.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

import java.util.List;

public class QuestionDetail2 {
	/**
	 * Unlike UserAnswerPost.getImages, this getter creates no list, so it returns null until
	 * setImages is called with one.
	 */
	private List<ImageInfo> images;
	private String uaReplyTime;
	private String uaAuthorId;
	private String uaContent;
	private String uaContentType;
	private String uaCreateTime;
	private String uaId;
	private String uaIsAppend;
	private String uaListenerCount;
	private String uaMark;
	private String uaQuestionId;
	private String uaReplyAnswerId;
	private String uaReplyStatus;
	private String uaStatus;
	private String uaTargetId;
	private String userHeadImage;
	private String userIsSigned;
	private String userName;
	/**
	 * Typed as AnswerVoiceItem, so the listener count and times inside each voice are strings, not
	 * the ints of AnswerVoice.
	 */
	private List<AnswerVoiceItem> replyVoices;
	/**
	 * Primitive booleans, so an object never given these values reports false for purchased, free
	 * and owner alike; false here cannot be told apart from a value that was never supplied.
	 */
	private boolean questionIsBuy;
	/**
	 * Prices on this class stay strings, this question price and the voice price below, and
	 * neither is derived from the other here.
	 */
	private String questionBuyPrice;
	private boolean questionIsFree;
	private String doctorHeadImage;
	private String doctorName;
	private String hospitalName;
	private boolean questionIsOwner;
	private String voiceBuyPrice;

	/**
	 * The boolean accessors use the is prefix while every other accessor uses get, following the
	 * usual bean naming for boolean properties.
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

	public List<AnswerVoiceItem> getReplyVoices() {
		return replyVoices;
	}

	public void setReplyVoices(List<AnswerVoiceItem> replyVoices) {
		this.replyVoices = replyVoices;
	}

	public String getUaReplyTime() {
		return uaReplyTime;
	}

	public void setUaReplyTime(String uaReplyTime) {
		this.uaReplyTime = uaReplyTime;
	}

}
