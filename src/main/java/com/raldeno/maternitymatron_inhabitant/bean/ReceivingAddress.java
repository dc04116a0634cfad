/*
 * Holds one address record as getters and setters over fourteen String fields, with no logic
 * between them. Three fields carry names without the rai prefix (provinceName, cityName, areaName)
 * beside raiProvince, raiCity and raiArea. Each is stored on its own, so setting one never updates
 * its partner.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * Extends JsonHelper and is Serializable, so an instance can be passed whole. Every field starts
 * null.
 */
public class ReceivingAddress extends JsonHelper implements Serializable {

    private String areaName;
    private String cityName;
    private String provinceName;
    private String raiArea;
    private String raiCity;
    /**
     * raiCreateTime is kept as a String; nothing here parses it or checks its format.
     */
    private String raiCreateTime;
    /**
     * raiDetailAddr holds its text as given; no setter trims it or joins it with the province,
     * city or area fields.
     */
    private String  raiDetailAddr;
    private String raiId;
    /**
     * raiIsDefault is a String, not a boolean, so a check on it compares text. Its null value,
     * before setRaiIsDefault runs, must be handled before calling a method on it.
     */
    private String raiIsDefault;
    private String raiPhone;
    private String raiProvince;
    private String raiReceiptPeople;
    /**
     * raiStatus is also a String; no setter here limits which values it may hold.
     */
    private String raiStatus;
    private String raiUserId;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRaiArea() {
        return raiArea;
    }

    public void setRaiArea(String raiArea) {
        this.raiArea = raiArea;
    }

    public String getRaiCity() {
        return raiCity;
    }

    public void setRaiCity(String raiCity) {
        this.raiCity = raiCity;
    }

    public String getRaiCreateTime() {
        return raiCreateTime;
    }

    public void setRaiCreateTime(String raiCreateTime) {
        this.raiCreateTime = raiCreateTime;
    }

    public String getRaiDetailAddr() {
        return raiDetailAddr;
    }

    public void setRaiDetailAddr(String raiDetailAddr) {
        this.raiDetailAddr = raiDetailAddr;
    }

    public String getRaiId() {
        return raiId;
    }

    public void setRaiId(String raiId) {
        this.raiId = raiId;
    }

    public String getRaiIsDefault() {
        return raiIsDefault;
    }

    public void setRaiIsDefault(String raiIsDefault) {
        this.raiIsDefault = raiIsDefault;
    }

    public String getRaiPhone() {
        return raiPhone;
    }

    public void setRaiPhone(String raiPhone) {
        this.raiPhone = raiPhone;
    }

    public String getRaiProvince() {
        return raiProvince;
    }

    public void setRaiProvince(String raiProvince) {
        this.raiProvince = raiProvince;
    }

    public String getRaiReceiptPeople() {
        return raiReceiptPeople;
    }

    public void setRaiReceiptPeople(String raiReceiptPeople) {
        this.raiReceiptPeople = raiReceiptPeople;
    }

    public String getRaiStatus() {
        return raiStatus;
    }

    public void setRaiStatus(String raiStatus) {
        this.raiStatus = raiStatus;
    }

    public String getRaiUserId() {
        return raiUserId;
    }

    public void setRaiUserId(String raiUserId) {
        this.raiUserId = raiUserId;
    }
}
