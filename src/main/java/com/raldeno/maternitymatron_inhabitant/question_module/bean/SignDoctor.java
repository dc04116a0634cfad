/*
 * Records one signed-doctor relation: ids for the record, doctor and user, creation and service
 * start and end times as strings, a nested Doctor object and a remaining-day count, each with a
 * plain getter and setter.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

/**
 * @描述 ：签约医生实体类
 */

public class SignDoctor {

    private String qsuCreateTime;
    private String qsuDoctorId;
    /**
     * The setter stores the given Doctor reference itself, so later changes to that object show
     * through this bean; it reads null until set.
     */
    private Doctor doctorBasicDetail;
    private String qsuId;
    /**
     * Service start and end are strings set independently, and nothing in this class compares them
     * or derives signRemainDay from them.
     */
    private String qsuServiceEndTime;
    private String qsuServiceStartTime;
    private String qsuUserId;
    /**
     * An int, so it reads 0 when never set.
     */
    private int signRemainDay;

    public String getQsuCreateTime() {
        return qsuCreateTime;
    }

    public void setQsuCreateTime(String qsuCreateTime) {
        this.qsuCreateTime = qsuCreateTime;
    }

    public String getQsuDoctorId() {
        return qsuDoctorId;
    }

    public void setQsuDoctorId(String qsuDoctorId) {
        this.qsuDoctorId = qsuDoctorId;
    }

    public String getQsuId() {
        return qsuId;
    }

    public void setQsuId(String qsuId) {
        this.qsuId = qsuId;
    }

    public String getQsuServiceEndTime() {
        return qsuServiceEndTime;
    }

    public void setQsuServiceEndTime(String qsuServiceEndTime) {
        this.qsuServiceEndTime = qsuServiceEndTime;
    }

    public String getQsuServiceStartTime() {
        return qsuServiceStartTime;
    }

    public void setQsuServiceStartTime(String qsuServiceStartTime) {
        this.qsuServiceStartTime = qsuServiceStartTime;
    }

    public String getQsuUserId() {
        return qsuUserId;
    }

    public void setQsuUserId(String qsuUserId) {
        this.qsuUserId = qsuUserId;
    }

    public int getSignRemainDay() {
        return signRemainDay;
    }

    public void setSignRemainDay(int signRemainDay) {
        this.signRemainDay = signRemainDay;
    }

    public Doctor getDoctorBasicDetail() {
        return doctorBasicDetail;
    }

    public void setDoctorBasicDetail(Doctor doctorBasicDetail) {
        this.doctorBasicDetail = doctorBasicDetail;
    }

}
