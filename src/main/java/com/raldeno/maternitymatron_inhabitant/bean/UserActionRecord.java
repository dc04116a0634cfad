/*
 * Records one user action (its date, target id and scores earned) as strings. It extends
 * JsonHelper and is Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 用户动作的实体类
 */
public class UserActionRecord extends JsonHelper implements Serializable {

    private String uarDate;
    private String uarGetScores;
    private String uarTargetId;

    public String getUarDate() {
        return uarDate;
    }

    public void setUarDate(String uarDate) {
        this.uarDate = uarDate;
    }

    public String getUarGetScores() {
        // The value is rounded to a whole number with %.0f, which rounds half up: "12.5" gives
        // "13" and "3.4" gives "3". Null or non-numeric text makes parsing throw, and the result
        // becomes "0". The result overwrites the field, so later calls return the rounded text.
        try {
            uarGetScores = String.format("%.0f", Double.parseDouble(uarGetScores));
        } catch (Exception ex) {
            uarGetScores = "0";
        }
        return uarGetScores;
    }

    public void setUarGetScores(String uarGetScores) {
        this.uarGetScores = uarGetScores;
    }

    public String getUarTargetId() {
        return uarTargetId;
    }

    public void setUarTargetId(String uarTargetId) {
        this.uarTargetId = uarTargetId;
    }
}
