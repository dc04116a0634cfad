/*
 * Describes a time slot for a nanny: its own id, the nanny's id, start and end times as strings,
 * and a free-text remark.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class NannyTimeSlot extends JsonHelper implements Serializable {

	private String id;
	private String nannyId;
	private String remark;
	private String startTime;
	private String endTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNannyId() {
		return nannyId;
	}

	public void setNannyId(String nannyId) {
		this.nannyId = nannyId;
	}

	/**
	 * The remark field is read and written through getBz and setBz, so JavaBean property tools see
	 * it as bz, not remark.
	 */
	public String getBz() {
		return remark;
	}

	public void setBz(String bz) {
		this.remark = bz;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

}
