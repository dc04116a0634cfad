/*
 * Holds organisation details as five strings and a list of service address strings, set and read
 * through plain accessors.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.util.List;

public class OrganizationInfo {
    private String fmImg;
    /**
     * id and orgId are separate strings; the class does not fill one from the other.
     */
    private String id;
    private String name;
    private String orgId;
    private String phone;
    /**
     * Null until setServiceAddrs runs; the getter returns the stored list itself, so edits to it
     * change this object.
     */
    private List<String> serviceAddrs;

    public String getFmImg() {
        return fmImg;
    }

    public void setFmImg(String fmImg) {
        this.fmImg = fmImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getServiceAddrs() {
        return serviceAddrs;
    }

    public void setServiceAddrs(List<String> serviceAddrs) {
        this.serviceAddrs = serviceAddrs;
    }
}
