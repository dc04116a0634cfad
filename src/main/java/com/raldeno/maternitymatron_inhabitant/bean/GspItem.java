/*
 * Holds one photo record as eight String fields with plain accessors, all null until set and
 * returned as stored. The fields match GsrRecord.PhotoItem one for one, but the two are separate
 * types and nothing here converts one into the other.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class GspItem {
    private String gspCreateTime;
    private String gspId;
    /**
     * The cover flag is text, so testing it means comparing strings; it is null when unset, and
     * calling equals on that null field throws a NullPointerException.
     */
    private String gspIsCover;
    private String gspOrder;
    private String gspStatus;
    private String gspTargetId;
    private String gspType;
    private String imageUrl;
    public String getGspCreateTime() {
        return gspCreateTime;
    }

    public void setGspCreateTime(String gspCreateTime) {
        this.gspCreateTime = gspCreateTime;
    }

    public String getGspId() {
        return gspId;
    }

    public void setGspId(String gspId) {
        this.gspId = gspId;
    }

    public String getGspIsCover() {
        return gspIsCover;
    }

    public void setGspIsCover(String gspIsCover) {
        this.gspIsCover = gspIsCover;
    }

    public String getGspOrder() {
        return gspOrder;
    }

    public void setGspOrder(String gspOrder) {
        this.gspOrder = gspOrder;
    }

    public String getGspStatus() {
        return gspStatus;
    }

    public void setGspStatus(String gspStatus) {
        this.gspStatus = gspStatus;
    }

    public String getGspTargetId() {
        return gspTargetId;
    }

    public void setGspTargetId(String gspTargetId) {
        this.gspTargetId = gspTargetId;
    }

    public String getGspType() {
        return gspType;
    }

    public void setGspType(String gspType) {
        this.gspType = gspType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }



}
