/*
 * Carries one topic's fields as mutable String and int properties, with an ArrayList of TopicImage
 * and a single TopicVideo attached by reference. Values go in through the setters and come back
 * out of the getters unchanged, with one exception: getCtiTitle falls back to ctiContent and
 * writes that fallback into ctiTitle. The class inherits isNullString from JsonHelper and
 * implements Serializable, as both nested types also do.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicDetail extends JsonHelper implements Serializable {
    private String ctiContent;

    private String ctiCreateTime;

    private String ctiId;

    private String ctiIsHot;

    private String ctiIsOpenShare;

    private String ctiIsRecommend;

    private String ctiIsTop;

    /**
     * ctiLikeCount, ctiShareCount and likeThisCount are ints, so an unset value reads as 0. String
     * counts such as ctiReadCount and dynamicCount read as null until set, so callers must handle
     * both forms.
     */
    private int ctiLikeCount;

    private String ctiReadCount;

    private int ctiShareCount;

    /**
     * Nothing in this class ties likeThisCount to ctiLikeCount, so setting one leaves the other as
     * it was.
     */
    private int likeThisCount;
    /**
     * Besides setCtiTitle, getCtiTitle can overwrite this field with ctiContent.
     */
    private String ctiTitle;

    private String ctiUserId;

    private String userBzName;

    private String userHeadImage;

    private String userNickName;

    private String userOrgName;

    private String dynamicCount;

    private String userBzId;

    private String ctiIsVote;      //是否是投票帖子

    private String syncType;   //同步方式

    private String ctiIsSync; //是否同步

    /**
     * The list is held by reference: setImages stores the caller's list and getImages hands that
     * same list back, so changes made through either side are visible to both. It is null until
     * set.
     */
    private ArrayList<TopicImage> images;

    /**
     * One video per topic here, not a list; null until setTopicVideo is called.
     */
    private TopicVideo topicVideo;


    /**
     * A free String; nothing in this class restricts which values it may hold.
     */
    private String ctiType;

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

    public String getCtiIsHot() {
        return ctiIsHot;
    }

    public void setCtiIsHot(String ctiIsHot) {
        this.ctiIsHot = ctiIsHot;
    }

    public String getCtiIsOpenShare() {
        return ctiIsOpenShare;
    }

    public void setCtiIsOpenShare(String ctiIsOpenShare) {
        this.ctiIsOpenShare = ctiIsOpenShare;
    }

    public String getCtiIsRecommend() {
        return ctiIsRecommend;
    }

    public void setCtiIsRecommend(String ctiIsRecommend) {
        this.ctiIsRecommend = ctiIsRecommend;
    }

    public String getCtiIsTop() {
        return ctiIsTop;
    }

    public void setCtiIsTop(String ctiIsTop) {
        this.ctiIsTop = ctiIsTop;
    }

    public int getCtiLikeCount() {
        return ctiLikeCount;
    }

    public void setCtiLikeCount(int ctiLikeCount) {
        this.ctiLikeCount = ctiLikeCount;
    }

    public String getCtiReadCount() {
        return ctiReadCount;
    }

    public void setCtiReadCount(String ctiReadCount) {
        this.ctiReadCount = ctiReadCount;
    }

    public int getCtiShareCount() {
        return ctiShareCount;
    }

    public void setCtiShareCount(int ctiShareCount) {
        this.ctiShareCount = ctiShareCount;
    }

    public int getLikeThisCount() {
        return likeThisCount;
    }

    public void setLikeThisCount(int likeThisCount) {
        this.likeThisCount = likeThisCount;
    }

    /**
     * Returns ctiTitle, but when the inherited isNullString check accepts it, first copies
     * ctiContent into the field, so this getter has a side effect. Example: if the check accepts
     * the current title and ctiContent is "Hi", the call stores and returns "Hi". A later
     * setCtiContent("Bye") then leaves the title at "Hi" unless the check accepts "Hi". If
     * ctiContent is null at that point, null is copied in and returned.
     */
    public String getCtiTitle() {
        if (isNullString(ctiTitle)) {
            this.ctiTitle = ctiContent;
        }
        return ctiTitle;
    }

    public void setCtiTitle(String ctiTitle) {
        this.ctiTitle = ctiTitle;
    }

    public String getCtiUserId() {
        return ctiUserId;
    }

    public void setCtiUserId(String ctiUserId) {
        this.ctiUserId = ctiUserId;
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

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserOrgName() {
        return userOrgName;
    }

    public void setUserOrgName(String userOrgName) {
        this.userOrgName = userOrgName;
    }

    public String getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(String dynamicCount) {
        this.dynamicCount = dynamicCount;
    }


    public ArrayList<TopicImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<TopicImage> images) {
        this.images = images;
    }

    public String getUserBzId() {
        return userBzId;
    }

    public void setUserBzId(String userBzId) {
        this.userBzId = userBzId;
    }

    public String getCtiIsVote() {
        return ctiIsVote;
    }

    public void setCtiIsVote(String ctiIsVote) {
        this.ctiIsVote = ctiIsVote;
    }

    public String getSyncType() {
        return syncType;
    }

    public void setSyncType(String syncType) {
        this.syncType = syncType;
    }

    public String getCtiIsSync() {
        return ctiIsSync;
    }

    public void setCtiIsSync(String ctiIsSync) {
        this.ctiIsSync = ctiIsSync;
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
