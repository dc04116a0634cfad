/*
 * Describes one doctor's service profile as a bean that extends JsonHelper and implements
 * Serializable, so an instance can be passed wherever either type is expected. Fields prefixed
 * "qdi" hold the service record, "qsu" fields hold a service period, and the rest are display data
 * such as name, hospital, department and academic name. Numeric values use mixed types. The sign
 * limit, sign count, follow count and remaining days are ints, the unit price is a double, and the
 * other counts and averages are Strings. Each accessor stores or returns its field with no checks,
 * so defaults are 0, 0.0 or null until set.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 
 * 医生详情bean
 */

public class DoctorDetail extends JsonHelper implements Serializable {

	/**
	 * qdiMaxSign and qdiSignCount are both ints, so they can be compared without parsing, unlike
	 * qdiSignHistoryCount and qdiSignProfitCount, which are Strings. No setter keeps the count
	 * within the limit.
	 */
	private int qdiMaxSign;
	private String doctorDesc;
	// 签约金额
	private double qdiUnitPrice;
	private String qdiCreateTime;
	private String qdiMark;
	private int qdiFollowCount;
	// 剩余签约时间
	private int signRemainDay;
	private String hospitalName;
	private String qdiDoctorId;
	/**
	 * qdiReplyAvgHour and qdiReplyAvgTime are separate String fields with separate accessors;
	 * neither is derived from the other here.
	 */
	private String qdiReplyAvgHour;
	private String qdiId;
	private int qdiSignCount;
	// 服务期限
	private String qdiServiceTimes;
	/**
	 * The start and end of the service period are kept as unparsed text, so any ordering or date
	 * arithmetic is left to callers.
	 */
	private String qsuServiceStartTime;
	private String qdiSignProfitCount;
	private String qdiSignHistoryCount;
	private String qdiAnswerCount;
	private String qdiAnswerProfitCount;
	private String doctorName;
	private String headImage;
	private String qdiListenerCount;
	private String departmentName;
	private String academicName;
	private String qsuServiceEndTime;
	private String qdiIsOpenService;
	/**
	 * qdiIsOpenService and qdiStatus are Strings, so callers compare text values rather than
	 * booleans or numbers.
	 */
	private String qdiStatus;
	private String qdiReplyAvgTime;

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

	public String getQdiAnswerCount() {
		return qdiAnswerCount;
	}

	public void setQdiAnswerCount(String qdiAnswerCount) {
		this.qdiAnswerCount = qdiAnswerCount;
	}

	public String getQdiAnswerProfitCount() {
		return qdiAnswerProfitCount;
	}

	public void setQdiAnswerProfitCount(String qdiAnswerProfitCount) {
		this.qdiAnswerProfitCount = qdiAnswerProfitCount;
	}

	public String getQdiDoctorId() {
		return qdiDoctorId;
	}

	public void setQdiDoctorId(String qdiDoctorId) {
		this.qdiDoctorId = qdiDoctorId;
	}

	public int getQdiFollowCount() {
		return qdiFollowCount;
	}

	public void setQdiFollowCount(int qdiFollowCount) {
		this.qdiFollowCount = qdiFollowCount;
	}

	public String getQdiListenerCount() {
		return qdiListenerCount;
	}

	public void setQdiListenerCount(String qdiListenerCount) {
		this.qdiListenerCount = qdiListenerCount;
	}

	public int getQdiMaxSign() {
		return qdiMaxSign;
	}

	public void setQdiMaxSign(int qdiMaxSign) {
		this.qdiMaxSign = qdiMaxSign;
	}

	public String getQdiReplyAvgTime() {
		return qdiReplyAvgTime;
	}

	public void setQdiReplyAvgTime(String qdiReplyAvgTime) {
		this.qdiReplyAvgTime = qdiReplyAvgTime;
	}

	public String getQdiServiceTimes() {
		return qdiServiceTimes;
	}

	public void setQdiServiceTimes(String qdiServiceTimes) {
		this.qdiServiceTimes = qdiServiceTimes;
	}

	public int getQdiSignCount() {
		return qdiSignCount;
	}

	public void setQdiSignCount(int qdiSignCount) {
		this.qdiSignCount = qdiSignCount;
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

	/**
	 * Stored as a double, so sums can carry binary rounding error; 0.1 + 0.2 reads back as
	 * 0.30000000000000004, so round before display. ServiceSpec.spsPrice uses the same type.
	 */
	public double getQdiUnitPrice() {
		return qdiUnitPrice;
	}

	public void setQdiUnitPrice(double qdiUnitPrice) {
		this.qdiUnitPrice = qdiUnitPrice;
	}

	public String getQdiCreateTime() {
		return qdiCreateTime;
	}

	public void setQdiCreateTime(String qdiCreateTime) {
		this.qdiCreateTime = qdiCreateTime;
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

	public String getQdiMark() {
		return qdiMark;
	}

	public void setQdiMark(String qdiMark) {
		this.qdiMark = qdiMark;
	}

	public String getQdiStatus() {
		return qdiStatus;
	}

	public void setQdiStatus(String qdiStatus) {
		this.qdiStatus = qdiStatus;
	}

	public String getQsuServiceEndTime() {
		return qsuServiceEndTime;
	}

	public void setQsuServiceEndTime(String qsuServiceEndTime) {
		this.qsuServiceEndTime = qsuServiceEndTime;
	}

	public String getQsuServiceStartTime() {
		return qsuServiceStartTime;
	}

	public void setQsuServiceStartTime(String qsuServiceStartTime) {
		this.qsuServiceStartTime = qsuServiceStartTime;
	}

	/**
	 * DoctorSummary also holds a signRemainDay. The two ints are independent, and setting one does
	 * not update the other.
	 */
	public int getSignRemainDay() {
		return signRemainDay;
	}

	public void setSignRemainDay(int signRemainDay) {
		this.signRemainDay = signRemainDay;
	}

}
