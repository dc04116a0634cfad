/*
 * Describes one voice answer record with plain getters and setters; it has the same qav fields as
 * ReplayVoiceBean plus qavOrder, but keeps the listener count and times as int instead of String.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

/**
 * @描述 ：问题语音指令
 */

public class QuestionVoiceBean {

    private String qavAnswerId;
    private String qavCreateTime;
    private String qavId;
    /**
     * As a primitive, qavListenerCount reads 0 rather than null when never set, so a missing value
     * cannot be told apart from a real zero.
     */
    private int qavListenerCount;
    private String qavOrder;
    private String qavStatus;
    /**
     * qavTimes is likewise an int that defaults to 0, unlike the String of the same name in
     * ReplayVoiceBean.
     */
    private int qavTimes;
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

    public int getQavListenerCount() {
        return qavListenerCount;
    }

    public void setQavListenerCount(int qavListenerCount) {
        this.qavListenerCount = qavListenerCount;
    }

    public String getQavOrder() {
        return qavOrder;
    }

    public void setQavOrder(String qavOrder) {
        this.qavOrder = qavOrder;
    }

    public String getQavStatus() {
        return qavStatus;
    }

    public void setQavStatus(String qavStatus) {
        this.qavStatus = qavStatus;
    }

    public int getQavTimes() {
        return qavTimes;
    }

    public void setQavTimes(int qavTimes) {
        this.qavTimes = qavTimes;
    }

    public String getVioceUrl() {
        return vioceUrl;
    }

    public void setVioceUrl(String vioceUrl) {
        this.vioceUrl = vioceUrl;
    }

}
