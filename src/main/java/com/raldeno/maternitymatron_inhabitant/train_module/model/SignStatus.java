/*
 * Holds one sign-status record as three string fields: a number, a sign-status value and its
 * display name. Each field is read and written through a plain getter and setter with no checks.
 * The class extends JsonHelper and is Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class SignStatus extends JsonHelper implements Serializable{
    private String number;
    private String tcsiSignStatus;
    private String tcsiSignStatusName;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTcsiSignStatus() {
        return tcsiSignStatus;
    }

    public void setTcsiSignStatus(String tcsiSignStatus) {
        this.tcsiSignStatus = tcsiSignStatus;
    }

    public String getTcsiSignStatusName() {
        return tcsiSignStatusName;
    }

    public void setTcsiSignStatusName(String tcsiSignStatusName) {
        this.tcsiSignStatusName = tcsiSignStatusName;
    }
}
