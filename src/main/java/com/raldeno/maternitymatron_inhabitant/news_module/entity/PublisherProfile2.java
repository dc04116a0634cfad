/*
 * Mutable bean holding a publisher's personal identity, location, organization and contact
 * details. Every string field starts as an empty string rather than null, so reading an unset
 * field returns "". The gender flag starts as true. The getters and setters store and return
 * values without validation, so passing null to a setter replaces the empty default with null.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.entity;

public class PublisherProfile2 {


    private String userName = "";

    private String publishType = "";

    /**
     * The meaning of true versus false is not defined here; the default is true.
     */
    private boolean gender = true;

    private String birthday = "";

    private String idCard = "";

    private String province = "";

    private String city = "";

    private String area = "";

    private String orgName = "";

    private String section = "";

    private String title = "";

    private String mobile = "";

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    /**
     * Returns the raw flag as stored.
     */
    public boolean isGender() {
        return gender;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
