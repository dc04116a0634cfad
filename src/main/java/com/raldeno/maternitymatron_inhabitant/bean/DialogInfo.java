/*
 * Models a pop-up message as nine string fields with "Tsd"-prefixed accessors, plus a nested
 * DialogType object describing the kind of pop-up. The nested accessors use "Sdt" instead and
 * getDialogType has no prefix, so each level exposes its own property names. Nothing here
 * validates or derives values, and every getter returns the stored reference, which is null until
 * set.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 * 首页弹窗消息的实体类
 */
public class DialogInfo {

    /**
     * The type is kept as a whole nested object, while typeId holds a separate string. Nothing
     * here keeps the two in agreement, so typeId may differ from dialogType.getSdtId().
     */
    private DialogType dialogType;
    private String createTime;
    private String dialogStatus;
    private String id;
    private String imageUrl;
    /**
     * This is kept as undecoded text. A caller needing its parts must parse it itself and cope
     * with null or malformed content.
     */
    private String jumpParamJson;
    private String mark;
    private String sourceType;
    private String status;
    private String typeId;

    public DialogType getDialogType() {
        return dialogType;
    }

    public void setDialogType(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    public String getTsdCreateTime() {
        return createTime;
    }

    public void setTsdCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTsdDialogStatus() {
        return dialogStatus;
    }

    public void setTsdDialogStatus(String dialogStatus) {
        this.dialogStatus = dialogStatus;
    }

    public String getTsdId() {
        return id;
    }

    public void setTsdId(String id) {
        this.id = id;
    }

    public String getTsdImageUrl() {
        return imageUrl;
    }

    public void setTsdImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTsdJumpParamJson() {
        return jumpParamJson;
    }

    public void setTsdJumpParamJson(String jumpParamJson) {
        this.jumpParamJson = jumpParamJson;
    }

    public String getTsdMark() {
        return mark;
    }

    public void setTsdMark(String mark) {
        this.mark = mark;
    }

    public String getTsdSourceType() {
        return sourceType;
    }

    public void setTsdSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getTsdStatus() {
        return status;
    }

    public void setTsdStatus(String status) {
        this.status = status;
    }

    public String getTsdTypeId() {
        return typeId;
    }

    public void setTsdTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * 弹窗消息类型的实体类
     */
    public static class DialogType {
        /**
         * DialogType is static, so it can be created without an outer DialogInfo. All six of its
         * fields are strings, including flag and status, whose values this code never interprets.
         */
        private String createTime;
        private String flag;
        private String id;
        private String mark;
        private String name;
        private String status;

        public String getSdtCreateTime() {
            return createTime;
        }

        public void setSdtCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSdtFlag() {
            return flag;
        }

        public void setSdtFlag(String flag) {
            this.flag = flag;
        }

        public String getSdtId() {
            return id;
        }

        public void setSdtId(String id) {
            this.id = id;
        }

        public String getSdtMark() {
            return mark;
        }

        public void setSdtMark(String mark) {
            this.mark = mark;
        }

        public String getSdtName() {
            return name;
        }

        public void setSdtName(String name) {
            this.name = name;
        }

        public String getSdtStatus() {
            return status;
        }

        public void setSdtStatus(String status) {
            this.status = status;
        }
    }
}
