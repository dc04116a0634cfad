/*
 * Holds one account change record in which uarChangeBefore, uarChangeAfter, uarId and uarTypeId
 * are ints and the other seven fields, uarChangeCount among them, are Strings. No method relates
 * the before, after and count values, so any consistency between them comes only from whoever
 * fills the bean.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class IntegralManangeBean {

    private String dcdDesc;
    private String uarAccountId;
    /**
     * A primitive int defaults to 0 and cannot hold null, so a value that was never set reads as
     * 0, the same as a real zero.
     */
    private int uarChangeAfter;
    private int uarChangeBefore;
    /**
     * Text while the neighbouring before and after values are ints, so combining them needs
     * Integer.parseInt, which throws NumberFormatException on null and on non-numeric text.
     */
    private String uarChangeCount;
    private String uarCreateTime;
    /**
     * An int id, unlike the String uarAccountId, so it also reads as 0 when never set.
     */
    private int uarId;
    private String uarMark;
    private int uarTypeId;
    private String uatChangeType;
    private String uatName;

    public String getDcdDesc() {
        return dcdDesc;
    }

    public void setDcdDesc(String dcdDesc) {
        this.dcdDesc = dcdDesc;
    }

    public String getUarAccountId() {
        return uarAccountId;
    }

    public void setUarAccountId(String uarAccountId) {
        this.uarAccountId = uarAccountId;
    }

    public int getUarChangeAfter() {
        return uarChangeAfter;
    }

    public void setUarChangeAfter(int uarChangeAfter) {
        this.uarChangeAfter = uarChangeAfter;
    }

    public int getUarChangeBefore() {
        return uarChangeBefore;
    }

    public void setUarChangeBefore(int uarChangeBefore) {
        this.uarChangeBefore = uarChangeBefore;
    }

    public String getUarChangeCount() {
        return uarChangeCount;
    }

    public void setUarChangeCount(String uarChangeCount) {
        this.uarChangeCount = uarChangeCount;
    }

    public String getUarCreateTime() {
        return uarCreateTime;
    }

    public void setUarCreateTime(String uarCreateTime) {
        this.uarCreateTime = uarCreateTime;
    }

    public int getUarId() {
        return uarId;
    }

    public void setUarId(int uarId) {
        this.uarId = uarId;
    }

    public String getUarMark() {
        return uarMark;
    }

    public void setUarMark(String uarMark) {
        this.uarMark = uarMark;
    }

    public int getUarTypeId() {
        return uarTypeId;
    }

    public void setUarTypeId(int uarTypeId) {
        this.uarTypeId = uarTypeId;
    }

    public String getUatChangeType() {
        return uatChangeType;
    }

    public void setUatChangeType(String uatChangeType) {
        this.uatChangeType = uatChangeType;
    }

    public String getUatName() {
        return uatName;
    }

    public void setUatName(String uatName) {
        this.uatName = uatName;
    }
}
