/*
 * Describes a tag with mst-prefixed fields plus a type code. Unlike ServiceMark, it stores the
 * order as an int, adds mstMark and mstTypeStatus, and has no service-id field.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.model;

public class ServiceTagInfo {

    private String mstCreateTime;
    private String mstId;
    private String mstMark;
    private String mstName;
    /**
     * The order is an int that defaults to 0 when unset, so an untagged order cannot be told apart
     * from a real order of 0.
     */
    private int mstOrder;
    private String mstStatus;
    private String mstTypeStatus;

    /**
     * type is not set from the other fields. It is a separate int that defaults to 0 until setType
     * is called.
     */
    private int type;

    public int getType() {
      return type;
    }

    public void setType(int type) {
      this.type = type;
    }

    public String getMstCreateTime() {
        return mstCreateTime;
    }

    public void setMstCreateTime(String mstCreateTime) {
        this.mstCreateTime = mstCreateTime;
    }

    public String getMstId() {
        return mstId;
    }

    public void setMstId(String mstId) {
        this.mstId = mstId;
    }

    public String getMstMark() {
        return mstMark;
    }

    public void setMstMark(String mstMark) {
        this.mstMark = mstMark;
    }

    public String getMstName() {
        return mstName;
    }

    public void setMstName(String mstName) {
        this.mstName = mstName;
    }

    public int getMstOrder() {
        return mstOrder;
    }

    public void setMstOrder(int mstOrder) {
        this.mstOrder = mstOrder;
    }

    public String getMstStatus() {
        return mstStatus;
    }

    public void setMstStatus(String mstStatus) {
        this.mstStatus = mstStatus;
    }

    public String getMstTypeStatus() {
        return mstTypeStatus;
    }

    public void setMstTypeStatus(String mstTypeStatus) {
        this.mstTypeStatus = mstTypeStatus;
    }
}
