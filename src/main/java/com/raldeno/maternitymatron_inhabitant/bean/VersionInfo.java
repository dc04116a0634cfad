/*
 * Holds one app version entry as vi-prefixed properties with plain getters and setters; all are
 * strings except the int version code.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class VersionInfo {
	private String viAway ;//不在使用的应用市场
	private String viCreateTime ;//发布时间
	private String viId ;
	/**
	 * A string flag, not a boolean; no allowed values are defined here.
	 */
	private String viIsPush;//是否推送
	/**
	 * viName and viVersionName are two separate fields with the same description; each has its own
	 * accessors, and neither is filled from the other.
	 */
	private String viName;//版本名称
	private String viStatus;//状态
	private String viTypeId;//类型ID
	private String viUpgradeContent;//升级内容
	private String viUrl;//下载路径

	/**
	 * An int, so versions compare numerically (12 is greater than 9), whereas the string names
	 * would compare as text; it is 0 when never set.
	 */
	private int viVersionCode;// 版本号

	private String viVersionName;// 版本名称

	public String getViAway() {
		return viAway;
	}

	public void setViAway(String viAway) {
		this.viAway = viAway;
	}

	public String getViCreateTime() {
		return viCreateTime;
	}

	public void setViCreateTime(String viCreateTime) {
		this.viCreateTime = viCreateTime;
	}

	public String getViId() {
		return viId;
	}

	public void setViId(String viId) {
		this.viId = viId;
	}

	public String getViIsPush() {
		return viIsPush;
	}

	public void setViIsPush(String viIsPush) {
		this.viIsPush = viIsPush;
	}

	public String getViName() {
		return viName;
	}

	public void setViName(String viName) {
		this.viName = viName;
	}

	public String getViStatus() {
		return viStatus;
	}

	public void setViStatus(String viStatus) {
		this.viStatus = viStatus;
	}

	public String getViTypeId() {
		return viTypeId;
	}

	public void setViTypeId(String viTypeId) {
		this.viTypeId = viTypeId;
	}

	public String getViUpgradeContent() {
		return viUpgradeContent;
	}

	public void setViUpgradeContent(String viUpgradeContent) {
		this.viUpgradeContent = viUpgradeContent;
	}

	public String getViUrl() {
		return viUrl;
	}

	public void setViUrl(String viUrl) {
		this.viUrl = viUrl;
	}

	public int getViVersionCode() {
		return viVersionCode;
	}

	public void setViVersionCode(int viVersionCode) {
		this.viVersionCode = viVersionCode;
	}

	public String getViVersionName() {
		return viVersionName;
	}

	public void setViVersionName(String viVersionName) {
		this.viVersionName = viVersionName;
	}
}
