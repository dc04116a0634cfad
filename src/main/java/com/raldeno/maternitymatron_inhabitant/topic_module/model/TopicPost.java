/*
 * Holds one post as String fields plus an int like count, with two nested lists: TopicImage
 * entries in floorImageList and TopicMessage entries in messageEntityList. Most accessors pass
 * values straight through. getMessageEntityList, however, creates and stores an empty list when
 * none is set, so it never returns null, while getFloorImageList may. It extends JsonHelper and
 * implements Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicPost extends JsonHelper implements Serializable {
    private String ctfContent;
    private String ctfCreateTime;
    private String ctfFloor;
    /**
     * ctfLikeCount is an int, so it reads as 0 when unset, whereas messageCount is a String that
     * reads as null.
     */
    private int ctfLikeCount;
    /**
     * ctmContent sits beside ctfContent as a separate field; neither accessor falls back to the
     * other.
     */
    private String ctmContent;
    private String ctfId;
    private String isHost;
    /**
     * messageCount is stored as given and is not derived from the size of messageEntityList.
     */
    private String messageCount;
    private String ctfUserId;
    private String userBzId;
    private String userBzName;
    private String userHeadImage;
    private String userName;
    private String userOrgName;
    private String hasLike;//判断是否点过赞

    private ArrayList<TopicImage> floorImageList;
    private ArrayList<TopicMessage> messageEntityList;

    public String getCtfId() {
        return ctfId;
    }

    public void setCtfId(String ctfId) {
        this.ctfId = ctfId;
    }

    public String getCtfContent() {
        return this.ctfContent;
    }

    public void setCtfContent(String ctfContent) {
        this.ctfContent = ctfContent;
    }

    public String getCtfCreateTime() {
        return this.ctfCreateTime;
    }

    public void setCtfCreateTime(String ctfCreateTime) {
        this.ctfCreateTime = ctfCreateTime;
    }

    public String getCtfFloor() {
        return this.ctfFloor;
    }

    public void setCtfFloor(String ctfFloor) {
        this.ctfFloor = ctfFloor;
    }

    public int getCtfLikeCount() {
        return this.ctfLikeCount;
    }

    public void setCtfLikeCount(int ctfLikeCount) {
        this.ctfLikeCount = ctfLikeCount;
    }

    public String getMessageCount() {
        return this.messageCount;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public String getUserBzId() {
        return this.userBzId;
    }

    public void setUserBzId(String userBzId) {
        this.userBzId = userBzId;
    }

    public String getUserBzName() {
        return this.userBzName;
    }

    public void setUserBzName(String userBzName) {
        this.userBzName = userBzName;
    }

    public String getUserHeadImage() {
        return this.userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserOrgName() {
        return this.userOrgName;
    }

    public void setUserOrgName(String userOrgName) {
        this.userOrgName = userOrgName;
    }


    public ArrayList<TopicMessage> getMessageEntityList() {
        // Lazily creates the list so the getter never returns null. Because the new list is stored
        // and the same reference is returned, a caller can add messages to it directly. Example:
        // on a fresh post, getMessageEntityList().add(m) leaves one message in the post. Calling
        // setMessageEntityList(null) resets this, and the next get creates a fresh empty list.
        if (this.messageEntityList == null) {
            this.messageEntityList = new ArrayList<>();
        }
        return messageEntityList;
    }

    public void setMessageEntityList(ArrayList<TopicMessage> messageEntityList) {
        this.messageEntityList = messageEntityList;
    }

    public String getCtmContent() {
        return ctmContent;
    }

    public void setCtmContent(String ctmContent) {
        this.ctmContent = ctmContent;
    }

    public String getIsHost() {
        return isHost;
    }

    public void setIsHost(String isHost) {
        this.isHost = isHost;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHasLike() {
        return hasLike;
    }

    public void setHasLike(String hasLike) {
        this.hasLike = hasLike;
    }

    /**
     * Unlike the message list, this returns null until setFloorImageList is called, so callers
     * must check.
     */
    public ArrayList<TopicImage> getFloorImageList() {
        return floorImageList;
    }

    public void setFloorImageList(ArrayList<TopicImage> floorImageList) {
        this.floorImageList = floorImageList;
    }

    public String getCtfUserId() {
        return ctfUserId;
    }

    public void setCtfUserId(String ctfUserId) {
        this.ctfUserId = ctfUserId;
    }
}
