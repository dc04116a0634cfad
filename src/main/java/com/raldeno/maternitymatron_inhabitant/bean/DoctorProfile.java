/*
 * Describes a doctor for display: id, name, description, head image and hospital name, plus a
 * count of people still waiting. It extends JsonHelper and is Serializable. Its fields are Strings
 * and one int, which Java serialization can write as they are.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class DoctorProfile extends JsonHelper implements Serializable {

	/** 待就诊人数 */
	private int beforePeoples;
	private String doctorDesc;
	private String doctorHeadImg;
	private String doctorId;
	private String doctorName;
	private String hospitalName;

	/**
	 * Returns 0 both when no one is waiting and when the count was never set.
	 */
	public int getBeforePeoples() {
		return beforePeoples;
	}

	public void setBeforePeoples(int beforePeoples) {
		this.beforePeoples = beforePeoples;
	}

	public String getDoctorDesc() {
		return doctorDesc;
	}

	public void setDoctorDesc(String doctorDesc) {
		this.doctorDesc = doctorDesc;
	}

	public String getDoctorHeadImg() {
		return doctorHeadImg;
	}

	public void setDoctorHeadImg(String doctorHeadImg) {
		this.doctorHeadImg = doctorHeadImg;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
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

}
