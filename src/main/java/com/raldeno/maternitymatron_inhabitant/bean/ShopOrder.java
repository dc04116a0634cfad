/*
 * Holds one order as String fields plus a list of Package entries, each Package itself a
 * JsonHelper subclass. getPackages is the one accessor with logic: it creates and stores an empty
 * list when the field is null, so items added to the returned list stay on the order. Package is a
 * non-static inner class, so each one is created through an enclosing ShopOrder instance and keeps
 * a reference to that instance.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Extends JsonHelper and is Serializable. packages is its only field with a lazy default.
 */
public class ShopOrder extends JsonHelper implements Serializable {


    private String saComeTime;
    private String saCreateTime;
    private String saId;
    private String saMark;
    private String saName;
    private String saSiId;
    private String saStatus;
    private String saUserId;
    private String shopCoverImage;
    private String shopName;
    private String saPhone;
    /**
     * Inside the class, read this through getPackages rather than directly, since the field itself
     * may still be null.
     */
    private ArrayList<Package> packages;

    public String getSaComeTime() {
        return saComeTime;
    }

    public void setSaComeTime(String saComeTime) {
        this.saComeTime = saComeTime;
    }

    public String getSaCreateTime() {
        return saCreateTime;
    }

    public void setSaCreateTime(String saCreateTime) {
        this.saCreateTime = saCreateTime;
    }

    public String getSaId() {
        return saId;
    }

    public void setSaId(String saId) {
        this.saId = saId;
    }

    public String getSaMark() {
        return saMark;
    }

    public void setSaMark(String saMark) {
        this.saMark = saMark;
    }

    public String getSaName() {
        return saName;
    }

    public void setSaName(String saName) {
        this.saName = saName;
    }
    public String getSaPhone() {
        return saPhone;
    }

    public void setSaPhone(String saPhone) {
        this.saPhone = saPhone;
    }
    public String getSaSiId() {
        return saSiId;
    }

    public void setSaSiId(String saSiId) {
        this.saSiId = saSiId;
    }

    public String getSaStatus() {
        return saStatus;
    }

    public void setSaStatus(String saStatus) {
        this.saStatus = saStatus;
    }

    public String getSaUserId() {
        return saUserId;
    }

    public void setSaUserId(String saUserId) {
        this.saUserId = saUserId;
    }

    public String getShopCoverImage() {
        return shopCoverImage;
    }

    public void setShopCoverImage(String shopCoverImage) {
        this.shopCoverImage = shopCoverImage;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Worked case: on a new ShopOrder, getPackages().add(p) stores p in the list just created, and
     * a second getPackages() returns that same list with size 1. After setPackages(null), the next
     * call creates a fresh empty list, so earlier entries are gone.
     */
    public ArrayList<Package> getPackages() {
        if (packages == null){
            packages = new ArrayList<>();
        }
        return packages;
    }

    /**
     * Stores the given list reference as is, and a later getPackages returns that same list.
     * Passing null only defers creation of an empty list to the next get.
     */
    public void setPackages(ArrayList<Package> packages) {
        this.packages = packages;
    }

    /**
     * Because Package is an inner class, code outside ShopOrder creates one as order.new
     * Package(). A serialized Package carries its enclosing ShopOrder with it through the hidden
     * outer reference.
     */
    public class Package extends JsonHelper implements Serializable{

        private String spClickCount;
        private String spCover;
        private String spDesc;
        private String spId;
        /**
         * keyWords has no lazy default, unlike packages, so getKeyWords returns null until
         * setKeyWords runs.
         */
        private ArrayList<String> keyWords;
        private String spMainImg;
        private String spName;
        /**
         * Both prices are Strings, so comparing the original and present prices needs parsing
         * first; nothing here checks that they are numbers.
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
        public ArrayList<String> getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(ArrayList<String> keyWords) {
            this.keyWords = keyWords;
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
}
