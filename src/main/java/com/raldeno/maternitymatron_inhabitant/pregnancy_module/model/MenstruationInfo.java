/*
 * Serializable holder for a cycle record: period length, cycle interval in days, last period date
 * and an id, each a String returned as set.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

import java.io.Serializable;

/**
 *  uir_menstruation_day uirMenstruationDay :  月经持续时长（行经期）
 *  uir_last_menstruation_time uirLastMenstruationTime ： 最后一次月经时间
 *  uir_menstruation_interval uirMenstruationInterval : 月经周期（天）
 *  uir_id
 */

public class MenstruationInfo implements Serializable{
    /**
     * The day counts are text, so callers must parse them, and handle null, before any date
     * arithmetic.
     */
    private String uirMenstruationDay;
    private String uirMenstruationInterval;
    /**
     * The last period date is not checked or parsed here; its format is whatever was set.
     */
    private String uirLastMenstruationTime;
    private String uirId;

    public String getUirId() {
        return uirId;
    }

    public void setUirId(String uirId) {
        this.uirId = uirId;
    }

    public String getUirMenstruationDay() {
        return uirMenstruationDay;
    }

    public void setUirMenstruationDay(String uirMenstruationDay) {
        this.uirMenstruationDay = uirMenstruationDay;
    }

    public String getUirMenstruationInterval() {
        return uirMenstruationInterval;
    }

    public void setUirMenstruationInterval(String uirMenstruationInterval) {
        this.uirMenstruationInterval = uirMenstruationInterval;
    }

    public String getUirLastMenstruationTime() {
        return uirLastMenstruationTime;
    }

    public void setUirLastMenstruationTime(String uirLastMenstruationTime) {
        this.uirLastMenstruationTime = uirLastMenstruationTime;
    }
}
