/*
 * Holds one schedule row as a flat bean joining course fields with the tci prefix, person fields
 * with the tsi prefix such as name, phone, sex, ID card number and home area, and tsu assessment
 * fields. Every member is a plain getter or setter with no checks, defaults or derived values, so
 * the String fields start as null, classDayNumber as 0, the coordinates as 0.0 and repairEnd as
 * false. The class extends JsonHelper and is Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class TrainingCourseSchedule extends JsonHelper implements Serializable{
    /**
     * The three image fields are plain strings, one per image, kept alongside the tsi person
     * fields.
     */
    private String cardBackImg;
    private String cardPositiveImg;
    private String oneSizePhoneImg;
    /**
     * tciBeginDay is separate from tciBeginTime; both are plain strings, and nothing here parses
     * them or checks that they agree.
     */
    private String tciBeginDay;
    private String tciBeginTime;
    private String tciEndTime;
    private String tciId;
    /**
     * tciStatusName has no matching tci status code field in this class; the only course code
     * field is courseStatus.
     */
    private String tciStatusName;
    private String tciTitle;
    private String tsiCreateTime;
    private String tsiDataStatus;
    private String tsiEducation;
    private String tsiHomeArea;
    private String tsiHomeCity;
    private String tsiHomeProvince;
    private String tsiId;
    /**
     * The ID card number, like tsiName and tsiPhone, is personal data, and because the class is
     * Serializable these values travel with any serialized copy of the object.
     */
    private String tsiIdCardNo;
    private String tsiMark;
    private String tsiName;
    private String tsiPhone;
    private String tsiSex;
    private String tsiStatus;
    private String tsiUserId;
    private String tsiWorkCompany;
    private String tsuAssessmentStatusName;
    private String tsuAssessmentStatus;
    private String courseStatus;

    /**
     * Primitive int, so a schedule whose day number was never set reads as 0 and cannot be told
     * apart from an actual 0.
     */
    private int classDayNumber;

    /**
     * Unlike TrainingCourseSign, which keeps sign coordinates as strings, the course coordinates
     * here are doubles that read 0.0 when unset.
     */
    private double tciLatitudePoint;
    private double tciLongitudePoint;
    /**
     * One field holds the sign-in-or-sign-back value and the next its display name; both are free
     * strings set independently.
     */
    private String signInOrSignBack;
    private String signInOrSignBackName;
    /**
     * address is a field of its own and is not derived from the coordinates above.
     */
    private String address;
    /**
     * tsuId has the same name and type as in TrainingCourseInfo and TrainingPayment.
     */
    private String tsuId;
    /**
     * repairEnd reads false until set, and isRepairEnd gives it the bean property name repairEnd.
     */
    private boolean repairEnd;

    public String getCardBackImg() {
        return cardBackImg;
    }

    public void setCardBackImg(String cardBackImg) {
        this.cardBackImg = cardBackImg;
    }

    public String getCardPositiveImg() {
        return cardPositiveImg;
    }

    public void setCardPositiveImg(String cardPositiveImg) {
        this.cardPositiveImg = cardPositiveImg;
    }

    public String getOneSizePhoneImg() {
        return oneSizePhoneImg;
    }

    public void setOneSizePhoneImg(String oneSizePhoneImg) {
        this.oneSizePhoneImg = oneSizePhoneImg;
    }

    public String getTciBeginDay() {
        return tciBeginDay;
    }

    public void setTciBeginDay(String tciBeginDay) {
        this.tciBeginDay = tciBeginDay;
    }

    public String getTciBeginTime() {
        return tciBeginTime;
    }

    public void setTciBeginTime(String tciBeginTime) {
        this.tciBeginTime = tciBeginTime;
    }

    public String getTciEndTime() {
        return tciEndTime;
    }

    public void setTciEndTime(String tciEndTime) {
        this.tciEndTime = tciEndTime;
    }

    public String getTciId() {
        return tciId;
    }

    public void setTciId(String tciId) {
        this.tciId = tciId;
    }

    public String getTciStatusName() {
        return tciStatusName;
    }

    public void setTciStatusName(String tciStatusName) {
        this.tciStatusName = tciStatusName;
    }

    public String getTciTitle() {
        return tciTitle;
    }

    public void setTciTitle(String tciTitle) {
        this.tciTitle = tciTitle;
    }

    public String getTsiCreateTime() {
        return tsiCreateTime;
    }

    public void setTsiCreateTime(String tsiCreateTime) {
        this.tsiCreateTime = tsiCreateTime;
    }

    public String getTsiDataStatus() {
        return tsiDataStatus;
    }

    public void setTsiDataStatus(String tsiDataStatus) {
        this.tsiDataStatus = tsiDataStatus;
    }

    public String getTsiEducation() {
        return tsiEducation;
    }

    public void setTsiEducation(String tsiEducation) {
        this.tsiEducation = tsiEducation;
    }

    public String getTsiHomeArea() {
        return tsiHomeArea;
    }

    public void setTsiHomeArea(String tsiHomeArea) {
        this.tsiHomeArea = tsiHomeArea;
    }

    public String getTsiHomeCity() {
        return tsiHomeCity;
    }

    public void setTsiHomeCity(String tsiHomeCity) {
        this.tsiHomeCity = tsiHomeCity;
    }

    public String getTsiHomeProvince() {
        return tsiHomeProvince;
    }

    public void setTsiHomeProvince(String tsiHomeProvince) {
        this.tsiHomeProvince = tsiHomeProvince;
    }

    public String getTsiId() {
        return tsiId;
    }

    public void setTsiId(String tsiId) {
        this.tsiId = tsiId;
    }

    public String getTsiIdCardNo() {
        return tsiIdCardNo;
    }

    public void setTsiIdCardNo(String tsiIdCardNo) {
        this.tsiIdCardNo = tsiIdCardNo;
    }

    public String getTsiMark() {
        return tsiMark;
    }

    public void setTsiMark(String tsiMark) {
        this.tsiMark = tsiMark;
    }

    public String getTsiName() {
        return tsiName;
    }

    public void setTsiName(String tsiName) {
        this.tsiName = tsiName;
    }

    public String getTsiPhone() {
        return tsiPhone;
    }

    public void setTsiPhone(String tsiPhone) {
        this.tsiPhone = tsiPhone;
    }

    public String getTsiSex() {
        return tsiSex;
    }

    public void setTsiSex(String tsiSex) {
        this.tsiSex = tsiSex;
    }

    public String getTsiStatus() {
        return tsiStatus;
    }

    public void setTsiStatus(String tsiStatus) {
        this.tsiStatus = tsiStatus;
    }

    public String getTsiUserId() {
        return tsiUserId;
    }

    public void setTsiUserId(String tsiUserId) {
        this.tsiUserId = tsiUserId;
    }

    public String getTsiWorkCompany() {
        return tsiWorkCompany;
    }

    public void setTsiWorkCompany(String tsiWorkCompany) {
        this.tsiWorkCompany = tsiWorkCompany;
    }

    public String getTsuAssessmentStatusName() {
        return tsuAssessmentStatusName;
    }

    public void setTsuAssessmentStatusName(String tsuAssessmentStatusName) {
        this.tsuAssessmentStatusName = tsuAssessmentStatusName;
    }

    public String getTsuAssessmentStatus() {
        return tsuAssessmentStatus;
    }

    public void setTsuAssessmentStatus(String tsuAssessmentStatus) {
        this.tsuAssessmentStatus = tsuAssessmentStatus;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    /**
     * Returns the stored int directly; no range is enforced, so a negative value set by a caller
     * comes back unchanged.
     */
    public int getClassDayNumber() {
        return classDayNumber;
    }

    public void setClassDayNumber(int classDayNumber) {
        this.classDayNumber = classDayNumber;
    }

    public double getTciLatitudePoint() {
        return tciLatitudePoint;
    }

    public void setTciLatitudePoint(double tciLatitudePoint) {
        this.tciLatitudePoint = tciLatitudePoint;
    }

    public double getTciLongitudePoint() {
        return tciLongitudePoint;
    }

    public void setTciLongitudePoint(double tciLongitudePoint) {
        this.tciLongitudePoint = tciLongitudePoint;
    }

    public String getSignInOrSignBack() {
        return signInOrSignBack;
    }

    public void setSignInOrSignBack(String signInOrSignBack) {
        this.signInOrSignBack = signInOrSignBack;
    }

    public String getSignInOrSignBackName() {
        return signInOrSignBackName;
    }

    public void setSignInOrSignBackName(String signInOrSignBackName) {
        this.signInOrSignBackName = signInOrSignBackName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTsuId() {
        return tsuId;
    }

    public void setTsuId(String tsuId) {
        this.tsuId = tsuId;
    }

    public boolean isRepairEnd() {
        return repairEnd;
    }

    public void setRepairEnd(boolean repairEnd) {
        this.repairEnd = repairEnd;
    }
}
