/*
 * Describes a single package with plain fields, an image list of ShopImage and a keyword list,
 * each reachable by a getter and setter that store and return values unchanged. Both lists stay
 * null until set, and the setters keep the caller's list references rather than copying them.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model;

import java.util.List;

public class PackageDetail {

    /**
     * Held as an int here, so it defaults to 0 when never set, while PackageItem, PackageInfo and
     * AppointmentPackageItem keep the same name as a String that defaults to null.
     */
    private int spClickCount;
    private String spCover;
    private String spDesc;
    private String spId;
    private String spMainImg;
    private String spName;
    private String spOriginaPrice;
    private String spPresentPrice;
    private String spSiId;

    /**
     * Each ShopImage entry carries its own id and URL strings; this class puts no order or
     * uniqueness rule on the list.
     */
    private List<ShopImage> images;
    private List<String> keyWords;

    public int getSpClickCount() {
        return spClickCount;
    }

    public void setSpClickCount(int spClickCount) {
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

    public List<ShopImage> getImages() {
        return images;
    }

    public void setImages(List<ShopImage> images) {
        this.images = images;
    }

    public List<String> getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(List<String> keyWords) {
        this.keyWords = keyWords;
    }
}
