/*
 * Holds one public-account record: region, link and intro text, display and validity flags, and
 * four endpoint URL strings. The fields accountId and accountName are exposed through getId/setId
 * and getName/setName. Everything else is a plain string property.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.entity;

/**
 * @Description: 微信公众号信息
 */

public class WeChatAccount {

    /**
     * area : Area
     * city : City
     * ghLink : 微信公众号链接
     * ghText : 微信公众号简介
     * ghType : microAppGroupQrCode
     * hiShowStatus : 是否展示优质内容，0/否，1/是
     * id : Id
     * name : Name
     * province : Province
     * pubdate : 发布日期
     * state : 有效状态（0/无效，1/有效
     * urlDoctor : 医院最新专家的接口
     * urlGuide : 指南手册最新资料的接口
     * urlNews : 新闻最新动态的接口
     * urlSummary : 机构简介的接口
     */

    private String area;
    private String city;
    private String ghLink;
    private String ghText;
    private String ghType;
    /**
     * A 0/1 string flag that controls whether content is shown; compare it as text.
     */
    private String hiShowStatus;
    /**
     * Tools that map by accessor see the properties "id" and "name", while tools that map by field
     * name see accountId and accountName, so the two kinds of mapping disagree on these two keys.
     */
    private String accountId;
    private String accountName;
    private String province;
    private String pubdate;
    /**
     * A 0/1 validity string, not a boolean.
     */
    private String state;
    /**
     * The four endpoint URLs are stored as given, with no validation or joining to a base address.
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
     * Reads accountId. This accessor is named for id, not for the field.
     */
    public String getId() {
        return accountId;
    }

    public void setId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return accountName;
    }

    public void setName(String accountName) {
        this.accountName = accountName;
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
}
