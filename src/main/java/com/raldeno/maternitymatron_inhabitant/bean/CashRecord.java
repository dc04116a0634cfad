/*
 * Holds one withdrawal record as bc-prefixed string properties with plain getters and setters. It
 * does not extend JsonHelper or implement Serializable, and no field is converted or checked.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 * 提现记录
 */
public class CashRecord {

	private String bcBankCardId;// 银行卡
	/**
	 * The amount is a string, so any sum or comparison needs parsing by the caller; a value such
	 * as "100.50" is kept exactly as given.
	 */
	private String bcCashMoney;// 提现金额
	private String bcCashNo;// 提现编号
	/**
	 * There are three status fields (this one, its description and bcStatus); each has its own
	 * setter, and none is computed from another.
	 */
	private String bcCashStatus;// 状态
	private String bcCashStatusDesc;// 状态
	private String bcCreateTime;// 申请时间
	/**
	 * Identifier kept as text; it is separate from bcCashNo, which is set on its own.
	 */
	private String bcId;// 提现申请ID
	private String bcMark;// 提现备注
	private String bcStatus;// 提现总状态
	private String bcUserId;// 用户id

	public String getBcBankCardId() {
		return bcBankCardId;
	}

	public void setBcBankCardId(String bcBankCardId) {
		this.bcBankCardId = bcBankCardId;
	}

	public String getBcCashMoney() {
		return bcCashMoney;
	}

	public void setBcCashMoney(String bcCashMoney) {
		this.bcCashMoney = bcCashMoney;
	}

	public String getBcCashNo() {
		return bcCashNo;
	}

	public void setBcCashNo(String bcCashNo) {
		this.bcCashNo = bcCashNo;
	}

	public String getBcCashStatus() {
		return bcCashStatus;
	}

	public void setBcCashStatus(String bcCashStatus) {
		this.bcCashStatus = bcCashStatus;
	}

	
	public String getBcCashStatusDesc() {
		return bcCashStatusDesc;
	}

	public void setBcCashStatusDesc(String bcCashStatusDesc) {
		this.bcCashStatusDesc = bcCashStatusDesc;
	}

	public String getBcCreateTime() {
		return bcCreateTime;
	}

	public void setBcCreateTime(String bcCreateTime) {
		this.bcCreateTime = bcCreateTime;
	}

	public String getBcId() {
		return bcId;
	}

	public void setBcId(String bcId) {
		this.bcId = bcId;
	}

	public String getBcMark() {
		return bcMark;
	}

	public void setBcMark(String bcMark) {
		this.bcMark = bcMark;
	}

	public String getBcStatus() {
		return bcStatus;
	}

	public void setBcStatus(String bcStatus) {
		this.bcStatus = bcStatus;
	}

	public String getBcUserId() {
		return bcUserId;
	}

	public void setBcUserId(String bcUserId) {
		this.bcUserId = bcUserId;
	}
}
