/*
 * Holds a user's account figures as string properties with plain getters and setters, except that
 * reading the balance rewrites it.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class UserAccount {
	private String consumptionTotal;// 消费总额
	private String incomeTotal;// 收入总额
	private String uaAccountStatus;
	private String uaBalance;// 账户余额
	private String uaId;
	private String uaLastChangeTime;
	private String uaStatus;
	private String uaTargetId;

	public String getConsumptionTotal() {
		return consumptionTotal;
	}

	public void setConsumptionTotal(String consumptionTotal) {
		this.consumptionTotal = consumptionTotal;
	}

	public String getIncomeTotal() {
		return incomeTotal;
	}

	public void setIncomeTotal(String incomeTotal) {
		this.incomeTotal = incomeTotal;
	}

	public String getUaAccountStatus() {
		return uaAccountStatus;
	}

	public void setUaAccountStatus(String uaAccountStatus) {
		this.uaAccountStatus = uaAccountStatus;
	}

	/**
	 * Parses the stored balance, rounds it to a whole number with %.0f (half up, so "12.5" becomes
	 * "13") and saves the result back into the field. If the text is null or cannot be parsed,
	 * parseDouble throws and the balance is replaced by "0". Because the field is overwritten, the
	 * decimals are lost for every later read.
	 */
	public String getUaBalance() {
		try {
			uaBalance = String.format("%.0f", Double.parseDouble(uaBalance));
		} catch (Exception e) {
			uaBalance = "0";
		}
		return uaBalance;
	}

	public void setUaBalance(String uaBalance) {
		this.uaBalance = uaBalance;
	}

	public String getUaId() {
		return uaId;
	}

	public void setUaId(String uaId) {
		this.uaId = uaId;
	}

	public String getUaLastChangeTime() {
		return uaLastChangeTime;
	}

	public void setUaLastChangeTime(String uaLastChangeTime) {
		this.uaLastChangeTime = uaLastChangeTime;
	}

	public String getUaStatus() {
		return uaStatus;
	}

	public void setUaStatus(String uaStatus) {
		this.uaStatus = uaStatus;
	}

	public String getUaTargetId() {
		return uaTargetId;
	}

	public void setUaTargetId(String uaTargetId) {
		this.uaTargetId = uaTargetId;
	}
}
