/*
 * Holds the data for one payment: a tsu id, a unified order number and an amount, each reached
 * through a plain getter and setter.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class TrainingPayment extends JsonHelper implements Serializable {

    private String tsuId;
    private String unifiedOrderNo;
    /**
     * amount is a double, so an unset amount reads as 0.0.
     */
    private double amount;

    public String getTsuId() {
        return tsuId;
    }

    public void setTsuId(String tsuId) {
        this.tsuId = tsuId;
    }

    public String getUnifiedOrderNo() {
        return unifiedOrderNo;
    }

    public void setUnifiedOrderNo(String unifiedOrderNo) {
        this.unifiedOrderNo = unifiedOrderNo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
