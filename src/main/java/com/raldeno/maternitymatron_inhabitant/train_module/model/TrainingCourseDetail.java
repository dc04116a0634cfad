/*
 * Holds the full detail of one training course as a mutable bean: course fields with the tci
 * prefix, a master unit, lists of slave units and lecturers, a training-type object and three
 * boolean flags. Every member is a plain getter or setter except getSlaveUnits and
 * getLecturerList, which create an empty list on first read when the field is null. Coordinates
 * and price are doubles here, while TrainingCourseInfo keeps the same fields as strings, so code
 * copying between the two must convert. The class extends JsonHelper and is Serializable, so
 * writing the whole object requires each object held in its fields to be serializable too.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainingCourseDetail extends JsonHelper implements Serializable {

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
     * Latitude and longitude are primitive doubles, so an unset value reads as 0.0 rather than
     * null and cannot be told apart from a real zero coordinate.
     */
    private double tciLatitudePoint;
    private double tciLongitudePoint;
    private String tciMaxNumber;   //最大报名人数
    /**
     * Price is a double, so an unset price reads as 0.0, and as a binary floating-point value it
     * may not hold decimal amounts such as 0.1 exactly.
     */
    private double tciPrice;   //课程培训费用
    private String tciQualifiedNumber;  //合格证书发放数量
    private String tciSignBackTime;   //签退区间时间
    private String tciSignInTime;   //签到时间区间
    private String tciSignUpEndTime;   //报名截止时间
    /**
     * courseStatus holds the code and courseStatusName the matching display text; the two are set
     * separately, so nothing here keeps them in step.
     */
    private String courseStatus;
    private String courseStatusName;
    private String tciStatus;
    private String tciTitle;
    private String tciTrainingTypeId;
    private String tciUnitId;

    private String courseTopImage;

    /**
     * masterUnit and trainingTypeInfoEntity have no lazy default and stay null until set, unlike
     * the two lists.
     */
    private TrainUnitInfo masterUnit;                   //总单位
    private ArrayList<TrainUnitInfo> slaveUnits;        //入驻在培训单位
    private ArrayList<TrainingLecturer> lecturerList;   //讲师
    private TrainingTypeInfo trainingTypeInfoEntity;  //课程类型

    /**
     * These flags are primitive booleans defaulting to false, so a detail whose flags were never
     * set reports isNotSignUp, isSignUpTimeIsNotEnd and isNotFull all as false.
     */
    private boolean notSignUp;
    private boolean signUpTimeIsNotEnd;
    private boolean notFull;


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

    public String getTciMaxNumber() {
        return tciMaxNumber;
    }

    public void setTciMaxNumber(String tciMaxNumber) {
        this.tciMaxNumber = tciMaxNumber;
    }

    public double getTciPrice() {
        return tciPrice;
    }

    public void setTciPrice(double tciPrice) {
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

    public String getTciStatus() {
        return tciStatus;
    }

    public void setTciStatus(String tciStatus) {
        this.tciStatus = tciStatus;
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
     * Returns the live field rather than a copy, so adding to the returned list changes this
     * object; a null stored through setSlaveUnits is replaced by a new empty list on the next
     * read, so callers can iterate without a null check.
     */
    public ArrayList<TrainUnitInfo> getSlaveUnits() {
        if (slaveUnits == null) {
            slaveUnits = new ArrayList<>();
        }
        return slaveUnits;
    }

    /**
     * Accepts null, and stores the list passed in as is, so later changes the caller makes to that
     * list show through getSlaveUnits.
     */
    public void setSlaveUnits(ArrayList<TrainUnitInfo> slaveUnits) {
        this.slaveUnits = slaveUnits;
    }

    public String getCourseTopImage() {
        return courseTopImage;
    }

    public void setCourseTopImage(String courseTopImage) {
        this.courseTopImage = courseTopImage;
    }

    /**
     * Same lazy rule as getSlaveUnits: null becomes a new empty list that is kept in the field, so
     * two reads in a row return the same list object.
     */
    public ArrayList<TrainingLecturer> getLecturerList() {
        if(lecturerList == null){
            lecturerList = new ArrayList<>();
        }
        return lecturerList;
    }

    public void setLecturerList(ArrayList<TrainingLecturer> lecturerList) {
        this.lecturerList = lecturerList;
    }

    public TrainingTypeInfo getTrainingTypeInfoEntity() {
        return trainingTypeInfoEntity;
    }

    public void setTrainingTypeInfoEntity(TrainingTypeInfo trainingTypeInfoEntity) {
        this.trainingTypeInfoEntity = trainingTypeInfoEntity;
    }

    public boolean isNotSignUp() {
        return notSignUp;
    }

    public void setNotSignUp(boolean notSignUp) {
        this.notSignUp = notSignUp;
    }

    public boolean isSignUpTimeIsNotEnd() {
        return signUpTimeIsNotEnd;
    }

    public void setSignUpTimeIsNotEnd(boolean signUpTimeIsNotEnd) {
        this.signUpTimeIsNotEnd = signUpTimeIsNotEnd;
    }

    public boolean isNotFull() {
        return notFull;
    }

    public void setNotFull(boolean notFull) {
        this.notFull = notFull;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getCourseStatusName() {
        return courseStatusName;
    }

    public void setCourseStatusName(String courseStatusName) {
        this.courseStatusName = courseStatusName;
    }
}
