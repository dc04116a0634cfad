/*
 * A plain holder for one content category: the string fields from the category record plus an int
 * type, exposed through getters and setters with no logic.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.entity;

/**
 * @Description: 文章类型
 *
 *  1.大分类：优记，视频，图集，文章
 *  2.小分类
 */

public class ArticleCategory {

    /**
     * hiCreateTime : 资源 创建时间
     * hiMark : 资源 标签
     * hiOrder : 资源 排序
     * hiStatus : 资源 状态
     * hiTypeStatus : 资源 公共字段
     * htId : 热点 编号
     * htName : 热点 名称
     * htParentId : 热点 父分类
     */

    private String hiCreateTime;
    private String hiMark;
    private String hiOrder;
    private String hiStatus;
    private String hiTypeStatus;
    private String htId;
    private String htName;
    /**
     * Kept as a raw string id; this class does not resolve it to another ArticleCategory object.
     */
    private String htParentId;
    /**
     * The only non-string field. It reads 0 until setType is called, and it is not among the
     * documented record fields.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHiCreateTime() {
        return hiCreateTime;
    }

    public void setHiCreateTime(String hiCreateTime) {
        this.hiCreateTime = hiCreateTime;
    }

    public String getHiMark() {
        return hiMark;
    }

    public void setHiMark(String hiMark) {
        this.hiMark = hiMark;
    }

    public String getHiOrder() {
        return hiOrder;
    }

    public void setHiOrder(String hiOrder) {
        this.hiOrder = hiOrder;
    }

    public String getHiStatus() {
        return hiStatus;
    }

    public void setHiStatus(String hiStatus) {
        this.hiStatus = hiStatus;
    }

    public String getHiTypeStatus() {
        return hiTypeStatus;
    }

    public void setHiTypeStatus(String hiTypeStatus) {
        this.hiTypeStatus = hiTypeStatus;
    }

    public String getHtId() {
        return htId;
    }

    public void setHtId(String htId) {
        this.htId = htId;
    }

    public String getHtName() {
        return htName;
    }

    public void setHtName(String htName) {
        this.htName = htName;
    }

    public String getHtParentId() {
        return htParentId;
    }

    public void setHtParentId(String htParentId) {
        this.htParentId = htParentId;
    }
}
