/*
 * Flat holder for one doctor's record. Fields prefixed qdi carry counters, settings and status,
 * and the rest carry display text such as name, hospital, department and head image. Every field
 * is a String, so counts, prices and averages arrive as text, and any arithmetic or comparison
 * needs parsing first. No method does more than read or write one field, and nothing ties fields
 * together, so related values are never checked against each other here.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

public class DoctorInfo {

	/**
	 * Counters such as this one, the follow count and the listener count start as null, not 0,
	 * until a setter runs, so null means the value was not provided.
	 */
	private String qdiAnswerCount;
	private String qdiCreateTime;
	private String qdiDoctorId;
	private String qdiFollowCount;
	private String qdiId;
	private String qdiIsOpenService;
	private String qdiListenerCount;
	private String qdiMark;
	/**
	 * Held independently of qdiSignCount; nothing in this class keeps the sign count at or below
	 * this value.
	 */
	private String qdiMaxSign;
	/**
	 * Two average reply values sit side by side, this one and qdiReplyAvgHour, and each is set
	 * separately, so one can be filled while the other stays null.
	 */
	private String qdiReplyAvgTime;
	private String qdiReplyAvgHour;
	private String qdiSignCount;
	private String qdiStatus;
	/**
	 * A price kept as text; a caller that parses it must handle null or non-numeric text before
	 * doing any sum.
	 */
	private String qdiUnitPrice;

	// 回答利润
	private String qdiAnswerProfitCount;
	// 服务时长
	private String qdiServiceTimes;
	// 累计签约数量
	private String qdiSignHistoryCount;
	// 签约利润
	private String qdiSignProfitCount;
	/**
	 * The display fields from here on carry no qdi prefix and are set independently of the record
	 * fields above.
	 */
	private String doctorDesc;
	private String doctorName;
	private String headImage;
	private String hospitalName;
	private String departmentName;
	private String academicName;

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getAcademicName() {
		return academicName;
	}

	public void setAcademicName(String academicName) {
		this.academicName = academicName;
	}

	public String getQdiReplyAvgHour() {
		return qdiReplyAvgHour;
	}

	public void setQdiReplyAvgHour(String qdiReplyAvgHour) {
		this.qdiReplyAvgHour = qdiReplyAvgHour;
	}

	public String getDoctorDesc() {
		return doctorDesc;
	}

	public void setDoctorDesc(String doctorDesc) {
		this.doctorDesc = doctorDesc;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getQdiAnswerProfitCount() {
		return qdiAnswerProfitCount;
	}

	public void setQdiAnswerProfitCount(String qdiAnswerProfitCount) {
		this.qdiAnswerProfitCount = qdiAnswerProfitCount;
	}

	public String getQdiServiceTimes() {
		return qdiServiceTimes;
	}

	public void setQdiServiceTimes(String qdiServiceTimes) {
		this.qdiServiceTimes = qdiServiceTimes;
	}

	public String getQdiSignHistoryCount() {
		return qdiSignHistoryCount;
	}

	public void setQdiSignHistoryCount(String qdiSignHistoryCount) {
		this.qdiSignHistoryCount = qdiSignHistoryCount;
	}

	public String getQdiSignProfitCount() {
		return qdiSignProfitCount;
	}

	public void setQdiSignProfitCount(String qdiSignProfitCount) {
		this.qdiSignProfitCount = qdiSignProfitCount;
	}

	public String getQdiAnswerCount() {
		return qdiAnswerCount;
	}

	public void setQdiAnswerCount(String qdiAnswerCount) {
		this.qdiAnswerCount = qdiAnswerCount;
	}

	public String getQdiCreateTime() {
		return qdiCreateTime;
	}

	public void setQdiCreateTime(String qdiCreateTime) {
		this.qdiCreateTime = qdiCreateTime;
	}

	public String getQdiDoctorId() {
		return qdiDoctorId;
	}

	public void setQdiDoctorId(String qdiDoctorId) {
		this.qdiDoctorId = qdiDoctorId;
	}

	public String getQdiFollowCount() {
		return qdiFollowCount;
	}

	public void setQdiFollowCount(String qdiFollowCount) {
		this.qdiFollowCount = qdiFollowCount;
	}

	public String getQdiId() {
		return qdiId;
	}

	public void setQdiId(String qdiId) {
		this.qdiId = qdiId;
	}

	public String getQdiIsOpenService() {
		return qdiIsOpenService;
	}

	public void setQdiIsOpenService(String qdiIsOpenService) {
		this.qdiIsOpenService = qdiIsOpenService;
	}

	public String getQdiListenerCount() {
		return qdiListenerCount;
	}

	public void setQdiListenerCount(String qdiListenerCount) {
		this.qdiListenerCount = qdiListenerCount;
	}

	public String getQdiMark() {
		return qdiMark;
	}

	public void setQdiMark(String qdiMark) {
		this.qdiMark = qdiMark;
	}

	public String getQdiMaxSign() {
		return qdiMaxSign;
	}

	public void setQdiMaxSign(String qdiMaxSign) {
		this.qdiMaxSign = qdiMaxSign;
	}

	public String getQdiReplyAvgTime() {
		return qdiReplyAvgTime;
	}

	public void setQdiReplyAvgTime(String qdiReplyAvgTime) {
		this.qdiReplyAvgTime = qdiReplyAvgTime;
	}

	public String getQdiSignCount() {
		return qdiSignCount;
	}

	public void setQdiSignCount(String qdiSignCount) {
		this.qdiSignCount = qdiSignCount;
	}

	public String getQdiStatus() {
		return qdiStatus;
	}

	public void setQdiStatus(String qdiStatus) {
		this.qdiStatus = qdiStatus;
	}

	public String getQdiUnitPrice() {
		return qdiUnitPrice;
	}

	public void setQdiUnitPrice(String qdiUnitPrice) {
		this.qdiUnitPrice = qdiUnitPrice;
	}

}
