/*
 * Holds one evaluation entry as seven string fields with pass-through accessors, extending
 * JsonHelper and implementing Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 服务日志评价(针对每条日志的评价)
 */
public class ServiceLogEvaluation extends JsonHelper implements Serializable {

    /**
     * sldCreateTime and sldDate are separate strings; neither is derived from the other, and
     * neither is parsed or checked.
     */
    private String sldCreateTime;

    private String sldDate;

    /**
     * Stored as free text with no length or content check.
     */
    private String sldEvaluate;

    private String sldId;

    private String sldMark;

    /**
     * Only the sldServiceLogId string is kept; no linked object is held, so any lookup is left to
     * the caller.
     */
    private String sldServiceLogId;

    /**
     * sldStatus is a string, so status tests must use equals and handle null.
     */
    private String sldStatus;

    public String getSldCreateTime() {
        return sldCreateTime;
    }

    public void setSldCreateTime(String sldCreateTime) {
        this.sldCreateTime = sldCreateTime;
    }

    public String getSldDate() {
        return sldDate;
    }

    public void setSldDate(String sldDate) {
        this.sldDate = sldDate;
    }

    public String getSldEvaluate() {
        return sldEvaluate;
    }

    public void setSldEvaluate(String sldEvaluate) {
        this.sldEvaluate = sldEvaluate;
    }

    public String getSldId() {
        return sldId;
    }

    public void setSldId(String sldId) {
        this.sldId = sldId;
    }

    public String getSldMark() {
        return sldMark;
    }

    public void setSldMark(String sldMark) {
        this.sldMark = sldMark;
    }

    public String getSldServiceLogId() {
        return sldServiceLogId;
    }

    public void setSldServiceLogId(String sldServiceLogId) {
        this.sldServiceLogId = sldServiceLogId;
    }

    public String getSldStatus() {
        return sldStatus;
    }

    public void setSldStatus(String sldStatus) {
        this.sldStatus = sldStatus;
    }

}
