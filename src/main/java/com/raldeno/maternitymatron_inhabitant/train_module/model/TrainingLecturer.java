/*
 * Holds one lecturer's profile as string fields: birthday, create time, data status, id,
 * introduction, mark, name, phone, sex, status, unit id, units and a head image URL. Each field is
 * read and written through a plain getter and setter with no checks, so unset fields are null. The
 * class extends JsonHelper and is Serializable, and TrainingCourseDetail keeps a list of these
 * objects.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class TrainingLecturer extends JsonHelper implements Serializable{
    /**
     * Birthday and create time are strings, so any date comparison needs parsing by the caller.
     */
    private String tliBirthday;
    private String tliCreateTime;
    private String tliDataStatus;
    private String tliId;
    private String tliIntroduce;
    private String tliMark;
    private String tliName;
    private String tliPhone;
    private String tliSex;
    private String tliStatus;
    /**
     * tliUnitId is one id string, while units is a separate single string rather than a list;
     * nothing here keeps the two consistent.
     */
    private String tliUnitId;
    private String units;
    /**
     * headImgUrl is stored as given; this class does not check that the text is a URL.
     */
    private String headImgUrl;

    public String getTliBirthday() {
        return tliBirthday;
    }

    public void setTliBirthday(String tliBirthday) {
        this.tliBirthday = tliBirthday;
    }

    public String getTliCreateTime() {
        return tliCreateTime;
    }

    public void setTliCreateTime(String tliCreateTime) {
        this.tliCreateTime = tliCreateTime;
    }

    public String getTliDataStatus() {
        return tliDataStatus;
    }

    public void setTliDataStatus(String tliDataStatus) {
        this.tliDataStatus = tliDataStatus;
    }

    public String getTliId() {
        return tliId;
    }

    public void setTliId(String tliId) {
        this.tliId = tliId;
    }

    public String getTliIntroduce() {
        return tliIntroduce;
    }

    public void setTliIntroduce(String tliIntroduce) {
        this.tliIntroduce = tliIntroduce;
    }

    public String getTliMark() {
        return tliMark;
    }

    public void setTliMark(String tliMark) {
        this.tliMark = tliMark;
    }

    public String getTliName() {
        return tliName;
    }

    public void setTliName(String tliName) {
        this.tliName = tliName;
    }

    public String getTliPhone() {
        return tliPhone;
    }

    public void setTliPhone(String tliPhone) {
        this.tliPhone = tliPhone;
    }

    public String getTliSex() {
        return tliSex;
    }

    public void setTliSex(String tliSex) {
        this.tliSex = tliSex;
    }

    public String getTliStatus() {
        return tliStatus;
    }

    public void setTliStatus(String tliStatus) {
        this.tliStatus = tliStatus;
    }

    public String getTliUnitId() {
        return tliUnitId;
    }

    public void setTliUnitId(String tliUnitId) {
        this.tliUnitId = tliUnitId;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
