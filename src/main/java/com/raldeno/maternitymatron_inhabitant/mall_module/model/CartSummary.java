/*
 * Carries a cart header (ids, creation time, mark and an item count kept as text) together with
 * the list of its goods. Each accessor only stores or returns a field; the list getter returns the
 * stored reference, which stays null until set.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class CartSummary extends JsonHelper implements Serializable {
    /**
     * The count arrives as a String and is not checked against the size of cartGoodList.
     */
    private String cartGoodsCount;
    private String mark;
    private String sciCreateTime;
    private String sciId;
    private String sciUserId;
    /**
     * Returned by reference, so changes made through the list from the getter show up in this
     * object.
     */
    private ArrayList<CartGood> cartGoodList;

    public String getCartGoodsCount() {
        return cartGoodsCount;
    }

    public void setCartGoodsCount(String cartGoodsCount) {
        this.cartGoodsCount = cartGoodsCount;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getSciCreateTime() {
        return sciCreateTime;
    }

    public void setSciCreateTime(String sciCreateTime) {
        this.sciCreateTime = sciCreateTime;
    }

    public String getSciId() {
        return sciId;
    }

    public void setSciId(String sciId) {
        this.sciId = sciId;
    }

    public String getSciUserId() {
        return sciUserId;
    }

    public void setSciUserId(String sciUserId) {
        this.sciUserId = sciUserId;
    }

    public ArrayList<CartGood> getCartGoodList() {
        return cartGoodList;
    }

    public void setCartGoodList(ArrayList<CartGood> cartGoodList) {
        this.cartGoodList = cartGoodList;
    }
}
