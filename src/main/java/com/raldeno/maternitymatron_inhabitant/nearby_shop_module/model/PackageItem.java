/*
 * Represents a package entry whose identity is its spId alone: equals and hashCode use only that
 * field, while the other strings and the keyword list are plain getter and setter pairs.
 * Appointment holds a list of these, where contains, indexOf and remove use this spId equality.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model;

import java.util.List;

public class PackageItem {

    private String spClickCount;
    private String spCover;
    private String spDesc;
    private String spId;
    private String spMainImg;
    private String spName;
    private String spOriginaPrice;
    private String spPresentPrice;
    private String spSiId;

    private List<String> keyWords;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means an instance of a subclass never equals a plain PackageItem,
        // even with the same spId.
        if (o == null || getClass() != o.getClass()) return false;

        PackageItem that = (PackageItem) o;

        // Compares spId with null handled on both sides: two items whose spId are both null are
        // equal, and two items with spId "7" but different names or prices are also equal.
        if (spId != null ? !spId.equals(that.spId) : that.spId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null spId, matching equals; changing spId while an item sits in a
        // HashSet or as a HashMap key leaves it under its old hash, so it may no longer be found.
        return spId != null ? spId.hashCode() : 0;
    }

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

    public List<String> getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(List<String> keyWords) {
        this.keyWords = keyWords;
    }
}
