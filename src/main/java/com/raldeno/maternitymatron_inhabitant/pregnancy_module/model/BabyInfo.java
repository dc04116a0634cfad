/*
 * Carries one baby record as Serializable String properties. Every accessor returns its field as
 * stored, except the height and weight getters, which drop a zero fraction so whole numbers come
 * back without a decimal point. Setters store raw text, so serialized copies keep the original
 * form.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class BabyInfo implements Serializable {
    private String iubBabyName;
    private String iubBirthDay;
    private String iubChildMode;//分娩方式
    private String iubCreateTime;
    private String iubGestationalWeek;
    private String iubHeight;
    /**
     * iubId, iubInfoId and iubUserId are independent strings; nothing here checks that they refer
     * to existing records.
     */
    private String iubId;
    private String iubInfoId;
    private String iubLastChangeTime;
    private String iubMark;
    private String iubSex;
    private String iubStatus;
    private String iubUserId;
    private String iubWeight;

    public String getIubBabyName() {
        return iubBabyName;
    }

    public void setIubBabyName(String iubBabyName) {
        this.iubBabyName = iubBabyName;
    }

    public String getIubBirthDay() {
        return iubBirthDay;
    }

    public void setIubBirthDay(String iubBirthDay) {
        this.iubBirthDay = iubBirthDay;
    }

    public String getIubChildMode() {
        return iubChildMode;
    }

    public void setIubChildMode(String iubChildMode) {
        this.iubChildMode = iubChildMode;
    }

    public String getIubCreateTime() {
        return iubCreateTime;
    }

    public void setIubCreateTime(String iubCreateTime) {
        this.iubCreateTime = iubCreateTime;
    }

    public String getIubGestationalWeek() {
        return iubGestationalWeek;
    }

    public void setIubGestationalWeek(String iubGestationalWeek) {
        this.iubGestationalWeek = iubGestationalWeek;
    }

    public String getIubHeight() {
        // Example: "50.0" parses to 50.0, which equals (int) 50.0, so "50" is returned. "50.5"
        // fails the test and the stored text comes back untouched, including trailing zeros such
        // as in "50.50".
        double parseStringToDouble = CommonUtils.parseStringToDouble(iubHeight);
        // Values outside int range also fail, since the cast caps at the int limits, and the raw
        // text is returned.
        if(parseStringToDouble == (int) parseStringToDouble){//是否整数
            return "" + (int) parseStringToDouble;
        }else{
            return iubHeight;
        }

    }

    /**
     * Stores raw text; only the getter normalizes, so the field itself still holds "50.0".
     */
    public void setIubHeight(String iubHeight) {
        this.iubHeight = iubHeight;
    }

    public String getIubId() {
        return iubId;
    }

    public void setIubId(String iubId) {
        this.iubId = iubId;
    }

    public String getIubInfoId() {
        return iubInfoId;
    }

    public void setIubInfoId(String iubInfoId) {
        this.iubInfoId = iubInfoId;
    }

    public String getIubLastChangeTime() {
        return iubLastChangeTime;
    }

    public void setIubLastChangeTime(String iubLastChangeTime) {
        this.iubLastChangeTime = iubLastChangeTime;
    }

    public String getIubMark() {
        return iubMark;
    }

    public void setIubMark(String iubMark) {
        this.iubMark = iubMark;
    }

    public String getIubSex() {
        return iubSex;
    }

    public void setIubSex(String iubSex) {
        this.iubSex = iubSex;
    }

    public String getIubStatus() {
        return iubStatus;
    }

    public void setIubStatus(String iubStatus) {
        this.iubStatus = iubStatus;
    }

    public String getIubUserId() {
        return iubUserId;
    }

    public void setIubUserId(String iubUserId) {
        this.iubUserId = iubUserId;
    }

    public String getIubWeight() {
        // Same rule as getIubHeight: "3.0" gives "3", and "3.25" is returned as set. What empty or
        // non-numeric text yields depends on what CommonUtils.parseStringToDouble returns for it.
        double parseStringToDouble = CommonUtils.parseStringToDouble(iubWeight);
        if(parseStringToDouble == (int)parseStringToDouble){//是否整数
            return "" + (int) parseStringToDouble;
        }else{
            return iubWeight;
        }
    }

    /**
     * Raw text again; getIubWeight does the normalizing on each read.
     */
    public void setIubWeight(String iubWeight) {
        this.iubWeight = iubWeight;
    }
}
