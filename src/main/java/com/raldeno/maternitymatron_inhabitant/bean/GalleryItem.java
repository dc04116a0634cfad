/*
 * Models one gallery row for a multi-type list. The row's type, returned through getItemType,
 * picks its layout, while the remaining fields describe a gallery and its cover photo. A row is
 * either a button or a photo entry: data rows keep the default photo type, and code that adds a
 * button row calls setItemType with TYPE_BUTTON. The nested GalleryPhoto holds the cover image's
 * details and is kept as a separate object in coverImage.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One row of a gallery list. getItemType comes from MultiItemEntity, which the multi-type adapter
 * uses to pick a layout for each row. Set it only to TYPE_BUTTON or TYPE_PHOTO.
 */
public class GalleryItem implements MultiItemEntity {
    /**
     * Null until setCoverImage runs, so a row with no cover photo returns null here, and callers
     * must check before reading imageUrl.
     */
    private GalleryPhoto coverImage;
    private String gsaAllowShare;
    private String gsaCreateTime;
    private String gsaCreaterId;
    private String gsaDesc;
    private String gsaId;
    private String gsaOpenType;
    private String gsaOrder;
    private String gsaStatus;
    private String gsaSyncCommunication;
    private String gsaTitle;
    /**
     * The photo count is a string, so showing it needs no conversion, but counting with it needs
     * parsing.
     */
    private String photoCount;

    /**
     * Rows default to TYPE_PHOTO (2), and only rows explicitly given TYPE_BUTTON report 1.
     * Referring to constants declared further down is legal because they are compile-time
     * constants.
     */
    private int itemType = TYPE_PHOTO;
    /**
     * Stores the value as given, with no check against TYPE_BUTTON or TYPE_PHOTO.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    public static final int TYPE_BUTTON = 1;
    public static final int TYPE_PHOTO = 2;

    /**
     * Called by the multi-type adapter for each row. A row made with new GalleryItem() and filled
     * only through the data setters returns 2 here.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public GalleryPhoto getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(GalleryPhoto coverImage) {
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

    /**
     * The outer class only implements MultiItemEntity, but this nested class is Serializable. A
     * cover photo can therefore be serialized on its own, while a whole GalleryItem cannot be
     * serialized through that interface.
     */
    public static class GalleryPhoto implements Serializable {
        private String gspCreateTime;
        private String gspId;
        /**
         * Whether the photo is the cover is carried as a string, not a boolean, so comparisons
         * must use string equality.
         */
        private String gspIsCover;
        private String gspOrder;
        private String gspStatus;
        private String gspTargetId;
        private String gspType;
        /**
         * Null until set; nothing here checks that it is a well-formed address.
         */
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
}
