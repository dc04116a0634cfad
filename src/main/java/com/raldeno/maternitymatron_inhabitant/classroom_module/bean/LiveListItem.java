/*
 * Plain holder of one entry in a broadcast list, with a String field and accessor pair for each
 * value and no logic, so every field is null until set. It implements Serializable, so an entry
 * can be written to a stream or put in a Bundle or Intent as a serializable extra. Every field is
 * a String, which is itself serializable.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a field changes that value, and earlier serialized copies then fail to read back with
 * an InvalidClassException.
 */
public class LiveListItem implements Serializable {

    private String videoTimes;

    private String area;
    private String banReason;
    private String ciCollecCount;
    /**
     * ciIsAllRemind, ctgName and orgName appear only in this bean among LiveInfo, LiveListItem and
     * LiveRoom.
     */
    private String ciIsAllRemind;
    private String ciIsOnline;
    /**
     * The image field is coverImg here, spelled differently from covertImage in LiveInfo, so
     * values copied between the two beans need each name mapped.
     */
    private String coverImg;
    private String ctgName;
    private String docName;
    private String docSum;
    private String doctorid;
    private String id;
    /**
     * lbPrice and zbPrice are kept as text, so a price such as "9.9" needs parsing before any sum;
     * no currency or rounding is applied here.
     */
    private String lbPrice;
    private String orgId;
    private String orgName;
    /**
     * playNum and ciCollecCount are Strings, so as text "9" sorts after "10"; parse them before
     * ordering or arithmetic.
     */
    private String playNum;
    private String prelectWey;
    private String pubdate;
    /**
     * pushUrl and roomid are stored as given; nothing here checks them for emptiness.
     */
    private String pushUrl;
    private String roomid;
    private String startTime;
    private String state;
    private String summary;
    private String title;
    private String type;
    private String zbPrice;
    /**
     * zbState and state are independent Strings; nothing here keeps them consistent.
     */
    private String zbState;

    public String getVideoTimes() {
        return videoTimes;
    }

    public void setVideoTimes(String videoTimes) {
        this.videoTimes = videoTimes;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBanReason() {
        return banReason;
    }

    public void setBanReason(String banReason) {
        this.banReason = banReason;
    }

    public String getCiCollecCount() {
        return ciCollecCount;
    }

    public void setCiCollecCount(String ciCollecCount) {
        this.ciCollecCount = ciCollecCount;
    }

    public String getCiIsAllRemind() {
        return ciIsAllRemind;
    }

    public void setCiIsAllRemind(String ciIsAllRemind) {
        this.ciIsAllRemind = ciIsAllRemind;
    }

    public String getCiIsOnline() {
        return ciIsOnline;
    }

    public void setCiIsOnline(String ciIsOnline) {
        this.ciIsOnline = ciIsOnline;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCtgName() {
        return ctgName;
    }

    public void setCtgName(String ctgName) {
        this.ctgName = ctgName;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocSum() {
        return docSum;
    }

    public void setDocSum(String docSum) {
        this.docSum = docSum;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLbPrice() {
        return lbPrice;
    }

    public void setLbPrice(String lbPrice) {
        this.lbPrice = lbPrice;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getPrelectWey() {
        return prelectWey;
    }

    public void setPrelectWey(String prelectWey) {
        this.prelectWey = prelectWey;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getZbPrice() {
        return zbPrice;
    }

    public void setZbPrice(String zbPrice) {
        this.zbPrice = zbPrice;
    }

    public String getZbState() {
        return zbState;
    }

    public void setZbState(String zbState) {
        this.zbState = zbState;
    }
}
