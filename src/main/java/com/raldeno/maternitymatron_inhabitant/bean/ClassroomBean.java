/*
 * Describes one live or recorded course: the teacher, the hosting organisation, pricing,
 * scheduling, room and stream addresses, and status codes for broadcast state, course type and
 * payment. It implements Serializable so a course can be passed between screens. Every field is a
 * String, including the numeric codes, prices and counts, and none is validated.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;

/**
 *   课程
 */

public class ClassroomBean implements Serializable {


    /**
     *  机构名称
     */
    private String orgName;
    /**
     *  禁播原因
     */
    private String banReason;

    /**
     *  是否关注了
     */
    private String collectioned;

    /**
     *  封面
     */
    private String coverImg;

    /**
     *   老师名字
     */
    private String docName;

    /**
     *  老师简介
     */
    private String docSum;

    /**
     *  老师id
     */
    private String doctorid;

    /**
     *  直播计划id
     */
    private String id;

    /**
     *  课程收费价格
     */
    private String lbPrice;

    /**
     *  在线人数
     */
    private String onlinePeoples;

    /**
     *  机构id
     */
    private String orgId;

    /**
     *  回放播放量
     */
    private String playNum;


    /**
     *  预告内容
     */
    private String prelectWey;

    /**
     *  直播预告创建时间
     */
    private String pubdate;

    /**
     *  推流地址
     */
    private String pushUrl;

    /**
     *   前端置顶显示 是的话传true
     */
    private String remind;

    /**
     *  直播计划绑定的房间id
     */
    private String roomid;


    /**
     *   开课时间    用您的直播时间来定
     */
    private String startTime;


    /**
     *  0.预约直播    直播状态 1.直播中 2.直播结束 3.被禁播 4.录播
     */
    private String state;



    /**
     *  简介
     */
    private String summary;

    /**
     *  标题
     */
    private String title;

    /**
     *  1.免费预告  课程类型 2.收费课程
     */
    private String type;

    /**
     *  支付价格
     */
    private String zbPrice;

    /**
     *  支付状态 1.支付 2.未支付 3.等待支付回调 4.不可以直播
     */
    private String zbState;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getBanReason() {
        return banReason;
    }

    public void setBanReason(String banReason) {
        this.banReason = banReason;
    }

    /**
     * Kept as text rather than a boolean, so callers compare it against a string; this class
     * defines no true or false value for it.
     */
    public String getCollectioned() {
        return collectioned;
    }

    public void setCollectioned(String collectioned) {
        this.collectioned = collectioned;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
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

    /**
     * Two prices are kept, lbPrice and zbPrice, each as text. Neither is parsed or compared here,
     * so a caller showing a price must decide which one applies and parse it, for example new
     * BigDecimal("9.90").
     */
    public String getLbPrice() {
        return lbPrice;
    }

    public void setLbPrice(String lbPrice) {
        this.lbPrice = lbPrice;
    }

    /**
     * The online count and playNum are text, so parse them before formatting; a null or empty
     * value makes Integer.parseInt throw.
     */
    public String getOnlinePeoples() {
        return onlinePeoples;
    }

    public void setOnlinePeoples(String onlinePeoples) {
        this.onlinePeoples = onlinePeoples;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    /**
     * Returned as stored; no check is made that it is a valid stream address.
     */
    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    /**
     * Stored as text even though its comment speaks of passing true, so a check reads
     * "true".equals(getRemind()), which also treats null as false.
     */
    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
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

    /**
     * Since state is text, compare it with string equality, as in "1".equals(getState()); using ==
     * on strings compares references and can miss a match.
     */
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

    /**
     * Type is stored apart from state: a charged course ("2") may hold any of the state codes, so
     * a screen choosing what to show may need to check both.
     */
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

    /**
     * Payment status is also text, so a switch on it needs cases for all four codes plus a default
     * for null or other text.
     */
    public String getZbState() {
        return zbState;
    }

    public void setZbState(String zbState) {
        this.zbState = zbState;
    }
}
