/*
 * Holds one article's text, image, owning organisation id, publish date, read count and title as a
 * plain mutable bean. It only stores and returns values; nothing is checked, converted or derived.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/***
 * 文章
 */
public class Article2 {

	private String content;
	private String id;
	private String image;
	private String orgId;
	private String pubdate;
	/**
	 * An int, so the read count is 0 until setReadNum is called, and an unset count reads the same
	 * as a real zero.
	 */
	private int readNum;
	private String title;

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

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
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
