/*
 * Holds one appointment record as plain string fields plus a list of PackageItem entries, each
 * exposed through a matching getter and setter with no validation or conversion. Every field
 * starts as null and stays so until its setter runs, so callers must check for null, including the
 * package list.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model;

import java.util.List;

public class Appointment {

    private String saComeTime;
    private String saCreateTime;
    private String saId;
    private String saMark;
    private String saName;
    private String saPhone;
    private String saSiId;
    private String saStatus;
    private String saUserId;

    /**
     * Unlike AppointmentDetail, the getter for this list does no lazy creation, so it returns null
     * until setPackages is called; the setter keeps the caller's list reference, so later changes
     * to that list show through here.
     */
    private List<PackageItem> packages;

    public String getSaComeTime() {
        return saComeTime;
    }

    public void setSaComeTime(String saComeTime) {
        this.saComeTime = saComeTime;
    }

    public String getSaCreateTime() {
        return saCreateTime;
    }

    public void setSaCreateTime(String saCreateTime) {
        this.saCreateTime = saCreateTime;
    }

    public String getSaId() {
        return saId;
    }

    public void setSaId(String saId) {
        this.saId = saId;
    }

    public String getSaMark() {
        return saMark;
    }

    public void setSaMark(String saMark) {
        this.saMark = saMark;
    }

    public String getSaName() {
        return saName;
    }

    public void setSaName(String saName) {
        this.saName = saName;
    }

    public String getSaPhone() {
        return saPhone;
    }

    public void setSaPhone(String saPhone) {
        this.saPhone = saPhone;
    }

    public String getSaSiId() {
        return saSiId;
    }

    public void setSaSiId(String saSiId) {
        this.saSiId = saSiId;
    }

    public String getSaStatus() {
        return saStatus;
    }

    public void setSaStatus(String saStatus) {
        this.saStatus = saStatus;
    }

    public String getSaUserId() {
        return saUserId;
    }

    public void setSaUserId(String saUserId) {
        this.saUserId = saUserId;
    }

    public List<PackageItem> getPackages() {
        return packages;
    }

    public void setPackages(List<PackageItem> packages) {
        this.packages = packages;
    }
}
