/*
 * Carries two phone numbers as plain strings, extends JsonHelper and is Serializable. The
 * accessors read and write the fields directly, so a missing number stays null.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 联系方式的实体类
 */
public class ContactInfo extends JsonHelper implements Serializable {

    private String companyPhone;
    private String platformPhone;

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getPlatformPhone() {
        return platformPhone;
    }

    public void setPlatformPhone(String platformPhone) {
        this.platformPhone = platformPhone;
    }
}
