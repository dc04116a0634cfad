/*
 * Holds one entry of an application list as rva-prefixed string properties with plain getters and
 * setters. Like ApplyDetail, it extends JsonHelper and implements Serializable. It shares most
 * field names with ApplyDetail but has no refusal reason, prompt or nanny name, and it adds a
 * separate status description beside the raw status.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 申请记录
 */
public class ApplyRecord extends JsonHelper implements Serializable {
	
	/**
	 * Raw status value; the readable form lives in applyStatusDesc, and the two are set
	 * independently, so nothing keeps them in step.
	 */
	private String rvaApplyStatus;// 申请状态
	
	private String rvaApplyTime;// 申请时间
	
	/**
	 * Dates such as this one are held as unparsed strings.
	 */
	private String rvaBabyBirthday;// 宝宝生日
	
	private String rvaBabyName;// 宝宝名称
	
	private String rvaBabySex;// 宝宝性别
	
	private String rvaBirthMode;// 分娩方式
	
	private String rvaEmployerName;// 雇主名称
	
	private String rvaGestationalWeeks;// 孕周
	
	/**
	 * Stored as a string even though it is an identifier; no numeric format is assumed or checked.
	 */
	private String rvaId;// 记录编号
	
	private String rvaMark;// 备注
	
	private String rvaNannyId;// 护工编号
	
	/**
	 * Filled only through its own setter; it is not derived from rvaApplyStatus anywhere in this
	 * class.
	 */
	private String applyStatusDesc;//申请状态描述
	

	public String getRvaApplyStatus() {
		return rvaApplyStatus;
	}

	public void setRvaApplyStatus(String rvaApplyStatus) {
		this.rvaApplyStatus = rvaApplyStatus;
	}

	public String getRvaApplyTime() {
		return rvaApplyTime;
	}

	public void setRvaApplyTime(String rvaApplyTime) {
		this.rvaApplyTime = rvaApplyTime;
	}

	public String getRvaBabyBirthday() {
		return rvaBabyBirthday;
	}

	public void setRvaBabyBirthday(String rvaBabyBirthday) {
		this.rvaBabyBirthday = rvaBabyBirthday;
	}

	public String getRvaBabyName() {
		return rvaBabyName;
	}

	public void setRvaBabyName(String rvaBabyName) {
		this.rvaBabyName = rvaBabyName;
	}

	public String getRvaBabySex() {
		return rvaBabySex;
	}

	public void setRvaBabySex(String rvaBabySex) {
		this.rvaBabySex = rvaBabySex;
	}

	public String getRvaBirthMode() {
		return rvaBirthMode;
	}

	public void setRvaBirthMode(String rvaBirthMode) {
		this.rvaBirthMode = rvaBirthMode;
	}

	public String getRvaEmployerName() {
		return rvaEmployerName;
	}

	public void setRvaEmployerName(String rvaEmployerName) {
		this.rvaEmployerName = rvaEmployerName;
	}

	public String getRvaGestationalWeeks() {
		return rvaGestationalWeeks;
	}

	public void setRvaGestationalWeeks(String rvaGestationalWeeks) {
		this.rvaGestationalWeeks = rvaGestationalWeeks;
	}

	public String getRvaId() {
		return rvaId;
	}

	public void setRvaId(String rvaId) {
		this.rvaId = rvaId;
	}

	public String getRvaMark() {
		return rvaMark;
	}

	public void setRvaMark(String rvaMark) {
		this.rvaMark = rvaMark;
	}

	public String getRvaNannyId() {
		return rvaNannyId;
	}

	public void setRvaNannyId(String rvaNannyId) {
		this.rvaNannyId = rvaNannyId;
	}

	public String getApplyStatusDesc() {
		return applyStatusDesc;
	}

	public void setApplyStatusDesc(String applyStatusDesc) {
		this.applyStatusDesc = applyStatusDesc;
	}
}
