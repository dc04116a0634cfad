/*
 * Holds one apply record as plain string fields plus a selection flag, with accessors that store
 * and return values without checks or conversion. Every field stays null, and sel stays false,
 * until a constructor or setter assigns it.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class ApplyInfo {


    private String naiApplyId;
    private String naiCreateTime;
    private String naiId;
    private String naiMark;
    private String naiStatus;
    private String url;
    private String namName;

    public String getNamName() {
        return namName;
    }

    public void setNamName(String namName) {
        this.namName = namName;
    }

    /**
     * Only url is set here; the other strings remain null, so callers reading ids or status from
     * such an instance must handle null.
     */
    public ApplyInfo(String url) {
        this.url = url;
    }
    public ApplyInfo(boolean sel) {
        this.sel = sel;
    }

    public ApplyInfo() {
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    /**
     * Public and also wrapped by isSel and setSel, so the flag can change without going through
     * the setter; it defaults to false.
     */
    public boolean sel;

    public String getNaiApplyId() {
        return naiApplyId;
    }

    public void setNaiApplyId(String naiApplyId) {
        this.naiApplyId = naiApplyId;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
