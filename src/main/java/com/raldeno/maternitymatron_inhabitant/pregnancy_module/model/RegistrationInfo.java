/*
 * Holds one registration record as properties with plain accessors: patient identity, contact,
 * hospital, department and visit data. Most properties are Strings; dVisitTimes is an int and
 * workTime an untyped Object. It does not implement Serializable, unlike ArchiveInfo, and
 * overrides neither equals nor hashCode, so records with the same id are still distinct objects.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

/**
 * id :挂号id
 * userId : 用户id'
 * orgId : 协会
 * diMark : 备注
 * diStatus : 状态
 * name :用户名称
 * sex :用户性别
 * cardid :身份证
 * phone :手机号
 * summary ： 备注
 * diCreateTime ： 创建时间
 * reserve1 : 预留字段
 * dVisitStatus :用户status
 * dVisitTimes ： 就诊次数
 * diHospitalId :医院id
 * department:医院名称
 * diAcademicId :学术id
 * diDepartmentId :科室id
 */
@SuppressWarnings("ALL")
public class RegistrationInfo {
    private String birthday;
    /**
     * The card number is kept as text with no format check.
     */
    private String cardid;
    /**
     * The getter is named getDVisitStatus, and java.beans.Introspector keeps a name that starts
     * with two capitals unchanged, so bean tools see the property DVisitStatus rather than
     * dVisitStatus; the same holds for dVisitTimes.
     */
    private String dVisitStatus;
    /**
     * A primitive int: an unset record reads as 0 visits, which cannot be told apart from a real
     * 0.
     */
    private int dVisitTimes;
    private String department;
    private String diAcademicId;
    private String diCreateTime;
    private String diDepartmentId;
    //协会,学会
    private String orgId;
    private String diHospitalId;
    /**
     * diMark and summary are separate fields; setting one leaves the other as it was.
     */
    private String diMark;
    private String diStatus;
    private String id;
    private String name;
    private String phone;
    private String pubdate;
    /**
     * Stored and returned unchanged; nothing in this class gives it meaning.
     */
    private String reserve1;
    private String sex;
    /**
     * state and pubdate are free text; no values or date format are checked here.
     */
    private String state;
    private String summary;
    private String userId;
    /**
     * Typed Object, so any value is accepted; callers must check its runtime type before casting.
     */
    private Object workTime;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getDVisitStatus() {
        return dVisitStatus;
    }

    public void setDVisitStatus(String dVisitStatus) {
        this.dVisitStatus = dVisitStatus;
    }

    /**
     * Returns a primitive, so it never yields null, unlike the String getters.
     */
    public int getDVisitTimes() {
        return dVisitTimes;
    }

    public void setDVisitTimes(int dVisitTimes) {
        this.dVisitTimes = dVisitTimes;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDiAcademicId() {
        return diAcademicId;
    }

    public void setDiAcademicId(String diAcademicId) {
        this.diAcademicId = diAcademicId;
    }

    public String getDiCreateTime() {
        return diCreateTime;
    }

    public void setDiCreateTime(String diCreateTime) {
        this.diCreateTime = diCreateTime;
    }

    public String getDiDepartmentId() {
        return diDepartmentId;
    }

    public void setDiDepartmentId(String diDepartmentId) {
        this.diDepartmentId = diDepartmentId;
    }

    public String getDiHospitalId() {
        return diHospitalId;
    }

    public void setDiHospitalId(String diHospitalId) {
        this.diHospitalId = diHospitalId;
    }

    public String getDiMark() {
        return diMark;
    }

    public void setDiMark(String diMark) {
        this.diMark = diMark;
    }

    public String getDiStatus() {
        return diStatus;
    }

    public void setDiStatus(String diStatus) {
        this.diStatus = diStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Hands back the same reference that was set, so if that object is mutable, changes made
     * through it show in this record too.
     */
    public Object getWorkTime() {
        return workTime;
    }

    public void setWorkTime(Object workTime) {
        this.workTime = workTime;
    }
}
