/*
 * Holds one video's seven String fields behind plain accessors; TopicDetail and TopicSummary each
 * hold at most one instance of it.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class TopicVideo extends JsonHelper implements Serializable {


    /**
     * The URL field uses the cti prefix while the others use ctv, and its accessors are
     * getCtiVideoUrl and setCtiVideoUrl, so code that relies on the prefix must treat this field
     * on its own.
     */
    private String ctiVideoUrl;
    private String ctvCreateTime;
    /**
     * ctvId here is this class's own field, separate from the ctvId in TopicVote despite the
     * shared name.
     */
    private String ctvId;
    private String ctvMark;
    private String ctvShowMode;
    private String ctvStatus;
    private String ctvTopicId;


    public String getCtiVideoUrl() {
        return this.ctiVideoUrl;
    }

    public void setCtiVideoUrl(String ctiVideoUrl) {
        this.ctiVideoUrl = ctiVideoUrl;
    }

    public String getCtvCreateTime() {
        return this.ctvCreateTime;
    }

    public void setCtvCreateTime(String ctvCreateTime) {
        this.ctvCreateTime = ctvCreateTime;
    }

    public String getCtvId() {
        return this.ctvId;
    }

    public void setCtvId(String ctvId) {
        this.ctvId = ctvId;
    }

    public String getCtvMark() {
        return this.ctvMark;
    }

    public void setCtvMark(String ctvMark) {
        this.ctvMark = ctvMark;
    }

    public String getCtvShowMode() {
        return this.ctvShowMode;
    }

    public void setCtvShowMode(String ctvShowMode) {
        this.ctvShowMode = ctvShowMode;
    }

    public String getCtvStatus() {
        return this.ctvStatus;
    }

    public void setCtvStatus(String ctvStatus) {
        this.ctvStatus = ctvStatus;
    }

    public String getCtvTopicId() {
        return this.ctvTopicId;
    }

    public void setCtvTopicId(String ctvTopicId) {
        this.ctvTopicId = ctvTopicId;
    }
}
