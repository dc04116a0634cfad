/*
 * Carries one article entry as five string fields with plain accessors; every value is stored and
 * returned exactly as set, and any field never set reads as null.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class ArticleItem
{
    private String ariCoverImage;
    private String ariDesc;
    /**
     * ariGroupId is kept apart from ariId; nothing here relates one to the other or checks either
     * for null.
     */
    private String ariGroupId;
    private String ariId;
    private String ariTitle;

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
