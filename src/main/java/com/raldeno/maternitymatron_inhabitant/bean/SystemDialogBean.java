/*
 * Holds one record of ten properties: nine plain Strings plus a nested DialogTypeBean that carries
 * six String fields of its own. Reading a type detail takes two steps, getDialogType() and then a
 * getter on the result. The first step returns null until setDialogType has been called, so the
 * chain needs a null check in between. No field is parsed or validated; values are stored and
 * returned as given.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class SystemDialogBean {

    /**
     * Stored by reference: the setter keeps the very object passed in and the getter returns it,
     * so changing that object's fields later also changes what this record reports.
     */
    private DialogTypeBean dialogType;
    private String tsdCreateTime;
    private String tsdDialogStatus;
    private String tsdId;
    private String tsdImageUrl;
    /**
     * Held as raw text that nothing here parses, so any structured content must be decoded by the
     * caller, and malformed text fails only at that point.
     */
    private String tsdJumpParamJson;
    private String tsdMark;
    private String tsdSourceType;
    private String tsdStatus;
    /**
     * tsdTypeId is separate from the nested dialogType object; setting one does not update the
     * other, so the two can disagree.
     */
    private String tsdTypeId;

    public DialogTypeBean getDialogType() {
        return dialogType;
    }

    public void setDialogType(DialogTypeBean dialogType) {
        this.dialogType = dialogType;
    }

    public String getTsdCreateTime() {
        return tsdCreateTime;
    }

    public void setTsdCreateTime(String tsdCreateTime) {
        this.tsdCreateTime = tsdCreateTime;
    }

    public String getTsdDialogStatus() {
        return tsdDialogStatus;
    }

    public void setTsdDialogStatus(String tsdDialogStatus) {
        this.tsdDialogStatus = tsdDialogStatus;
    }

    public String getTsdId() {
        return tsdId;
    }

    public void setTsdId(String tsdId) {
        this.tsdId = tsdId;
    }

    public String getTsdImageUrl() {
        return tsdImageUrl;
    }

    public void setTsdImageUrl(String tsdImageUrl) {
        this.tsdImageUrl = tsdImageUrl;
    }

    public String getTsdJumpParamJson() {
        return tsdJumpParamJson;
    }

    public void setTsdJumpParamJson(String tsdJumpParamJson) {
        this.tsdJumpParamJson = tsdJumpParamJson;
    }

    public String getTsdMark() {
        return tsdMark;
    }

    public void setTsdMark(String tsdMark) {
        this.tsdMark = tsdMark;
    }

    public String getTsdSourceType() {
        return tsdSourceType;
    }

    public void setTsdSourceType(String tsdSourceType) {
        this.tsdSourceType = tsdSourceType;
    }

    public String getTsdStatus() {
        return tsdStatus;
    }

    public void setTsdStatus(String tsdStatus) {
        this.tsdStatus = tsdStatus;
    }

    public String getTsdTypeId() {
        return tsdTypeId;
    }

    public void setTsdTypeId(String tsdTypeId) {
        this.tsdTypeId = tsdTypeId;
    }

    /**
     * Declared static, so an instance needs no enclosing SystemDialogBean and keeps no hidden
     * reference to one; it can be built and filled on its own before it is passed to
     * setDialogType.
     */
    public static class DialogTypeBean {

        private String sdtCreateTime;
        private String sdtFlag;
        private String sdtId;
        private String sdtMark;
        private String sdtName;
        private String sdtStatus;

        public String getSdtCreateTime() {
            return sdtCreateTime;
        }

        public void setSdtCreateTime(String sdtCreateTime) {
            this.sdtCreateTime = sdtCreateTime;
        }

        public String getSdtFlag() {
            return sdtFlag;
        }

        public void setSdtFlag(String sdtFlag) {
            this.sdtFlag = sdtFlag;
        }

        public String getSdtId() {
            return sdtId;
        }

        public void setSdtId(String sdtId) {
            this.sdtId = sdtId;
        }

        public String getSdtMark() {
            return sdtMark;
        }

        public void setSdtMark(String sdtMark) {
            this.sdtMark = sdtMark;
        }

        public String getSdtName() {
            return sdtName;
        }

        public void setSdtName(String sdtName) {
            this.sdtName = sdtName;
        }

        public String getSdtStatus() {
            return sdtStatus;
        }

        public void setSdtStatus(String sdtStatus) {
            this.sdtStatus = sdtStatus;
        }
    }
}
