/*
 * Holds one pregnancy archive record as a flat set of String properties behind plain getters and
 * setters with no logic. Every value, including numbers such as age, height and BMI and dates such
 * as birthdays, is kept as text exactly as set. Each getter returns null until its setter has run.
 * No setter touches any other field, so related values stay in step only if callers set them
 * together. Implementing Serializable lets a whole record go through Java serialization, which
 * Android Bundles and Intents accept for extras.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

import java.io.Serializable;

/**
 * 个人档案信息
 * .ia_id iaId :个人信息id
 * .ia_user_id iaUserId : 用户id
 * .ia_mark iaMark : 备注
 * .ia_status iaStatus : 状态
 * .ia_create_time iaCreateTime : 创建时间
 * .ia_gestational_week iaGestationalWeek : 孕周
 * .ia_expected_childbirth iaExpectedChildbirth :预计生产期
 * .ia_blood_type iaBloodType : 血型
 * .ia_last_menstruation iaLastMenstruation : 最后一次月经时间
 * .ia_age iaAge : 年龄
 * .ia_bmi iaBmi : bmi
 * .ia_name iaName : 姓名
 * .ia_birth_day iaBirthDay : 生日
 * .ia_id_card iaIdCard : 身份证号
 * .ia_census_addr iaCensusAddr :户籍地址
 * .ia_height iaHeight :身高
 * .ia_phone iaPhone : 电话
 * .ia_before_weight iaBeforeWeight : 怀孕前体重
 * .ia_husband_name iaHusbandName : 配偶姓名
 * .ia_husband_birth_day iaHusbandBirthDay : 配偶生日
 * .ia_husband_age iaHusbandAge : 配偶年龄
 * .ia_husband_phone iaHusbandPhone : 配偶电话
 * .ia_hospital_id iaHospitalId : 医院id
 * .ia_hospital_name iaHospitalName : 医院名称
 * .ia_doctor_id iaDoctorId : 医生id
 * .ia_doctor_name iaDoctorName : 医生名称
 * .ia_census_province iaCensusProvince : 户籍省
 * .ia_census_city iaCensusCity : 户籍市
 * .ia_census_area iaCensusArea : 户籍区县
 * .ia_census_street iaCensusStreet : 户籍街道
 * .ia_house_addr iaHouseAddr : 现居地址
 * .ia_house_province iaHouseProvince : 现居省
 * .ia_house_city iaHouseCity : 现居市
 * .ia_house_area iaHouseArea : 现居区县
 * .ia_house_street iaHouseStreet : 现居街道
 */
@SuppressWarnings("ALL")
public class ArchiveInfo implements Serializable{
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping any field makes copies serialized before the change fail to load with
     * InvalidClassException.
     */
    private String iaBloodPressure;                                     //血压
    private String iaInoculationId;                                     //接种史id
    /**
     * Kept apart from iaCreateTime: setIaCreateTime never fills it, so code that reads both must
     * set both.
     */
    private String iaCreateTimeFormatter;
    /**
     * Not linked to iaCensusArea or iaCensusStreet below; nothing copies a value between the two
     * sets.
     */
    private String iaCensusRegionName, iaCensusStreetName;              //户籍所在区县、街道name
    /**
     * Same split for the home address: no sync with iaHouseArea or iaHouseStreet.
     */
    private String iaHouseRegionName, iaHouseStreetName;                //现居所在区县、街道name

    /**
     * Independent of iaHospitalId and iaHospitalName; changing the hospital through
     * setIaHospitalId leaves these four as they were.
     */
    private String iaHospitalProvince, iaHospitalCity, iaHospitalArea, iaHospitalRegionName;     //所属医院省市区县

    private String iaMark;
    private String iaStatus;
    private String iaCreateTime;
    /**
     * Gestational week is a String, so it does not advance over time; it changes only through
     * setIaGestationalWeek.
     */
    private String iaGestationalWeek;
    /**
     * The expected birth date is stored independently of iaLastMenstruation; no date arithmetic
     * links them.
     */
    private String iaExpectedChildbirth;
    private String iaBloodType;
    private String iaLastMenstruation;
    /**
     * Age is text and is never worked out from iaBirthDay, so the two can disagree.
     */
    private String iaAge;
    /**
     * BMI is stored as given and is never computed from iaHeight and iaBeforeWeight.
     */
    private String iaBmi;
    private String iaName;
    private String iaBirthDay;
    private String iaIdCard;
    private String iaCensusAddr;
    /**
     * Height, like iaBeforeWeight, is a String with no unit or number handling here.
     */
    private String iaHeight;
    private String iaBeforeWeight;
    private String iaHusbandName;
    private String iaHusbandBirthDay;
    /**
     * Likewise not derived from iaHusbandBirthDay.
     */
    private String iaHusbandAge;
    private String iaHusbandPhone;
    private String iaPhone;//本人孕妇电话
    private String iaId;//档案id
    /**
     * iaUserId and iaId are separate strings; nothing here checks that the archive belongs to that
     * user.
     */
    private String iaUserId;
    //医院
    private String iaHospitalId;
    /**
     * Stored independently of iaHospitalId; setting the id does not look up or change the name.
     */
    private String iaHospitalName;
    //医生
    private String iaDoctorId;
    /**
     * The doctor id and name follow the same rule as the hospital pair: each setter writes only
     * its own field.
     */
    private String iaDoctorName;

    /**
     * Census province, city, area and street are not derived from iaCensusAddr; each is set on its
     * own.
     */
    private String iaCensusProvince;//户籍地址省份
    private String iaCensusCity;
    private String iaCensusArea;
    private String iaCensusStreet;
    //家庭地址
    private String iaHouseAddr;
    /**
     * Home province, city, area and street are separate from iaHouseAddr; setting the full address
     * does not split it into these parts.
     */
    private String iaHouseProvince;
    private String iaHouseCity;
    private String iaHouseArea;
    private String iaHouseStreet;


    /**
     * Returns the stored text as is; no formatting is applied in this class.
     */
    public String getIaCreateTimeFormatter() {
        return iaCreateTimeFormatter;
    }

    public void setIaCreateTimeFormatter(String iaCreateTimeFormatter) {
        this.iaCreateTimeFormatter = iaCreateTimeFormatter;
    }



    public String getIaCensusRegionName() {
        return iaCensusRegionName;
    }

    public void setIaCensusRegionName(String iaCensusRegionName) {
        this.iaCensusRegionName = iaCensusRegionName;
    }

    public String getIaCensusStreetName() {
        return iaCensusStreetName;
    }

    public void setIaCensusStreetName(String iaCensusStreetName) {
        this.iaCensusStreetName = iaCensusStreetName;
    }
    public String getIaHouseRegionName() {
        return iaHouseRegionName;
    }

    public void setIaHouseRegionName(String iaHouseRegionName) {
        this.iaHouseRegionName = iaHouseRegionName;
    }

    public String getIaHouseStreetName() {
        return iaHouseStreetName;
    }

    public void setIaHouseStreetName(String iaHouseStreetName) {
        this.iaHouseStreetName = iaHouseStreetName;
    }



    public String getIaHospitalProvince() {
        return iaHospitalProvince;
    }

    public void setIaHospitalProvince(String iaHospitalProvince) {
        this.iaHospitalProvince = iaHospitalProvince;
    }

    public String getIaHospitalCity() {
        return iaHospitalCity;
    }

    public void setIaHospitalCity(String iaHospitalCity) {
        this.iaHospitalCity = iaHospitalCity;
    }

    public String getIaHospitalArea() {
        return iaHospitalArea;
    }

    public void setIaHospitalArea(String iaHospitalArea) {
        this.iaHospitalArea = iaHospitalArea;
    }

    public String getIaHospitalRegionName() {
        return iaHospitalRegionName;
    }

    public void setIaHospitalRegionName(String iaHospitalRegionName) {
        this.iaHospitalRegionName = iaHospitalRegionName;
    }

    /**
     * Returns the stored id only; the linked inoculation record is not loaded here.
     */
    public String getIaInoculationId() {
        return iaInoculationId;
    }

    public void setIaInoculationId(String iaInoculationId) {
        this.iaInoculationId = iaInoculationId;
    }

    /**
     * Returns text, so callers that need a number must parse it and handle null or non-numeric
     * values themselves.
     */
    public String getIaAge() {
        return iaAge;
    }

    public void setIaAge(String iaAge) {
        this.iaAge = iaAge;
    }

    public String getIaBeforeWeight() {
        return iaBeforeWeight;
    }

    public void setIaBeforeWeight(String iaBeforeWeight) {
        this.iaBeforeWeight = iaBeforeWeight;
    }

    /**
     * Date text in whatever format it was set; no parsing happens here.
     */
    public String getIaBirthDay() {
        return iaBirthDay;
    }

    public void setIaBirthDay(String iaBirthDay) {
        this.iaBirthDay = iaBirthDay;
    }

    public String getIaBloodPressure() {
        return iaBloodPressure;
    }

    public void setIaBloodPressure(String iaBloodPressure) {
        this.iaBloodPressure = iaBloodPressure;
    }

    public String getIaBloodType() {
        return iaBloodType;
    }

    public void setIaBloodType(String iaBloodType) {
        this.iaBloodType = iaBloodType;
    }

    /**
     * No rounding or formatting: a value set as "21.456" comes back as "21.456".
     */
    public String getIaBmi() {
        return iaBmi;
    }

    public void setIaBmi(String iaBmi) {
        this.iaBmi = iaBmi;
    }

    public String getIaCensusAddr() {
        return iaCensusAddr;
    }

    public void setIaCensusAddr(String iaCensusAddr) {
        this.iaCensusAddr = iaCensusAddr;
    }

    public String getIaCensusArea() {
        return iaCensusArea;
    }

    public void setIaCensusArea(String iaCensusArea) {
        this.iaCensusArea = iaCensusArea;
    }

    public String getIaCensusCity() {
        return iaCensusCity;
    }

    public void setIaCensusCity(String iaCensusCity) {
        this.iaCensusCity = iaCensusCity;
    }

    public String getIaCensusProvince() {
        return iaCensusProvince;
    }

    public void setIaCensusProvince(String iaCensusProvince) {
        this.iaCensusProvince = iaCensusProvince;
    }

    public String getIaCensusStreet() {
        return iaCensusStreet;
    }

    public void setIaCensusStreet(String iaCensusStreet) {
        this.iaCensusStreet = iaCensusStreet;
    }

    /**
     * Raw value as set; iaCreateTimeFormatter is filled only by its own setter.
     */
    public String getIaCreateTime() {
        return iaCreateTime;
    }

    public void setIaCreateTime(String iaCreateTime) {
        this.iaCreateTime = iaCreateTime;
    }

    public String getIaDoctorId() {
        return iaDoctorId;
    }

    public void setIaDoctorId(String iaDoctorId) {
        this.iaDoctorId = iaDoctorId;
    }

    public String getIaDoctorName() {
        return iaDoctorName;
    }

    public void setIaDoctorName(String iaDoctorName) {
        this.iaDoctorName = iaDoctorName;
    }

    public String getIaExpectedChildbirth() {
        return iaExpectedChildbirth;
    }

    public void setIaExpectedChildbirth(String iaExpectedChildbirth) {
        this.iaExpectedChildbirth = iaExpectedChildbirth;
    }

    public String getIaGestationalWeek() {
        return iaGestationalWeek;
    }

    public void setIaGestationalWeek(String iaGestationalWeek) {
        this.iaGestationalWeek = iaGestationalWeek;
    }

    public String getIaHeight() {
        return iaHeight;
    }

    public void setIaHeight(String iaHeight) {
        this.iaHeight = iaHeight;
    }

    public String getIaHospitalId() {
        return iaHospitalId;
    }

    public void setIaHospitalId(String iaHospitalId) {
        this.iaHospitalId = iaHospitalId;
    }

    public String getIaHospitalName() {
        return iaHospitalName;
    }

    public void setIaHospitalName(String iaHospitalName) {
        this.iaHospitalName = iaHospitalName;
    }

    public String getIaHouseAddr() {
        return iaHouseAddr;
    }

    public void setIaHouseAddr(String iaHouseAddr) {
        this.iaHouseAddr = iaHouseAddr;
    }

    public String getIaHouseArea() {
        return iaHouseArea;
    }

    public void setIaHouseArea(String iaHouseArea) {
        this.iaHouseArea = iaHouseArea;
    }

    public String getIaHouseCity() {
        return iaHouseCity;
    }

    public void setIaHouseCity(String iaHouseCity) {
        this.iaHouseCity = iaHouseCity;
    }

    public String getIaHouseProvince() {
        return iaHouseProvince;
    }

    public void setIaHouseProvince(String iaHouseProvince) {
        this.iaHouseProvince = iaHouseProvince;
    }

    public String getIaHouseStreet() {
        return iaHouseStreet;
    }

    public void setIaHouseStreet(String iaHouseStreet) {
        this.iaHouseStreet = iaHouseStreet;
    }

    public String getIaHusbandAge() {
        return iaHusbandAge;
    }

    public void setIaHusbandAge(String iaHusbandAge) {
        this.iaHusbandAge = iaHusbandAge;
    }

    public String getIaHusbandBirthDay() {
        return iaHusbandBirthDay;
    }

    public void setIaHusbandBirthDay(String iaHusbandBirthDay) {
        this.iaHusbandBirthDay = iaHusbandBirthDay;
    }

    public String getIaHusbandName() {
        return iaHusbandName;
    }

    public void setIaHusbandName(String iaHusbandName) {
        this.iaHusbandName = iaHusbandName;
    }

    public String getIaHusbandPhone() {
        return iaHusbandPhone;
    }

    public void setIaHusbandPhone(String iaHusbandPhone) {
        this.iaHusbandPhone = iaHusbandPhone;
    }

    /**
     * equals and hashCode are not overridden, so two objects with the same iaId are still distinct
     * in sets and maps and compare unequal.
     */
    public String getIaId() {
        return iaId;
    }

    public void setIaId(String iaId) {
        this.iaId = iaId;
    }

    public String getIaIdCard() {
        return iaIdCard;
    }

    public void setIaIdCard(String iaIdCard) {
        this.iaIdCard = iaIdCard;
    }

    /**
     * Stored and returned as text, with no format check.
     */
    public String getIaLastMenstruation() {
        return iaLastMenstruation;
    }

    public void setIaLastMenstruation(String iaLastMenstruation) {
        this.iaLastMenstruation = iaLastMenstruation;
    }

    public String getIaMark() {
        return iaMark;
    }

    public void setIaMark(String iaMark) {
        this.iaMark = iaMark;
    }

    public String getIaName() {
        return iaName;
    }

    public void setIaName(String iaName) {
        this.iaName = iaName;
    }

    public String getIaPhone() {
        return iaPhone;
    }

    /**
     * Stored without format checks, so any length or characters are accepted.
     */
    public void setIaPhone(String iaPhone) {
        this.iaPhone = iaPhone;
    }

    public String getIaStatus() {
        return iaStatus;
    }

    /**
     * Any text is accepted; no fixed set of status values is enforced here.
     */
    public void setIaStatus(String iaStatus) {
        this.iaStatus = iaStatus;
    }

    public String getIaUserId() {
        return iaUserId;
    }

    /**
     * Like every setter here, stores the argument with no checks, so null or empty text is kept as
     * given and the last call wins.
     */
    public void setIaUserId(String iaUserId) {
        this.iaUserId = iaUserId;
    }

}
