/*
 * Holds a begin and end date as raw strings with no parsing, so nothing checks their format or
 * that beginDate falls before endDate.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 时间区间
 */

public class DateRange extends JsonHelper implements Serializable {

    private String beginDate;
    private String endDate;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
