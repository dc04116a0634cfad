/*
 * Holds a list of tip strings and five ID and URL strings, each null until its setter runs.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.util.List;

public class Extension {
    /**
     * getTips returns this list itself, so a caller that adds to it changes the bean's tips. An
     * unset list is null, not empty, so check for null before looping over it.
     */
    private List<String> tips;
    private String ueiId;
    private String ueiRegisterNo;
    private String ueiRegisterQrcodeUrl;
    private String ueiRegisterUrl;
    private String ueiUserId;

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public String getUeiId() {
        return ueiId;
    }

    public void setUeiId(String ueiId) {
        this.ueiId = ueiId;
    }

    public String getUeiRegisterNo() {
        return ueiRegisterNo;
    }

    public void setUeiRegisterNo(String ueiRegisterNo) {
        this.ueiRegisterNo = ueiRegisterNo;
    }

    public String getUeiRegisterQrcodeUrl() {
        return ueiRegisterQrcodeUrl;
    }

    public void setUeiRegisterQrcodeUrl(String ueiRegisterQrcodeUrl) {
        this.ueiRegisterQrcodeUrl = ueiRegisterQrcodeUrl;
    }

    public String getUeiRegisterUrl() {
        return ueiRegisterUrl;
    }

    public void setUeiRegisterUrl(String ueiRegisterUrl) {
        this.ueiRegisterUrl = ueiRegisterUrl;
    }

    public String getUeiUserId() {
        return ueiUserId;
    }

    public void setUeiUserId(String ueiUserId) {
        this.ueiUserId = ueiUserId;
    }
}
