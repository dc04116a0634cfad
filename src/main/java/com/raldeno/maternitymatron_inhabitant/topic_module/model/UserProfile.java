/*
 * Holds one user profile: identity fields, display fields and a set of counters, behind plain
 * getters and setters that store and return values unchanged. The counters are mixed:
 * followMeCount, followOtherCount, dynamicCount and followTaCount are ints, while collectCount,
 * likeMeTopicCount, meTopicCount and readMeTopicCount are Strings. It extends JsonHelper and
 * implements Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class UserProfile extends JsonHelper implements Serializable {

    /**
     * The String counters read as null until set and must be parsed before arithmetic. The int
     * counters read as 0 when unset, so an unset int counter and a real 0 look the same.
     */
    private String collectCount; //收藏总数

    private String cuiAutograph;

    /**
     * cuiId and cuiUserId are two distinct ids with separate accessors; setting one does not fill
     * the other.
     */
    private String cuiId;

    /**
     * cuiPostStatus is a String; no values are defined or checked here.
     */
    private String cuiPostStatus;

    private String cuiUserId;

    /**
     * followMeCount and followOtherCount are set independently; this class holds no follower list
     * they could be derived from.
     */
    private int followMeCount; //关注我的数量

    private int followOtherCount; //我关注别人的数量

    private String likeMeTopicCount; //喜欢过我的帖子数

    private String meTopicCount;

    private String readMeTopicCount; // 浏览过我的帖子数

    /**
     * dynamicCount is an int here but a String in TopicDetail, so moving the value between the two
     * needs a conversion.
     */
    private int dynamicCount;

    /**
     * The user display fields are stored as given and are not derived from cuiUserId.
     */
    private String userBzId;

    private String userBzName;

    private String userHeadImage;

    private String userNickName;

    private String userOrgName;



    /**
     * followTaCount is a separate int from followMeCount and followOtherCount; nothing in the
     * class relates the three.
     */
    private int followTaCount;


    public String getCollectCount() {
        return this.collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getCuiAutograph() {
        return this.cuiAutograph;
    }

    public void setCuiAutograph(String cuiAutograph) {
        this.cuiAutograph = cuiAutograph;
    }

    public String getCuiId() {
        return this.cuiId;
    }

    public void setCuiId(String cuiId) {
        this.cuiId = cuiId;
    }

    public String getCuiPostStatus() {
        return this.cuiPostStatus;
    }

    public void setCuiPostStatus(String cuiPostStatus) {
        this.cuiPostStatus = cuiPostStatus;
    }

    public String getCuiUserId() {
        return this.cuiUserId;
    }

    public void setCuiUserId(String cuiUserId) {
        this.cuiUserId = cuiUserId;
    }

    public int getFollowMeCount() {
        return this.followMeCount;
    }

    public void setFollowMeCount(int followMeCount) {
        this.followMeCount = followMeCount;
    }

    public int getFollowOtherCount() {
        return this.followOtherCount;
    }

    public void setFollowOtherCount(int followOtherCount) {
        this.followOtherCount = followOtherCount;
    }

    public String getLikeMeTopicCount() {
        return this.likeMeTopicCount;
    }

    public void setLikeMeTopicCount(String likeMeTopicCount) {
        this.likeMeTopicCount = likeMeTopicCount;
    }

    public String getMeTopicCount() {
        return this.meTopicCount;
    }

    public void setMeTopicCount(String meTopicCount) {
        this.meTopicCount = meTopicCount;
    }

    public String getReadMeTopicCount() {
        return this.readMeTopicCount;
    }

    public void setReadMeTopicCount(String readMeTopicCount) {
        this.readMeTopicCount = readMeTopicCount;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(int dynamicCount) {
        this.dynamicCount = dynamicCount;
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

    public String getUserNickName() {
        return this.userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserOrgName() {
        return this.userOrgName;
    }

    public void setUserOrgName(String userOrgName) {
        this.userOrgName = userOrgName;
    }


    public int getFollowTaCount() {
        return followTaCount;
    }

    public void setFollowTaCount(int followTaCount) {
        this.followTaCount = followTaCount;
    }
}
