/*
 * Holds one list entry of pci-prefixed fields as plain getters and setters. Three fields are int
 * and the rest are String. pciOrder, pciId and pciWeek read as 0 until set, so an unset value
 * cannot be told from a real 0, while the String fields read as null.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class PregnantListBean {


    private String pciTitle;
    private String pciStatus;
    /**
     * pciOrder is an int, so comparing entries by it needs no parsing, unlike pciCreateTime, which
     * is a String and compares by character order.
     */
    private int pciOrder;
    private String pciCreateTime;
    private String pciCheckKey;
    private String pciTips;
    private String pciCheckProject;
    private int pciId;
    private int pciWeek;

    public String getPciCheckKey() {
        return pciCheckKey;
    }

    public void setPciCheckKey(String pciCheckKey) {
        this.pciCheckKey = pciCheckKey;
    }

    public String getPciCheckProject() {
        return pciCheckProject;
    }

    public void setPciCheckProject(String pciCheckProject) {
        this.pciCheckProject = pciCheckProject;
    }

    public String getPciCreateTime() {
        return pciCreateTime;
    }

    public void setPciCreateTime(String pciCreateTime) {
        this.pciCreateTime = pciCreateTime;
    }

    public int getPciId() {
        return pciId;
    }

    public void setPciId(int pciId) {
        this.pciId = pciId;
    }

    public int getPciOrder() {
        return pciOrder;
    }

    public void setPciOrder(int pciOrder) {
        this.pciOrder = pciOrder;
    }

    public String getPciStatus() {
        return pciStatus;
    }

    public void setPciStatus(String pciStatus) {
        this.pciStatus = pciStatus;
    }

    public String getPciTips() {
        return pciTips;
    }

    public void setPciTips(String pciTips) {
        this.pciTips = pciTips;
    }

    public String getPciTitle() {
        return pciTitle;
    }

    public void setPciTitle(String pciTitle) {
        this.pciTitle = pciTitle;
    }

    public int getPciWeek() {
        return pciWeek;
    }

    public void setPciWeek(int pciWeek) {
        this.pciWeek = pciWeek;
    }
}
