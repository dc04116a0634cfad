/*
 * Holds one cart line: ids, count, price, postage, cover image and a score amount. The score
 * getter rewrites its text as a whole number on each read. Equality depends on scgId alone, so
 * list lookups such as contains or remove treat two items with the same scgId as the same line.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class CartItem extends JsonHelper  implements Serializable {
    /**
     * Kept as an int, while the other numeric-looking fields stay as String.
     */
    private int scgGoodCount;
    private String scgAddTime;
    private String scgSaleGoodId;
    private String goodsName;
    private String goodsId;
    private String scgCartId;
    private String mgiCoverImage;
    private String scgId;
    private String salePostage;
    private String saleMoney;
    private String saleScore;//积分规格

    // 积分以整数形式返回，无法解析时保持原值
    public String getSaleScore() {
        // Parses the stored text and writes it back into the field with no decimals, e.g. "12.6"
        // becomes "13" and "2.5" becomes "3" under %.0f half-up rounding; null or non-numeric text
        // throws inside the try and is returned as stored.
        try {
            saleScore = String.format("%.0f", Double.parseDouble(saleScore));
        }catch (Exception e){
        }
        return saleScore;
    }

    public void setSaleScore(String saleScore) {
        this.saleScore = saleScore;
    }

    @Override
    public boolean equals(Object o) {
        // Any other CartItem counts as equal when its scgId matches, whatever its count, price or
        // name; this instance's scgId must be non-null here or the call throws.
        if(o instanceof CartItem){
            CartItem item = (CartItem) o;
            return scgId.equals(item.getScgId());
        }
        // Objects of any other type fall back to the inherited equals.
        return super.equals(o);
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMgiCoverImage() {
        return mgiCoverImage;
    }

    public void setMgiCoverImage(String mgiCoverImage) {
        this.mgiCoverImage = mgiCoverImage;
    }

    public String getSaleMoney() {
        return saleMoney;
    }

    public void setSaleMoney(String saleMoney) {
        this.saleMoney = saleMoney;
    }

    public String getSalePostage() {
        return salePostage;
    }

    public void setSalePostage(String salePostage) {
        this.salePostage = salePostage;
    }

    public String getScgAddTime() {
        return scgAddTime;
    }

    public void setScgAddTime(String scgAddTime) {
        this.scgAddTime = scgAddTime;
    }

    public String getScgCartId() {
        return scgCartId;
    }

    public void setScgCartId(String scgCartId) {
        this.scgCartId = scgCartId;
    }

    public int getScgGoodCount() {
        return scgGoodCount;
    }

    public void setScgGoodCount(int scgGoodCount) {
        this.scgGoodCount = scgGoodCount;
    }

    public String getScgId() {
        return scgId;
    }

    public void setScgId(String scgId) {
        this.scgId = scgId;
    }

    public String getScgSaleGoodId() {
        return scgSaleGoodId;
    }

    public void setScgSaleGoodId(String scgSaleGoodId) {
        this.scgSaleGoodId = scgSaleGoodId;
    }
}
