/*
 * Holds a shop's summary fields as strings plus a keyword list, each with a getter and setter that
 * pass values through unchanged and default to null.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model;

import java.util.List;

public class ShopBrief {

    private String siAddress;
    private String siCover;
    /**
     * The distance is a string, so sorting or comparing shops by it needs parsing first; this
     * class adds no unit or format.
     */
    private String siDistance;
    private String siId;
    private String siLogo;
    private String siMark;
    private String siName;
    /**
     * Kept as a string, unlike ShopDetail's int isCollection, so callers test its text rather than
     * a number.
     */
    private String collectioned;
    /**
     * Keywords are a List<String> here but a single string in ShopDetail's siKeyWords.
     */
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
