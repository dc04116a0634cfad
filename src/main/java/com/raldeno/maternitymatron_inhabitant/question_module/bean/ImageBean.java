/*
 * Data holder for one image record: ids, URL, order, status and creation time, all as Strings with
 * plain accessors and no logic.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

public class ImageBean {

    private String qiCreateTime;
    private String qiId;
    private String qiImageUrl;
    /**
     * The order is text, so sorting on it directly compares characters: "10" sorts before "2"
     * unless callers parse it first.
     */
    private String qiOrder;
    private String qiStatus;
    private String qiTargetId;

    public String getQiCreateTime() {
        return qiCreateTime;
    }

    public void setQiCreateTime(String qiCreateTime) {
        this.qiCreateTime = qiCreateTime;
    }

    public String getQiId() {
        return qiId;
    }

    public void setQiId(String qiId) {
        this.qiId = qiId;
    }

    public String getQiImageUrl() {
        return qiImageUrl;
    }

    /**
     * Stores the URL as given; no format check is made.
     */
    public void setQiImageUrl(String qiImageUrl) {
        this.qiImageUrl = qiImageUrl;
    }

    public String getQiOrder() {
        return qiOrder;
    }

    public void setQiOrder(String qiOrder) {
        this.qiOrder = qiOrder;
    }

    public String getQiStatus() {
        return qiStatus;
    }

    public void setQiStatus(String qiStatus) {
        this.qiStatus = qiStatus;
    }

    public String getQiTargetId() {
        return qiTargetId;
    }

    public void setQiTargetId(String qiTargetId) {
        this.qiTargetId = qiTargetId;
    }

}
