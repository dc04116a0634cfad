/*
 * Holds one comment posted under a floor, with links to its floor, topic, author, reply target and
 * vote item, plus read state and status. All fields are Strings with plain getters and setters.
 * Floor keeps these in its message list, and Serializable lets them travel with it in an Intent or
 * Bundle.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class MessageEntity extends JsonHelper implements Serializable {
    /**
     * Two creation times are kept, this one and ctmCreateTime below; both are text, and nothing
     * here relates them.
     */
    private String ctiCreateTime;//创建时间
    private String ctmContent;//回复内容
    private String ctmCreateTime;//评论时间
    /**
     * ctmFloorId and ctmTopicId tie the comment to its Floor and topic by id, while Floor also
     * holds the comment directly in its list.
     */
    private String ctmFloorId;//楼层ID
    private String ctmId;//评论内容ID
    private String ctmMessageType;//消息类型
    /**
     * A text flag, so an absent value is null rather than false.
     */
    private String ctmReaded;//是否已读
    private String ctmReplyUserId;//回复用户
    private String ctmStatus;//状态
    private String ctmTopicId;//帖子Id
    private String ctmUserId;//评论用户
    private String ctmVoteItemId;//投票Id
    /**
     * As on Floor, a text flag rather than a boolean.
     */
    private String isHost;//是否楼主
    private String userName;//评论用户昵称
    public String getCtiCreateTime() {
        return ctiCreateTime;
    }

    public void setCtiCreateTime(String ctiCreateTime) {
        this.ctiCreateTime = ctiCreateTime;
    }

    public String getCtmContent() {
        return ctmContent;
    }

    public void setCtmContent(String ctmContent) {
        this.ctmContent = ctmContent;
    }

    public String getCtmCreateTime() {
        return ctmCreateTime;
    }

    public void setCtmCreateTime(String ctmCreateTime) {
        this.ctmCreateTime = ctmCreateTime;
    }

    public String getCtmFloorId() {
        return ctmFloorId;
    }

    public void setCtmFloorId(String ctmFloorId) {
        this.ctmFloorId = ctmFloorId;
    }

    public String getCtmId() {
        return ctmId;
    }

    public void setCtmId(String ctmId) {
        this.ctmId = ctmId;
    }

    public String getCtmMessageType() {
        return ctmMessageType;
    }

    public void setCtmMessageType(String ctmMessageType) {
        this.ctmMessageType = ctmMessageType;
    }

    public String getCtmReaded() {
        return ctmReaded;
    }

    public void setCtmReaded(String ctmReaded) {
        this.ctmReaded = ctmReaded;
    }

    public String getCtmReplyUserId() {
        return ctmReplyUserId;
    }

    public void setCtmReplyUserId(String ctmReplyUserId) {
        this.ctmReplyUserId = ctmReplyUserId;
    }

    public String getCtmStatus() {
        return ctmStatus;
    }

    public void setCtmStatus(String ctmStatus) {
        this.ctmStatus = ctmStatus;
    }

    public String getCtmTopicId() {
        return ctmTopicId;
    }

    public void setCtmTopicId(String ctmTopicId) {
        this.ctmTopicId = ctmTopicId;
    }

    public String getCtmUserId() {
        return ctmUserId;
    }

    public void setCtmUserId(String ctmUserId) {
        this.ctmUserId = ctmUserId;
    }

    public String getCtmVoteItemId() {
        return ctmVoteItemId;
    }

    public void setCtmVoteItemId(String ctmVoteItemId) {
        this.ctmVoteItemId = ctmVoteItemId;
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
}
