/*
 * A plain holder of four strings with no logic: province, city, district and adCode, each with its
 * own getter and setter. Every field stays null until it is set, so callers must allow for null in
 * any part that was never filled.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 * The located place kept under the "location" setting (CommonUtils.saveLocationCity writes the
 * AMap location as JSON, CommonUtils.getLocationCity reads it back as this bean).
 */
public class LocationInfo {
    private String province;
    private String city;
    private String district;
    private String adCode;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
