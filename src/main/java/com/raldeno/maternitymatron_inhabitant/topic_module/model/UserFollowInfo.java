/*
 * Holds eight String fields behind plain accessors, each null until set: cuf ids and flags, one
 * cui field and user display fields. It extends JsonHelper and implements Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class UserFollowInfo extends JsonHelper implements Serializable{
    /**
     * cufFollowId and cufUserId are two separate ids; nothing here checks that they differ or that
     * both are present.
     */
    private String cufFollowId;
    /**
     * cufMutualFollow is a String, not a boolean, so callers compare its text.
     */
    private String cufMutualFollow;
    private String cufUserId;
    private String cuiAutograph;
    /**
     * The user display fields are plain copies of whatever was set; they are not looked up from
     * the ids above.
     */
    private String userBzId;
    private String userBzName;
    private String userHeadImage;
    private String userNickName;


    public String getCufFollowId() {
        return cufFollowId;
    }

    public void setCufFollowId(String cufFollowId) {
        this.cufFollowId = cufFollowId;
    }

    public String getCufMutualFollow() {
        return cufMutualFollow;
    }

    public void setCufMutualFollow(String cufMutualFollow) {
        this.cufMutualFollow = cufMutualFollow;
    }

    public String getCufUserId() {
        return cufUserId;
    }

    public void setCufUserId(String cufUserId) {
        this.cufUserId = cufUserId;
    }

    public String getCuiAutograph() {
        return cuiAutograph;
    }

    public void setCuiAutograph(String cuiAutograph) {
        this.cuiAutograph = cuiAutograph;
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

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
