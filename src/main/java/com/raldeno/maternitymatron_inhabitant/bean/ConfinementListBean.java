/*
 * Holds one entry of a postpartum confinement course list: cover image, description, group id, id
 * and title, each a string with a plain getter and setter and no validation.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 *   坐月子课程列表Bean
 *
 */

public class ConfinementListBean {

    /**
     *  封面图片
     */
    private String ariCoverImage;

    /**
     *  描述
     */
    private String ariDesc;

    /**
     *  分组id
     */
    private String ariGroupId;

    /**
     *  id
     */
    private String ariId;

    /**
     *  标题
     */
    private String ariTitle;

    /**
     * Returned as stored; an unset cover reads null.
     */
    public String getAriCoverImage() {
        return ariCoverImage;
    }

    public void setAriCoverImage(String ariCoverImage) {
        this.ariCoverImage = ariCoverImage;
    }

    public String getAriDesc() {
        return ariDesc;
    }

    public void setAriDesc(String ariDesc) {
        this.ariDesc = ariDesc;
    }

    /**
     * Entries can be grouped by comparing this string with equals; nothing here checks that the
     * group exists.
     */
    public String getAriGroupId() {
        return ariGroupId;
    }

    public void setAriGroupId(String ariGroupId) {
        this.ariGroupId = ariGroupId;
    }

    public String getAriId() {
        return ariId;
    }

    public void setAriId(String ariId) {
        this.ariId = ariId;
    }

    public String getAriTitle() {
        return ariTitle;
    }

    public void setAriTitle(String ariTitle) {
        this.ariTitle = ariTitle;
    }
}
