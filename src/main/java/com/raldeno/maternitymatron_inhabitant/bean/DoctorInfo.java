/*
 * Holds one doctor's profile as eighteen string fields with a getter and setter for each, and
 * extends JsonHelper. Every accessor stores or returns its field as is, with no parsing or checks,
 * so dates, counts and status codes all stay text and any field never set reads as null.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * Serializable here covers the fields below; state held in JsonHelper is written only if
 * JsonHelper is itself Serializable, and otherwise JsonHelper needs an accessible no-argument
 * constructor for deserialization to succeed.
 */
public class DoctorInfo extends JsonHelper implements Serializable {
    private String id;
    private String userId;
    private String name;
    private String phone;
    private String orgId;
    private String pubdate;
    private String state;
    private String sex;
    private String birthday;
    private String workTime;
    private String cardid;
    private String summary;
    private String department;
    private String reserve1;
    private String headImgUrl;
    /**
     * dVisitStatus begins with a lowercase letter followed by a capital, so its accessors are
     * getdVisitStatus and setdVisitStatus; under JavaBeans rules the property name is still
     * dVisitStatus, matching the field, and the same holds for dVisitTimes.
     */
    private String dVisitStatus;
    /**
     * dVisitTimes is kept as text; parse it before comparing or adding, since as strings "10"
     * sorts below "9".
     */
    private String dVisitTimes;
    private String hospitalName;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getdVisitStatus() {
        return dVisitStatus;
    }

    public void setdVisitStatus(String dVisitStatus) {
        this.dVisitStatus = dVisitStatus;
    }

    public String getdVisitTimes() {
        return dVisitTimes;
    }

    public void setdVisitTimes(String dVisitTimes) {
        this.dVisitTimes = dVisitTimes;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }
}
