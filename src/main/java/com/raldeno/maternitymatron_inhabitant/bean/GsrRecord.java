/*
 * Represents one posted record with its text, sharing settings, author display data and attached
 * media, which can be a list of PhotoItem entries, a single VideoInfo, or both. Every field is a
 * String, a list or a nested bean with a plain getter and setter, and the class does no parsing,
 * checking or copying. gsrIsVideo, video and photos are independent fields and nothing keeps them
 * consistent, so a record can have the video flag set while video is null, or hold both photos and
 * a video.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.util.List;

public class GsrRecord {
    /**
     * Permission and status flags are text and null when unset; comparing from a constant, such as
     * "1".equals(value), avoids a NullPointerException.
     */
    private String gsrAllowShare;
    private String gsrAllowSyncCommunication;
    private String gsrContent;
    private String gsrCreateTime;
    private String gsrCreaterId;
    private String gsrId;
    private String gsrOpenType;
    private String gsrStatus;
    /**
     * Stored separately from photos and never derived from it, so it can differ from
     * photos.size(); it is also text, not a number.
     */
    private String photoCount;
    private String userHeadImage; // 头像地址
    private String userNickName; // 用户昵称
    /**
     * This flag is never compared with the video or photos fields, so code that branches on it
     * still has to null-check the media it expects.
     */
    private String gsrIsVideo; // 是否视频
    /**
     * Null until setVideo runs, including on records that carry only photos.
     */
    private VideoInfo video;
    /**
     * Stored by reference and may be null rather than empty, so check for null before iterating.
     */
    private List<PhotoItem> photos;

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

    public String getGsrIsVideo() {
        return gsrIsVideo;
    }

    public void setGsrIsVideo(String gsrIsVideo) {
        this.gsrIsVideo = gsrIsVideo;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    /**
     * Has the same eight fields as the top-level GspItem bean but is a distinct type; a GspItem
     * can only go into the photos list after its values are copied over one field at a time.
     */
    public static class PhotoItem {
        private String gspCreateTime;
        private String gspId;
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

    public List<PhotoItem> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoItem> photos) {
        this.photos = photos;
    }

    /**
     * Describes the single video attached to a record. csvShowMode uses a different prefix from
     * the gsv fields but is stored and returned in the same way.
     */
    public static class VideoInfo {
        private String csvShowMode;
        private String gsvCreateTime;
        private String gsvId;
        private String gsvMark;
        /**
         * Never checked against the enclosing record's gsrId; as a static nested class, VideoInfo
         * keeps no reference back to the record that holds it.
         */
        private String gsvRecordId;
        private String gsvStatus;
        /**
         * A second status string kept apart from gsvStatus; nothing here relates the two values.
         */
        private String gsvVideoStatus;
        private String videoUrl;

        public String getCsvShowMode() {
            return csvShowMode;
        }

        public void setCsvShowMode(String csvShowMode) {
            this.csvShowMode = csvShowMode;
        }

        public String getGsvCreateTime() {
            return gsvCreateTime;
        }

        public void setGsvCreateTime(String gsvCreateTime) {
            this.gsvCreateTime = gsvCreateTime;
        }

        public String getGsvId() {
            return gsvId;
        }

        public void setGsvId(String gsvId) {
            this.gsvId = gsvId;
        }

        public String getGsvMark() {
            return gsvMark;
        }

        public void setGsvMark(String gsvMark) {
            this.gsvMark = gsvMark;
        }

        public String getGsvRecordId() {
            return gsvRecordId;
        }

        public void setGsvRecordId(String gsvRecordId) {
            this.gsvRecordId = gsvRecordId;
        }

        public String getGsvStatus() {
            return gsvStatus;
        }

        public void setGsvStatus(String gsvStatus) {
            this.gsvStatus = gsvStatus;
        }

        public String getGsvVideoStatus() {
            return gsvVideoStatus;
        }

        public void setGsvVideoStatus(String gsvVideoStatus) {
            this.gsvVideoStatus = gsvVideoStatus;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
