/*
 * Holds one sign record: identifiers for the record, doctor and user, the creation, service start
 * and service end times as strings, an int count of remaining days, and a nested DoctorDetail.
 * Nothing here derives the remaining days from the start and end times; each is set on its own.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

/**
 * 签约
 */
public class ServiceSign {

	private String qsuCreateTime;
	private String qsuDoctorId;
	private String qsuId;
	private String qsuServiceEndTime;
	private String qsuServiceStartTime;
	/**
	 * An int, so it reads 0 when never set, which cannot be told apart from a record with zero
	 * days left.
	 */
	private int signRemainDay;
	private String qsuUserId;

	public String getQsuCreateTime() {
		return qsuCreateTime;
	}

	public void setQsuCreateTime(String qsuCreateTime) {
		this.qsuCreateTime = qsuCreateTime;
	}

	public String getQsuDoctorId() {
		return qsuDoctorId;
	}

	public void setQsuDoctorId(String qsuDoctorId) {
		this.qsuDoctorId = qsuDoctorId;
	}

	public String getQsuId() {
		return qsuId;
	}

	public void setQsuId(String qsuId) {
		this.qsuId = qsuId;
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

	public String getQsuUserId() {
		return qsuUserId;
	}

	public void setQsuUserId(String qsuUserId) {
		this.qsuUserId = qsuUserId;
	}

	public int getSignRemainDay() {
		return signRemainDay;
	}

	public void setSignRemainDay(int signRemainDay) {
		this.signRemainDay = signRemainDay;
	}

	// 医生信息
	private DoctorDetail doctorBasicDetail;

	/**
	 * Returns the nested doctor field as the same reference it was given; null until
	 * setDoctorBasicDetail runs.
	 */
	public DoctorDetail getDoctorBasicDetail() {
		return doctorBasicDetail;
	}

	public void setDoctorBasicDetail(DoctorDetail doctorBasicDetail) {
		this.doctorBasicDetail = doctorBasicDetail;
	}

}
