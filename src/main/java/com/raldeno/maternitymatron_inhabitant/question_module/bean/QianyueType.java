/*
 * Mutable record of spt-prefixed values plus a nested Setting of sps-prefixed values and a checked
 * flag, both classes extending JsonHelper and implementing Serializable. Data comes in through the
 * setters or the two constructors and goes out through the getters. The one getter with logic is
 * getSetting, which creates an empty Setting on first read when none is held, so a caller reading
 * settings never gets null back.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 签约类型信息
 */

public class QianyueType extends JsonHelper implements Serializable{

    private String sptCreateTime;
    private String sptId;
    private String sptMark;
    private String sptName;
    private String sptStatus;
    private String sptTemplateStatus;
    /**
     * Primitive, so an instance built with the no-argument constructor reports 0 here rather than
     * null, unlike the String fields above.
     */
    private int sptTimes;
    /**
     * This object is a non-transient field of a Serializable class, so Java serialization of a
     * QianyueType also writes it. That works only because Setting itself implements Serializable.
     */
    private Setting setting;

    private boolean checked;//是否选择

    public QianyueType() {
        super();
    }

    /**
     * Sets only sptTimes and setting; every String field stays null and checked stays false.
     * Passing null for setting is allowed, because getSetting replaces it on first read.
     */
    public QianyueType(int sptTimes, Setting setting) {
        super();
        this.sptTimes = sptTimes;
        this.setting = setting;
    }

    public String getSptCreateTime() {
        return sptCreateTime;
    }

    public void setSptCreateTime(String sptCreateTime) {
        this.sptCreateTime = sptCreateTime;
    }

    public String getSptId() {
        return sptId;
    }

    public void setSptId(String sptId) {
        this.sptId = sptId;
    }

    public String getSptMark() {
        return sptMark;
    }

    public void setSptMark(String sptMark) {
        this.sptMark = sptMark;
    }

    public String getSptName() {
        return sptName;
    }

    public void setSptName(String sptName) {
        this.sptName = sptName;
    }

    public String getSptStatus() {
        return sptStatus;
    }

    public void setSptStatus(String sptStatus) {
        this.sptStatus = sptStatus;
    }

    public String getSptTemplateStatus() {
        return sptTemplateStatus;
    }

    public void setSptTemplateStatus(String sptTemplateStatus) {
        this.sptTemplateStatus = sptTemplateStatus;
    }

    public int getSptTimes() {
        return sptTimes;
    }

    public void setSptTimes(int sptTimes) {
        this.sptTimes = sptTimes;
    }

    /**
     * The first call on an instance whose setting is null stores a new empty Setting and returns
     * it, and later calls return that same object, so edits to the returned Setting persist here.
     * Because this getter writes the field, setSetting(null) followed by getSetting() yields a
     * fresh Setting, never null.
     */
    public Setting getSetting() {
        if (setting == null) {
            setting = new Setting();
        }
        return setting;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Static nested, so a Setting holds no reference to an outer QianyueType and can be built and
     * serialized on its own.
     */
    public static class Setting extends JsonHelper implements Serializable {

        public Setting() {
            super();
        }

        /**
         * Fills only spsPrice; the String fields stay null.
         */
        public Setting(double spsPrice) {
            super();
            this.spsPrice = spsPrice;
        }

        private String spsCreateTime;
        private String spsDoctorId;
        private String spsId;
        private String spsMark;
        private String spsStatus;
        private String spsTemplateId;
        /**
         * Stays 0.0 unless the one-argument constructor or setSpsPrice assigns it.
         */
        private double spsPrice;

        public String getSpsCreateTime() {
            return spsCreateTime;
        }

        public void setSpsCreateTime(String spsCreateTime) {
            this.spsCreateTime = spsCreateTime;
        }

        public String getSpsDoctorId() {
            return spsDoctorId;
        }

        public void setSpsDoctorId(String spsDoctorId) {
            this.spsDoctorId = spsDoctorId;
        }

        public String getSpsId() {
            return spsId;
        }

        public void setSpsId(String spsId) {
            this.spsId = spsId;
        }

        public String getSpsMark() {
            return spsMark;
        }

        public void setSpsMark(String spsMark) {
            this.spsMark = spsMark;
        }

        public double getSpsPrice() {
            return spsPrice;
        }

        public void setSpsPrice(double spsPrice) {
            this.spsPrice = spsPrice;
        }

        public String getSpsStatus() {
            return spsStatus;
        }

        public void setSpsStatus(String spsStatus) {
            this.spsStatus = spsStatus;
        }

        public String getSpsTemplateId() {
            return spsTemplateId;
        }

        public void setSpsTemplateId(String spsTemplateId) {
            this.spsTemplateId = spsTemplateId;
        }
    }
}
