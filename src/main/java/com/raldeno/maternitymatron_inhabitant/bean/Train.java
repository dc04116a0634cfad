/*
 * Holds one record of eleven properties, ten Strings and one int, each with plain accessors. The
 * class extends JsonHelper and implements Serializable, so instances can go through standard Java
 * object serialization. Its own fields are all Strings or an int, and both serialize directly.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding,
 * removing or retyping a field changes that value, and copies serialized earlier then fail to read
 * back with InvalidClassException.
 */
public class Train extends JsonHelper implements Serializable {

    /**
     * Kept as a String rather than a boolean, so its accessors are getIsApply and setIsApply and
     * the bean property is named isApply; callers compare the text themselves.
     */
    private String isApply;
    private String ntiAddress;
    private String ntiApplyEndTime;
    private String ntiCompany;
    private String ntiContent;
    private String ntiEndTime;
    private String ntiId;
    private String ntiMark;
    /**
     * An int, so it reads 0 until set, while every other field here reads null.
     */
    private int ntiPeopleCount;
    private String ntiStartTime;
    private String ntiTitle;

    public String getNtiAddress() {
        return ntiAddress;
    }

    public void setNtiAddress(String ntiAddress) {
        this.ntiAddress = ntiAddress;
    }

    public String getNtiApplyEndTime() {
        return ntiApplyEndTime;
    }

    public void setNtiApplyEndTime(String ntiApplyEndTime) {
        this.ntiApplyEndTime = ntiApplyEndTime;
    }

    public String getNtiCompany() {
        return ntiCompany;
    }

    public void setNtiCompany(String ntiCompany) {
        this.ntiCompany = ntiCompany;
    }

    public String getNtiContent() {
        return ntiContent;
    }

    public void setNtiContent(String ntiContent) {
        this.ntiContent = ntiContent;
    }

    public String getNtiEndTime() {
        return ntiEndTime;
    }

    public void setNtiEndTime(String ntiEndTime) {
        this.ntiEndTime = ntiEndTime;
    }

    public String getNtiId() {
        return ntiId;
    }

    public void setNtiId(String ntiId) {
        this.ntiId = ntiId;
    }

    public String getNtiMark() {
        return ntiMark;
    }

    public void setNtiMark(String ntiMark) {
        this.ntiMark = ntiMark;
    }

    public int getNtiPeopleCount() {
        return ntiPeopleCount;
    }

    public void setNtiPeopleCount(int ntiPeopleCount) {
        this.ntiPeopleCount = ntiPeopleCount;
    }

    public String getNtiStartTime() {
        return ntiStartTime;
    }

    public void setNtiStartTime(String ntiStartTime) {
        this.ntiStartTime = ntiStartTime;
    }

    public String getNtiTitle() {
        return ntiTitle;
    }

    public void setNtiTitle(String ntiTitle) {
        this.ntiTitle = ntiTitle;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }
}
