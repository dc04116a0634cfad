/*
 * Holds one notice or activity as nti-prefixed properties plus two flags, each with plain getters
 * and setters. It extends JsonHelper and implements Serializable. Times are kept as strings, while
 * the participant count and both flags are ints.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class NoticeInfo extends JsonHelper implements Serializable {
	private String ntiAddress;// 活动地点
	/**
	 * The deadline and activity times are unparsed strings, so their order, such as the deadline
	 * falling before the start, is not checked here.
	 */
	private String ntiApplyEndTime;// 报名截止
	private String ntiCompany;// 主办方
	private String ntiContent;// 通知内容
	private String ntiEndTime;// 活动结束
	/**
	 * Identifier stored as text; nothing here checks its form.
	 */
	private String ntiId;
	private String ntiMark;// 类型
	/**
	 * An int, so it reads 0 when never set, which cannot be told apart from a real count of zero.
	 */
	private int ntiPeopleCount;// 参与人数
	private String ntiStartTime;// 活动开始
	private String ntiTitle;// 标题

	/**
	 * Both flags are ints rather than booleans; they default to 0, and this class fixes no meaning
	 * for other values.
	 */
	private int isApply;// 是否报名
	private int isSign ;//是否签到

	public String getNtiAddress() {
		return ntiAddress;
	}

	public void setNtiAddress(String ntiAddress) {
		this.ntiAddress = ntiAddress;
	}

	public String getNtiApplyEndTime() {
		return ntiApplyEndTime;
	}

	public void setNtiApplyEndTime(String ntiApplyEndTime) {
		this.ntiApplyEndTime = ntiApplyEndTime;
	}

	public String getNtiCompany() {
		return ntiCompany;
	}

	public void setNtiCompany(String ntiCompany) {
		this.ntiCompany = ntiCompany;
	}

	public String getNtiContent() {
		return ntiContent;
	}

	public void setNtiContent(String ntiContent) {
		this.ntiContent = ntiContent;
	}

	public String getNtiEndTime() {
		return ntiEndTime;
	}

	public void setNtiEndTime(String ntiEndTime) {
		this.ntiEndTime = ntiEndTime;
	}

	public String getNtiId() {
		return ntiId;
	}

	public void setNtiId(String ntiId) {
		this.ntiId = ntiId;
	}

	public String getNtiMark() {
		return ntiMark;
	}

	public void setNtiMark(String ntiMark) {
		this.ntiMark = ntiMark;
	}

	public int getNtiPeopleCount() {
		return ntiPeopleCount;
	}

	public void setNtiPeopleCount(int ntiPeopleCount) {
		this.ntiPeopleCount = ntiPeopleCount;
	}

	public String getNtiStartTime() {
		return ntiStartTime;
	}

	public void setNtiStartTime(String ntiStartTime) {
		this.ntiStartTime = ntiStartTime;
	}

	public String getNtiTitle() {
		return ntiTitle;
	}

	public void setNtiTitle(String ntiTitle) {
		this.ntiTitle = ntiTitle;
	}

	public int getIsApply() {
		return isApply;
	}

	public void setIsApply(int isApply) {
		this.isApply = isApply;
	}

	public int getIsSign() {
		return isSign;
	}

	public void setIsSign(int isSign) {
		this.isSign = isSign;
	}
}
