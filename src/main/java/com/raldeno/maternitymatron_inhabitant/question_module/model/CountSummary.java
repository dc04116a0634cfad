/*
 * Pairs two string totals, the history count and the profit count, each with a plain getter and
 * setter and each null until assigned.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

public class CountSummary {

	// 累计签约
	private String historyCount;

	// 签约利润
	private String profitCount;

	public String getHistoryCount() {
		return historyCount;
	}

	public void setHistoryCount(String historyCount) {
		this.historyCount = historyCount;
	}

	public String getProfitCount() {
		return profitCount;
	}

	public void setProfitCount(String profitCount) {
		this.profitCount = profitCount;
	}

}
