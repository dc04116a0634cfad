/*
 * Describes a reply voice record with plain getters and setters over seven strings; the fields
 * match QuestionVoiceBean except that qavOrder is absent and every field, even the counts, is a
 * String.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

/**
 * @描述 ：语音指令 回复语音实体
 */

public class ReplayVoiceBean {

    private String qavAnswerId;
    private String qavCreateTime;
    private String qavId;
    /**
     * Listener count and times are text here, so unset values read as null, and moving them to or
     * from QuestionVoiceBean needs an explicit parse or conversion.
     */
    private String qavListenerCount;
    private String qavStatus;
    private String qavTimes;
    private String vioceUrl;

    public String getQavAnswerId() {
        return qavAnswerId;
    }

    public void setQavAnswerId(String qavAnswerId) {
        this.qavAnswerId = qavAnswerId;
    }

    public String getQavCreateTime() {
        return qavCreateTime;
    }

    public void setQavCreateTime(String qavCreateTime) {
        this.qavCreateTime = qavCreateTime;
    }

    public String getQavId() {
        return qavId;
    }

    public void setQavId(String qavId) {
        this.qavId = qavId;
    }

    public String getQavListenerCount() {
        return qavListenerCount;
    }

    public void setQavListenerCount(String qavListenerCount) {
        this.qavListenerCount = qavListenerCount;
    }

    public String getQavStatus() {
        return qavStatus;
    }

    public void setQavStatus(String qavStatus) {
        this.qavStatus = qavStatus;
    }

    public String getQavTimes() {
        return qavTimes;
    }

    public void setQavTimes(String qavTimes) {
        this.qavTimes = qavTimes;
    }

    /**
     * The URL is stored and returned unchanged, with no check of its form.
     */
    public String getVioceUrl() {
        return vioceUrl;
    }

    public void setVioceUrl(String vioceUrl) {
        this.vioceUrl = vioceUrl;
    }
}
