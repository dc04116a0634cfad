/*
 * Holds one shop entry as getters and setters with no logic. Every field starts null. collectioned
 * and siDistance are Strings, so a caller compares or parses their text, and getSiKeyWord returns
 * the stored list itself, or null when setSiKeyWord has not run.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.util.List;

public class ShopBean {


    /**
     * collectioned is a String here, while Nanny's collectioned is an int, so code shared between
     * the two cannot read the field the same way.
     */
    private String collectioned;
    private String siAddress;
    private String siLogo;
    private String siId;
    private String siDistance;
    private String siName;
    private String siMark;
    private String siCover;
    private List<String> siKeyWord;

    public String getCollectioned() {
        return collectioned;
    }

    public void setCollectioned(String collectioned) {
        this.collectioned = collectioned;
    }

    public String getSiAddress() {
        return siAddress;
    }

    public void setSiAddress(String siAddress) {
        this.siAddress = siAddress;
    }

    public String getSiCover() {
        return siCover;
    }

    public void setSiCover(String siCover) {
        this.siCover = siCover;
    }

    public String getSiDistance() {
        return siDistance;
    }

    public void setSiDistance(String siDistance) {
        this.siDistance = siDistance;
    }

    public String getSiId() {
        return siId;
    }

    public void setSiId(String siId) {
        this.siId = siId;
    }

    public String getSiLogo() {
        return siLogo;
    }

    public void setSiLogo(String siLogo) {
        this.siLogo = siLogo;
    }

    public String getSiMark() {
        return siMark;
    }

    public void setSiMark(String siMark) {
        this.siMark = siMark;
    }

    public String getSiName() {
        return siName;
    }

    public void setSiName(String siName) {
        this.siName = siName;
    }

    public List<String> getSiKeyWord() {
        return siKeyWord;
    }

    public void setSiKeyWord(List<String> siKeyWord) {
        this.siKeyWord = siKeyWord;
    }
}
