/*
 * Holds one delivery address as fourteen strings: province, city and area values with separate
 * name fields, a detail address, recipient, phone, default flag, status, owner id and creation
 * time. It extends JsonHelper and is Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 收货地址信息的实体类
 */
public class ReceiptAddress extends JsonHelper implements Serializable {

    // {"areaName":"","cityName":"","provinceName":"","raiArea":"","raiCity":"","raiCreateTime":"","raiDetailAddr":"","raiId":"","raiIsDefault":"","raiPhone":"","raiProvince":"","raiReceiptPeople":"","raiStatus":"","raiUserId":""}
    private String areaName;
    /**
     * The three *Name fields use bare accessors, while the other eleven fields use "Rai"-prefixed
     * ones, matching the key set in the sample above. Renaming either group of accessors breaks
     * that match.
     */
    private String cityName;
    private String provinceName;
    /**
     * area, city and province are stored separately from areaName, cityName and provinceName.
     * Setting one does not update its partner, so both must be filled for the address to read
     * consistently.
     */
    private String area;
    private String city;
    private String createTime;
    private String detailAddr;
    private String id;
    /**
     * isDefault is a String, not a boolean, so callers compare its text. No code here limits how
     * many addresses of a user are marked default.
     */
    private String isDefault;
    private String phone;
    private String province;
    private String receiptPeople;
    private String status;
    private String userId;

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
        return area;
    }

    public void setRaiArea(String area) {
        this.area = area;
    }

    public String getRaiCity() {
        return city;
    }

    public void setRaiCity(String city) {
        this.city = city;
    }

    public String getRaiCreateTime() {
        return createTime;
    }

    public void setRaiCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRaiDetailAddr() {
        return detailAddr;
    }

    public void setRaiDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public String getRaiId() {
        return id;
    }

    public void setRaiId(String id) {
        this.id = id;
    }

    public String getRaiIsDefault() {
        return isDefault;
    }

    public void setRaiIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getRaiPhone() {
        return phone;
    }

    public void setRaiPhone(String phone) {
        this.phone = phone;
    }

    public String getRaiProvince() {
        return province;
    }

    public void setRaiProvince(String province) {
        this.province = province;
    }

    public String getRaiReceiptPeople() {
        return receiptPeople;
    }

    public void setRaiReceiptPeople(String receiptPeople) {
        this.receiptPeople = receiptPeople;
    }

    public String getRaiStatus() {
        return status;
    }

    public void setRaiStatus(String status) {
        this.status = status;
    }

    public String getRaiUserId() {
        return userId;
    }

    public void setRaiUserId(String userId) {
        this.userId = userId;
    }
}
