/*
 * Bundles one service log in three parts: a list of LogSubjectResult entries, a
 * NannyServiceLogDetail with one dated entry, and a NannyServiceLogEntity with log-wide ids,
 * counts, feedback and status. The outer class and both nested classes extend JsonHelper and are
 * Serializable, as is LogSubjectResult, so Java serialization can write the whole result. All
 * counts, dates, ids and statuses are strings; nothing here parses or totals them.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceLogResult extends JsonHelper implements Serializable {

	/**
	 * Unlike the option lists in LogSubjectResult, this list is not created on demand; its getter
	 * returns null until a list is set.
	 */
	private ArrayList<LogSubjectResult> logSubjectResultDTOList;

	public ArrayList<LogSubjectResult> getLogSubjectResultDTOList() {
		return logSubjectResultDTOList;
	}

	public void setLogSubjectResultDTOList(ArrayList<LogSubjectResult> logSubjectResultDTOList) {
		this.logSubjectResultDTOList = logSubjectResultDTOList;
	}

	/**
	 * Returns the stored detail object itself, so edits through it change this result.
	 */
	public NannyServiceLogDetail getNannyServiceLogDetailEntity() {
		return nannyServiceLogDetailEntity;
	}

	public void setNannyServiceLogDetailEntity(NannyServiceLogDetail nannyServiceLogDetailEntity) {
		this.nannyServiceLogDetailEntity = nannyServiceLogDetailEntity;
	}

	/**
	 * Like the detail getter, returns the stored entity or null.
	 */
	public NannyServiceLogEntity getNannyServiceLogEntity() {
		return nannyServiceLogEntity;
	}

	public void setNannyServiceLogEntity(NannyServiceLogEntity nannyServiceLogEntity) {
		this.nannyServiceLogEntity = nannyServiceLogEntity;
	}

	/**
	 * Both nested-object fields start null and are filled only through their setters.
	 */
	private NannyServiceLogDetail nannyServiceLogDetailEntity;
	private NannyServiceLogEntity nannyServiceLogEntity;

	/**
	 * Static, so a detail can exist without an outer ServiceLogResult; its only reference to any
	 * log is the string sldServiceLogId.
	 */
	public static class NannyServiceLogDetail extends JsonHelper implements Serializable {
		private String sldCreateTime;

		/**
		 * 单个日志的日期
		 */
		private String sldDate;
		/**
		 * sldEvaluate, sldMark and sldStatus are free strings; their allowed values are not
		 * checked here.
		 */
		private String sldEvaluate;
		private String sldId;
		private String sldMark;
		private String sldServiceLogId;
		private String sldStatus;

		public String getSldCreateTime() {
			return sldCreateTime;
		}

		public void setSldCreateTime(String sldCreateTime) {
			this.sldCreateTime = sldCreateTime;
		}

		public String getSldDate() {
			return sldDate;
		}

		public void setSldDate(String sldDate) {
			this.sldDate = sldDate;
		}

		public String getSldEvaluate() {
			return sldEvaluate;
		}

		public void setSldEvaluate(String sldEvaluate) {
			this.sldEvaluate = sldEvaluate;
		}

		public String getSldId() {
			return sldId;
		}

		public void setSldId(String sldId) {
			this.sldId = sldId;
		}

		public String getSldMark() {
			return sldMark;
		}

		public void setSldMark(String sldMark) {
			this.sldMark = sldMark;
		}

		public String getSldServiceLogId() {
			return sldServiceLogId;
		}

		public void setSldServiceLogId(String sldServiceLogId) {
			this.sldServiceLogId = sldServiceLogId;
		}

		public String getSldStatus() {
			return sldStatus;
		}

		public void setSldStatus(String sldStatus) {
			this.sldStatus = sldStatus;
		}
	}

	/**
	 * 服务日志实体
	 */
	public static class NannyServiceLogEntity extends JsonHelper implements Serializable {

		/**
		 * The four satisfied and dissatisfied counts are strings, so adding them or comparing one
		 * with nslCurrentLogCount needs parsing first.
		 */
		private String nslBasicSatisfiedCount;
		private String nslCompanyId;
		private String nslCreateTime;

		/** 当前完成的日志数量 */
		private String nslCurrentLogCount;

		private String nslDissatisfiedCount;
		/**
		 * nslFeedback and nslMark are free text held as given.
		 */
		private String nslFeedback;
		private String nslId;
		private String nslMark;
		/**
		 * nslNannyId, nslUserId, nslCompanyId and nslServiceOrderId are plain id strings; this
		 * class does not resolve them to objects.
		 */
		private String nslNannyId;

		/** 预计完成的日志数量 */
		private String nslNeedLogCount;

		private String nslSatisfiedCount;
		private String nslServiceOrderId;
		/** 日志状态 */
		private String nslStatus;
		private String nslUserId;
		private String nslVerySatisfiedCount;

		public String getNslBasicSatisfiedCount() {
			return nslBasicSatisfiedCount;
		}

		public void setNslBasicSatisfiedCount(String nslBasicSatisfiedCount) {
			this.nslBasicSatisfiedCount = nslBasicSatisfiedCount;
		}

		public String getNslCompanyId() {
			return nslCompanyId;
		}

		public void setNslCompanyId(String nslCompanyId) {
			this.nslCompanyId = nslCompanyId;
		}

		public String getNslCreateTime() {
			return nslCreateTime;
		}

		public void setNslCreateTime(String nslCreateTime) {
			this.nslCreateTime = nslCreateTime;
		}

		/**
		 * Both log counts are strings. With current "3" and needed "10", a remaining count of 7
		 * has to be worked out by parsing both, as no method here does it.
		 */
		public String getNslCurrentLogCount() {
			return nslCurrentLogCount;
		}

		public void setNslCurrentLogCount(String nslCurrentLogCount) {
			this.nslCurrentLogCount = nslCurrentLogCount;
		}

		public String getNslDissatisfiedCount() {
			return nslDissatisfiedCount;
		}

		public void setNslDissatisfiedCount(String nslDissatisfiedCount) {
			this.nslDissatisfiedCount = nslDissatisfiedCount;
		}

		public String getNslFeedback() {
			return nslFeedback;
		}

		public void setNslFeedback(String nslFeedback) {
			this.nslFeedback = nslFeedback;
		}

		public String getNslId() {
			return nslId;
		}

		public void setNslId(String nslId) {
			this.nslId = nslId;
		}

		public String getNslMark() {
			return nslMark;
		}

		public void setNslMark(String nslMark) {
			this.nslMark = nslMark;
		}

		public String getNslNannyId() {
			return nslNannyId;
		}

		public void setNslNannyId(String nslNannyId) {
			this.nslNannyId = nslNannyId;
		}

		public String getNslNeedLogCount() {
			return nslNeedLogCount;
		}

		public void setNslNeedLogCount(String nslNeedLogCount) {
			this.nslNeedLogCount = nslNeedLogCount;
		}

		public String getNslSatisfiedCount() {
			return nslSatisfiedCount;
		}

		public void setNslSatisfiedCount(String nslSatisfiedCount) {
			this.nslSatisfiedCount = nslSatisfiedCount;
		}

		public String getNslServiceOrderId() {
			return nslServiceOrderId;
		}

		public void setNslServiceOrderId(String nslServiceOrderId) {
			this.nslServiceOrderId = nslServiceOrderId;
		}

		/**
		 * Returned as stored; no mapping to a display name happens here.
		 */
		public String getNslStatus() {
			return nslStatus;
		}

		public void setNslStatus(String nslStatus) {
			this.nslStatus = nslStatus;
		}

		public String getNslUserId() {
			return nslUserId;
		}

		public void setNslUserId(String nslUserId) {
			this.nslUserId = nslUserId;
		}

		public String getNslVerySatisfiedCount() {
			return nslVerySatisfiedCount;
		}

		public void setNslVerySatisfiedCount(String nslVerySatisfiedCount) {
			this.nslVerySatisfiedCount = nslVerySatisfiedCount;
		}
	}

}
