/*
 * Holds one album's data as plain properties, with a getter and a setter for each, plus a cover
 * photo of the nested GalleryItem.GalleryPhoto type. It implements Serializable, so an instance
 * can be put into an Intent or Bundle as a Serializable extra.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;

public class AlbumInfo implements Serializable {

	private String gsaTitle;

	private String gsaStatus;

	private String gsaDesc;

	private String gsaCreateTime;

	private String gsaSyncCommunication;

	private String gsaId;

	private String gsaOpenType;

	/**
	 * The photo count is held as a String, so callers must parse it before doing any arithmetic
	 * with it.
	 */
	private String photoCount;

	private String gsaCreaterId;

	private String gsaAllowShare;

	/**
	 * The order value is also a String, so sorting on it compares text: "10" sorts before "9".
	 */
	private String gsaOrder;

	public String getGsaTitle() {
		return gsaTitle;
	}

	public void setGsaTitle(String gsaTitle) {
		this.gsaTitle = gsaTitle;
	}

	public String getGsaStatus() {
		return gsaStatus;
	}

	public void setGsaStatus(String gsaStatus) {
		this.gsaStatus = gsaStatus;
	}

	public String getGsaDesc() {
		return gsaDesc;
	}

	public void setGsaDesc(String gsaDesc) {
		this.gsaDesc = gsaDesc;
	}

	public String getGsaCreateTime() {
		return gsaCreateTime;
	}

	public void setGsaCreateTime(String gsaCreateTime) {
		this.gsaCreateTime = gsaCreateTime;
	}

	public String getGsaSyncCommunication() {
		return gsaSyncCommunication;
	}

	public void setGsaSyncCommunication(String gsaSyncCommunication) {
		this.gsaSyncCommunication = gsaSyncCommunication;
	}

	public String getGsaId() {
		return gsaId;
	}

	public void setGsaId(String gsaId) {
		this.gsaId = gsaId;
	}

	public String getGsaOpenType() {
		return gsaOpenType;
	}

	public void setGsaOpenType(String gsaOpenType) {
		this.gsaOpenType = gsaOpenType;
	}

	public String getPhotoCount() {
		return photoCount;
	}

	public void setPhotoCount(String photoCount) {
		this.photoCount = photoCount;
	}

	public String getGsaCreaterId() {
		return gsaCreaterId;
	}

	public void setGsaCreaterId(String gsaCreaterId) {
		this.gsaCreaterId = gsaCreaterId;
	}

	public String getGsaAllowShare() {
		return gsaAllowShare;
	}

	public void setGsaAllowShare(String gsaAllowShare) {
		this.gsaAllowShare = gsaAllowShare;
	}

	/**
	 * The cover photo is the only field that is not a String; it stays null until setCoverImage is
	 * called.
	 */
	private GalleryItem.GalleryPhoto coverImage;

	public GalleryItem.GalleryPhoto getCoverImage() {
		return coverImage;
	}

	public void setCoverImage(GalleryItem.GalleryPhoto coverImage) {
		this.coverImage = coverImage;
	}

	public String getGsaOrder() {
		return gsaOrder;
	}

	public void setGsaOrder(String gsaOrder) {
		this.gsaOrder = gsaOrder;
	}

}
