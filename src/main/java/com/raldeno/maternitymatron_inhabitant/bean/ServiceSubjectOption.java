/*
 * Describes one option within a service subject: its id, title, mark, two status strings, creation
 * time and the id of its subject, plus a selected flag. Its equals matches options by ssoId, so a
 * list of options can be searched with contains or indexOf using a different instance that has the
 * same id.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class ServiceSubjectOption extends JsonHelper implements Serializable {

	private String ssoCreateTime;
	private String ssoId;
	private String ssoMark;
	private String ssoOptionStatus;
	private String ssoStatus;
	private String ssoSubjectId;
	private String ssoTitle;
	/**
	 * False until setSelected(true). equals ignores it, so a selected and an unselected option
	 * with the same ssoId are equal.
	 */
	private boolean selected;

	@Override
	public boolean equals(Object o) {
		if (o instanceof ServiceSubjectOption) {
			ServiceSubjectOption other = (ServiceSubjectOption) o;
			// Example: two options with ssoId "5" are equal even if their titles differ. If
			// isNullString flags either ssoId, JsonHelper's equals decides.
			if (!isNullString(ssoId) && !isNullString(other.getSsoId())) {
				return this.ssoId.equals(other.getSsoId());
			}
		}
		return super.equals(o);
	}

	public String getSsoCreateTime() {
		return ssoCreateTime;
	}

	public void setSsoCreateTime(String ssoCreateTime) {
		this.ssoCreateTime = ssoCreateTime;
	}

	public String getSsoId() {
		return ssoId;
	}

	public void setSsoId(String ssoId) {
		this.ssoId = ssoId;
	}

	public String getSsoMark() {
		return ssoMark;
	}

	public void setSsoMark(String ssoMark) {
		this.ssoMark = ssoMark;
	}

	public String getSsoOptionStatus() {
		return ssoOptionStatus;
	}

	public void setSsoOptionStatus(String ssoOptionStatus) {
		this.ssoOptionStatus = ssoOptionStatus;
	}

	public String getSsoStatus() {
		return ssoStatus;
	}

	public void setSsoStatus(String ssoStatus) {
		this.ssoStatus = ssoStatus;
	}

	public String getSsoSubjectId() {
		return ssoSubjectId;
	}

	public void setSsoSubjectId(String ssoSubjectId) {
		this.ssoSubjectId = ssoSubjectId;
	}

	public String getSsoTitle() {
		return ssoTitle;
	}

	public void setSsoTitle(String ssoTitle) {
		this.ssoTitle = ssoTitle;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
