/*
 * Holds one record as nine String properties with getter and setter pairs. The two URL fields are
 * declared first and the rest after the first accessors, which changes nothing at run time.
 * Nothing is validated or converted. The URL fields are kept as raw text, so whoever uses a value
 * must decide whether it is a well-formed address. Every getter returns null until its setter is
 * called.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class SystemAdvertBean {

    private String tsiImageUrl;
    private String tsiJumpUrl;

    public String getTsiImageUrl() {
        return tsiImageUrl;
    }

    public void setTsiImageUrl(String tsiImageUrl) {
        this.tsiImageUrl = tsiImageUrl;
    }

    private String tsiCreateTime;
    private String tsiId;
    private String tsiMark;
    private String tsiName;
    /**
     * tsiStartupStatus and tsiStatus are separate strings; the class does not relate them, so
     * either can be set, changed or left null without affecting the other.
     */
    private String tsiStartupStatus;
    private String tsiStatus;
    private String tsiTypeId;

    public String getTsiCreateTime() {
        return tsiCreateTime;
    }

    public void setTsiCreateTime(String tsiCreateTime) {
        this.tsiCreateTime = tsiCreateTime;
    }

    public String getTsiId() {
        return tsiId;
    }

    public void setTsiId(String tsiId) {
        this.tsiId = tsiId;
    }


    public String getTsiJumpUrl() {
        return tsiJumpUrl;
    }

    public void setTsiJumpUrl(String tsiJumpUrl) {
        this.tsiJumpUrl = tsiJumpUrl;
    }

    public String getTsiMark() {
        return tsiMark;
    }

    public void setTsiMark(String tsiMark) {
        this.tsiMark = tsiMark;
    }

    public String getTsiName() {
        return tsiName;
    }

    public void setTsiName(String tsiName) {
        this.tsiName = tsiName;
    }

    public String getTsiStartupStatus() {
        return tsiStartupStatus;
    }

    public void setTsiStartupStatus(String tsiStartupStatus) {
        this.tsiStartupStatus = tsiStartupStatus;
    }

    public String getTsiStatus() {
        return tsiStatus;
    }

    public void setTsiStatus(String tsiStatus) {
        this.tsiStatus = tsiStatus;
    }

    public String getTsiTypeId() {
        return tsiTypeId;
    }

    public void setTsiTypeId(String tsiTypeId) {
        this.tsiTypeId = tsiTypeId;
    }

}
