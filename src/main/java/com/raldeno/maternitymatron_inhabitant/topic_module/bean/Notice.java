/*
 * Holds one announcement, with title, body, creation time, pin and publish flags and status,
 * through plain getters and setters. Every flag is a String, so an absent value is null and
 * callers must compare text, not booleans. It is Serializable, so a notice can be passed in an
 * Intent or Bundle.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class Notice extends JsonHelper implements Serializable {
    private String cniContext;//正文内容
    private String cniCreateTime;//创建时间
    private String cniId;//公告ID
    /**
     * Pinned notices are marked only by this text value; nothing in this class sorts or filters by
     * it.
     */
    private String cniIsTop;//是否置顶
    private String cniNoticeStatus;//是否发布
    private String cniStatus;//状态
    private String cniTitle;//公告标题

    public String getCniContext() {
        return cniContext;
    }

    public void setCniContext(String cniContext) {
        this.cniContext = cniContext;
    }

    public String getCniCreateTime() {
        return cniCreateTime;
    }

    public void setCniCreateTime(String cniCreateTime) {
        this.cniCreateTime = cniCreateTime;
    }

    public String getCniIsTop() {
        return cniIsTop;
    }

    public void setCniIsTop(String cniIsTop) {
        this.cniIsTop = cniIsTop;
    }

    public String getCniNoticeStatus() {
        return cniNoticeStatus;
    }

    public void setCniNoticeStatus(String cniNoticeStatus) {
        this.cniNoticeStatus = cniNoticeStatus;
    }

    public String getCniStatus() {
        return cniStatus;
    }

    public void setCniStatus(String cniStatus) {
        this.cniStatus = cniStatus;
    }

    public String getCniTitle() {
        return cniTitle;
    }

    public void setCniTitle(String cniTitle) {
        this.cniTitle = cniTitle;
    }

    public String getCniId() {
        return cniId;
    }

    public void setCniId(String cniId) {
        this.cniId = cniId;
    }
}
