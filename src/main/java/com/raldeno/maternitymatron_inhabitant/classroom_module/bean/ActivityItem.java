/*
 * Plain holder of one activity entry. Each of its eleven fields is a String with a matching getter
 * and setter, and none is validated, converted or defaulted, so every value stays null until set.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.bean;

public class ActivityItem {

    private String actGroupId;
    private String actId;
    private String actMark;
    private String actName;
    /**
     * actOrder is a String, so sorting items by it compares text: "10" sorts before "9" unless it
     * is parsed to a number first.
     */
    private String actOrder;
    private String actParentId;
    private String actStatus;
    private String covertImage;
    /**
     * playCount is also text, unlike the int playNum in LiveRoom, so counts must be parsed before
     * any arithmetic.
     */
    private String playCount;

    private String actParentTypeName;

    /**
     * actIsRecentUpdate is read and written as a String, not a boolean, so callers compare its
     * text rather than test it directly.
     */
    private String actIsRecentUpdate;

    public String getActIsRecentUpdate() {
        return actIsRecentUpdate;
    }

    public void setActIsRecentUpdate(String actIsRecentUpdate) {
        this.actIsRecentUpdate = actIsRecentUpdate;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public String getActParentTypeName() {
        return actParentTypeName;
    }

    public void setActParentTypeName(String actParentTypeName) {
        this.actParentTypeName = actParentTypeName;
    }

    public String getActGroupId() {
        return actGroupId;
    }

    public void setActGroupId(String actGroupId) {
        this.actGroupId = actGroupId;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActMark() {
        return actMark;
    }

    public void setActMark(String actMark) {
        this.actMark = actMark;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActOrder() {
        return actOrder;
    }

    public void setActOrder(String actOrder) {
        this.actOrder = actOrder;
    }

    public String getActParentId() {
        return actParentId;
    }

    public void setActParentId(String actParentId) {
        this.actParentId = actParentId;
    }

    public String getActStatus() {
        return actStatus;
    }

    public void setActStatus(String actStatus) {
        this.actStatus = actStatus;
    }

    public String getCovertImage() {
        return covertImage;
    }

    public void setCovertImage(String covertImage) {
        this.covertImage = covertImage;
    }
}
