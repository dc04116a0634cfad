/*
 * Holds one image record, made up of its URL, order, status, target id, id and creation time, as
 * six private String fields, each with a plain getter and setter and null until set.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

/**
 * 
 * 图片信息类
 */

public class ImageInfo {

	private String qiCreateTime;
	private String qiId;
	private String qiImageUrl;
	/**
	 * A String, so sorting images by it compares text: "10" comes before "2" unless callers parse
	 * it to a number first.
	 */
	private String qiOrder;
	private String qiStatus;
	private String qiTargetId;
	

	public String getQiCreateTime() {
		return qiCreateTime;
	}

	public void setQiCreateTime(String qiCreateTime) {
		this.qiCreateTime = qiCreateTime;
	}

	public String getQiId() {
		return qiId;
	}

	public void setQiId(String qiId) {
		this.qiId = qiId;
	}

	public String getQiImageUrl() {
		return qiImageUrl;
	}

	public void setQiImageUrl(String qiImageUrl) {
		this.qiImageUrl = qiImageUrl;
	}

	public String getQiOrder() {
		return qiOrder;
	}

	public void setQiOrder(String qiOrder) {
		this.qiOrder = qiOrder;
	}

	public String getQiStatus() {
		return qiStatus;
	}

	public void setQiStatus(String qiStatus) {
		this.qiStatus = qiStatus;
	}

	public String getQiTargetId() {
		return qiTargetId;
	}

	public void setQiTargetId(String qiTargetId) {
		this.qiTargetId = qiTargetId;
	}
	
}
