/*
 * Carries the same appointment fields as Appointment plus a shop name and cover image, with
 * packages held as the nested AppointmentPackageItem type. The class extends JsonHelper and
 * implements Serializable, and so does the nested item type. Plain getters and setters pass values
 * through unchanged; only the package getter does extra work, creating an empty list on first use
 * so that callers can add items without a null check.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class AppointmentDetail extends JsonHelper implements Serializable {


    private String saComeTime;
    private String saCreateTime;
    private String saId;
    private String saMark;
    private String saName;
    private String saPhone;
    private String saSiId;
    private String saStatus;
    private String saUserId;

    private String shopName, shopCoverImage;

    /**
     * Declared as ArrayList, so setPackages accepts only that class; the field stays null until
     * getPackages first runs, and setPackages(null) puts it back to null.
     */
    private ArrayList<AppointmentPackageItem> packages;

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
     * Creates and stores an empty list when the field is null, so this never returns null and
     * items added to the returned list stay in this object; for example, calling
     * getPackages().add(item) on a fresh instance leaves a list of size 1 here.
     */
    public ArrayList<AppointmentPackageItem> getPackages() {
        if (packages == null)
            packages = new ArrayList<AppointmentPackageItem>();
        return packages;
    }

    /**
     * Stores the caller's list itself, so later changes made through either reference are seen by
     * both; passing null makes the next getPackages call build a new empty list.
     */
    public void setPackages(ArrayList<AppointmentPackageItem> packages) {
        this.packages = packages;
    }

    /**
     * An inner, non-static class, so each instance holds a hidden reference to an enclosing
     * AppointmentDetail and must be created through one, as detail.new AppointmentPackageItem();
     * serializing an item therefore also writes that enclosing object.
     */
    public class AppointmentPackageItem extends JsonHelper implements Serializable {

        private String spClickCount;
        private String spCover;
        private String spDesc;
        private String spId;
        /**
         * Keywords are a list of strings here, whereas PackageInfo holds its spKeyWords as a
         * single string.
         */
        private ArrayList<String> keyWords;
        private String spMainImg;
        private String spName;
        /**
         * Prices are held as strings, so any arithmetic or comparison needs parsing by the caller
         * first.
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
