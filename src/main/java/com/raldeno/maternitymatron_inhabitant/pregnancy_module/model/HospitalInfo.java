/*
 * Holds one hospital's listing data as String properties: location, cover image, registration link
 * settings and page links. Its getters and setters only read and write. Unlike ArchiveInfo or
 * BabyInfo it does not implement Serializable, so it cannot be passed as a Serializable extra.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

/**
 * id :医院id
 * name:医院名称
 * area :区域
 * city :城市
 * province :省
 * ghText :挂号连接说明
 * ghLink : 挂号连接请求地址
 * ghType ：挂号类型
 * hiShowStatus ： 页面显示状态
 * urlDoctor, urlSummary, urlGuide, urlNews : 相关链接
 * coverUrl : 医院封面图
 */
@SuppressWarnings("ALL")
public class HospitalInfo {
    private String area;
    private String city;
    private String coverUrl;
    private String ghLink;
    private String ghText;
    /**
     * ghType is text, so comparisons against expected values need equals, not ==.
     */
    private String ghType;
    private String hiShowStatus;
    /**
     * There is no equals or hashCode override, so two objects with the same id compare unequal.
     */
    private String id;
    private String name;
    private String province;
    /**
     * pubdate is kept as a String with no date parsing; state is likewise free text.
     */
    private String pubdate;
    private String state;
    /**
     * The four url fields and coverUrl are plain strings; no URL checking or encoding happens
     * here.
     */
    private String urlDoctor;
    private String urlGuide;
    private String urlNews;
    private String urlSummary;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getHiShowStatus() {
        return hiShowStatus;
    }

    public void setHiShowStatus(String hiShowStatus) {
        this.hiShowStatus = hiShowStatus;
    }

    /**
     * Returns null until setId runs.
     */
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

    /**
     * Like every setter here, stores any value, null included, without checks.
     */
    public void setUrlSummary(String urlSummary) {
        this.urlSummary = urlSummary;
    }
}
