/*
 * Holds one account record as eight String properties with plain accessors; nothing in the class
 * computes or checks any value.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class UserAccountBean {

    /**
     * The two totals and uaBalance are stored separately and no setter updates another, so
     * changing incomeTotal, for example, leaves uaBalance as it was. All three are text, so
     * arithmetic needs parsing first, for example with new BigDecimal("100.00") to keep cents
     * exact.
     */
    private String consumptionTotal;
    private String incomeTotal;
    private String uaAccountStatus;
    private String uaBalance;
    private String uaId;
    private String uaLastChangeTime;
    private String uaStatus;
    private String uaTargetId;

    public String getConsumptionTotal() {
        return consumptionTotal;
    }

    public void setConsumptionTotal(String consumptionTotal) {
        this.consumptionTotal = consumptionTotal;
    }

    public String getIncomeTotal() {
        return incomeTotal;
    }

    public void setIncomeTotal(String incomeTotal) {
        this.incomeTotal = incomeTotal;
    }

    public String getUaAccountStatus() {
        return uaAccountStatus;
    }

    public void setUaAccountStatus(String uaAccountStatus) {
        this.uaAccountStatus = uaAccountStatus;
    }

    public String getUaBalance() {
        return uaBalance;
    }

    public void setUaBalance(String uaBalance) {
        this.uaBalance = uaBalance;
    }

    public String getUaId() {
        return uaId;
    }

    public void setUaId(String uaId) {
        this.uaId = uaId;
    }

    public String getUaLastChangeTime() {
        return uaLastChangeTime;
    }

    public void setUaLastChangeTime(String uaLastChangeTime) {
        this.uaLastChangeTime = uaLastChangeTime;
    }

    public String getUaStatus() {
        return uaStatus;
    }

    public void setUaStatus(String uaStatus) {
        this.uaStatus = uaStatus;
    }

    public String getUaTargetId() {
        return uaTargetId;
    }

    public void setUaTargetId(String uaTargetId) {
        this.uaTargetId = uaTargetId;
    }
}
