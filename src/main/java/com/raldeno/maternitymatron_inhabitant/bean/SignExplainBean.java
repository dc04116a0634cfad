/*
 * Holds one entry of uti-prefixed String fields and a list of tip Strings, as plain getters and
 * setters. Every field starts null, and no setter checks its input.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.util.List;

public class SignExplainBean {


    /**
     * utiAllMax and utiDayMax are Strings, so any numeric comparison must parse them first. For
     * example, Integer.parseInt on "5" gives 5, while a null or non-numeric value throws
     * NumberFormatException there.
     */
    private String utiAllMax;
    private String utiDayMax;
    private String utiId;
    private String utiJumpFlag;
    private String utiMark;
    private String utiName;
    private String utiStatus;
    private String utiTaskStatus;
    /**
     * getTips returns this list itself, so changes made through it show in the bean.
     */
    private List<String> tips;

    public String getUtiAllMax() {
        return utiAllMax;
    }

    public void setUtiAllMax(String utiAllMax) {
        this.utiAllMax = utiAllMax;
    }

    public String getUtiDayMax() {
        return utiDayMax;
    }

    public void setUtiDayMax(String utiDayMax) {
        this.utiDayMax = utiDayMax;
    }

    public String getUtiId() {
        return utiId;
    }

    public void setUtiId(String utiId) {
        this.utiId = utiId;
    }

    public String getUtiJumpFlag() {
        return utiJumpFlag;
    }

    public void setUtiJumpFlag(String utiJumpFlag) {
        this.utiJumpFlag = utiJumpFlag;
    }

    public String getUtiMark() {
        return utiMark;
    }

    public void setUtiMark(String utiMark) {
        this.utiMark = utiMark;
    }

    public String getUtiName() {
        return utiName;
    }

    public void setUtiName(String utiName) {
        this.utiName = utiName;
    }

    public String getUtiStatus() {
        return utiStatus;
    }

    public void setUtiStatus(String utiStatus) {
        this.utiStatus = utiStatus;
    }

    public String getUtiTaskStatus() {
        return utiTaskStatus;
    }

    public void setUtiTaskStatus(String utiTaskStatus) {
        this.utiTaskStatus = utiTaskStatus;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }
}
