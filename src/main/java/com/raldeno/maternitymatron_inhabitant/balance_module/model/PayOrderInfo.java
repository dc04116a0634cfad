/*
 * Carries a unified order number and a payment status, both as strings, through plain getters and
 * setters with no checks or conversion.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module.model;

public class PayOrderInfo {

    private String unifiedOrderNo;
    private String payStatus;

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getUnifiedOrderNo() {
        return unifiedOrderNo;
    }

    public void setUnifiedOrderNo(String unifiedOrderNo) {
        this.unifiedOrderNo = unifiedOrderNo;
    }

}
