/*
 * Carries a fuller article record than Article2. Beside the same text, id, publish date, read
 * count and title, it keeps the organisation name and stores the picture under imageUrl rather
 * than image. Values are only stored and returned.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/***
 * 文章详情
 */
public class ArticleDetail {
	private String content; // 文章内容
	private String id; // 文章id
	private String imageUrl; // 文章图片
	private String orgId; // 机构编号
	private String orgName; // 机构名称
	/**
	 * Kept as a raw string; no date parsing or formatting happens in this class.
	 */
	private String pubdate; // 发布时间
	/**
	 * Defaults to 0 when never set, as an int cannot be null.
	 */
	private int readNum; // 观看次数
	private String title; // 文章标题

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getPubdate() {
		return pubdate;
	}

	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	public int getReadNum() {
		return readNum;
	}

	public void setReadNum(int readNum) {
		this.readNum = readNum;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
