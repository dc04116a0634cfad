/*
 * Holds one goods record as nine strings with plain accessors named after the fields. Getters
 * return exactly what was set, or null when unset.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 * 商品信息的实体类
 */
public class GoodsInfo {
    private String addr;
    /**
     * buyNum is text even though it reads as a count, so sorting by it as strings puts "10" before
     * "9". Parse it before comparing.
     */
    private String buyNum;
    private String classId;
    private String id;
    /**
     * ltime, pubdate and zbid are carried as opaque strings that nothing here parses or relates to
     * one another.
     */
    private String ltime;
    /**
     * showFlag and state are strings this class never checks, so any allowed values are enforced
     * elsewhere, if at all.
     */
    private String showFlag;
    private String pubdate;
    private String state;
    private String zbid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getZbid() {
        return zbid;
    }

    public void setZbid(String zbid) {
        this.zbid = zbid;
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

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getLtime() {
        return ltime;
    }

    public void setLtime(String ltime) {
        this.ltime = ltime;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }
}
