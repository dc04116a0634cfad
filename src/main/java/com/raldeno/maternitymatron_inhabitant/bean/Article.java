/*
 * Minimal article holding an int id, a publish date string and content text; the id starts at 0
 * and the strings at null until they are set.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class Article {

	private int id;
	private String pubdate;
	private String content;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPubdate() {
		return pubdate;
	}

	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
