/*
 * Holds one weekly entry as Strings: dates, status fields, the general, baby and mother
 * descriptions, an inoculation id and an image url. Its accessors only read and write. It is not
 * Serializable, and no field is derived from another, so related values such as a description and
 * its status must be set together by callers.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

/**
 * .id_id idId : 周报id
 * .id_mark idMark : 备注
 * .id_status idStatus : 状态
 * .id_desc idDesc :周报描述
 * .id_last_change_time idLastChangeTime : 上次更改时间
 * .id_create_time idCreateTime : 创建时间
 * .id_apply_time idApplyTime :应用时间
 * .id_baby_today_desc idBabyTodayDesc : 宝宝发育描述
 * .id_mom_today_desc idMomTodayDesc :妈妈发育描述
 * .id_desc_status idDescStatus :描述状态
 * .id_inoculation_id idInoculationId ：接种信息id
 */

public class WeeklyInfo {

    /**
     * The three time fields are Strings, so sorting or comparing entries by time needs parsing
     * first.
     */
    private String idApplyTime;
    private String idBabyTodayDesc;
    private String idCreateTime;
    /**
     * idDesc and idDescStatus are independent; nothing ties the status to whether a description is
     * present.
     */
    private String idDesc;
    private String idDescStatus;
    private String idId;
    /**
     * Only an id is held; the inoculation record itself is not loaded here.
     */
    private String idInoculationId;
    private String idLastChangeTime;
    private String idMark;
    private String idMomTodayDesc;
    private String idStatus;
    /**
     * weeklyImageUrl is a plain String; no URL check or encoding is done.
     */
    private String weeklyImageUrl;

    public String getWeeklyImageUrl() {
        return weeklyImageUrl;
    }

    public void setWeeklyImageUrl(String weeklyImageUrl) {
        this.weeklyImageUrl = weeklyImageUrl;
    }

    public String getIdApplyTime() {
        return idApplyTime;
    }

    public void setIdApplyTime(String idApplyTime) {
        this.idApplyTime = idApplyTime;
    }

    public String getIdBabyTodayDesc() {
        return idBabyTodayDesc;
    }

    public void setIdBabyTodayDesc(String idBabyTodayDesc) {
        this.idBabyTodayDesc = idBabyTodayDesc;
    }

    public String getIdCreateTime() {
        return idCreateTime;
    }

    public void setIdCreateTime(String idCreateTime) {
        this.idCreateTime = idCreateTime;
    }

    public String getIdDesc() {
        return idDesc;
    }

    public void setIdDesc(String idDesc) {
        this.idDesc = idDesc;
    }

    public String getIdDescStatus() {
        return idDescStatus;
    }

    public void setIdDescStatus(String idDescStatus) {
        this.idDescStatus = idDescStatus;
    }

    public String getIdId() {
        return idId;
    }

    public void setIdId(String idId) {
        this.idId = idId;
    }

    public String getIdInoculationId() {
        return idInoculationId;
    }

    public void setIdInoculationId(String idInoculationId) {
        this.idInoculationId = idInoculationId;
    }

    public String getIdLastChangeTime() {
        return idLastChangeTime;
    }

    public void setIdLastChangeTime(String idLastChangeTime) {
        this.idLastChangeTime = idLastChangeTime;
    }

    public String getIdMark() {
        return idMark;
    }

    public void setIdMark(String idMark) {
        this.idMark = idMark;
    }

    public String getIdMomTodayDesc() {
        return idMomTodayDesc;
    }

    public void setIdMomTodayDesc(String idMomTodayDesc) {
        this.idMomTodayDesc = idMomTodayDesc;
    }

    public String getIdStatus() {
        return idStatus;
    }

    public void setIdStatus(String idStatus) {
        // Any text is stored, null included; no set of status values is enforced.
        this.idStatus = idStatus;
    }
}
