/*
 * Holds one group record of seven String properties plus a list of ItemsBean entries, and each
 * entry holds seventeen String properties of its own. Callers read the group fields directly and
 * walk getItems() for the entries. The list is null until setItems runs, so iteration needs a null
 * check first. Every accessor stores or returns its value unchanged, with no parsing, copying or
 * validation.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.util.List;

public class TrainGroupBean {

    private String sgiCreateTime;
    private String sgiId;
    private String sgiJumpUrl;
    /**
     * The order value is a String, so comparing raw values sorts them as text: "10" comes before
     * "9". Parse it to a number before ordering groups by it.
     */
    private String sgiOrder;
    private String sgiStatus;
    private String sgiTitle;
    private String sgiType;

    public String getSgiCreateTime() {
        return sgiCreateTime;
    }

    public void setSgiCreateTime(String sgiCreateTime) {
        this.sgiCreateTime = sgiCreateTime;
    }

    public String getSgiId() {
        return sgiId;
    }

    public void setSgiId(String sgiId) {
        this.sgiId = sgiId;
    }

    public String getSgiJumpUrl() {
        return sgiJumpUrl;
    }

    public void setSgiJumpUrl(String sgiJumpUrl) {
        this.sgiJumpUrl = sgiJumpUrl;
    }

    public String getSgiOrder() {
        return sgiOrder;
    }

    public void setSgiOrder(String sgiOrder) {
        this.sgiOrder = sgiOrder;
    }

    public String getSgiStatus() {
        return sgiStatus;
    }

    public void setSgiStatus(String sgiStatus) {
        this.sgiStatus = sgiStatus;
    }

    public String getSgiTitle() {
        return sgiTitle;
    }

    public void setSgiTitle(String sgiTitle) {
        this.sgiTitle = sgiTitle;
    }

    public String getSgiType() {
        return sgiType;
    }

    public void setSgiType(String sgiType) {
        this.sgiType = sgiType;
    }

    /**
     * Declaring this after the group accessors has no effect on behavior. The setter stores the
     * caller's list itself, not a copy, and the getter returns that same list. Adding or removing
     * entries through either reference therefore changes this group.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * A static nested class, so entries can be built without a TrainGroupBean instance and hold no
     * reference back to one. Nothing in the code checks that sdiGroupId or ssiGroupId matches the
     * enclosing group's sgiId.
     */
    public static class ItemsBean {

        /**
         * Two field sets share this class, one prefixed sdi and one prefixed ssi, and each has its
         * own id, group id, order, status and create time. The class does not keep the two sets in
         * step, so any field that was never set stays null, whichever set the others came from.
         */
        private String sdiCreateTime;
        private String sdiGroupId;
        private String sdiId;
        private String sdiImageUrl;
        /**
         * Like sgiOrder, this field and ssiOrder are Strings, so "2" sorts after "11" unless both
         * are parsed first.
         */
        private String sdiOrder;
        private String sdiStatus;
        private String sdiTitle;
        private String ssiCompanyName;
        private String ssiCreateTime;
        private String ssiDesc;
        private String ssiGroupId;
        private String ssiId;
        private String ssiImage;
        private String ssiName;
        private String ssiOrder;
        private String ssiStatus;
        /**
         * Held as text; any numeric use needs parsing by the caller, and a non-numeric value fails
         * only at that point.
         */
        private String ssiYearMoney;

        public String getSdiCreateTime() {
            return sdiCreateTime;
        }

        public void setSdiCreateTime(String sdiCreateTime) {
            this.sdiCreateTime = sdiCreateTime;
        }

        public String getSdiGroupId() {
            return sdiGroupId;
        }

        public void setSdiGroupId(String sdiGroupId) {
            this.sdiGroupId = sdiGroupId;
        }

        public String getSdiId() {
            return sdiId;
        }

        public void setSdiId(String sdiId) {
            this.sdiId = sdiId;
        }

        public String getSdiImageUrl() {
            return sdiImageUrl;
        }

        public void setSdiImageUrl(String sdiImageUrl) {
            this.sdiImageUrl = sdiImageUrl;
        }

        public String getSdiOrder() {
            return sdiOrder;
        }

        public void setSdiOrder(String sdiOrder) {
            this.sdiOrder = sdiOrder;
        }

        public String getSdiStatus() {
            return sdiStatus;
        }

        public void setSdiStatus(String sdiStatus) {
            this.sdiStatus = sdiStatus;
        }

        public String getSdiTitle() {
            return sdiTitle;
        }

        public void setSdiTitle(String sdiTitle) {
            this.sdiTitle = sdiTitle;
        }

        public String getSsiCompanyName() {
            return ssiCompanyName;
        }

        public void setSsiCompanyName(String ssiCompanyName) {
            this.ssiCompanyName = ssiCompanyName;
        }

        public String getSsiCreateTime() {
            return ssiCreateTime;
        }

        public void setSsiCreateTime(String ssiCreateTime) {
            this.ssiCreateTime = ssiCreateTime;
        }

        public String getSsiDesc() {
            return ssiDesc;
        }

        public void setSsiDesc(String ssiDesc) {
            this.ssiDesc = ssiDesc;
        }

        public String getSsiGroupId() {
            return ssiGroupId;
        }

        public void setSsiGroupId(String ssiGroupId) {
            this.ssiGroupId = ssiGroupId;
        }

        public String getSsiId() {
            return ssiId;
        }

        public void setSsiId(String ssiId) {
            this.ssiId = ssiId;
        }

        public String getSsiImage() {
            return ssiImage;
        }

        public void setSsiImage(String ssiImage) {
            this.ssiImage = ssiImage;
        }

        public String getSsiName() {
            return ssiName;
        }

        public void setSsiName(String ssiName) {
            this.ssiName = ssiName;
        }

        public String getSsiOrder() {
            return ssiOrder;
        }

        public void setSsiOrder(String ssiOrder) {
            this.ssiOrder = ssiOrder;
        }

        public String getSsiStatus() {
            return ssiStatus;
        }

        public void setSsiStatus(String ssiStatus) {
            this.ssiStatus = ssiStatus;
        }

        public String getSsiYearMoney() {
            return ssiYearMoney;
        }

        public void setSsiYearMoney(String ssiYearMoney) {
            this.ssiYearMoney = ssiYearMoney;
        }
    }
}
