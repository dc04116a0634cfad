/*
 * Holds one message as fourteen String fields with plain getters and setters, so every field is
 * null until set and nothing is parsed or validated. TopicPost and TopicVote carry lists of it in
 * their messageEntityList. It extends JsonHelper and implements Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class TopicMessage extends JsonHelper implements Serializable {
    /**
     * ctiCreateTime is stored beside ctmCreateTime as a separate value. The class never copies one
     * into the other, so read the one the caller means.
     */
    private String ctiCreateTime;
    private String ctmContent;
    private String ctmCreateTime;
    /**
     * ctmFloorId, ctmTopicId and ctmVoteItemId are separate String ids. The class does not require
     * any of them to be set or keep them consistent.
     */
    private String ctmFloorId;
    private String ctmId;
    private String ctmMessageType;
    /**
     * ctmReaded and isHost are Strings rather than booleans, so callers compare their text.
     */
    private String ctmReaded;
    /**
     * ctmReplyUserId and ctmUserId are independent; setting one has no effect on the other.
     */
    private String ctmReplyUserId;
    private String ctmStatus;
    private String ctmTopicId;
    private String ctmUserId;
    private String ctmVoteItemId;
    private String isHost;
    /**
     * Only userName is held here, not the userNickName used by TopicDetail and TopicDynamic.
     */
    private String userName;

    public String getCtiCreateTime() {
        return this.ctiCreateTime;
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
        return this.ctmCreateTime;
    }

    public void setCtmCreateTime(String ctmCreateTime) {
        this.ctmCreateTime = ctmCreateTime;
    }

    public String getCtmFloorId() {
        return this.ctmFloorId;
    }

    public void setCtmFloorId(String ctmFloorId) {
        this.ctmFloorId = ctmFloorId;
    }

    public String getCtmId() {
        return this.ctmId;
    }

    public void setCtmId(String ctmId) {
        this.ctmId = ctmId;
    }

    public String getCtmMessageType() {
        return this.ctmMessageType;
    }

    public void setCtmMessageType(String ctmMessageType) {
        this.ctmMessageType = ctmMessageType;
    }

    public String getCtmReaded() {
        return this.ctmReaded;
    }

    public void setCtmReaded(String ctmReaded) {
        this.ctmReaded = ctmReaded;
    }

    public String getCtmReplyUserId() {
        return this.ctmReplyUserId;
    }

    public void setCtmReplyUserId(String ctmReplyUserId) {
        this.ctmReplyUserId = ctmReplyUserId;
    }

    public String getCtmStatus() {
        return this.ctmStatus;
    }

    public void setCtmStatus(String ctmStatus) {
        this.ctmStatus = ctmStatus;
    }

    public String getCtmTopicId() {
        return this.ctmTopicId;
    }

    public void setCtmTopicId(String ctmTopicId) {
        this.ctmTopicId = ctmTopicId;
    }

    public String getCtmUserId() {
        return this.ctmUserId;
    }

    public void setCtmUserId(String ctmUserId) {
        this.ctmUserId = ctmUserId;
    }

    public String getCtmVoteItemId() {
        return this.ctmVoteItemId;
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
