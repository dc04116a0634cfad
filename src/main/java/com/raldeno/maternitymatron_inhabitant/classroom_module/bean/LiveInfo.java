/*
 * Plain holder of one broadcast's details, with a getter and setter per field and no logic. Every
 * value is exactly what was set, with Strings null and isCollection false until then. Fields of
 * the same name in LiveListItem and LiveRoom do not always share a type: playNum is a String here
 * but an int in LiveRoom, and isCollection is a boolean here but a String there.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.bean;

public class LiveInfo {
    /**
     * hospitalName exists only in this bean; LiveListItem carries orgName instead, and LiveRoom
     * has neither.
     */
    private String hospitalName;

    private String area;
    private String banReason;
    /**
     * ciCollecCount and the other count-like fields such as playNum and videoTimes are Strings, so
     * a value like "12" must be parsed before it is compared or incremented.
     */
    private String ciCollecCount;
    private String ciIsOnline;
    /**
     * The image fields are named differently across sibling beans: covertImage here and in
     * ActivityItem, coverImg in LiveListItem, img in LiveRoom. Copying between them means mapping
     * each name by hand.
     */
    private String covertImage;
    private String docName;
    private String docSum;
    /**
     * The doctor image is doctorHeadImage here and docHeadimg in LiveRoom; LiveListItem has no
     * such field.
     */
    private String doctorHeadImage;
    private String doctorid;
    private String id;
    /**
     * A primitive boolean, so it reads false rather than null when never set; its accessors are
     * isIsCollection and setIsCollection.
     */
    private boolean isCollection;
    private String lbPrice;
    private String orgId;
    private String playNum;
    private String prelectWey;
    /**
     * pubdate and startTime are kept as plain text; no date format is parsed or checked here.
     */
    private String pubdate;
    private String pushUrl;
    private String roomid;
    private String startTime;
    /**
     * state and zbState are two separate Strings with no link between them in this class; setting
     * one leaves the other unchanged.
     */
    private String state;
    private String summary;
    private String title;
    private String type;
    private String videoTimes;
    private String zbPrice;
    private String zbState;

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getCiCollecCount() {
        return ciCollecCount;
    }

    public void setCiCollecCount(String ciCollecCount) {
        this.ciCollecCount = ciCollecCount;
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


    public String getCiIsOnline() {
        return ciIsOnline;
    }

    public void setCiIsOnline(String ciIsOnline) {
        this.ciIsOnline = ciIsOnline;
    }

    public String getCovertImage() {
        return covertImage;
    }

    public void setCovertImage(String covertImage) {
        this.covertImage = covertImage;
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

    public String getDoctorHeadImage() {
        return doctorHeadImage;
    }

    public void setDoctorHeadImage(String doctorHeadImage) {
        this.doctorHeadImage = doctorHeadImage;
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

    public boolean isIsCollection() {
        return isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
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

    public String getVideoTimes() {
        return videoTimes;
    }

    public void setVideoTimes(String videoTimes) {
        this.videoTimes = videoTimes;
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
