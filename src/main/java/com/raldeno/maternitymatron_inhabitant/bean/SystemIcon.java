/*
 * Holds one record as six String properties and one int, each with a getter and setter that store
 * and return the value unchanged.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class SystemIcon {

    private String aiiFlag;
    private String aiiId;
    private String aiiImageUrl;
    private String aiiName;
    /**
     * Unlike the String fields, this int defaults to 0 rather than null. An instance whose order
     * was never set therefore cannot be told apart from one set to 0 on purpose.
     */
    private int aiiOrder;
    private String aiiPosition;
    private String aiiStatus;

    public String getAiiFlag() {
        return aiiFlag;
    }

    public void setAiiFlag(String aiiFlag) {
        this.aiiFlag = aiiFlag;
    }

    public String getAiiId() {
        return aiiId;
    }

    public void setAiiId(String aiiId) {
        this.aiiId = aiiId;
    }

    public String getAiiImageUrl() {
        return aiiImageUrl;
    }

    public void setAiiImageUrl(String aiiImageUrl) {
        this.aiiImageUrl = aiiImageUrl;
    }

    public String getAiiName() {
        return aiiName;
    }

    public void setAiiName(String aiiName) {
        this.aiiName = aiiName;
    }

    public int getAiiOrder() {
        return aiiOrder;
    }

    public void setAiiOrder(int aiiOrder) {
        this.aiiOrder = aiiOrder;
    }

    public String getAiiPosition() {
        return aiiPosition;
    }

    public void setAiiPosition(String aiiPosition) {
        this.aiiPosition = aiiPosition;
    }

    public String getAiiStatus() {
        return aiiStatus;
    }

    public void setAiiStatus(String aiiStatus) {
        this.aiiStatus = aiiStatus;
    }
}
