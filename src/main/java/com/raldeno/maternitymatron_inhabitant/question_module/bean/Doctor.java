/*
 * Serializable data holder for one doctor's profile and service figures, exposed only through
 * paired getters and setters with no logic or validation. The fields mix types: some counts are
 * Strings, while qdiFollowCount, qdiMaxSign, qdiSignCount and signRemainDay are ints and
 * qdiUnitPrice is a double. DoctorInfo nests an instance of it as doctorBasicDetail.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 医生model
 */

public class Doctor extends JsonHelper implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping any of these fields makes previously serialized Doctor objects fail to
     * deserialize.
     */
    private String doctorDesc;
    private String doctorName;
    private String headImage;   //头像
    private String hospitalName;    //医院
    /**
     * Held as text, so callers must parse it before doing arithmetic; an unset value is null
     * rather than 0.
     */
    private String qdiAnswerCount;  //回答总数
    private String qdiAnswerProfitCount;
    private String qdiDoctorId;
    /**
     * Int counts like this one default to 0 when never set, so 0 cannot tell "none" apart from
     * "missing".
     */
    private int qdiFollowCount; //关注人数
    private String qdiListenerCount;    //收听人数
    /**
     * qdiMaxSign and qdiSignCount are both ints, but nothing here compares them or bounds one by
     * the other.
     */
    private int qdiMaxSign; //最多签约人数
    private String qdiReplyAvgTime; //回复平均时间
    private String qdiServiceTimes;     //服务次数
    private int qdiSignCount;   //签约人数
    private String qdiSignHistoryCount;
    private String qdiSignProfitCount;
    /**
     * Defaults to 0.0 when unset; this is the only non-integer numeric field.
     */
    private double qdiUnitPrice;
    private String qdiCreateTime;
    private String qdiId;
    private String qdiIsOpenService;
    private String qdiMark;
    private String qdiStatus;
    /**
     * Start and end times are stored as unparsed strings, and no ordering between them is checked.
     */
    private String qsuServiceEndTime;   //服务结束时间
    private String qsuServiceStartTime; //服务开始时间
    /**
     * Separate from DoctorInfo.signRemainDay; setting one never updates the other.
     */
    private int signRemainDay;

    public String getDoctorDesc() {
        return doctorDesc;
    }

    public void setDoctorDesc(String doctorDesc) {
        this.doctorDesc = doctorDesc;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getQdiAnswerCount() {
        return qdiAnswerCount;
    }

    public void setQdiAnswerCount(String qdiAnswerCount) {
        this.qdiAnswerCount = qdiAnswerCount;
    }

    public String getQdiAnswerProfitCount() {
        return qdiAnswerProfitCount;
    }

    public void setQdiAnswerProfitCount(String qdiAnswerProfitCount) {
        this.qdiAnswerProfitCount = qdiAnswerProfitCount;
    }

    public String getQdiDoctorId() {
        return qdiDoctorId;
    }

    public void setQdiDoctorId(String qdiDoctorId) {
        this.qdiDoctorId = qdiDoctorId;
    }

    /**
     * Returns the primitive directly, so it is never null.
     */
    public int getQdiFollowCount() {
        return qdiFollowCount;
    }

    public void setQdiFollowCount(int qdiFollowCount) {
        this.qdiFollowCount = qdiFollowCount;
    }

    public String getQdiListenerCount() {
        return qdiListenerCount;
    }

    public void setQdiListenerCount(String qdiListenerCount) {
        this.qdiListenerCount = qdiListenerCount;
    }

    public int getQdiMaxSign() {
        return qdiMaxSign;
    }

    public void setQdiMaxSign(int qdiMaxSign) {
        this.qdiMaxSign = qdiMaxSign;
    }

    public String getQdiReplyAvgTime() {
        return qdiReplyAvgTime;
    }

    public void setQdiReplyAvgTime(String qdiReplyAvgTime) {
        this.qdiReplyAvgTime = qdiReplyAvgTime;
    }

    public String getQdiServiceTimes() {
        return qdiServiceTimes;
    }

    public void setQdiServiceTimes(String qdiServiceTimes) {
        this.qdiServiceTimes = qdiServiceTimes;
    }

    public int getQdiSignCount() {
        return qdiSignCount;
    }

    public void setQdiSignCount(int qdiSignCount) {
        this.qdiSignCount = qdiSignCount;
    }

    public String getQdiSignHistoryCount() {
        return qdiSignHistoryCount;
    }

    public void setQdiSignHistoryCount(String qdiSignHistoryCount) {
        this.qdiSignHistoryCount = qdiSignHistoryCount;
    }

    public String getQdiSignProfitCount() {
        return qdiSignProfitCount;
    }

    public void setQdiSignProfitCount(String qdiSignProfitCount) {
        this.qdiSignProfitCount = qdiSignProfitCount;
    }

    /**
     * Returns 0.0 if setQdiUnitPrice was never called.
     */
    public double getQdiUnitPrice() {
        return qdiUnitPrice;
    }

    public void setQdiUnitPrice(double qdiUnitPrice) {
        this.qdiUnitPrice = qdiUnitPrice;
    }

    public String getQdiCreateTime() {
        return qdiCreateTime;
    }

    public void setQdiCreateTime(String qdiCreateTime) {
        this.qdiCreateTime = qdiCreateTime;
    }

    /**
     * qdiId and qdiDoctorId are distinct fields with separate accessors, and nothing keeps them in
     * step.
     */
    public String getQdiId() {
        return qdiId;
    }

    public void setQdiId(String qdiId) {
        this.qdiId = qdiId;
    }

    /**
     * Flag-like values such as this one are Strings, so compare them with equals rather than ==.
     */
    public String getQdiIsOpenService() {
        return qdiIsOpenService;
    }

    public void setQdiIsOpenService(String qdiIsOpenService) {
        this.qdiIsOpenService = qdiIsOpenService;
    }

    public String getQdiMark() {
        return qdiMark;
    }

    public void setQdiMark(String qdiMark) {
        this.qdiMark = qdiMark;
    }

    public String getQdiStatus() {
        return qdiStatus;
    }

    public void setQdiStatus(String qdiStatus) {
        this.qdiStatus = qdiStatus;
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

    public int getSignRemainDay() {
        return signRemainDay;
    }

    /**
     * Plain assignment with no range check, so a negative value is accepted as given.
     */
    public void setSignRemainDay(int signRemainDay) {
        this.signRemainDay = signRemainDay;
    }


}
