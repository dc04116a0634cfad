/*
 * Serializable holder for one record with user and baby ids, an image reference and a sort key;
 * its accessors only read and write their fields. Two fields break the String pattern: ibiSort is
 * an int and button is a boolean.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

import java.io.Serializable;

/**
 * .ibi_id ibiId :孕穹信息id
 * .ibi_user_id ibiUserId :用户id'
 * .ibi_user_baby_id ibiUserBabyId :宝宝id
 * .ibi_mark ibiMark :备注
 * .ibi_status ibiStatus :状态
 * .ibi_create_time ibiCreateTime :创建时间
 * .ibi_sort ibiSort :排序
 * imageUrl : 图片路径
 */

public class IbiInfo implements Serializable{
    private String ibiCreateTime;
    private String ibiId;
    private String ibiMark;
    /**
     * A primitive int, so an unset record sorts as 0, the same as one set to 0.
     */
    private int ibiSort;
    private String ibiStatus;
    private String ibiUserBabyId;
    private String ibiUserId;
    private String imageUrl;
    /**
     * Kept apart from imageUrl; neither setter parses or updates the other field.
     */
    private String imageUrlJson;
    /**
     * False by default; only setButton changes it, and it has no bearing on the other fields here.
     */
    private boolean button;

    public boolean isButton() {
        return button;
    }

    public void setButton(boolean button) {
        this.button = button;
    }

    public String getIbiCreateTime() {
        return ibiCreateTime;
    }

    public void setIbiCreateTime(String ibiCreateTime) {
        this.ibiCreateTime = ibiCreateTime;
    }

    public String getIbiId() {
        return ibiId;
    }

    public void setIbiId(String ibiId) {
        this.ibiId = ibiId;
    }

    public String getIbiMark() {
        return ibiMark;
    }

    public void setIbiMark(String ibiMark) {
        this.ibiMark = ibiMark;
    }

    /**
     * Never null, unlike the String getters.
     */
    public int getIbiSort() {
        return ibiSort;
    }

    public void setIbiSort(int ibiSort) {
        this.ibiSort = ibiSort;
    }

    public String getIbiStatus() {
        return ibiStatus;
    }

    public void setIbiStatus(String ibiStatus) {
        this.ibiStatus = ibiStatus;
    }

    public String getIbiUserBabyId() {
        return ibiUserBabyId;
    }

    public void setIbiUserBabyId(String ibiUserBabyId) {
        this.ibiUserBabyId = ibiUserBabyId;
    }

    public String getIbiUserId() {
        return ibiUserId;
    }

    public void setIbiUserId(String ibiUserId) {
        this.ibiUserId = ibiUserId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrlJson() {
        return imageUrlJson;
    }

    public void setImageUrlJson(String imageUrlJson) {
        this.imageUrlJson = imageUrlJson;
    }
}
