/*
 * Holds one record of seven String properties and one int, each with a getter and setter that pass
 * values through unchanged.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class TrainTypeBean {

    private String spiCreateTime;
    private String spiDesc;
    private String spiIcon;
    private String spiId;
    private String spiJumpUrl;
    private String spiName;
    /**
     * This int defaults to 0 until set, while the other fields default to null, so callers cannot
     * tell an unset order from an explicit 0. Because the field is numeric, ordering by it
     * compares values, so 9 comes before 10, unlike the String order fields in TrainGroupBean.
     */
    private int spiOrder;
    private String spiStatus;

    public String getSpiCreateTime() {
        return spiCreateTime;
    }

    public void setSpiCreateTime(String spiCreateTime) {
        this.spiCreateTime = spiCreateTime;
    }

    public String getSpiDesc() {
        return spiDesc;
    }

    public void setSpiDesc(String spiDesc) {
        this.spiDesc = spiDesc;
    }

    public String getSpiIcon() {
        return spiIcon;
    }

    public void setSpiIcon(String spiIcon) {
        this.spiIcon = spiIcon;
    }

    public String getSpiId() {
        return spiId;
    }

    public void setSpiId(String spiId) {
        this.spiId = spiId;
    }

    public String getSpiJumpUrl() {
        return spiJumpUrl;
    }

    public void setSpiJumpUrl(String spiJumpUrl) {
        this.spiJumpUrl = spiJumpUrl;
    }

    public String getSpiName() {
        return spiName;
    }

    public void setSpiName(String spiName) {
        this.spiName = spiName;
    }

    public int getSpiOrder() {
        return spiOrder;
    }

    public void setSpiOrder(int spiOrder) {
        this.spiOrder = spiOrder;
    }

    public String getSpiStatus() {
        return spiStatus;
    }

    public void setSpiStatus(String spiStatus) {
        this.spiStatus = spiStatus;
    }
}
