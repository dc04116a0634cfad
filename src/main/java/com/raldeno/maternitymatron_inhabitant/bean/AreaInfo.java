/*
 * Groups the data for one area: its location names, a cover image, several link and text fields,
 * and a list of ad entries held by the nested AdItem class. Every property is a String or a List
 * with a getter and setter that read or overwrite the field as given. The advertise list is stored
 * by reference, so if a caller changes a list after passing it to setAdvertise, getAdvertise
 * returns the changed list; until that setter runs it is null.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.util.List;

public class AreaInfo {

	private String area;

	private String areaName;

	private String city;

	private String coverUrl;

	private String ghLink;

	private String ghText;

	private String ghType;

	private String id;

	private String name;

	private String province;

	/**
	 * Kept as text in whatever format it was given; no date parsing or validation happens here.
	 */
	private String pubdate;

	private String state;

	private String urlDoctor;

	private String urlGuide;

	private String urlNews;

	private String urlSummary;

	/**
	 * Null until setAdvertise runs, so code that iterates it must allow for null as well as for an
	 * empty list.
	 */
	private List<AdItem> advertise;

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getGhLink() {
		return ghLink;
	}

	public void setGhLink(String ghLink) {
		this.ghLink = ghLink;
	}

	public String getGhText() {
		return ghText;
	}

	public void setGhText(String ghText) {
		this.ghText = ghText;
	}

	public String getGhType() {
		return ghType;
	}

	public void setGhType(String ghType) {
		this.ghType = ghType;
	}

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

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getPubdate() {
		return pubdate;
	}

	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getUrlDoctor() {
		return urlDoctor;
	}

	public void setUrlDoctor(String urlDoctor) {
		this.urlDoctor = urlDoctor;
	}

	public String getUrlGuide() {
		return urlGuide;
	}

	public void setUrlGuide(String urlGuide) {
		this.urlGuide = urlGuide;
	}

	public String getUrlNews() {
		return urlNews;
	}

	public void setUrlNews(String urlNews) {
		this.urlNews = urlNews;
	}

	public String getUrlSummary() {
		return urlSummary;
	}

	public void setUrlSummary(String urlSummary) {
		this.urlSummary = urlSummary;
	}

	public List<AdItem> getAdvertise() {
		return advertise;
	}

	public void setAdvertise(List<AdItem> advertise) {
		this.advertise = advertise;
	}

	/**
	 * One ad entry with id, image address, title and target address as Strings, plain accessors
	 * and no checks. Because it is a static nested class, it can be created without an AreaInfo
	 * instance.
	 */
	public static class AdItem {
		private String id; // 广告id
		private String imageUrl; // 图片url
		private String title; // 广告标题
		private String url; // 地址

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
