/*
 * Pairs a nested Doctor record with two int values, followThisDoctor and signRemainDay, which
 * default to 0 when unset. Its signRemainDay is separate from Doctor's field of the same name, and
 * unlike Doctor this class is not Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

public class DoctorInfo {

    private int followThisDoctor;
    private int signRemainDay;

    private Doctor doctorBasicDetail;

    public int getFollowThisDoctor() {
        return followThisDoctor;
    }

    public void setFollowThisDoctor(int followThisDoctor) {
        this.followThisDoctor = followThisDoctor;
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
