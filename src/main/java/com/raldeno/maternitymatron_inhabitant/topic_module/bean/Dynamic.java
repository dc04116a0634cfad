/*
 * Holds one activity-feed record: its content and optional image, the acting user's profile, and
 * tlr fields naming the record, its type, where it came from and where it went. All fields are
 * Strings with plain getters and setters. The class is Serializable, so records can be passed
 * between screens in Intents or Bundles.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class Dynamic extends JsonHelper implements Serializable {
    private String dynamicContent;//动态内容
    /**
     * Only a text flag; pic below is a single String, unlike the image list a Floor carries.
     */
    private String hasImg;//是否有图片
    private String title;//标题
    private String pic;//图片
    private String userNickName;//用户昵称
    private String userBzName;//组织所属名称
    private String userHeadImage;//用户头像地址
    private String bz;//备注
    /**
     * One field holds several kinds of id, so read it together with tlrRecordType to know which
     * kind it is.
     */
    private String tlrRecordId;//活动记录ID，回复ID、点赞ID等
    private String tlrTargetType;//消息接收类型
    private String tlrRecordType;//活动纪录类型
    private String userOrgName;//用户单位名称
    /**
     * Kept as received; no parsing or formatting happens in this class.
     */
    private String tlrCreateTime;//动态创建时间
    /**
     * tlrTargetId below is read with tlrTargetType, which gives the kind of receiver it names.
     */
    private String tlrWithUserId; //动态来源ID
    private String tlrTargetId; //动态接收ID

    public String getDynamicContent() {
        return dynamicContent;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public String getHasImg() {
        return hasImg;
    }

    public void setHasImg(String hasImg) {
        this.hasImg = hasImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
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

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getTlrRecordId() {
        return tlrRecordId;
    }

    public void setTlrRecordId(String tlrRecordId) {
        this.tlrRecordId = tlrRecordId;
    }

    public String getTlrTargetType() {
        return tlrTargetType;
    }

    public void setTlrTargetType(String tlrTargetType) {
        this.tlrTargetType = tlrTargetType;
    }

    public String getTlrRecordType() {
        return tlrRecordType;
    }

    public void setTlrRecordType(String tlrRecordType) {
        this.tlrRecordType = tlrRecordType;
    }

    public String getUserOrgName() {
        return userOrgName;
    }

    public void setUserOrgName(String userOrgName) {
        this.userOrgName = userOrgName;
    }

    public String getTlrCreateTime() {
        return tlrCreateTime;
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
}
