/*
 * Serializable holder for one expected-birth record: ids, status, remark, creation time, the
 * estimated date and an idDesc flag, all Strings with plain accessors.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

import java.io.Serializable;

/**
 * .iup_id iupId :预产期信息id
 * .iup_user_id iupUserId :用户id
 * .iup_info_id iupInfoId :个人信息id
 * .iup_mark iupMark :备注
 * .iup_status iupStatus :状态
 * .iup_child_birth iupChildBirth :预估生产期
 * .iup_create_time iupCreateTime :创建时间
 * .id_desc idDesc :是或者否（判断儿保日期是否为用户之前创建）
 */

public class IupInfo implements Serializable{
    /**
     * The yes or no value is held as text, so checks must compare contents with equals; null means
     * it was never set.
     */
    private String idDesc;
    /**
     * A date kept as a String; its format and any parsing are left to callers.
     */
    private String iupChildBirth;
    private String iupCreateTime;
    /**
     * iupId, iupInfoId and iupUserId are separate strings; nothing here checks that they match
     * existing records.
     */
    private String iupId;
    private String iupInfoId;
    private String iupMark;
    private String iupStatus;
    private String iupUserId;

    public String getIdDesc() {
        return idDesc;
    }

    public void setIdDesc(String idDesc) {
        this.idDesc = idDesc;
    }

    public String getIupChildBirth() {
        return iupChildBirth;
    }

    public void setIupChildBirth(String iupChildBirth) {
        this.iupChildBirth = iupChildBirth;
    }

    public String getIupCreateTime() {
        return iupCreateTime;
    }

    public void setIupCreateTime(String iupCreateTime) {
        this.iupCreateTime = iupCreateTime;
    }

    public String getIupId() {
        return iupId;
    }

    public void setIupId(String iupId) {
        this.iupId = iupId;
    }

    public String getIupInfoId() {
        return iupInfoId;
    }

    public void setIupInfoId(String iupInfoId) {
        this.iupInfoId = iupInfoId;
    }

    public String getIupMark() {
        return iupMark;
    }

    public void setIupMark(String iupMark) {
        this.iupMark = iupMark;
    }

    public String getIupStatus() {
        return iupStatus;
    }

    public void setIupStatus(String iupStatus) {
        this.iupStatus = iupStatus;
    }

    public String getIupUserId() {
        return iupUserId;
    }

    /**
     * Stored as given, null included, with no checks.
     */
    public void setIupUserId(String iupUserId) {
        this.iupUserId = iupUserId;
    }
}
