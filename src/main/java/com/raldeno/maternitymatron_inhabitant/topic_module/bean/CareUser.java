/*
 * Holds one follow relation and the profile shown for it, as plain fields with getters and setters
 * and no other logic. It is Serializable, so it can travel in an Intent or Bundle. Every field,
 * the mutual-follow flag included, is kept as a String, so callers compare values as text.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class CareUser extends JsonHelper implements Serializable {
    private String cufFollowId;//关注用户Id
    /**
     * Kept as text rather than a boolean, so an absent value stays null and must be checked before
     * comparing.
     */
    private String cufMutualFollow;//是否互相关注
    private String cufUserId;//粉丝用户Id
    private String cuiAutograph;//个性签名
    private String userBzId;//组织所属ID
    private String userBzName;//组织所属名称
    /**
     * Holds an address string only; nothing in this class loads or checks it.
     */
    private String userHeadImage;//用户头像地址
    private String userNickName;//用户呢称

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
