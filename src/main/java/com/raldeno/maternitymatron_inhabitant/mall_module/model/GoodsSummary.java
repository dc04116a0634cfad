/*
 * Describes one goods item in a listing: name, cover image, sale count and the same sale fields as
 * the detail model (freight, money and score amounts, status, order), plus a list of GoodsTag
 * labels. Most accessors store or return a field unchanged. The score getter rewrites its field as
 * a whole number, and the tag-list getter creates an empty list on the first read, so it does not
 * return null at that point. GoodsTag is an inner class, so each tag needs an enclosing
 * GoodsSummary.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsSummary extends JsonHelper implements Serializable {
    private String coverImage;
    private String goodsName;
    private String gsiCreateTime;
    private String gsiFreight;
    private String gsiId;
    private String gsiIsRecommend;
    private String gsiMallGoodId;
    private String gsiMark;
    private String gsiMoneyCount;
    private String gsiOrder;
    /**
     * The reduce price stays text; no arithmetic with gsiMoneyCount is done here.
     */
    private String gsiRefereeReducePrice;
    private String gsiSaleStatus;
    private String gsiScoreCount;
    private String gsiStatus;
    /**
     * The sale count is held as text and returned without parsing.
     */
    private String saleCount;
    private ArrayList<GoodsTag> goodsTagList;

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGsiCreateTime() {
        return gsiCreateTime;
    }

    public void setGsiCreateTime(String gsiCreateTime) {
        this.gsiCreateTime = gsiCreateTime;
    }

    public String getGsiFreight() {
        return gsiFreight;
    }

    public void setGsiFreight(String gsiFreight) {
        this.gsiFreight = gsiFreight;
    }

    public String getGsiId() {
        return gsiId;
    }

    public void setGsiId(String gsiId) {
        this.gsiId = gsiId;
    }

    public String getGsiIsRecommend() {
        return gsiIsRecommend;
    }

    public void setGsiIsRecommend(String gsiIsRecommend) {
        this.gsiIsRecommend = gsiIsRecommend;
    }

    public String getGsiMallGoodId() {
        return gsiMallGoodId;
    }

    public void setGsiMallGoodId(String gsiMallGoodId) {
        this.gsiMallGoodId = gsiMallGoodId;
    }

    public String getGsiMark() {
        return gsiMark;
    }

    public void setGsiMark(String gsiMark) {
        this.gsiMark = gsiMark;
    }

    public String getGsiMoneyCount() {
        return gsiMoneyCount;
    }

    public void setGsiMoneyCount(String gsiMoneyCount) {
        this.gsiMoneyCount = gsiMoneyCount;
    }

    public String getGsiOrder() {
        return gsiOrder;
    }

    public void setGsiOrder(String gsiOrder) {
        this.gsiOrder = gsiOrder;
    }

    public String getGsiRefereeReducePrice() {
        return gsiRefereeReducePrice;
    }

    public void setGsiRefereeReducePrice(String gsiRefereeReducePrice) {
        this.gsiRefereeReducePrice = gsiRefereeReducePrice;
    }

    public String getGsiSaleStatus() {
        return gsiSaleStatus;
    }

    public void setGsiSaleStatus(String gsiSaleStatus) {
        this.gsiSaleStatus = gsiSaleStatus;
    }

    public String getGsiScoreCount() {
        // 积分以整数形式返回，无法解析时保持原值
        try {
            // For example, "120.0" becomes "120" and "7.5" becomes "8" (half-up under %.0f). The
            // result replaces the field, so the next read parses text that is already rounded.
            // Null throws inside the try and is returned as null.
            gsiScoreCount = String.format("%.0f", Double.parseDouble(gsiScoreCount));
        }catch (Exception e){
        }

        return gsiScoreCount;
    }

    public void setGsiScoreCount(String gsiScoreCount) {
        this.gsiScoreCount = gsiScoreCount;
    }

    public String getGsiStatus() {
        return gsiStatus;
    }

    public void setGsiStatus(String gsiStatus) {
        this.gsiStatus = gsiStatus;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public ArrayList<GoodsTag> getGoodsTagList() {
        // Because the new empty list is stored, items added through the returned reference stay in
        // this object; a list passed to the setter is kept by reference, and setting null only
        // makes the next read create a new one.
        if (goodsTagList == null) {
            goodsTagList = new ArrayList<>();
        }
        return goodsTagList;
    }

    public void setGoodsTagList(ArrayList<GoodsTag> goodsTagList) {
        this.goodsTagList = goodsTagList;
    }

    /**
     * Inner class: construct it as summary.new GoodsTag(); serializing it also writes the
     * enclosing GoodsSummary.
     */
    public class GoodsTag extends JsonHelper implements Serializable {
        private String mgtCreateTime;
        /**
         * The goods id is held as text and not checked against gsiMallGoodId of the enclosing
         * summary.
         */
        private String mgtGoodId;
        private String mgtId;
        /**
         * Label text is returned exactly as stored.
         */
        private String mgtTagName;

        public String getMgtCreateTime() {
            return mgtCreateTime;
        }

        public void setMgtCreateTime(String mgtCreateTime) {
            this.mgtCreateTime = mgtCreateTime;
        }

        public String getMgtGoodId() {
            return mgtGoodId;
        }

        public void setMgtGoodId(String mgtGoodId) {
            this.mgtGoodId = mgtGoodId;
        }

        public String getMgtId() {
            return mgtId;
        }

        public void setMgtId(String mgtId) {
            this.mgtId = mgtId;
        }

        public String getMgtTagName() {
            return mgtTagName;
        }

        public void setMgtTagName(String mgtTagName) {
            this.mgtTagName = mgtTagName;
        }
    }
}
