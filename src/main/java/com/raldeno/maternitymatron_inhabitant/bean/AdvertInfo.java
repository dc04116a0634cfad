/*
 * Holds one advertisement as six text fields, each with a getter and setter. Every accessor
 * carries the "Aai" prefix while the fields do not, so the exposed property names differ from the
 * field names.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 * 广告信息的实体类
 */
public class AdvertInfo {

    /**
     * Under JavaBeans naming this field surfaces as the property aaiClickContent, not
     * clickContent. A mapper keyed on accessor names sees the prefixed keys, while one keyed on
     * fields sees the bare ones. All values, including createTime, stay raw strings with no
     * parsing or checking.
     */
    private String clickContent;
    private String clickType;
    private String createTime;
    private String imageUrl;
    private String target;
    private String title;

    public String getAaiClickContent() {
        return clickContent;
    }

    public void setAaiClickContent(String clickContent) {
        this.clickContent = clickContent;
    }

    public String getAaiClickType() {
        return clickType;
    }

    public void setAaiClickType(String clickType) {
        this.clickType = clickType;
    }

    public String getAaiCreateTime() {
        return createTime;
    }

    public void setAaiCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAaiImageUrl() {
        return imageUrl;
    }

    public void setAaiImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAaiTarget() {
        return target;
    }

    public void setAaiTarget(String target) {
        this.target = target;
    }

    public String getAaiTitle() {
        return title;
    }

    public void setAaiTitle(String title) {
        this.title = title;
    }
}
