/*
 * Plain holder of one live room's full details, with a getter and setter per field and no logic.
 * Its types differ from the sibling beans: playNum is an int that reads 0 when unset, and
 * isCollection is a String. It also carries a list of image strings and a list of RoomType
 * entries. Both list getters return the stored list itself, so changes made through a returned
 * list alter this object.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.bean;

import java.util.List;

public class LiveRoom {

    private String id;
    private String title;
    private String startTime;
    private String orgId;
    private String state;
    private String type;
    private String pubdate;
    private String doctorid;
    private String area;
    private String zbState;
    private String lbPrice;
    private String prelectWey;
    /**
     * Unlike the String playNum in LiveInfo and LiveListItem, this int defaults to 0, so an unset
     * value cannot be told apart from a real count of zero.
     */
    private int playNum;
    private String docName;
    private String zbPrice;
    private String pushUrl;
    private String summary;
    private String docSum;
    private String img;
    private String docHeadimg;
    /**
     * Either list is null until set, so callers iterating imgs or roomTypes need a null check.
     */
    private List<String> imgs;
    private List<RoomType> roomTypes;
    /**
     * Held as a String here, while LiveInfo holds isCollection as a boolean; its accessors are
     * getIsCollection and setIsCollection.
     */
    private String isCollection;

    public  String getIsCollection() {
        return isCollection;
    }

    public  void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public List<RoomType> getRoomTypes() {
        return roomTypes;
    }

    public void setRoomTypes(List<RoomType> roomTypes) {
        this.roomTypes = roomTypes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getZbState() {
        return zbState;
    }

    public void setZbState(String zbState) {
        this.zbState = zbState;
    }

    public String getLbPrice() {
        return lbPrice;
    }

    public void setLbPrice(String lbPrice) {
        this.lbPrice = lbPrice;
    }

    public String getPrelectWey() {
        return prelectWey;
    }

    public void setPrelectWey(String prelectWey) {
        this.prelectWey = prelectWey;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getZbPrice() {
        return zbPrice;
    }

    public void setZbPrice(String zbPrice) {
        this.zbPrice = zbPrice;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDocSum() {
        return docSum;
    }

    public void setDocSum(String docSum) {
        this.docSum = docSum;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDocHeadimg() {
        return docHeadimg;
    }

    public void setDocHeadimg(String docHeadimg) {
        this.docHeadimg = docHeadimg;
    }

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * The list is stored as passed, not copied, so the caller and this object share it.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * RoomType is a non-static inner class, so each instance holds a reference to an enclosing
     * LiveRoom and must be created through one, as room.new RoomType(). It pairs an actId with an
     * actName, the same two field names ActivityItem uses.
     */
    public class RoomType {

        private String actId;
        private String actName;

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getActName() {
            return actName;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }
    }

}
