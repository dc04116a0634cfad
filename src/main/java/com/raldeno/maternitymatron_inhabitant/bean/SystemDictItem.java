/*
 * Holds one dictionary entry as eleven string fields with pass-through accessors, extending
 * JsonHelper and implementing Serializable; none of the values is parsed here.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 系统字典
 */
public class SystemDictItem extends JsonHelper implements Serializable {
    private String sdiCreateTime;

    private String sdiFlag;

    private String sdiId;

    private String sdiMark;

    /**
     * sdiMaxValue and sdiMinValue are strings with no check that min is at most max; compared as
     * text, "9" is greater than "10", so parse them before range tests.
     */
    private String sdiMaxValue;

    private String sdiMinValue;

    private String sdiName;

    /**
     * sdiOrder is text too, so sorting by it directly puts "10" ahead of "2".
     */
    private String sdiOrder;

    /**
     * Only the sdiParentId string is stored; no parent object is linked, so any lookup against
     * another item's sdiId is up to the caller.
     */
    private String sdiParentId;

    private String sdiStatus;

    /**
     * sdiValue and sdiName are separate strings; setting one never changes the other.
     */
    private String sdiValue;

    public String getSdiCreateTime() {
        return sdiCreateTime;
    }

    public void setSdiCreateTime(String sdiCreateTime) {
        this.sdiCreateTime = sdiCreateTime;
    }

    public String getSdiFlag() {
        return sdiFlag;
    }

    public void setSdiFlag(String sdiFlag) {
        this.sdiFlag = sdiFlag;
    }

    public String getSdiId() {
        return sdiId;
    }

    public void setSdiId(String sdiId) {
        this.sdiId = sdiId;
    }

    public String getSdiMark() {
        return sdiMark;
    }

    public void setSdiMark(String sdiMark) {
        this.sdiMark = sdiMark;
    }

    public String getSdiMaxValue() {
        return sdiMaxValue;
    }

    public void setSdiMaxValue(String sdiMaxValue) {
        this.sdiMaxValue = sdiMaxValue;
    }

    public String getSdiMinValue() {
        return sdiMinValue;
    }

    public void setSdiMinValue(String sdiMinValue) {
        this.sdiMinValue = sdiMinValue;
    }

    public String getSdiName() {
        return sdiName;
    }

    public void setSdiName(String sdiName) {
        this.sdiName = sdiName;
    }

    public String getSdiOrder() {
        return sdiOrder;
    }

    public void setSdiOrder(String sdiOrder) {
        this.sdiOrder = sdiOrder;
    }

    public String getSdiParentId() {
        return sdiParentId;
    }

    public void setSdiParentId(String sdiParentId) {
        this.sdiParentId = sdiParentId;
    }

    public String getSdiStatus() {
        return sdiStatus;
    }

    public void setSdiStatus(String sdiStatus) {
        this.sdiStatus = sdiStatus;
    }

    public String getSdiValue() {
        return sdiValue;
    }

    public void setSdiValue(String sdiValue) {
        this.sdiValue = sdiValue;
    }
}
