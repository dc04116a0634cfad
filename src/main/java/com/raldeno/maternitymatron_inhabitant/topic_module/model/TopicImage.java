/*
 * Describes one image as six String fields with plain accessors. TopicDetail, TopicPost,
 * TopicSummary and TopicVote each collect instances of it in ArrayLists.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class TopicImage extends JsonHelper implements Serializable{
    private String ctiCreateTime;
    private String ctiId;
    private String ctiImageUrl;
    /**
     * ctiOrder is a String, so sorting images by it compares text unless it is parsed first: "10"
     * sorts before "2".
     */
    private String ctiOrder;
    private String ctiStatus;
    /**
     * ctiTargetId is just a stored String; the image itself holds no reference back to any owning
     * object.
     */
    private String ctiTargetId;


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

    public String getCtiImageUrl() {
        return ctiImageUrl;
    }

    public void setCtiImageUrl(String ctiImageUrl) {
        this.ctiImageUrl = ctiImageUrl;
    }

    public String getCtiOrder() {
        return ctiOrder;
    }

    public void setCtiOrder(String ctiOrder) {
        this.ctiOrder = ctiOrder;
    }

    public String getCtiStatus() {
        return ctiStatus;
    }

    public void setCtiStatus(String ctiStatus) {
        this.ctiStatus = ctiStatus;
    }

    public String getCtiTargetId() {
        return ctiTargetId;
    }

    public void setCtiTargetId(String ctiTargetId) {
        this.ctiTargetId = ctiTargetId;
    }
}
