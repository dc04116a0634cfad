/*
 * Holds one sign record for a course: the course id, the sign-up id, a date, sign-in and sign-back
 * times, addresses, coordinates and validity values, plus an overall status, a mark and a repair
 * value. Every field is a String reached through a plain getter and setter, so coordinates,
 * validity and the repair value are text rather than numbers or booleans, and each starts as null.
 * The class extends JsonHelper and is Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class TrainingCourseSign extends JsonHelper implements Serializable {
    private String tcsiCourseId;
    private String tcsiCreateTime;
    private String tcsiDate;
    private String tcsiId;
    private String tcsiMark;
    /**
     * The field and accessor names spell Assress as written; renaming them changes the bean
     * property names and any key derived from them.
     */
    private String tcsiSignBackAssress;
    /**
     * Validity is stored as a string, not a boolean, so callers compare text values; this class
     * does not define which values count as valid.
     */
    private String tcsiSignBackIsValid;
    /**
     * Sign-back coordinates are strings, so a caller that needs numbers must parse them and handle
     * null or malformed text.
     */
    private String tcsiSignBackLatitudePoint;
    private String tcsiSignBackLongitudePoint;
    private String tcsiSignBackTime;
    /**
     * The sign-in group mirrors the sign-back group field for field: address, validity, latitude,
     * longitude and time.
     */
    private String tcsiSignInAssress;
    private String tcsiSignInIsValid;
    private String tcsiSignInLatitudePoint;
    private String tcsiSignInLongitudePoint;
    private String tcsiSignInTime;
    /**
     * tcsiSignStatus has the same name as the field in SignStatus, which also pairs it with a
     * display name that this class does not carry.
     */
    private String tcsiSignStatus;
    /**
     * Holds the sign-up id as a string; nothing here checks that it is set or that it matches an
     * existing sign-up.
     */
    private String tcsiSignUpId;
    private String tcsiStatus;
    /**
     * The repair value is a string here, while TrainingCourseInfo and TrainingCourseSchedule keep
     * repairEnd as a boolean.
     */
    private String tcsiIsRepair;

    public String getTcsiCourseId() {
        return tcsiCourseId;
    }

    public void setTcsiCourseId(String tcsiCourseId) {
        this.tcsiCourseId = tcsiCourseId;
    }

    public String getTcsiCreateTime() {
        return tcsiCreateTime;
    }

    public void setTcsiCreateTime(String tcsiCreateTime) {
        this.tcsiCreateTime = tcsiCreateTime;
    }

    public String getTcsiDate() {
        return tcsiDate;
    }

    public void setTcsiDate(String tcsiDate) {
        this.tcsiDate = tcsiDate;
    }

    public String getTcsiId() {
        return tcsiId;
    }

    public void setTcsiId(String tcsiId) {
        this.tcsiId = tcsiId;
    }

    public String getTcsiMark() {
        return tcsiMark;
    }

    public void setTcsiMark(String tcsiMark) {
        this.tcsiMark = tcsiMark;
    }

    public String getTcsiSignBackAssress() {
        return tcsiSignBackAssress;
    }

    public void setTcsiSignBackAssress(String tcsiSignBackAssress) {
        this.tcsiSignBackAssress = tcsiSignBackAssress;
    }

    public String getTcsiSignBackIsValid() {
        return tcsiSignBackIsValid;
    }

    public void setTcsiSignBackIsValid(String tcsiSignBackIsValid) {
        this.tcsiSignBackIsValid = tcsiSignBackIsValid;
    }

    public String getTcsiSignBackLatitudePoint() {
        return tcsiSignBackLatitudePoint;
    }

    public void setTcsiSignBackLatitudePoint(String tcsiSignBackLatitudePoint) {
        this.tcsiSignBackLatitudePoint = tcsiSignBackLatitudePoint;
    }

    public String getTcsiSignBackLongitudePoint() {
        return tcsiSignBackLongitudePoint;
    }

    public void setTcsiSignBackLongitudePoint(String tcsiSignBackLongitudePoint) {
        this.tcsiSignBackLongitudePoint = tcsiSignBackLongitudePoint;
    }

    public String getTcsiSignBackTime() {
        return tcsiSignBackTime;
    }

    public void setTcsiSignBackTime(String tcsiSignBackTime) {
        this.tcsiSignBackTime = tcsiSignBackTime;
    }

    public String getTcsiSignInAssress() {
        return tcsiSignInAssress;
    }

    public void setTcsiSignInAssress(String tcsiSignInAssress) {
        this.tcsiSignInAssress = tcsiSignInAssress;
    }

    public String getTcsiSignInIsValid() {
        return tcsiSignInIsValid;
    }

    public void setTcsiSignInIsValid(String tcsiSignInIsValid) {
        this.tcsiSignInIsValid = tcsiSignInIsValid;
    }

    public String getTcsiSignInLatitudePoint() {
        return tcsiSignInLatitudePoint;
    }

    public void setTcsiSignInLatitudePoint(String tcsiSignInLatitudePoint) {
        this.tcsiSignInLatitudePoint = tcsiSignInLatitudePoint;
    }

    public String getTcsiSignInLongitudePoint() {
        return tcsiSignInLongitudePoint;
    }

    public void setTcsiSignInLongitudePoint(String tcsiSignInLongitudePoint) {
        this.tcsiSignInLongitudePoint = tcsiSignInLongitudePoint;
    }

    public String getTcsiSignInTime() {
        return tcsiSignInTime;
    }

    public void setTcsiSignInTime(String tcsiSignInTime) {
        this.tcsiSignInTime = tcsiSignInTime;
    }

    public String getTcsiSignStatus() {
        return tcsiSignStatus;
    }

    public void setTcsiSignStatus(String tcsiSignStatus) {
        this.tcsiSignStatus = tcsiSignStatus;
    }

    public String getTcsiSignUpId() {
        return tcsiSignUpId;
    }

    public void setTcsiSignUpId(String tcsiSignUpId) {
        this.tcsiSignUpId = tcsiSignUpId;
    }

    public String getTcsiStatus() {
        return tcsiStatus;
    }

    public void setTcsiStatus(String tcsiStatus) {
        this.tcsiStatus = tcsiStatus;
    }

    public String getTcsiIsRepair() {
        return tcsiIsRepair;
    }

    public void setTcsiIsRepair(String tcsiIsRepair) {
        this.tcsiIsRepair = tcsiIsRepair;
    }
}
