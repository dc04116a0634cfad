/*
 * Holds one activity record as plain strings plus a local selection flag, with a getter and setter
 * for each field and no logic between them.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class Activity2 {
    private  String actId;
    private  String actMark;
    private  String actName;
    /**
     * actOrder is text, so sorting on it compares as strings unless parsed first: "10" sorts
     * before "9".
     */
    private  String actOrder;
    /**
     * Stored as given; nothing here checks it against any actId.
     */
    private  String actParentId;
    private  String actStatus;
    /**
     * sel is the only field not of String type; a new instance starts false and only setSel
     * changes it.
     */
    private boolean sel;

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActMark() {
        return actMark;
    }

    public void setActMark(String actMark) {
        this.actMark = actMark;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActOrder() {
        return actOrder;
    }

    public void setActOrder(String actOrder) {
        this.actOrder = actOrder;
    }

    public String getActParentId() {
        return actParentId;
    }

    public void setActParentId(String actParentId) {
        this.actParentId = actParentId;
    }

    public String getActStatus() {
        return actStatus;
    }

    public void setActStatus(String actStatus) {
        this.actStatus = actStatus;
    }
}
