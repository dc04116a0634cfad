/*
 * Holds one advertisement record as six string fields, each with a plain getter and setter and no
 * checks, so any field that was never set reads back as null.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 *  广告Bean
 */

public class AdvertisementBean {

    /**
    *   广告内容
    */
    private String aaiClickContent;

    /**
     *   广告类型
     */
    private String aaiClickType;

    /**
     *   创建时间
     */
    private String aaiCreateTime;

    /**
     *   图片链接
     */
    private String aaiImageUrl;

    /**
     *   广告对象
     */
    private String aaiTarget;

    /**
     *   标题
     */
    private String aaiTitle;


    public String getAaiClickContent() {
        return aaiClickContent;
    }

    public void setAaiClickContent(String aaiClickContent) {
        this.aaiClickContent = aaiClickContent;
    }

    public String getAaiClickType() {
        return aaiClickType;
    }

    /**
     * The type is kept as a string with no fixed set of values in this class, so callers compare
     * it as text rather than as a number.
     */
    public void setAaiClickType(String aaiClickType) {
        this.aaiClickType = aaiClickType;
    }

    public String getAaiCreateTime() {
        return aaiCreateTime;
    }

    public void setAaiCreateTime(String aaiCreateTime) {
        this.aaiCreateTime = aaiCreateTime;
    }

    /**
     * Returned exactly as stored; nothing here checks that the string is a well-formed URL.
     */
    public String getAaiImageUrl() {
        return aaiImageUrl;
    }

    public void setAaiImageUrl(String aaiImageUrl) {
        this.aaiImageUrl = aaiImageUrl;
    }

    public String getAaiTarget() {
        return aaiTarget;
    }

    public void setAaiTarget(String aaiTarget) {
        this.aaiTarget = aaiTarget;
    }

    public String getAaiTitle() {
        return aaiTitle;
    }

    public void setAaiTitle(String aaiTitle) {
        this.aaiTitle = aaiTitle;
    }
}
