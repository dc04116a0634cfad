/*
 * Holds a name together with appointment and authentication ids, a creation time, an id and a
 * status, all as strings. It extends JsonHelper and is Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 护工认证信息的实体类
 */
public class NannyAuthInfo extends JsonHelper implements Serializable {
    private String name;
    private String appointmentId;
    private String authenticationInfoId;
    private String createTime;
    private String id;
    private String status;

    /**
     * The name accessors use the "Nai" prefix while the other five fields use "Nas". This one
     * property is therefore naiName and the rest nasX, and a mapper keyed on accessor names must
     * respect that split.
     */
    public String getNaiName() {
        return name;
    }

    public void setNaiName(String name) {
        this.name = name;
    }

    public String getNasAppointmentId() {
        return appointmentId;
    }

    public void setNasAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getNasAuthenticationInfoId() {
        return authenticationInfoId;
    }

    public void setNasAuthenticationInfoId(String authenticationInfoId) {
        this.authenticationInfoId = authenticationInfoId;
    }

    public String getNasCreateTime() {
        return createTime;
    }

    public void setNasCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNasId() {
        return id;
    }

    public void setNasId(String id) {
        this.id = id;
    }

    public String getNasStatus() {
        return status;
    }

    public void setNasStatus(String status) {
        this.status = status;
    }
}
