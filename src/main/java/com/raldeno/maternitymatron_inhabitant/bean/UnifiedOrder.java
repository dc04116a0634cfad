/*
 * Holds an order number and a total amount as two strings. The amount is text, so callers parse it
 * before doing arithmetic.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class UnifiedOrder {
    private String msoTotalAmount;

    public String getMsoTotalAmount() {
        return msoTotalAmount;
    }

    public void setMsoTotalAmount(String msoTotalAmount) {
        this.msoTotalAmount = msoTotalAmount;
    }

    public String getUnifiedOrderNo() {
        return unifiedOrderNo;
    }

    public void setUnifiedOrderNo(String unifiedOrderNo) {
        this.unifiedOrderNo = unifiedOrderNo;
    }

    private String unifiedOrderNo;
}
