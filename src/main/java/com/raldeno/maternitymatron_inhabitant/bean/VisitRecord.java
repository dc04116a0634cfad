/*
 * Holds one home-visit record with doctor, hospital and nanny details as string properties, each
 * with a plain getter and setter. It extends JsonHelper and implements Serializable. No field is
 * parsed, checked or derived from another.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 家访记录
 */
public class VisitRecord extends JsonHelper implements Serializable{
	
	private String doctorHeadImg;//医生头像
	
	private String doctorId;//医生ID
	
	private String doctorName;//医生名称
	
	private String hospitalName;//医院名称
	
	/**
	 * Record id stored as text, separate from both person ids.
	 */
	private String recordId;//记录ID
	
	/**
	 * The visit time is an unparsed string in whatever format the setter received.
	 */
	private String startTime;//家访时间
	
	/**
	 * A count kept as a string, so arithmetic or numeric sorting needs parsing by the caller; as
	 * text, "10" sorts before "2".
	 */
	private String times;//家访次数
	
	private String companyName;//护工所属公司名称
	
	private String nannyHeadImg;//护工头像
	
	/**
	 * Doctor and nanny ids are independent strings; nothing here ties either one to companyName or
	 * hospitalName.
	 */
	private String nannyId;//护工Id
	
	private String nannyName;//护工姓名
	
	/**
	 * Raw type value; this class defines no allowed values.
	 */
	private String visitType ;//报告类型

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

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getNannyHeadImg() {
		return nannyHeadImg;
	}

	public void setNannyHeadImg(String nannyHeadImg) {
		this.nannyHeadImg = nannyHeadImg;
	}

	public String getNannyId() {
		return nannyId;
	}

	public void setNannyId(String nannyId) {
		this.nannyId = nannyId;
	}

	public String getNannyName() {
		return nannyName;
	}

	public void setNannyName(String nannyName) {
		this.nannyName = nannyName;
	}

	public String getVisitType() {
		return visitType;
	}

	public void setVisitType(String visitType) {
		this.visitType = visitType;
	}

	
}
