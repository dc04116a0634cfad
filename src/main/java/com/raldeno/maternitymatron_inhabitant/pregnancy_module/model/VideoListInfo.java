/*
 * Groups videos under one heading: vti-prefixed fields for the group itself, a list of its tags
 * and a list of its video items. Both lists are created empty on first read and then kept, so
 * callers can iterate or append without a null check.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoListInfo implements Serializable {
    private String vtiId;
    private String vtiName;
    private String vtiInoculationId;
    private String vtiParentId;
    private String vtiOrder;
    private ArrayList<VideoTagItem> videoTagInfoList;
    private ArrayList<VideoItem> videoListDTOList;

    /**
     * Returns the stored list itself, creating and keeping an empty one when none is set, so
     * adding to it changes this object. Duplicates are allowed, and because VideoItem compares by
     * viId, contains and remove on this list match videos by id.
     */
    public ArrayList<VideoItem> getVideoListDTOList() {
        if (videoListDTOList == null) {
            videoListDTOList = new ArrayList<VideoItem>();
        }
        return videoListDTOList;
    }

    /**
     * Keeps the caller's reference; a null here is replaced with a fresh empty list by the next
     * get.
     */
    public void setVideoListDTOList(ArrayList<VideoItem> videoListDTOList) {
        this.videoListDTOList = videoListDTOList;
    }

    /**
     * Same lazy creation as the video list: a null field becomes an empty list that stays attached
     * to this object.
     */
    public ArrayList<VideoTagItem> getVideoTagInfoList() {
        if (videoTagInfoList == null) {
            videoTagInfoList = new ArrayList<VideoTagItem>();
        }
        return videoTagInfoList;
    }

    public void setVideoTagInfoList(ArrayList<VideoTagItem> videoTagInfoList) {
        this.videoTagInfoList = videoTagInfoList;
    }

    public String getVtiId() {
        return vtiId;
    }

    public void setVtiId(String vtiId) {
        this.vtiId = vtiId;
    }

    public String getVtiInoculationId() {
        return vtiInoculationId;
    }

    public void setVtiInoculationId(String vtiInoculationId) {
        this.vtiInoculationId = vtiInoculationId;
    }

    public String getVtiName() {
        return vtiName;
    }

    public void setVtiName(String vtiName) {
        this.vtiName = vtiName;
    }

    public String getVtiOrder() {
        return vtiOrder;
    }

    public void setVtiOrder(String vtiOrder) {
        this.vtiOrder = vtiOrder;
    }

    public String getVtiParentId() {
        return vtiParentId;
    }

    public void setVtiParentId(String vtiParentId) {
        this.vtiParentId = vtiParentId;
    }
}
