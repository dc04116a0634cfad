/*
 * Describes one classroom category, with id, mark, name, order, parent id and status as strings,
 * plus a boolean selection flag.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 *  课堂类型
 */

public class ClassroomTypeBean {

    /**
     * 标识id
     */
    private String actId;

    /**
     * 标识名称
     */
    private String actMark;

    /**
     * 标识名
     */
    private String actName;

    /**
     * 排序
     */
    private String actOrder;

    /**
     * 父节点id
     */
    private String actParentId;

    /**
     * 是否已经开通
     */
    private String actStatus;

    /**
     * 是否被选中
     */
    private boolean isSel;

    /**
     * This is the only non-string field, and it starts false. The accessor pair isSel/setSel gives
     * a JavaBeans property named sel, so anything matching by property name sees sel rather than
     * isSel.
     */
    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActMark() {
        return actMark;
    }

    public void setActMark(String actMark) {
        this.actMark = actMark;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    /**
     * Order is text, so sorting categories by it as strings puts "10" before "2"; parse it first.
     */
    public String getActOrder() {
        return actOrder;
    }

    public void setActOrder(String actOrder) {
        this.actOrder = actOrder;
    }

    public String getActParentId() {
        return actParentId;
    }

    public void setActParentId(String actParentId) {
        this.actParentId = actParentId;
    }

    public String getActStatus() {
        return actStatus;
    }

    public void setActStatus(String actStatus) {
        this.actStatus = actStatus;
    }
}
