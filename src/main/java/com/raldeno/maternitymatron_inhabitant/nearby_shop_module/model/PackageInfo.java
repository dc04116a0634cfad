/*
 * Holds one package's fields entirely as strings, each with a plain getter and setter and no
 * parsing. ShopDetail uses this type for its topPackage field, and every field stays null until
 * its setter runs.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model;

public class PackageInfo {

    /**
     * The count is a string, so it starts as null rather than 0 and must be parsed before any
     * numeric use.
     */
    private String spClickCount;
    private String spCover;
    private String spDesc;
    private String spId;
    /**
     * Keywords are one string here, unlike the List<String> in PackageItem and PackageDetail; this
     * class does not split it, so any separator handling falls to the caller.
     */
    private String spKeyWords;
    private String spMainImg;
    private String spName;
    /**
     * Both prices are strings stored without any format check or parsing.
     */
    private String spOriginaPrice;
    private String spPresentPrice;
    private String spSiId;

    public String getSpClickCount() {
        return spClickCount;
    }

    public void setSpClickCount(String spClickCount) {
        this.spClickCount = spClickCount;
    }

    public String getSpCover() {
        return spCover;
    }

    public void setSpCover(String spCover) {
        this.spCover = spCover;
    }

    public String getSpDesc() {
        return spDesc;
    }

    public void setSpDesc(String spDesc) {
        this.spDesc = spDesc;
    }

    public String getSpId() {
        return spId;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public String getSpKeyWords() {
        return spKeyWords;
    }

    public void setSpKeyWords(String spKeyWords) {
        this.spKeyWords = spKeyWords;
    }

    public String getSpMainImg() {
        return spMainImg;
    }

    public void setSpMainImg(String spMainImg) {
        this.spMainImg = spMainImg;
    }

    public String getSpName() {
        return spName;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public String getSpOriginaPrice() {
        return spOriginaPrice;
    }

    public void setSpOriginaPrice(String spOriginaPrice) {
        this.spOriginaPrice = spOriginaPrice;
    }

    public String getSpPresentPrice() {
        return spPresentPrice;
    }

    public void setSpPresentPrice(String spPresentPrice) {
        this.spPresentPrice = spPresentPrice;
    }

    public String getSpSiId() {
        return spSiId;
    }

    public void setSpSiId(String spSiId) {
        this.spSiId = spSiId;
    }
}
