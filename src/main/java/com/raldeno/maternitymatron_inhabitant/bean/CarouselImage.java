/*
 * Describes one carousel image entry as eight String fields with getters and setters that neither
 * check nor convert values, so every field stays null until it is set.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class CarouselImage {
    private String ciCreateTime;

    private String ciId;

    private String ciImageStatus;

    private String ciMark;

    private String ciPositionId;

    private String ciStatus;

    /**
     * Stored exactly as given with no URL validation, so an empty or malformed address is passed
     * on unchanged to whatever loads the image.
     */
    private String imageUrl;

    /**
     * Declared after the ci-prefixed fields and its accessors appear first, but it behaves the
     * same as every other field.
     */
    private String cipFlag;

    public String getCipFlag() {
        return cipFlag;
    }

    public void setCipFlag(String cipFlag) {
        this.cipFlag = cipFlag;
    }

    public String getCiCreateTime() {
        return ciCreateTime;
    }

    public void setCiCreateTime(String ciCreateTime) {
        this.ciCreateTime = ciCreateTime;
    }

    public String getCiId() {
        return ciId;
    }

    public void setCiId(String ciId) {
        this.ciId = ciId;
    }

    public String getCiImageStatus() {
        return ciImageStatus;
    }

    public void setCiImageStatus(String ciImageStatus) {
        this.ciImageStatus = ciImageStatus;
    }

    public String getCiMark() {
        return ciMark;
    }

    public void setCiMark(String ciMark) {
        this.ciMark = ciMark;
    }

    public String getCiPositionId() {
        return ciPositionId;
    }

    public void setCiPositionId(String ciPositionId) {
        this.ciPositionId = ciPositionId;
    }

    public String getCiStatus() {
        return ciStatus;
    }

    public void setCiStatus(String ciStatus) {
        this.ciStatus = ciStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
