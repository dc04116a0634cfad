/*
 * Carries one subject of a service log: the lsrSubjectId, lsrOptionId and lsrEvaluate strings, an
 * nssId with its title, an sstFlag, and two lists of ServiceSubjectOption. Its equals identifies a
 * result by id rather than by object, so contains and indexOf on a list of results match by id.
 * Both option lists are built on first read.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class LogSubjectResult extends JsonHelper implements Serializable {

	@Override
	public boolean equals(Object o) {
		if (o instanceof LogSubjectResult) {
			LogSubjectResult other = (LogSubjectResult) o;
			// Example: lsrSubjectId "7" on both sides gives true whatever the nssId values, and
			// "7" against "8" gives false without looking at nssId.
			if (!isNullString(lsrSubjectId) && !isNullString(other.getLsrSubjectId())) {
				return this.lsrSubjectId.equals(other.getLsrSubjectId());
			} else if (!isNullString(nssId) && !isNullString(other.getNssId())) {
				return this.nssId.equals(other.getNssId());
			}
		}
		// With no usable id pair, or an argument of another type, JsonHelper's equals decides.
		return super.equals(o);
	}

	private String nssId;
	
	public String getNssId() {
		return nssId;
	}

	public void setNssId(String nssId) {
		this.nssId = nssId;
	}

	public String getNssTitle() {
		return nssTitle;
	}

	public void setNssTitle(String nssTitle) {
		this.nssTitle = nssTitle;
	}

	public String getSstFlag() {
		return sstFlag;
	}

	public void setSstFlag(String sstFlag) {
		this.sstFlag = sstFlag;
	}

	private String nssTitle;
	private String sstFlag;

	private String lsrOptionId;
	private String lsrSubjectId;
	private String lsrEvaluate;

	private ArrayList<ServiceSubjectOption> serviceSubjectOptionEntityList;
	private ArrayList<ServiceSubjectOption> nannyServiceSubjectOptionEntity;

	public String getLsrOptionId() {
		return lsrOptionId;
	}

	public void setLsrOptionId(String lsrOptionId) {
		this.lsrOptionId = lsrOptionId;
	}

	public String getLsrSubjectId() {
		return lsrSubjectId;
	}

	public void setLsrSubjectId(String lsrSubjectId) {
		this.lsrSubjectId = lsrSubjectId;
	}

	public String getLsrEvaluate() {
		return lsrEvaluate;
	}

	public void setLsrEvaluate(String lsrEvaluate) {
		this.lsrEvaluate = lsrEvaluate;
	}

	public ArrayList<ServiceSubjectOption> getServiceSubjectOptionEntityList() {
		// The new list is stored, so items added to the returned list stay on this object; setting
		// null brings this path back.
		if (serviceSubjectOptionEntityList == null) {
			serviceSubjectOptionEntityList = new ArrayList<ServiceSubjectOption>();
		}
		return serviceSubjectOptionEntityList;
	}

	public void setServiceSubjectOptionEntityList(
			ArrayList<ServiceSubjectOption> serviceSubjectOptionEntityList) {
		this.serviceSubjectOptionEntityList = serviceSubjectOptionEntityList;
	}

	public ArrayList<ServiceSubjectOption> getNannyServiceSubjectOptionEntity() {
		// Same lazy creation as the other option list.
		if (nannyServiceSubjectOptionEntity == null) {
			nannyServiceSubjectOptionEntity = new ArrayList<ServiceSubjectOption>();
		}

		return nannyServiceSubjectOptionEntity;
	}

	public void setNannyServiceSubjectOptionEntity(
			ArrayList<ServiceSubjectOption> nannyServiceSubjectOptionEntity) {
		this.nannyServiceSubjectOptionEntity = nannyServiceSubjectOptionEntity;
	}

}
