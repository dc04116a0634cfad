/*
 * Wraps a DoctorDetail with two ints, followThisDoctor and signRemainDay, as a plain bean whose
 * accessors store and return values unchanged.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

/**
 * 
 * 医生摘要信息
 */
public class DoctorSummary {

	private int followThisDoctor;
	private int signRemainDay;
	private DoctorDetail doctorBasicDetail;

	public int getFollowThisDoctor() {
		return followThisDoctor;
	}

	public void setFollowThisDoctor(int followThisDoctor) {
		this.followThisDoctor = followThisDoctor;
	}

	public int getSignRemainDay() {
		return signRemainDay;
	}

	public void setSignRemainDay(int signRemainDay) {
		this.signRemainDay = signRemainDay;
	}

	/**
	 * Returns null until setDoctorBasicDetail is called; unlike ServiceTemplate.getSetting, it
	 * never creates a default.
	 */
	public DoctorDetail getDoctorBasicDetail() {
		return doctorBasicDetail;
	}

	public void setDoctorBasicDetail(DoctorDetail doctorBasicDetail) {
		this.doctorBasicDetail = doctorBasicDetail;
	}
}
