/*
 * Stores a province, city and area as three independent strings with no check that they belong
 * together; each is null until its setter runs.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class ServiceAddress {
    private String nsaProvince;
    private String nsaCity;
    private String nsaArea;

    public String getNsaProvince() {
        return nsaProvince;
    }

    public void setNsaProvince(String nsaProvince) {
        this.nsaProvince = nsaProvince;
    }

    public String getNsaCity() {
        return nsaCity;
    }

    public void setNsaCity(String nsaCity) {
        this.nsaCity = nsaCity;
    }

    public String getNsaArea() {
        return nsaArea;
    }

    public void setNsaArea(String nsaArea) {
        this.nsaArea = nsaArea;
    }
}
