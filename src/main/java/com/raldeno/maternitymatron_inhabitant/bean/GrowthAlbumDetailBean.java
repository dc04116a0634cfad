/*
 * Holds one album's details: its cover image, title, description, settings and photo count. The
 * class is Serializable, but since coverImage is not transient, serializing an instance succeeds
 * only if AlbumListBean.CoverImageBean is serializable too.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;

public class GrowthAlbumDetailBean implements Serializable {

    /**
     * Reuses the cover type nested in AlbumListBean instead of declaring its own, so a change to
     * that class also changes this bean's cover.
     */
    private AlbumListBean.CoverImageBean coverImage;
    /**
     * Flags such as gsaAllowShare, gsaOpenType and gsaSyncCommunication are strings, so callers
     * compare their text rather than test a boolean.
     */
    private String gsaAllowShare;
    private String gsaCreateTime;
    private String gsaCreaterId;
    private String gsaDesc;
    private String gsaId;
    private String gsaOpenType;
    /**
     * gsaOrder sorts as text unless it is parsed, so as strings "10" comes before "9".
     */
    private String gsaOrder;
    private String gsaStatus;
    private String gsaSyncCommunication;
    private String gsaTitle;
    /**
     * The photo count is held as a String, and Integer.parseInt on it throws NumberFormatException
     * when it is null or not a number.
     */
    private String photoCount;

    public AlbumListBean.CoverImageBean getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(AlbumListBean.CoverImageBean coverImage) {
        this.coverImage = coverImage;
    }

    public String getGsaAllowShare() {
        return gsaAllowShare;
    }

    public void setGsaAllowShare(String gsaAllowShare) {
        this.gsaAllowShare = gsaAllowShare;
    }

    public String getGsaCreateTime() {
        return gsaCreateTime;
    }

    public void setGsaCreateTime(String gsaCreateTime) {
        this.gsaCreateTime = gsaCreateTime;
    }

    public String getGsaCreaterId() {
        return gsaCreaterId;
    }

    public void setGsaCreaterId(String gsaCreaterId) {
        this.gsaCreaterId = gsaCreaterId;
    }

    public String getGsaDesc() {
        return gsaDesc;
    }

    public void setGsaDesc(String gsaDesc) {
        this.gsaDesc = gsaDesc;
    }

    public String getGsaId() {
        return gsaId;
    }

    public void setGsaId(String gsaId) {
        this.gsaId = gsaId;
    }

    public String getGsaOpenType() {
        return gsaOpenType;
    }

    public void setGsaOpenType(String gsaOpenType) {
        this.gsaOpenType = gsaOpenType;
    }

    public String getGsaOrder() {
        return gsaOrder;
    }

    public void setGsaOrder(String gsaOrder) {
        this.gsaOrder = gsaOrder;
    }

    public String getGsaStatus() {
        return gsaStatus;
    }

    public void setGsaStatus(String gsaStatus) {
        this.gsaStatus = gsaStatus;
    }

    public String getGsaSyncCommunication() {
        return gsaSyncCommunication;
    }

    public void setGsaSyncCommunication(String gsaSyncCommunication) {
        this.gsaSyncCommunication = gsaSyncCommunication;
    }

    public String getGsaTitle() {
        return gsaTitle;
    }

    public void setGsaTitle(String gsaTitle) {
        this.gsaTitle = gsaTitle;
    }

    public String getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }
}
