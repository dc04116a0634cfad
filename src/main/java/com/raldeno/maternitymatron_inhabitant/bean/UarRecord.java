/*
 * Records one change to an account quantity: the amounts before and after as ints, the change
 * amount as text, and type, name and description strings. getUarChangeCount is the only accessor
 * with logic; all the others read or write their field directly.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class UarRecord {
    private String dcdDesc;
    private String uarAccountId;
    /**
     * Before and after default to 0 and are never checked against uarChangeCount, so after minus
     * before need not equal the change amount.
     */
    private int uarChangeAfter; // 变化后数量
    private int uarChangeBefore;// 变化前数量
    private String uarChangeCount;// 变化数量
    private String uarCreateTime; // 变换时间
    private int uarId; // 变换编号
    private String uarMark;
    private int uarTypeId; // 变换类型
    private String uatChangeType; // 变换类型
    private String uatName; // 变换名称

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

    /**
     * Rewrites the stored text on every read by parsing it as a double and formatting it with no
     * decimals, rounding half up: "12.5" becomes "13" and "-3.2" becomes "-3". A null or
     * unparsable value makes parseDouble throw, and the catch turns the result into "0". The
     * result is written back to the field, so the raw value from the setter is gone after the
     * first call.
     */
    public String getUarChangeCount() {
        try {
            uarChangeCount = String.format("%.0f", Double.parseDouble(uarChangeCount));
        } catch (Exception e) {
            uarChangeCount = "0";
        }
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
