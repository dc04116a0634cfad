/*
 * Holds the price of one service item: a name and a list of PriceItem entries, one per billing
 * unit, all kept as strings with no arithmetic here. Both classes extend JsonHelper and implement
 * Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 家政员一个服务项的价格（服务项名称及其各计价单位的价格）
 */
public class PriceInfo extends JsonHelper implements Serializable {
    private String naiName;//服务项名称
    /**
     * Null until set; because PriceInfo is Serializable, every element placed here must be
     * serializable too, which PriceItem is.
     */
    private ArrayList<PriceItem> priceList;//各计价单位的价格

    public String getNaiName() {
        return naiName;
    }

    public void setNaiName(String naiName) {
        this.naiName = naiName;
    }

    public ArrayList<PriceItem> getPriceList() {
        return priceList;
    }

    public void setPriceList(ArrayList<PriceItem> priceList) {
        this.priceList = priceList;
    }

    /**
     * 一种计价单位的价格：nspSkillsUnit 为 EIGHT_HOURS、TWENTY_FOUR_HOURS 或 EVERY_TIME
     */
    public static class PriceItem extends JsonHelper implements Serializable {
        private String nspPrice;//服务价格
        private String nspSkillsUnit;//计价单位
        /**
         * Stored apart from nspPrice; nothing in this class derives one from the other.
         */
        private String totalPrice;//总价

        public String getNspPrice() {
            return nspPrice;
        }

        public void setNspPrice(String nspPrice) {
            this.nspPrice = nspPrice;
        }

        public String getNspSkillsUnit() {
            return nspSkillsUnit;
        }

        public void setNspSkillsUnit(String nspSkillsUnit) {
            this.nspSkillsUnit = nspSkillsUnit;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
