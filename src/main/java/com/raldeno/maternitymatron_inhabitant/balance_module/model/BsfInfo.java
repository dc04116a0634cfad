/*
 * Data holder with a getter and a setter for each of five fields: an int id and string values for
 * creation time, device id, finger id and mark. Values are stored as given with no parsing or
 * checks, so an unset string stays null and the id stays 0.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module.model;

public class BsfInfo {

    private String bsfCreateTime;
    private String bsfDeviceId;
    private String bsfFingerId;
    private int bsfId;
    private String bsfMark;

    public String getBsfCreateTime() {
        return bsfCreateTime;
    }

    public void setBsfCreateTime(String bsfCreateTime) {
        this.bsfCreateTime = bsfCreateTime;
    }

    public String getBsfDeviceId() {
        return bsfDeviceId;
    }

    public void setBsfDeviceId(String bsfDeviceId) {
        this.bsfDeviceId = bsfDeviceId;
    }

    public String getBsfFingerId() {
        return bsfFingerId;
    }

    public void setBsfFingerId(String bsfFingerId) {
        this.bsfFingerId = bsfFingerId;
    }

    public int getBsfId() {
        return bsfId;
    }

    public void setBsfId(int bsfId) {
        this.bsfId = bsfId;
    }

    public String getBsfMark() {
        return bsfMark;
    }

    public void setBsfMark(String bsfMark) {
        this.bsfMark = bsfMark;
    }
}
