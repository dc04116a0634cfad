/*
 * Holds one article record as thirteen String properties, each with a getter and setter that read
 * or overwrite the field with no check or conversion. Nothing is set at construction, so every
 * getter returns null until its setter has run. Counts, order, flags and timestamps all stay as
 * text, so any parsing, numeric ordering or date handling has to happen in the caller.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 * Has only the implicit no-argument constructor, so an instance is filled one field at a time
 * through the setters.
 */
public class ApaArticle {

    private String apaContent;
    private String apaCreateTime;
    private String apaId;
    private String apaIsTop;
    /**
     * The order value is text, so sorting on it directly is lexical and puts "10" before "9";
     * parse it first to order numerically.
     */
    private String apaOrder;
    private String apaOrgId;
    private String apaPublishStatus;
    /**
     * The read count is also text; a null or non-numeric value comes back unchanged, unlike the
     * change count getter in UarRecord, which rewrites bad input as "0".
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
