/*
 * Holds one visit application record as fourteen plain string properties, each with a getter and a
 * setter that store and return the value unchanged. It extends the framework's JsonHelper and
 * implements Serializable, so instances can go through standard Java serialization. No conversion
 * or validation happens here; codes such as the review status or baby sex stay as the strings that
 * were set.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * Every property is a String, so numeric-looking codes are compared and shown as text by callers.
 */
public class VisitApplyInfo extends JsonHelper implements Serializable{


    /**
     * rvaApplyStatus : 审核状态(0 待审核  1 拒绝  2 同意 3 取消)
     * rvaApplyTime : 申请时间
     * rvaBabyBirthday : 宝宝生日
     * rvaBabyName : 宝宝名字如老大周xx
     * rvaBabySex : 宝宝性别(1男  2女 0双胞胎)
     * rvaBirthMode : 分娩方式
     * rvaEmployerName : 雇主姓名
     * rvaGestationalWeeks : 孕周
     * rvaId : id
     * rvaMark : 拒绝原因
     * rvaNannyId : 阿姨编号
     * rvaRefuseReason : 拒绝原因
     * topPrompt : 相关探访
     */

    private String rvaApplyStatus;
    private String rvaApplyTime;
    private String rvaBabyBirthday;
    private String rvaBabyName;
    private String rvaBabySex;
    private String rvaBirthMode;
    private String rvaEmployerName;
    private String rvaGestationalWeeks;
    /**
     * Record id kept as text; nothing here checks that it is non-empty or unique.
     */
    private String rvaId;
    /**
     * Listed above with the same meaning as rvaRefuseReason, yet the two are independent fields
     * and no setter copies one into the other.
     */
    private String rvaMark;
    private String rvaNannyId;
    private String rvaRefuseReason;
    private String topPrompt;
    /**
     * Not part of the field list above; it is filled only through its setter or whatever populates
     * the bean.
     */
    private String nannyName;

    public String getRvaApplyStatus() {
        return rvaApplyStatus;
    }

    /**
     * Accepts any string, including null or values outside the documented 0–3 status codes.
     */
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

    public String getRvaRefuseReason() {
        return rvaRefuseReason;
    }

    public void setRvaRefuseReason(String rvaRefuseReason) {
        this.rvaRefuseReason = rvaRefuseReason;
    }

    public String getTopPrompt() {
        return topPrompt;
    }

    public void setTopPrompt(String topPrompt) {
        this.topPrompt = topPrompt;
    }

    public String getNannyName() {
        return nannyName;
    }

    public void setNannyName(String nannyName) {
        this.nannyName = nannyName;
    }
}
