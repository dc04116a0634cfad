package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * Extends JsonHelper and is Serializable. All three fields are Strings, including uarGetScores, so
 * a score must be parsed before it is added up.
 */
public class Qiandao extends JsonHelper implements Serializable {

    private String uarGetScores;
    private String uarDate;
    private String uarTargetId;

    public String getUarDate() {
        return uarDate;
    }

    public void setUarDate(String uarDate) {
        this.uarDate = uarDate;
    }

    public String getUarGetScores() {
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
