/*
 * Models a service package: a name, status fields and an int count sptTimes, paired with one
 * ServiceSpec that carries a price and doctor and template ids. Both classes extend JsonHelper and
 * implement Serializable. getSetting creates an empty ServiceSpec on first read when none is held,
 * so it never returns null. The boolean checked, false by default, is stored beside the data with
 * its own accessors.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 
 * 服务模板
 */

public class ServiceTemplate extends JsonHelper implements Serializable {

	/**
	 * A static nested class, so a ServiceSpec can be created without any ServiceTemplate, for
	 * example before passing it to the two-argument ServiceTemplate constructor.
	 */
	public static class ServiceSpec extends JsonHelper implements Serializable {
		private String spsCreateTime;
		private String spsDoctorId;
		private String spsId;
		private String spsMark;
		private double spsPrice;
		private String spsStatus;
		private String spsTemplateId;

		public ServiceSpec() {
			super();
		}

		/**
		 * Sets only the price, leaving every String field null, so a spec built this way has no
		 * id, doctor or template id until those setters run.
		 */
		public ServiceSpec(double spsPrice) {
			super();
			this.spsPrice = spsPrice;
		}

		public String getSpsCreateTime() {
			return spsCreateTime;
		}

		public void setSpsCreateTime(String spsCreateTime) {
			this.spsCreateTime = spsCreateTime;
		}

		public String getSpsDoctorId() {
			return spsDoctorId;
		}

		public void setSpsDoctorId(String spsDoctorId) {
			this.spsDoctorId = spsDoctorId;
		}

		public String getSpsId() {
			return spsId;
		}

		public void setSpsId(String spsId) {
			this.spsId = spsId;
		}

		public String getSpsMark() {
			return spsMark;
		}

		public void setSpsMark(String spsMark) {
			this.spsMark = spsMark;
		}

		public double getSpsPrice() {
			return spsPrice;
		}

		public void setSpsPrice(double spsPrice) {
			this.spsPrice = spsPrice;
		}

		public String getSpsStatus() {
			return spsStatus;
		}

		public void setSpsStatus(String spsStatus) {
			this.spsStatus = spsStatus;
		}

		public String getSpsTemplateId() {
			return spsTemplateId;
		}

		public void setSpsTemplateId(String spsTemplateId) {
			this.spsTemplateId = spsTemplateId;
		}

	}

	private String sptCreateTime;
	private String sptId;
	private String sptMark;
	private String sptName;
	private String sptStatus;
	private String sptTemplateStatus;
	private int sptTimes;
	private ServiceSpec setting;
	
	
	private boolean checked;

	/**
	 * Leaves setting null; getSetting fills it in on first read.
	 */
	public ServiceTemplate() {
		super();
	}
	
	/**
	 * Keeps the given spec reference. If null is passed, getSetting later replaces it with an
	 * empty spec.
	 */
	public ServiceTemplate(int sptTimes, ServiceSpec setting) {
		super();
		this.sptTimes = sptTimes;
		this.setting = setting;
	}



	public String getSptCreateTime() {
		return sptCreateTime;
	}

	public void setSptCreateTime(String sptCreateTime) {
		this.sptCreateTime = sptCreateTime;
	}

	public String getSptId() {
		return sptId;
	}

	public void setSptId(String sptId) {
		this.sptId = sptId;
	}

	public String getSptMark() {
		return sptMark;
	}

	public void setSptMark(String sptMark) {
		this.sptMark = sptMark;
	}

	public String getSptName() {
		return sptName;
	}

	public void setSptName(String sptName) {
		this.sptName = sptName;
	}

	public String getSptStatus() {
		return sptStatus;
	}

	public void setSptStatus(String sptStatus) {
		this.sptStatus = sptStatus;
	}

	public String getSptTemplateStatus() {
		return sptTemplateStatus;
	}

	public void setSptTemplateStatus(String sptTemplateStatus) {
		this.sptTemplateStatus = sptTemplateStatus;
	}

	public int getSptTimes() {
		return sptTimes;
	}

	public void setSptTimes(int sptTimes) {
		this.sptTimes = sptTimes;
	}

	/**
	 * A template with no spec gets a new ServiceSpec() with price 0.0 and null Strings, stored in
	 * the field. Later calls return that same instance, so changes made through it persist.
	 */
	public ServiceSpec getSetting() {
		if(setting == null) {
			setting = new ServiceSpec();
		}
		return setting;
	}

	/**
	 * Null is accepted here, and the next getSetting call replaces it with a fresh empty spec.
	 */
	public void setSetting(ServiceSpec setting) {
		this.setting = setting;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}


}
