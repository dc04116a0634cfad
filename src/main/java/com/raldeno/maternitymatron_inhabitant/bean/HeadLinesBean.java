/*
 * Holds one headline record as thirteen independent String fields, each with a getter and setter
 * and no logic between them. Flag, order and count values are kept as text like the rest, so the
 * caller does any parsing, testing or arithmetic.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class HeadLinesBean {

    private String apaContent;
    private String apaCreateTime;
    private String apaId;
    /**
     * Any test of this value is a string comparison made by the caller; the setter accepts
     * anything, including null.
     */
    private String apaIsTop;
    /**
     * Kept as text, so ordering records on it lexically puts "10" ahead of "2".
     */
    private String apaOrder;
    private String apaOrgId;
    /**
     * Separate from apaStatus below; setting one never changes the other.
     */
    private String apaPublishStatus;
    /**
     * Stored as a String, so raising the count means the caller parses it, adds and calls the
     * setter with the new text; setApaReadCount does no arithmetic.
     */
    private String apaReadCount;
    private String apaStatus;
    private String apaSubTitle;
    private String apaThumbnailUrl;
    private String apaTitle;
    private String apaTypeId;

    public String getApaContent() {
        return apaContent;
    }

    public void setApaContent(String apaContent) {
        this.apaContent = apaContent;
    }

    public String getApaCreateTime() {
        return apaCreateTime;
    }

    public void setApaCreateTime(String apaCreateTime) {
        this.apaCreateTime = apaCreateTime;
    }

    public String getApaId() {
        return apaId;
    }

    public void setApaId(String apaId) {
        this.apaId = apaId;
    }

    public String getApaIsTop() {
        return apaIsTop;
    }

    public void setApaIsTop(String apaIsTop) {
        this.apaIsTop = apaIsTop;
    }

    public String getApaOrder() {
        return apaOrder;
    }

    public void setApaOrder(String apaOrder) {
        this.apaOrder = apaOrder;
    }

    public String getApaOrgId() {
        return apaOrgId;
    }

    public void setApaOrgId(String apaOrgId) {
        this.apaOrgId = apaOrgId;
    }

    public String getApaPublishStatus() {
        return apaPublishStatus;
    }

    public void setApaPublishStatus(String apaPublishStatus) {
        this.apaPublishStatus = apaPublishStatus;
    }

    public String getApaReadCount() {
        return apaReadCount;
    }

    public void setApaReadCount(String apaReadCount) {
        this.apaReadCount = apaReadCount;
    }

    public String getApaStatus() {
        return apaStatus;
    }

    public void setApaStatus(String apaStatus) {
        this.apaStatus = apaStatus;
    }

    public String getApaSubTitle() {
        return apaSubTitle;
    }

    public void setApaSubTitle(String apaSubTitle) {
        this.apaSubTitle = apaSubTitle;
    }

    public String getApaThumbnailUrl() {
        return apaThumbnailUrl;
    }

    public void setApaThumbnailUrl(String apaThumbnailUrl) {
        this.apaThumbnailUrl = apaThumbnailUrl;
    }

    public String getApaTitle() {
        return apaTitle;
    }

    public void setApaTitle(String apaTitle) {
        this.apaTitle = apaTitle;
    }

    public String getApaTypeId() {
        return apaTypeId;
    }

    public void setApaTypeId(String apaTypeId) {
        this.apaTypeId = apaTypeId;
    }

}
