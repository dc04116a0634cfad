/*
 * Holds one reply floor in a topic thread: its text, author profile, like state and counts, plus
 * the images attached to it and the comments posted under it as MessageEntity items. Apart from
 * getMessageEntityList, every accessor is a plain getter or setter. The like count is an int while
 * the comment count is a String, so a missing like count reads as 0 and a missing comment count as
 * null. The class and the element types of its lists are Serializable, so a floor with its
 * comments and images can be passed whole in an Intent or Bundle.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class Floor extends JsonHelper implements Serializable {
    private String ctfContent;//帖子内容
    private String ctfId;//回帖内容ID
    private String ctfCreateTime;//回帖时间
    private String ctfFloor;//楼层楼号
    /**
     * An int field defaults to 0 when never set, so it can be incremented or shown without a null
     * check.
     */
    private int ctfLikeCount;//回帖点赞数量
    private String ctfUserId;//回帖用户
    private String messageCount;//回帖评论数
    private String userBzId;//帖子用户组织ID
    private String ctmContent;//引用文本内容
    private String userBzName;//组织所属名称
    private String userHeadImage;//用户头像地址
    private String userOrgName;//当前用户组织名
    /**
     * Kept as text like the other flags here, so an absent value is null, not false.
     */
    private String isHost;//是否楼主
    private String userName;
    private String hasLike;//是否点赞

    private ArrayList<MessageEntity> messageEntityList ;//楼层评论内容

    /**
     * May be null if never set; its getter, unlike getMessageEntityList, does not create a list.
     */
    private ArrayList<Image> floorImageList ;//回复楼层图片集合
    public String getCtfId() {
        return ctfId;
    }

    public void setCtfId(String ctfId) {
        this.ctfId = ctfId;
    }

    public String getCtfContent() {
        return ctfContent;
    }

    public void setCtfContent(String ctfContent) {
        this.ctfContent = ctfContent;
    }

    public String getCtfCreateTime() {
        return ctfCreateTime;
    }

    public void setCtfCreateTime(String ctfCreateTime) {
        this.ctfCreateTime = ctfCreateTime;
    }

    public String getCtfFloor() {
        return ctfFloor;
    }

    public void setCtfFloor(String ctfFloor) {
        this.ctfFloor = ctfFloor;
    }

    public int getCtfLikeCount() {
        return ctfLikeCount;
    }

    public void setCtfLikeCount(int ctfLikeCount) {
        this.ctfLikeCount = ctfLikeCount;
    }

    public String getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public String getUserBzId() {
        return userBzId;
    }

    public void setUserBzId(String userBzId) {
        this.userBzId = userBzId;
    }

    public String getUserBzName() {
        return userBzName;
    }

    public void setUserBzName(String userBzName) {
        this.userBzName = userBzName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserOrgName() {
        return userOrgName;
    }

    public void setUserOrgName(String userOrgName) {
        this.userOrgName = userOrgName;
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

    public String getCtfUserId() {
        return ctfUserId;
    }

    public void setCtfUserId(String ctfUserId) {
        this.ctfUserId = ctfUserId;
    }

    public ArrayList<Image> getFloorImageList() {
        return floorImageList;
    }

    public void setFloorImageList(ArrayList<Image> floorImageList) {
        this.floorImageList = floorImageList;
    }


    public ArrayList<MessageEntity> getMessageEntityList() {
        // Creates and stores an empty list on first access, so this does not return null and items
        // added to the returned list stay on the floor; after setMessageEntityList(null) the next
        // call starts a new empty list.
        if(messageEntityList==null)
            messageEntityList = new ArrayList<>();
        return messageEntityList;
    }

    public void setMessageEntityList(ArrayList<MessageEntity> messageEntityList) {
        this.messageEntityList = messageEntityList;
    }
}
