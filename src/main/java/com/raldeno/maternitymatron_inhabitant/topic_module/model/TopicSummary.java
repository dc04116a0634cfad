/*
 * Holds one topic's String properties, an ArrayList of TopicImage in imageList and a single
 * TopicVideo. All accessors pass values through unchanged, so every reference field is null until
 * set. It extends JsonHelper and implements Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicSummary extends JsonHelper implements Serializable {
    private String ctiContent;

    private String ctiCreateTime;

    private String ctiId;

    /**
     * ctiStatus and ctiTopicStatus are two separate Strings; nothing here derives or checks one
     * against the other.
     */
    private String ctiStatus;

    /**
     * Unlike TopicDetail.getCtiTitle, getCtiTitle here has no fallback to ctiContent, so it
     * returns null when no title was set.
     */
    private String ctiTitle;

    private String ctiTopicStatus;

    private String ctiUserId;

    private String userBzId;

    private String userBzName;

    private String userOrgName;

    private String userHeadImage;

    /**
     * The name is held as userName here, where TopicDetail holds userNickName, so copying between
     * the two must map these fields by hand.
     */
    private String userName;

    /**
     * hasCollect, ctiIsOpenShare and hasVoteEnd are Strings rather than booleans, so callers
     * compare their text values.
     */
    private String hasCollect;//是否点过收藏

    private String ctiIsOpenShare; //是否开启分享

    private String hasVoteEnd; //投票是否已经结束


    /**
     * Named imageList here but images in TopicDetail. The list is stored and returned by
     * reference, with no copy, and is null until setImageList is called.
     */
    private ArrayList<TopicImage> imageList;
    /**
     * One video object, not a list; null until setTopicVideo is called.
     */
    private TopicVideo topicVideo;

    /**
     * ctiType is a free String; this class does not check it against whether topicVideo or
     * imageList is present.
     */
    private String ctiType;


    public String getHasVoteEnd() {
        return hasVoteEnd;
    }

    public void setHasVoteEnd(String hasVoteEnd) {
        this.hasVoteEnd = hasVoteEnd;
    }

    public String getCtiContent() {
        return ctiContent;
    }

    public void setCtiContent(String ctiContent) {
        this.ctiContent = ctiContent;
    }

    public String getCtiCreateTime() {
        return ctiCreateTime;
    }

    public void setCtiCreateTime(String ctiCreateTime) {
        this.ctiCreateTime = ctiCreateTime;
    }

    public String getCtiId() {
        return ctiId;
    }

    public void setCtiId(String ctiId) {
        this.ctiId = ctiId;
    }

    public String getCtiStatus() {
        return ctiStatus;
    }

    public void setCtiStatus(String ctiStatus) {
        this.ctiStatus = ctiStatus;
    }

    public String getCtiTitle() {
        return ctiTitle;
    }

    public void setCtiTitle(String ctiTitle) {
        this.ctiTitle = ctiTitle;
    }

    public String getCtiTopicStatus() {
        return ctiTopicStatus;
    }

    public void setCtiTopicStatus(String ctiTopicStatus) {
        this.ctiTopicStatus = ctiTopicStatus;
    }

    public String getCtiUserId() {
        return ctiUserId;
    }

    public void setCtiUserId(String ctiUserId) {
        this.ctiUserId = ctiUserId;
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

    public String getUserOrgName() {
        return userOrgName;
    }

    public void setUserOrgName(String userOrgName) {
        this.userOrgName = userOrgName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public String getHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(String hasCollect) {
        this.hasCollect = hasCollect;
    }

    public String getCtiIsOpenShare() {
        return ctiIsOpenShare;
    }

    public void setCtiIsOpenShare(String ctiIsOpenShare) {
        this.ctiIsOpenShare = ctiIsOpenShare;
    }

    public ArrayList<TopicImage> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<TopicImage> imageList) {
        this.imageList = imageList;
    }

    public TopicVideo getTopicVideo() {
        return topicVideo;
    }

    public void setTopicVideo(TopicVideo topicVideo) {
        this.topicVideo = topicVideo;
    }

    public String getCtiType() {
        return ctiType;
    }

    public void setCtiType(String ctiType) {
        this.ctiType = ctiType;
    }
}
