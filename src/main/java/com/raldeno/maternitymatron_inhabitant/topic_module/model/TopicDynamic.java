/*
 * Holds one dynamic entry as String-only properties: its content, title and picture, the
 * tlr-prefixed record and target fields, and user display fields (nickname, head image, org and Bz
 * names). Each getter returns exactly what the matching setter stored, with no defaults or
 * conversion, so every field is null until set. It extends JsonHelper and implements Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class TopicDynamic extends JsonHelper implements Serializable{
    private String bz;

    private String dynamicContent;

    /**
     * hasImg is a String, not a boolean, so callers test its text; the class keeps it independent
     * of pic.
     */
    private String hasImg;

    private String title;

    private String pic;

    /**
     * The creation time is kept as a String, so ordering entries by it compares text, not time
     * values, unless callers parse it first.
     */
    private String tlrCreateTime;

    /**
     * The tlr fields come in id/type pairs for the record and the target. Each field is set on its
     * own, with no check that a pair matches.
     */
    private String tlrRecordId;

    private String tlrRecordType;

    private String tlrTargetId;

    private String tlrTargetType;

    /**
     * tlrWithUserId is a plain String id with no link to the user display fields below it.
     */
    private String tlrWithUserId;

    private String userBzName;

    private String userHeadImage;

    private String userNickName;

    private String userOrgName;

    /**
     * topicType is a separate String from tlrTargetType; this class never derives one from the
     * other.
     */
    private String topicType;



    public String getDynamicContent() {
        return this.dynamicContent;
    }
    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }
    public String getHasImg() {
        return this.hasImg;
    }
    public void setHasImg(String hasImg) {
        this.hasImg = hasImg;
    }
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getPic() {
        return this.pic;
    }
    public void setPic(String pic) {
        this.pic = pic;
    }
    public String getUserNickName() {
        return this.userNickName;
    }
    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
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
    public String getBz() {
        return this.bz;
    }
    public void setBz(String bz) {
        this.bz = bz;
    }
    public String getTlrRecordId() {
        return this.tlrRecordId;
    }
    public void setTlrRecordId(String tlrRecordId) {
        this.tlrRecordId = tlrRecordId;
    }
    public String getTlrTargetType() {
        return this.tlrTargetType;
    }
    public void setTlrTargetType(String tlrTargetType) {
        this.tlrTargetType = tlrTargetType;
    }
    public String getTlrRecordType() {
        return this.tlrRecordType;
    }
    public void setTlrRecordType(String tlrRecordType) {
        this.tlrRecordType = tlrRecordType;
    }
    public String getUserOrgName() {
        return this.userOrgName;
    }
    public void setUserOrgName(String userOrgName) {
        this.userOrgName = userOrgName;
    }
    public String getTlrCreateTime() {
        return this.tlrCreateTime;
    }
    public void setTlrCreateTime(String tlrCreateTime) {
        this.tlrCreateTime = tlrCreateTime;
    }

    public String getTlrWithUserId() {
        return tlrWithUserId;
    }

    public void setTlrWithUserId(String tlrWithUserId) {
        this.tlrWithUserId = tlrWithUserId;
    }

    public String getTlrTargetId() {
        return tlrTargetId;
    }

    public void setTlrTargetId(String tlrTargetId) {
        this.tlrTargetId = tlrTargetId;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}
