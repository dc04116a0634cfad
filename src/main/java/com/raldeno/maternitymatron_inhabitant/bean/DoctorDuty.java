/*
 * Describes one doctor's duty slot (doctor id, name, head image, date, start and end time, and
 * weekday) as strings. It extends JsonHelper and is Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 医生出诊信息的实体类
 */
public class DoctorDuty extends JsonHelper implements Serializable {

    private String doctorHeadImg;
    private String doctorId;
    private String doctorName;
    /**
     * Date, start time, end time and weekday are separate unparsed strings. Nothing checks that
     * weekDay matches dutyDate or that dutyStartTime comes before dutyEndTime, so a caller
     * comparing them must parse them itself and handle null.
     */
    private String dutyDate;
    private String dutyEndTime;
    private String dutyStartTime;
    private String weekDay;

    /**
     * The accessors use the bare field names, so each property name equals its field name.
     */
    public String getDoctorHeadImg() {
        return doctorHeadImg;
    }

    public void setDoctorHeadImg(String doctorHeadImg) {
        this.doctorHeadImg = doctorHeadImg;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDutyDate() {
        return dutyDate;
    }

    public void setDutyDate(String dutyDate) {
        this.dutyDate = dutyDate;
    }

    public String getDutyEndTime() {
        return dutyEndTime;
    }

    public void setDutyEndTime(String dutyEndTime) {
        this.dutyEndTime = dutyEndTime;
    }

    public String getDutyStartTime() {
        return dutyStartTime;
    }

    public void setDutyStartTime(String dutyStartTime) {
        this.dutyStartTime = dutyStartTime;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }
}
