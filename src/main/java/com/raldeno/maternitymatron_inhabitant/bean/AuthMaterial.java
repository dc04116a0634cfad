/*
 * Carries one material record as eight string fields; each getter returns exactly what its setter
 * stored, with no parsing or validation. It implements Serializable, and since every field is a
 * String the whole object can be written by standard Java serialization.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;

public class AuthMaterial implements Serializable{

    private String naiApplyId;
    /**
     * Held alongside naiApplyId and naiId as separate strings; nothing here ties them together, so
     * callers must set each one they rely on.
     */
    private String naiAuthMaterialId;
    private String naiCreateTime;
    private String naiId;
    private String naiMark;
    private String naiStatus;
    private String namName;
    /**
     * Left null until setUrl runs, since the class has only the default constructor.
     */
    private String url;

    public String getNaiApplyId() {
        return naiApplyId;
    }

    public void setNaiApplyId(String naiApplyId) {
        this.naiApplyId = naiApplyId;
    }

    public String getNaiAuthMaterialId() {
        return naiAuthMaterialId;
    }

    public void setNaiAuthMaterialId(String naiAuthMaterialId) {
        this.naiAuthMaterialId = naiAuthMaterialId;
    }

    public String getNaiCreateTime() {
        return naiCreateTime;
    }

    public void setNaiCreateTime(String naiCreateTime) {
        this.naiCreateTime = naiCreateTime;
    }

    public String getNaiId() {
        return naiId;
    }

    public void setNaiId(String naiId) {
        this.naiId = naiId;
    }

    public String getNaiMark() {
        return naiMark;
    }

    public void setNaiMark(String naiMark) {
        this.naiMark = naiMark;
    }

    public String getNaiStatus() {
        return naiStatus;
    }

    public void setNaiStatus(String naiStatus) {
        this.naiStatus = naiStatus;
    }

    public String getNamName() {
        return namName;
    }

    public void setNamName(String namName) {
        this.namName = namName;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
