/*
 * Holds one clickable entry as five string fields, each with a getter and setter and nothing else.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class ClickItem {

    private String ciClickContent;
    /**
     * Type, content and URL are independent strings. Nothing here requires any of them to be set
     * together, and each starts as null.
     */
    private String ciClickType;
    private String ciId;
    private String ciName;
    private String ciUrl;

    public String getCiClickContent() {
        return ciClickContent;
    }

    public void setCiClickContent(String ciClickContent) {
        this.ciClickContent = ciClickContent;
    }

    public String getCiClickType() {
        return ciClickType;
    }

    public void setCiClickType(String ciClickType) {
        this.ciClickType = ciClickType;
    }

    public String getCiId() {
        return ciId;
    }

    public void setCiId(String ciId) {
        this.ciId = ciId;
    }

    public String getCiName() {
        return ciName;
    }

    public void setCiName(String ciName) {
        this.ciName = ciName;
    }

    public String getCiUrl() {
        return ciUrl;
    }

    public void setCiUrl(String ciUrl) {
        this.ciUrl = ciUrl;
    }
}
