/*
 * Holds one application's details as plain string properties, each read and written through a
 * matching getter and setter with no checks or conversion. It extends JsonHelper and implements
 * Serializable, so instances can be passed wherever either type is expected. Compared with
 * ApplyRecord it adds the refusal reason, the top prompt and the nanny name, and it shares the
 * other rva-prefixed fields under the same names.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 申请详情
 */
public class ApplyDetail extends JsonHelper implements Serializable {
	
	/**
	 * Stored as a raw string; no status values are defined or checked in this class.
	 */
	private String rvaApplyStatus;// 审核状态
	/**
	 * Time and date fields, like this one and the birthday, are plain strings, so their format is
	 * whatever the setter was given.
	 */
	private String rvaApplyTime;// 申请时间
	private String rvaBabyBirthday;// 宝宝生日
	private String rvaBabyName;// 宝宝名称
	private String rvaBabySex;// 宝宝性别
	private String rvaBirthMode;// 分娩方式
	private String rvaEmployerName;// 雇主名称
	/**
	 * A string, not a number, so any arithmetic on weeks needs parsing by the caller.
	 */
	private String rvaGestationalWeeks;// 孕周
	private String rvaId;// 编号
	private String rvaMark;// 备注
	private String rvaNannyId;// 护工ID
	/**
	 * Like every field here, it stays null until its setter runs.
	 */
	private String rvaRefuseReason ;//拒绝理由
	private String topPrompt;//上方重要提示
	private String nannyName; //母婴护理老师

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

	public String getRvaRefuseReason() {
		return rvaRefuseReason;
	}

	public void setRvaRefuseReason(String rvaRefuseReason) {
		this.rvaRefuseReason = rvaRefuseReason;
	}

	public String getTopPrompt() {
		return topPrompt;
	}

	public void setTopPrompt(String topPrompt) {
		this.topPrompt = topPrompt;
	}

	public String getNannyName() {
		return nannyName;
	}

	public void setNannyName(String nannyName) {
		this.nannyName = nannyName;
	}
}
