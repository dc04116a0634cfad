/*
 * Holds one training course: the tci course fields, a tsu id with an assessment status and its
 * name, a repairEnd flag, a master unit, a list of slave units and a training-type object. Unlike
 * TrainingCourseDetail, coordinates and price are strings here and no lecturer list is kept. All
 * members are plain accessors except getSlaveUnits, which creates an empty list when the field is
 * null. The class extends JsonHelper and is Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainingCourseInfo extends JsonHelper implements Serializable {

    private String tciAddress; //开课地址
    private String tciBeginTime; //开课时间
    private String tciCertificationNumber; //证书发放数量
    private String tciCreateTime;
    private String tciDataStatus;
    private String tciEndTime;
    private String tciEnrolment;
    private String tciId;
    private String tciIntroduce;
    /**
     * Coordinates are strings, so a caller needing numbers must parse them and handle null or
     * non-numeric text; Double.parseDouble throws NullPointerException for null and
     * NumberFormatException for bad text.
     */
    private String tciLatitudePoint;
    private String tciLongitudePoint;
    private String tciMaxNumber;   //最大报名人数
    /**
     * Price is kept as text rather than the double used in TrainingCourseDetail, so its formatting
     * and rounding are whatever the stored string carries.
     */
    private String tciPrice;   //课程培训费用
    private String tciQualifiedNumber;  //合格证书发放数量
    private String tciSignBackTime;   //签退区间时间
    private String tciSignInTime;   //签到时间区间
    private String tciSignUpEndTime;   //报名截止时间
    private String courseStatus;
    /**
     * The status code field here is courseStatus, paired with tciStatusName, while
     * TrainingCourseDetail pairs courseStatus with courseStatusName instead.
     */
    private String tciStatusName;

    private String tciTitle;
    private String tciTrainingTypeId; //课程类型id
    private String tciUnitId;
    /**
     * tsuId has the same name and type as the field in TrainingPayment and TrainingCourseSchedule.
     */
    private String tsuId;
    /**
     * The assessment code and its display name are stored separately and are not kept in step by
     * this class.
     */
    private String tsuAssessmentStatus; //课程评价状态
    private String tsuAssessmentStatusName;
    /**
     * A primitive boolean, so it reads false until set, while TrainingCourseSign stores
     * tcsiIsRepair as a string.
     */
    private boolean repairEnd;


    /**
     * masterUnit and trainingTypeInfoEntity stay null until set; only slaveUnits gets a default.
     */
    private TrainUnitInfo masterUnit;                   //总单位
    private ArrayList<TrainUnitInfo> slaveUnits;        //入驻在培训单位
    private TrainingTypeInfo trainingTypeInfoEntity;  //课程类型

    public String getTciAddress() {
        return tciAddress;
    }

    public void setTciAddress(String tciAddress) {
        this.tciAddress = tciAddress;
    }

    public String getTciBeginTime() {
        return tciBeginTime;
    }

    public void setTciBeginTime(String tciBeginTime) {
        this.tciBeginTime = tciBeginTime;
    }

    public String getTciCertificationNumber() {
        return tciCertificationNumber;
    }

    public void setTciCertificationNumber(String tciCertificationNumber) {
        this.tciCertificationNumber = tciCertificationNumber;
    }

    public String getTciCreateTime() {
        return tciCreateTime;
    }

    public void setTciCreateTime(String tciCreateTime) {
        this.tciCreateTime = tciCreateTime;
    }

    public String getTciDataStatus() {
        return tciDataStatus;
    }

    public void setTciDataStatus(String tciDataStatus) {
        this.tciDataStatus = tciDataStatus;
    }

    public String getTciEndTime() {
        return tciEndTime;
    }

    public void setTciEndTime(String tciEndTime) {
        this.tciEndTime = tciEndTime;
    }

    public String getTciEnrolment() {
        return tciEnrolment;
    }

    public void setTciEnrolment(String tciEnrolment) {
        this.tciEnrolment = tciEnrolment;
    }

    public String getTciId() {
        return tciId;
    }

    public void setTciId(String tciId) {
        this.tciId = tciId;
    }

    public String getTciIntroduce() {
        return tciIntroduce;
    }

    public void setTciIntroduce(String tciIntroduce) {
        this.tciIntroduce = tciIntroduce;
    }

    public String getTciLatitudePoint() {
        return tciLatitudePoint;
    }

    public void setTciLatitudePoint(String tciLatitudePoint) {
        this.tciLatitudePoint = tciLatitudePoint;
    }

    public String getTciLongitudePoint() {
        return tciLongitudePoint;
    }

    public void setTciLongitudePoint(String tciLongitudePoint) {
        this.tciLongitudePoint = tciLongitudePoint;
    }

    public String getTciMaxNumber() {
        return tciMaxNumber;
    }

    public void setTciMaxNumber(String tciMaxNumber) {
        this.tciMaxNumber = tciMaxNumber;
    }

    public String getTciPrice() {
        return tciPrice;
    }

    public void setTciPrice(String tciPrice) {
        this.tciPrice = tciPrice;
    }

    public String getTciQualifiedNumber() {
        return tciQualifiedNumber;
    }

    public void setTciQualifiedNumber(String tciQualifiedNumber) {
        this.tciQualifiedNumber = tciQualifiedNumber;
    }

    public String getTciSignBackTime() {
        return tciSignBackTime;
    }

    public void setTciSignBackTime(String tciSignBackTime) {
        this.tciSignBackTime = tciSignBackTime;
    }

    public String getTciSignInTime() {
        return tciSignInTime;
    }

    public void setTciSignInTime(String tciSignInTime) {
        this.tciSignInTime = tciSignInTime;
    }

    public String getTciSignUpEndTime() {
        return tciSignUpEndTime;
    }

    public void setTciSignUpEndTime(String tciSignUpEndTime) {
        this.tciSignUpEndTime = tciSignUpEndTime;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getTciTitle() {
        return tciTitle;
    }

    public void setTciTitle(String tciTitle) {
        this.tciTitle = tciTitle;
    }

    public String getTciTrainingTypeId() {
        return tciTrainingTypeId;
    }

    public void setTciTrainingTypeId(String tciTrainingTypeId) {
        this.tciTrainingTypeId = tciTrainingTypeId;
    }

    public String getTciUnitId() {
        return tciUnitId;
    }

    public void setTciUnitId(String tciUnitId) {
        this.tciUnitId = tciUnitId;
    }

    public TrainUnitInfo getMasterUnit() {
        return masterUnit;
    }

    public void setMasterUnit(TrainUnitInfo masterUnit) {
        this.masterUnit = masterUnit;
    }

    /**
     * Returns the stored list itself; when the field is null a new empty list is stored first, so
     * the result is non-null and later reads return the same list.
     */
    public ArrayList<TrainUnitInfo> getSlaveUnits() {
        if (slaveUnits == null) {
            slaveUnits = new ArrayList<>();
        }
        return slaveUnits;
    }

    /**
     * Stores the given reference as is, including null, which the next getSlaveUnits call turns
     * into an empty list.
     */
    public void setSlaveUnits(ArrayList<TrainUnitInfo> slaveUnits) {
        this.slaveUnits = slaveUnits;
    }

    public TrainingTypeInfo getTrainingTypeInfoEntity() {
        return trainingTypeInfoEntity;
    }

    public void setTrainingTypeInfoEntity(TrainingTypeInfo trainingTypeInfoEntity) {
        this.trainingTypeInfoEntity = trainingTypeInfoEntity;
    }

    public String getTsuId() {
        return tsuId;
    }

    public void setTsuId(String tsuId) {
        this.tsuId = tsuId;
    }

    public String getTciStatusName() {
        return tciStatusName;
    }

    public void setTciStatusName(String tciStatusName) {
        this.tciStatusName = tciStatusName;
    }

    public String getTsuAssessmentStatus() {
        return tsuAssessmentStatus;
    }

    public void setTsuAssessmentStatus(String tsuAssessmentStatus) {
        this.tsuAssessmentStatus = tsuAssessmentStatus;
    }

    public String getTsuAssessmentStatusName() {
        return tsuAssessmentStatusName;
    }

    public void setTsuAssessmentStatusName(String tsuAssessmentStatusName) {
        this.tsuAssessmentStatusName = tsuAssessmentStatusName;
    }

    /**
     * isRepairEnd follows boolean bean naming, so a bean-style reader sees the property as
     * repairEnd.
     */
    public boolean isRepairEnd() {
        return repairEnd;
    }

    public void setRepairEnd(boolean repairEnd) {
        this.repairEnd = repairEnd;
    }
}
