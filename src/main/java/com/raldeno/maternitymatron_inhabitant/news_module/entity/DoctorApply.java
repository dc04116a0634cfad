/*
 * Bundles a doctor or institution application: the applicant's identity, location and status
 * strings, a nested DoctorWorkInfo and InstitutionInfo, and the ApplyImage attachments.
 * getImageList links them: it makes sure the list exists and stamps every image with this
 * application's publishTypeFlag, so ApplyImage.getImageTypeName can pick doctor or hospital
 * labels. That is why publishTypeFlag should be set before the images are read. The class and its
 * two nested types are Serializable, so an application can be passed whole between components.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 医生申请实体类
 *
 *  功能：
 *      1.包装主体信息
 *      2.包装图片
 *      3.包装其他标志性信息
 *
 */

public class DoctorApply implements Serializable {


    /**
     * apaApplyStatus : 申请状态：0/等待审核，1/审核通过
     * apaArea : 个体户区
     * apaBirthDay : 出生日期
     * apaCheckStatus : 审核状态:checking/审核中，pass/通过，reject/打回不通过
     * apaCity : 个体户市
     * apaCreateTime : 创建日期
     * apaId : 申请编号
     * apaIdCard : 申请人身份证号
     * apaMark : 备注
     * apaProvice : 个体户省
     * apaRealName : 申请人姓名
     * apaRejectReason : 打回备注
     * apaSex :  性别Code,0/男，1/女
     * apaStatus : 状态
     * apaTypeId : 性别Id
     * apaUserId : 用户编号
     * doctorInfo : 医生个人从业信息
     * orgInfo : 机构信息
     * pca : 所在地区
     * publishTypeFlag : 发布方标识，性别标识
     * publishTypeName : 性别类别名称
     * sexName : 性别类别名称
     * imageList : 附件照片
     */

    private String apaApplyStatus;
    private String apaArea;
    private String apaBirthDay;
    /**
     * The check status and the apply status are separate strings with their own value sets, and
     * this class does not keep them consistent.
     */
    private String apaCheckStatus;
    private String apaCity;
    private String apaCreateTime;
    private String apaId;
    private String apaIdCard;
    private String apaMark;
    private String apaProvice;
    private String apaRealName;
    private String apaRejectReason;
    /**
     * The sex code is a string; sexName is set separately and is not derived from it here.
     */
    private String apaSex;
    private String apaStatus;
    private String apaTypeId;
    private String apaUserId;
    private DoctorWorkInfo doctorInfo;
    private InstitutionInfo orgInfo;
    /**
     * pca is stored apart from the province, city and area fields and is never rebuilt from them.
     */
    private String pca;
    /**
     * ApplyImage matches only DOCTOR and HOSPITAL. Any other value, or null, copied onto the
     * images makes their labels fall back to each image's own stored name.
     */
    private String publishTypeFlag;
    private String publishTypeName;
    private String sexName;
    /**
     * May be null until getImageList runs, because setImageList accepts null and the field has no
     * initializer.
     */
    private List<ApplyImage> imageList;

    public String getApaApplyStatus() {
        return apaApplyStatus;
    }

    public void setApaApplyStatus(String apaApplyStatus) {
        this.apaApplyStatus = apaApplyStatus;
    }

    public String getApaArea() {
        return apaArea;
    }

    public void setApaArea(String apaArea) {
        this.apaArea = apaArea;
    }

    public String getApaBirthDay() {
        return apaBirthDay;
    }

    public void setApaBirthDay(String apaBirthDay) {
        this.apaBirthDay = apaBirthDay;
    }

    public String getApaCheckStatus() {
        return apaCheckStatus;
    }

    public void setApaCheckStatus(String apaCheckStatus) {
        this.apaCheckStatus = apaCheckStatus;
    }

    public String getApaCity() {
        return apaCity;
    }

    public void setApaCity(String apaCity) {
        this.apaCity = apaCity;
    }

    public String getApaCreateTime() {
        return apaCreateTime;
    }

    public void setApaCreateTime(String apaCreateTime) {
        this.apaCreateTime = apaCreateTime;
    }

    public String getApaId() {
        return apaId;
    }

    public void setApaId(String apaId) {
        this.apaId = apaId;
    }

    public String getApaIdCard() {
        return apaIdCard;
    }

    public void setApaIdCard(String apaIdCard) {
        this.apaIdCard = apaIdCard;
    }

    public String getApaMark() {
        return apaMark;
    }

    public void setApaMark(String apaMark) {
        this.apaMark = apaMark;
    }

    public String getApaProvice() {
        return apaProvice;
    }

    public void setApaProvice(String apaProvice) {
        this.apaProvice = apaProvice;
    }

    public String getApaRealName() {
        return apaRealName;
    }

    public void setApaRealName(String apaRealName) {
        this.apaRealName = apaRealName;
    }

    public String getApaRejectReason() {
        return apaRejectReason;
    }

    public void setApaRejectReason(String apaRejectReason) {
        this.apaRejectReason = apaRejectReason;
    }

    public String getApaSex() {
        return apaSex;
    }

    public void setApaSex(String apaSex) {
        this.apaSex = apaSex;
    }

    public String getApaStatus() {
        return apaStatus;
    }

    public void setApaStatus(String apaStatus) {
        this.apaStatus = apaStatus;
    }

    public String getApaTypeId() {
        return apaTypeId;
    }

    public void setApaTypeId(String apaTypeId) {
        this.apaTypeId = apaTypeId;
    }

    public String getApaUserId() {
        return apaUserId;
    }

    public void setApaUserId(String apaUserId) {
        this.apaUserId = apaUserId;
    }

    public DoctorWorkInfo getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(DoctorWorkInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public InstitutionInfo getOrgInfo() {
        return orgInfo;
    }

    public void setOrgInfo(InstitutionInfo orgInfo) {
        this.orgInfo = orgInfo;
    }

    public String getPca() {
        return pca;
    }

    public void setPca(String pca) {
        this.pca = pca;
    }

    public String getPublishTypeFlag() {
        return publishTypeFlag;
    }

    public void setPublishTypeFlag(String publishTypeFlag) {
        this.publishTypeFlag = publishTypeFlag;
    }

    public String getPublishTypeName() {
        return publishTypeName;
    }

    public void setPublishTypeName(String publishTypeName) {
        this.publishTypeName = publishTypeName;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public List<ApplyImage> getImageList() {
        // Creating and storing an empty list means this getter never returns null, and images a
        // caller adds to the returned list stay in this application.
        if(imageList == null){
            imageList = new ArrayList<>();
        }
        // The flag is copied on every call and overwrites whatever flag an image already had. For
        // example, with HOSPITAL set, a WORK_PROVE image (index 3) gets the hospital list's fourth
        // label. A null element in the list throws NullPointerException here.
        for (ApplyImage applyImage : imageList) {
            applyImage.setPublishTypeFlag(publishTypeFlag);
        }

        return imageList;
    }

    /**
     * Stores the reference without stamping any flags; the images get publishTypeFlag only on the
     * next getImageList call.
     */
    public void setImageList(List<ApplyImage> imageList) {
        this.imageList = imageList;
    }

    /**
     * 机构信息实体类
     */
    public static class InstitutionInfo implements Serializable {

        /**
         * paiApplyId : 用户申请编号
         * paiCreateTime : 机构信息 创建人
         * paiId : ID
         * paiInstitutionName : 机构名称
         * paiOperationPhone : 机构客服电话
         */

        private String paiApplyId;
        /**
         * A static nested class, so it holds no reference to an enclosing DoctorApply. The
         * paiApplyId string is its only tie back to an application.
         */
        private String paiCreateTime;
        private String paiId;
        private String paiInstitutionName;
        /**
         * The service phone is a plain string, with no format check.
         */
        private String paiOperationPhone;

        public String getPaiApplyId() {
            return paiApplyId;
        }

        public void setPaiApplyId(String paiApplyId) {
            this.paiApplyId = paiApplyId;
        }

        public String getPaiCreateTime() {
            return paiCreateTime;
        }

        public void setPaiCreateTime(String paiCreateTime) {
            this.paiCreateTime = paiCreateTime;
        }

        public String getPaiId() {
            return paiId;
        }

        public void setPaiId(String paiId) {
            this.paiId = paiId;
        }

        public String getPaiInstitutionName() {
            return paiInstitutionName;
        }

        public void setPaiInstitutionName(String paiInstitutionName) {
            this.paiInstitutionName = paiInstitutionName;
        }

        public String getPaiOperationPhone() {
            return paiOperationPhone;
        }

        public void setPaiOperationPhone(String paiOperationPhone) {
            this.paiOperationPhone = paiOperationPhone;
        }
    }

    /**
     * 医生从业实体类
     */
    public static class DoctorWorkInfo implements Serializable {
        /**
         * createTime : 创建时间
         * padApplyId : 申请编号
         * padDepartment : 科室
         * padHospital : 执业医院
         * padId : ID
         * padTitle : 执业职称
         */

        private String createTime;
        /**
         * Also static. padApplyId is the only link from this work record back to its application.
         */
        private String padApplyId;
        private String padDepartment;
        private String padHospital;
        private String padId;
        private String padTitle;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPadApplyId() {
            return padApplyId;
        }

        public void setPadApplyId(String padApplyId) {
            this.padApplyId = padApplyId;
        }

        public String getPadDepartment() {
            return padDepartment;
        }

        public void setPadDepartment(String padDepartment) {
            this.padDepartment = padDepartment;
        }

        public String getPadHospital() {
            return padHospital;
        }

        public void setPadHospital(String padHospital) {
            this.padHospital = padHospital;
        }

        public String getPadId() {
            return padId;
        }

        public void setPadId(String padId) {
            this.padId = padId;
        }

        public String getPadTitle() {
            return padTitle;
        }

        public void setPadTitle(String padTitle) {
            this.padTitle = padTitle;
        }
    }
}
