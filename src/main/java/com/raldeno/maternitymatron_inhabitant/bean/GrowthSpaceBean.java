/*
 * Holds one growth-space record as eleven String fields plus a list of nested PhotosBean entries,
 * each with a plain getter and setter and no validation or derived values. Because every value is
 * text, including photoCount and the gsr flag and status fields, any numeric or boolean reading is
 * left to the caller. photoCount and the photos list are stored separately, and nothing here keeps
 * the count equal to the list's size.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.util.List;

public class GrowthSpaceBean {

    private String gsrAllowShare;
    private String gsrAllowSyncCommunication;
    private String gsrContent;
    private String gsrCreateTime;
    private String gsrCreaterId;
    private String gsrId;
    private String gsrOpenType;
    private String gsrStatus;
    /**
     * Text, and independent of the list: a bean can hold three photos beside a photoCount of "5",
     * because neither setter touches the other field.
     */
    private String photoCount;
    private String userHeadImage;
    private String userNickName;

    /**
     * Null until setPhotos is called, so code that iterates the result of getPhotos must handle
     * null first.
     */
    private List<PhotosBean> photos;

    public String getGsrAllowShare() {
        return gsrAllowShare;
    }

    public void setGsrAllowShare(String gsrAllowShare) {
        this.gsrAllowShare = gsrAllowShare;
    }

    public String getGsrAllowSyncCommunication() {
        return gsrAllowSyncCommunication;
    }

    public void setGsrAllowSyncCommunication(String gsrAllowSyncCommunication) {
        this.gsrAllowSyncCommunication = gsrAllowSyncCommunication;
    }

    public String getGsrContent() {
        return gsrContent;
    }

    public void setGsrContent(String gsrContent) {
        this.gsrContent = gsrContent;
    }

    public String getGsrCreateTime() {
        return gsrCreateTime;
    }

    public void setGsrCreateTime(String gsrCreateTime) {
        this.gsrCreateTime = gsrCreateTime;
    }

    public String getGsrCreaterId() {
        return gsrCreaterId;
    }

    public void setGsrCreaterId(String gsrCreaterId) {
        this.gsrCreaterId = gsrCreaterId;
    }

    public String getGsrId() {
        return gsrId;
    }

    public void setGsrId(String gsrId) {
        this.gsrId = gsrId;
    }

    public String getGsrOpenType() {
        return gsrOpenType;
    }

    public void setGsrOpenType(String gsrOpenType) {
        this.gsrOpenType = gsrOpenType;
    }

    public String getGsrStatus() {
        return gsrStatus;
    }

    public void setGsrStatus(String gsrStatus) {
        this.gsrStatus = gsrStatus;
    }

    public String getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this bean's photos.
     */
    public List<PhotosBean> getPhotos() {
        return photos;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getPhotos, and
     * passing null puts the field back to its unset state.
     */
    public void setPhotos(List<PhotosBean> photos) {
        this.photos = photos;
    }

    /**
     * Static nested class, so a photo entry can be built on its own without a GrowthSpaceBean
     * instance; all eight of its fields are Strings with no checks.
     */
    public static class PhotosBean {
        private String gspCreateTime;
        private String gspId;
        /**
         * Any String is accepted, including null, and nothing limits how many entries in one
         * photos list carry the same value here.
         */
        private String gspIsCover;
        /**
         * Order is text, so sorting photos on it directly compares strings: "10" sorts before "9"
         * unless the caller parses the values first.
         */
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
}
