/*
 * Holds one notice as seven String fields behind plain accessors, each null until set.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class TopicNotice extends JsonHelper implements Serializable{
    private String cniContext;

    /**
     * cniCreateTime is a String, so time ordering compares text unless it is parsed.
     */
    private String cniCreateTime;

    /**
     * cniIsTop is a String, not a boolean, so ordering or filtering on it means comparing text.
     */
    private String cniIsTop;

    /**
     * cniNoticeStatus and cniStatus are two separate fields. The class never derives one from the
     * other, so a caller must pick the right one.
     */
    private String cniNoticeStatus;

    private String cniStatus;

    private String cniTitle;

    private String cniId;

    public String getCniContext() {
        return this.cniContext;
    }
    public void setCniContext(String cniContext) {
        this.cniContext = cniContext;
    }
    public String getCniCreateTime() {
        return this.cniCreateTime;
    }
    public void setCniCreateTime(String cniCreateTime) {
        this.cniCreateTime = cniCreateTime;
    }
    public String getCniIsTop() {
        return this.cniIsTop;
    }
    public void setCniIsTop(String cniIsTop) {
        this.cniIsTop = cniIsTop;
    }
    public String getCniNoticeStatus() {
        return this.cniNoticeStatus;
    }
    public void setCniNoticeStatus(String cniNoticeStatus) {
        this.cniNoticeStatus = cniNoticeStatus;
    }
    public String getCniStatus() {
        return this.cniStatus;
    }
    public void setCniStatus(String cniStatus) {
        this.cniStatus = cniStatus;
    }
    public String getCniTitle() {
        return this.cniTitle;
    }
    public void setCniTitle(String cniTitle) {
        this.cniTitle = cniTitle;
    }
    public String getCniId() {
        return this.cniId;
    }
    public void setCniId(String cniId) {
        this.cniId = cniId;
    }

}
