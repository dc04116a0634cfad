/*
 * Holds the same voice reply fields as AnswerVoice, minus the order field, but keeps every value,
 * counts included, as a String. QuestionDetail2 carries a list of these as its reply voices.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

/**
 * 医生回复语音
 */
public class AnswerVoiceItem {

	private String qavAnswerId;
	private String qavCreateTime;
	private String qavId;
	/**
	 * Stored as text, so an unset count reads as null, not 0; a caller that needs a number must
	 * parse it and handle null or non-numeric text.
	 */
	private String qavListenerCount;
	private String qavStatus;
	private String qavTimes;
	private String vioceUrl;

	public String getQavAnswerId() {
		return qavAnswerId;
	}

	public void setQavAnswerId(String qavAnswerId) {
		this.qavAnswerId = qavAnswerId;
	}

	public String getQavCreateTime() {
		return qavCreateTime;
	}

	public void setQavCreateTime(String qavCreateTime) {
		this.qavCreateTime = qavCreateTime;
	}

	public String getQavId() {
		return qavId;
	}

	public void setQavId(String qavId) {
		this.qavId = qavId;
	}

	public String getQavListenerCount() {
		return qavListenerCount;
	}

	public void setQavListenerCount(String qavListenerCount) {
		this.qavListenerCount = qavListenerCount;
	}

	public String getQavStatus() {
		return qavStatus;
	}

	public void setQavStatus(String qavStatus) {
		this.qavStatus = qavStatus;
	}

	public String getQavTimes() {
		return qavTimes;
	}

	public void setQavTimes(String qavTimes) {
		this.qavTimes = qavTimes;
	}

	public String getVioceUrl() {
		return vioceUrl;
	}

	public void setVioceUrl(String vioceUrl) {
		this.vioceUrl = vioceUrl;
	}

}
