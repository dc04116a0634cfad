/*
 * Holds one record of twelve String properties with plain accessors, and like Train it extends
 * JsonHelper and implements Serializable. Eleven fields carry the rva prefix; applyStatusDesc does
 * not. The class keeps them apart: setting rvaApplyStatus leaves applyStatusDesc unchanged, so the
 * two can disagree unless the caller sets both.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Changing any
 * field's name or type alters that value, and copies serialized earlier will no longer
 * deserialize.
 */
public class VisitApply extends JsonHelper implements Serializable {

    private String rvaApplyStatus; //报访状态值
    private String rvaApplyTime;
    /**
     * Dates and the week count are stored as raw text with no format check, so parsing, and any
     * error from a bad value, happens in the caller.
     */
    private String rvaBabyBirthday;
    private String rvaBabyName;
    private String rvaBabySex;
    private String rvaBirthMode;
    private String rvaEmployerName; //雇主
    private String rvaGestationalWeeks;
    private String rvaId;
    private String rvaMark;
    private String rvaNannyId;
    private String applyStatusDesc;

    public String getRvaApplyStatus() {
        return rvaApplyStatus;
    }

    public void setRvaApplyStatus(String rvaApplyStatus) {
        this.rvaApplyStatus = rvaApplyStatus;
    }

    public String getRvaApplyTime() {
        return rvaApplyTime;
    }

    public void setRvaApplyTime(String rvaApplyTime) {
        this.rvaApplyTime = rvaApplyTime;
    }

    public String getRvaBabyBirthday() {
        return rvaBabyBirthday;
    }

    public void setRvaBabyBirthday(String rvaBabyBirthday) {
        this.rvaBabyBirthday = rvaBabyBirthday;
    }

    public String getRvaBabyName() {
        return rvaBabyName;
    }

    public void setRvaBabyName(String rvaBabyName) {
        this.rvaBabyName = rvaBabyName;
    }

    public String getRvaBabySex() {
        return rvaBabySex;
    }

    public void setRvaBabySex(String rvaBabySex) {
        this.rvaBabySex = rvaBabySex;
    }

    public String getRvaBirthMode() {
        return rvaBirthMode;
    }

    public void setRvaBirthMode(String rvaBirthMode) {
        this.rvaBirthMode = rvaBirthMode;
    }

    public String getRvaEmployerName() {
        return rvaEmployerName;
    }

    public void setRvaEmployerName(String rvaEmployerName) {
        this.rvaEmployerName = rvaEmployerName;
    }

    public String getRvaGestationalWeeks() {
        return rvaGestationalWeeks;
    }

    public void setRvaGestationalWeeks(String rvaGestationalWeeks) {
        this.rvaGestationalWeeks = rvaGestationalWeeks;
    }

    public String getRvaId() {
        return rvaId;
    }

    public void setRvaId(String rvaId) {
        this.rvaId = rvaId;
    }

    public String getRvaMark() {
        return rvaMark;
    }

    public void setRvaMark(String rvaMark) {
        this.rvaMark = rvaMark;
    }

    public String getRvaNannyId() {
        return rvaNannyId;
    }

    public void setRvaNannyId(String rvaNannyId) {
        this.rvaNannyId = rvaNannyId;
    }

    public String getApplyStatusDesc() {
        return applyStatusDesc;
    }

    public void setApplyStatusDesc(String applyStatusDesc) {
        this.applyStatusDesc = applyStatusDesc;
    }
}
