/*
 * Holds one sign-up activity: its id, name, address, phone, content, summary, title, organisation
 * id, the standard and norm texts, an fmImg string and lists of SignupImage entries. Content
 * appears both as a single string (signupContent) and as a list (signupContents), and images both
 * as a string (normImgs) and as lists (imgs, standardImgs). Each is stored independently, and
 * nothing here keeps one in step with the other.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SignupActivity {

	private String id; // 活动编号
	private String name; // 活动名称
	private String address; // 活动地址
	private String tel; // 活动电话
	private String signupContent; // 活动介绍
	private String summary; // 活动概况
	private String signupTitle; // 活动标题
	private String orgId; // 公司编号
	/**
	 * A single String, not a list of SignupImage like imgs and standardImgs.
	 */
	private String normImgs;
	/**
	 * standard and norm are separate fields despite sharing a description; each has its own
	 * accessors.
	 */
	private String standard; // 活动简介
	private String norm; // 活动简介

	private String fmImg;
	/**
	 * Both image lists start null; their getters return null until a list is set, not an empty
	 * list.
	 */
	private ArrayList<SignupImage> imgs;
	private ArrayList<SignupImage> standardImgs;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getSignupContent() {
		return signupContent;
	}

	public void setSignupContent(String signupContent) {
		this.signupContent = signupContent;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getSignupTitle() {
		return signupTitle;
	}

	public void setSignupTitle(String signupTitle) {
		this.signupTitle = signupTitle;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getNormImgs() {
		return normImgs;
	}

	public void setNormImgs(String normImgs) {
		this.normImgs = normImgs;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getNorm() {
		return norm;
	}

	public void setNorm(String norm) {
		this.norm = norm;
	}

	public String getFmImg() {
		return fmImg;
	}

	public void setFmImg(String fmImg) {
		this.fmImg = fmImg;
	}

	public ArrayList<SignupImage> getImgs() {
		return imgs;
	}

	public void setImgs(ArrayList<SignupImage> imgs) {
		this.imgs = imgs;
	}

	public ArrayList<SignupImage> getStandardImgs() {
		return standardImgs;
	}

	public void setStandardImgs(ArrayList<SignupImage> standardImgs) {
		this.standardImgs = standardImgs;
	}

	/**
	 * Null until set; it is kept apart from the single signupContent string.
	 */
	private ArrayList<String> signupContents;

	public ArrayList<String> getSignupContents() {
		return signupContents;
	}

	public void setSignupContents(ArrayList<String> signupContents) {
		this.signupContents = signupContents;
	}

	/**
	 * Implements Serializable, unlike the outer SignupActivity.
	 */
	public static class SignupImage implements Serializable {
		private String id; // 活动图片编号
		private String imageUrl; // (介绍)图片
		private String title; // 图片标题
		private String url; // 图片链接

		public String getId() {
			return id;
		}

		/**
		 * The id is written through setIdX but read through getId, so JavaBean property tools see
		 * a read-only id and a separate write-only idX.
		 */
		public void setIdX(String id) {
			this.id = id;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}
}
