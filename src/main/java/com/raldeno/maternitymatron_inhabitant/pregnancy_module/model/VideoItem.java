/*
 * Holds one video with its doctor, hospital, counters, flags and tags as mutable fields behind
 * getters and setters. Identity rests on viId alone: equals compares only that field, so two
 * instances with the same id but different counts or text are equal. Each counter exists twice, as
 * an int and as a separate formatter string, and nothing keeps the two in step. getTags hands back
 * a live list that is created on first access, so callers can append tags without a null check.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoItem implements Serializable {
    private String viDoctorId;
    private String viInoculationId;
    private String viCreateTime;
    /**
     * The flags viIsTop, viIsPublish, viIsHot, isCollection, isLikeRecord and isFollow are
     * strings, so test them with equals against the values that arrive, not as booleans.
     */
    private String viIsTop;
    private String viDesc;
    /**
     * The message, like, play and share counters are ints that default to 0; their display forms
     * live in the formatter fields below and must be set separately.
     */
    private int viMessageCount;
    private String viStatus;
    private String viIsPublish;
    private String viVideoStatus;
    private String videoUrl;
    private String isCollection;
    private String hospitalName;
    private String viTime;
    private String viId;
    private String viPublishTime;
    private String doctorName;
    private int viLikeCount;
    private int viPlayCount;
    private String viIsHot;
    private String isLikeRecord;
    private int viShareCount;
    private String isFollow;
    private String videoCover;
    private String doctorHeadImage;
    private String viMark;
    private String viIsPassCheck;

    /**
     * Preformatted text for each counter; no getter here derives it from the int counter or swaps
     * in a label for zero, unlike CommentItem.getLikeCountFormatter.
     */
    private String viMessageCountFormatter;
    private String viShareCountFormatter;
    private String viLikeCountFormatter;
    private String viPlayCountFormatter;

    /**
     * Created lazily by getTags, so it can be null until the first read or after setTags(null).
     */
    private ArrayList<VideoTagItem> tags;

    /**
     * Two VideoItems are equal when their viId strings are equal, and every other field is
     * ignored. Any other argument, including null, falls through to Object.equals, which is true
     * only for the same reference, so it returns false. Example: items with viId "a" and like
     * counts 3 and 7 compare equal, but a VideoItem compared with a String gives false.
     * ArrayList.contains, indexOf and remove(Object) therefore find a video by its viId, so a
     * refreshed copy matches the entry already in a list.
     */
    @Override
    public boolean equals(Object o) {
        boolean bReturn;
        if (o instanceof VideoItem) {
            VideoItem temp = (VideoItem) o;
            bReturn = viId.equals(temp.getViId());
        } else {
            bReturn = super.equals(o);
        }
        return bReturn;
    }

    public String getDoctorHeadImage() {
        return doctorHeadImage;
    }

    public void setDoctorHeadImage(String doctorHeadImage) {
        this.doctorHeadImage = doctorHeadImage;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getIsLikeRecord() {
        return isLikeRecord;
    }

    public void setIsLikeRecord(String isLikeRecord) {
        this.isLikeRecord = isLikeRecord;
    }

    public String getViCreateTime() {
        return viCreateTime;
    }

    public void setViCreateTime(String viCreateTime) {
        this.viCreateTime = viCreateTime;
    }

    public String getViDesc() {
        return viDesc;
    }

    public void setViDesc(String viDesc) {
        this.viDesc = viDesc;
    }

    public String getViDoctorId() {
        return viDoctorId;
    }

    public void setViDoctorId(String viDoctorId) {
        this.viDoctorId = viDoctorId;
    }

    public String getViId() {
        return viId;
    }

    public void setViId(String viId) {
        this.viId = viId;
    }

    public String getViInoculationId() {
        return viInoculationId;
    }

    public void setViInoculationId(String viInoculationId) {
        this.viInoculationId = viInoculationId;
    }

    public String getViIsHot() {
        return viIsHot;
    }

    public void setViIsHot(String viIsHot) {
        this.viIsHot = viIsHot;
    }

    public String getViIsPassCheck() {
        return viIsPassCheck;
    }

    public void setViIsPassCheck(String viIsPassCheck) {
        this.viIsPassCheck = viIsPassCheck;
    }

    public String getViIsPublish() {
        return viIsPublish;
    }

    public void setViIsPublish(String viIsPublish) {
        this.viIsPublish = viIsPublish;
    }

    public String getViIsTop() {
        return viIsTop;
    }

    public void setViIsTop(String viIsTop) {
        this.viIsTop = viIsTop;
    }

    public int getViLikeCount() {
        return viLikeCount;
    }

    public void setViLikeCount(int viLikeCount) {
        this.viLikeCount = viLikeCount;
    }

    public String getViMark() {
        return viMark;
    }

    public void setViMark(String viMark) {
        this.viMark = viMark;
    }

    public int getViMessageCount() {
        return viMessageCount;
    }

    public void setViMessageCount(int viMessageCount) {
        this.viMessageCount = viMessageCount;
    }

    public int getViPlayCount() {
        return viPlayCount;
    }

    public void setViPlayCount(int viPlayCount) {
        this.viPlayCount = viPlayCount;
    }

    public String getViPublishTime() {
        return viPublishTime;
    }

    public void setViPublishTime(String viPublishTime) {
        this.viPublishTime = viPublishTime;
    }

    public int getViShareCount() {
        return viShareCount;
    }

    public void setViShareCount(int viShareCount) {
        this.viShareCount = viShareCount;
    }

    public String getViStatus() {
        return viStatus;
    }

    public void setViStatus(String viStatus) {
        this.viStatus = viStatus;
    }

    public String getViTime() {
        return viTime;
    }

    public void setViTime(String viTime) {
        this.viTime = viTime;
    }

    public String getViVideoStatus() {
        return viVideoStatus;
    }

    public void setViVideoStatus(String viVideoStatus) {
        this.viVideoStatus = viVideoStatus;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getViMessageCountFormatter() {
        return viMessageCountFormatter;
    }

    public void setViMessageCountFormatter(String viMessageCountFormatter) {
        this.viMessageCountFormatter = viMessageCountFormatter;
    }

    public String getViShareCountFormatter() {
        return viShareCountFormatter;
    }

    public void setViShareCountFormatter(String viShareCountFormatter) {
        this.viShareCountFormatter = viShareCountFormatter;
    }

    public String getViLikeCountFormatter() {
        return viLikeCountFormatter;
    }

    public void setViLikeCountFormatter(String viLikeCountFormatter) {
        this.viLikeCountFormatter = viLikeCountFormatter;
    }

    public String getViPlayCountFormatter() {
        return viPlayCountFormatter;
    }

    public void setViPlayCountFormatter(String viPlayCountFormatter) {
        this.viPlayCountFormatter = viPlayCountFormatter;
    }

    /**
     * Never returns null: a missing list is replaced with a new empty one, which is stored in the
     * field. The returned list is the field itself, so changes to it alter this item. Example: on
     * a fresh item, getTags().add(t) leaves getTags().size() at 1.
     */
    public ArrayList<VideoTagItem> getTags() {
        if (tags == null) {
            tags = new ArrayList<VideoTagItem>();
        }
        return tags;
    }

    /**
     * Stores the given reference without copying it; passing null makes the next getTags create a
     * new empty list.
     */
    public void setTags(ArrayList<VideoTagItem> tags) {
        this.tags = tags;
    }
}
