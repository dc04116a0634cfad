/*
 * Holds one vote entry as String fields plus two nested lists, imageList of TopicImage and
 * messageEntityList of TopicMessage, all exposed through plain accessors. It extends JsonHelper
 * and implements Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicVote extends JsonHelper implements Serializable {
    private String ctvTitle;
    private String ctvContent;
    private String ctvId;
    /**
     * ctvVoteCount, ctvRanking and ctvOrder are Strings, so sorting by them compares text unless
     * they are parsed: "10" sorts before "9".
     */
    private String ctvVoteCount;
    private String ctvRanking;
    private String ctvOrder;
    private String hasVote; //是否投过票
    /**
     * messageCount is stored as given, not computed from messageEntityList.
     */
    private String messageCount;
    private ArrayList<TopicImage> imageList;
    private ArrayList<TopicMessage> messageEntityList;

    public String getCtvTitle() {
        return this.ctvTitle;
    }

    public void setCtvTitle(String ctvTitle) {
        this.ctvTitle = ctvTitle;
    }

    public String getCtvContent() {
        return this.ctvContent;
    }

    public void setCtvContent(String ctvContent) {
        this.ctvContent = ctvContent;
    }

    public String getCtvId() {
        return this.ctvId;
    }

    public void setCtvId(String ctvId) {
        this.ctvId = ctvId;
    }

    public String getCtvVoteCount() {
        return this.ctvVoteCount;
    }

    public void setCtvVoteCount(String ctvVoteCount) {
        this.ctvVoteCount = ctvVoteCount;
    }

    public String getCtvRanking() {
        return ctvRanking;
    }

    public void setCtvRanking(String ctvRanking) {
        this.ctvRanking = ctvRanking;
    }

    public String getCtvOrder() {
        return ctvOrder;
    }

    public void setCtvOrder(String ctvOrder) {
        this.ctvOrder = ctvOrder;
    }

    public String getHasVote() {
        return hasVote;
    }

    public void setHasVote(String hasVote) {
        this.hasVote = hasVote;
    }

    public String getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    /**
     * Returns the same list reference that was set, so changes to it are seen by this object.
     */
    public ArrayList<TopicImage> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<TopicImage> imageList) {
        this.imageList = imageList;
    }

    /**
     * Returns the stored list as is, which is null until setMessageEntityList is called. Unlike
     * TopicPost.getMessageEntityList, it does not create an empty list, so callers must check for
     * null.
     */
    public ArrayList<TopicMessage> getMessageEntityList() {
        return messageEntityList;
    }

    public void setMessageEntityList(ArrayList<TopicMessage> messageEntityList) {
        this.messageEntityList = messageEntityList;
    }
}
