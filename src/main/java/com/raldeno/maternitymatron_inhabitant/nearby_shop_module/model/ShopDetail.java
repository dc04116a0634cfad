/*
 * Holds a full shop record: string fields, a coordinate pair, a collection flag, one PackageInfo
 * as topPackage and a list of nested ShopCase entries. All accessors store and return values
 * directly. Primitive fields default to 0 or 0.0 when never set, while objects and lists default
 * to null, so a missing topPackage or cases list must be checked before use.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model;

import java.util.List;

public class ShopDetail {

    private String siAddress;
    private String siCover;
    private String siCreateTime;
    private String siId;
    private String siKeyWords;
    private String siLogo;
    private String siMark;
    private String siMobile;
    private String siName;
    private PackageInfo topPackage;
    /**
     * The setter keeps the caller's list, so later changes to it show through getCases.
     */
    private List<ShopCase> cases;

    /**
     * An int with no bounds check, so any integer is accepted; it reads 0 until setIsCollection
     * runs.
     */
    private int isCollection;

    /**
     * Both coordinates are doubles defaulting to 0.0, so an unset pair cannot be told apart from a
     * real location at latitude 0 and longitude 0.
     */
    private double siLatitude;
    private double siLongitude;

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public double getSiLatitude() {
        return siLatitude;
    }

    public void setSiLatitude(double siLatitude) {
        this.siLatitude = siLatitude;
    }

    public double getSiLongitude() {
        return siLongitude;
    }

    public void setSiLongitude(double siLongitude) {
        this.siLongitude = siLongitude;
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

    public String getSiCreateTime() {
        return siCreateTime;
    }

    public void setSiCreateTime(String siCreateTime) {
        this.siCreateTime = siCreateTime;
    }

    public String getSiId() {
        return siId;
    }

    public void setSiId(String siId) {
        this.siId = siId;
    }

    public String getSiKeyWords() {
        return siKeyWords;
    }

    public void setSiKeyWords(String siKeyWords) {
        this.siKeyWords = siKeyWords;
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

    public String getSiMobile() {
        return siMobile;
    }

    public void setSiMobile(String siMobile) {
        this.siMobile = siMobile;
    }

    public String getSiName() {
        return siName;
    }

    public void setSiName(String siName) {
        this.siName = siName;
    }

    public PackageInfo getTopPackage() {
        return topPackage;
    }

    public void setTopPackage(PackageInfo topPackage) {
        this.topPackage = topPackage;
    }

    public List<ShopCase> getCases() {
        return cases;
    }

    public void setCases(List<ShopCase> cases) {
        this.cases = cases;
    }

    /**
     * A static nested class, so a ShopCase is created on its own with new ShopDetail.ShopCase()
     * and holds no link to any ShopDetail; spcSiId is a plain string field and nothing here checks
     * it against a shop's siId.
     */
    public static class ShopCase{

        /**
         * An int count defaulting to 0, unlike the string counts in the package classes.
         */
        private int spcClickCount;
        private String spcId;
        private String spcSiId;
        private String spcTitle;
        /**
         * Named with the spi prefix used in ShopImage, but it is a separate field with no link to
         * that class.
         */
        private String spiImageUrl;

        public int getSpcClickCount() {
            return spcClickCount;
        }

        public void setSpcClickCount(int spcClickCount) {
            this.spcClickCount = spcClickCount;
        }

        public String getSpcId() {
            return spcId;
        }

        public void setSpcId(String spcId) {
            this.spcId = spcId;
        }

        public String getSpcSiId() {
            return spcSiId;
        }

        public void setSpcSiId(String spcSiId) {
            this.spcSiId = spcSiId;
        }

        public String getSpcTitle() {
            return spcTitle;
        }

        public void setSpcTitle(String spcTitle) {
            this.spcTitle = spcTitle;
        }

        public String getSpiImageUrl() {
            return spiImageUrl;
        }

        public void setSpiImageUrl(String spiImageUrl) {
            this.spiImageUrl = spiImageUrl;
        }
    }
}
