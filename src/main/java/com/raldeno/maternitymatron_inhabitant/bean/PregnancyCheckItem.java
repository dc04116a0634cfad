/*
 * Describes one pregnancy check item: its key, project, title, tips, status and creation time,
 * with an id, an order number and a week number. The class stores values only; nothing here sorts
 * items by pciOrder or groups them by pciWeek.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class PregnancyCheckItem {
    private String pciCheckKey;
    private String pciCheckProject;
    private String pciCreateTime;
    /**
     * pciId, pciOrder and pciWeek are ints, so each reads 0 until set, and a 0 cannot be told from
     * a missing value.
     */
    private int pciId;
    private int pciOrder;
    /**
     * Kept as a string; its allowed values are not checked here.
     */
    private String pciStatus;
    private String pciTips;
    private String pciTitle;
    private int pciWeek;

    /**
     * An explicit no-argument constructor that leaves every field at its default: null for strings
     * and 0 for ints.
     */
    public PregnancyCheckItem() {
    }

    public String getPciCheckKey() {
        return this.pciCheckKey;
    }

    public void setPciCheckKey(String pciCheckKey) {
        this.pciCheckKey = pciCheckKey;
    }

    public String getPciCheckProject() {
        return this.pciCheckProject;
    }

    public void setPciCheckProject(String pciCheckProject) {
        this.pciCheckProject = pciCheckProject;
    }

    public String getPciCreateTime() {
        return this.pciCreateTime;
    }

    public void setPciCreateTime(String pciCreateTime) {
        this.pciCreateTime = pciCreateTime;
    }

    public int getPciId() {
        return this.pciId;
    }

    public void setPciId(int pciId) {
        this.pciId = pciId;
    }

    public int getPciOrder() {
        return this.pciOrder;
    }

    public void setPciOrder(int pciOrder) {
        this.pciOrder = pciOrder;
    }

    public String getPciStatus() {
        return this.pciStatus;
    }

    public void setPciStatus(String pciStatus) {
        this.pciStatus = pciStatus;
    }

    public String getPciTips() {
        return this.pciTips;
    }

    public void setPciTips(String pciTips) {
        this.pciTips = pciTips;
    }

    public String getPciTitle() {
        return this.pciTitle;
    }

    public void setPciTitle(String pciTitle) {
        this.pciTitle = pciTitle;
    }

    public int getPciWeek() {
        return this.pciWeek;
    }

    public void setPciWeek(int pciWeek) {
        this.pciWeek = pciWeek;
    }
}
