/*
 * Extends JsonHelper and implements Serializable; its three settings, the auto-cancel time, free
 * append count and voice price, are plain strings that stay null until set, with no parsing or
 * validation here.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 问答设置
 */
public class QuestionSettings extends JsonHelper implements Serializable {

	//未回答自动取消时间
	private String qsAutoCancelTimes;
	//免费追问次数
	private String qsFreeAppendTimes;
	//语音费用
	private String qsVoicePrice;

	public String getQsAutoCancelTimes() {
		return qsAutoCancelTimes;
	}

	public void setQsAutoCancelTimes(String qsAutoCancelTimes) {
		this.qsAutoCancelTimes = qsAutoCancelTimes;
	}

	public String getQsFreeAppendTimes() {
		return qsFreeAppendTimes;
	}

	public void setQsFreeAppendTimes(String qsFreeAppendTimes) {
		this.qsFreeAppendTimes = qsFreeAppendTimes;
	}

	public String getQsVoicePrice() {
		return qsVoicePrice;
	}

	public void setQsVoicePrice(String qsVoicePrice) {
		this.qsVoicePrice = qsVoicePrice;
	}

}
