/*
 * Holds a pregnancy detail record: two String fields and a nested BabyBean reached through
 * getBaby. Every field starts null, so getBaby() returns null until setBaby runs, and a caller
 * must check for that before reading any baby field.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class PregnantDetailBean {


    private BabyBean baby;
    private String childbirthDate;
    private String pregnancyStatus;

    public BabyBean getBaby() {
        return baby;
    }

    public void setBaby(BabyBean baby) {
        this.baby = baby;
    }

    public String getChildbirthDate() {
        return childbirthDate;
    }

    public void setChildbirthDate(String childbirthDate) {
        this.childbirthDate = childbirthDate;
    }

    public String getPregnancyStatus() {
        return pregnancyStatus;
    }

    public void setPregnancyStatus(String pregnancyStatus) {
        this.pregnancyStatus = pregnancyStatus;
    }

    /**
     * Static nested, so a BabyBean is created on its own and can be set on any PregnantDetailBean;
     * it is not Serializable. biWeeks and biBirthday are Strings, so week counts and dates must be
     * parsed before any arithmetic.
     */
    public static class BabyBean {

        private String biBirthMode;//分娩方式
        private String biBirthday;//宝宝生日
        private String biId;//id
        private String biName;//宝宝姓名
        private String biSex;//宝宝性别
        private String biWeeks;//孕周

        public String getBiBirthMode() {
            return biBirthMode;
        }

        public void setBiBirthMode(String biBirthMode) {
            this.biBirthMode = biBirthMode;
        }

        public String getBiBirthday() {
            return biBirthday;
        }

        public void setBiBirthday(String biBirthday) {
            this.biBirthday = biBirthday;
        }

        public String getBiId() {
            return biId;
        }

        public void setBiId(String biId) {
            this.biId = biId;
        }

        public String getBiName() {
            return biName;
        }

        public void setBiName(String biName) {
            this.biName = biName;
        }

        public String getBiSex() {
            return biSex;
        }

        public void setBiSex(String biSex) {
            this.biSex = biSex;
        }

        public String getBiWeeks() {
            return biWeeks;
        }

        public void setBiWeeks(String biWeeks) {
            this.biWeeks = biWeeks;
        }
    }
}
