/*
 * Plain data holder for one cart-level record: five String fields, each with a getter that returns
 * the stored value unchanged and a setter that replaces it, with no validation, defaults or
 * derived values.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * Implements Serializable, so all five String fields are written when an instance is serialized;
 * ids and the creation time stay raw text and are never parsed.
 */
public class CartGoodsRecord extends JsonHelper implements Serializable {
    private String cartGoodsId;
    private String mark;
    private String sciCreateTime;
    private String sciId;
    private String sciUserId;

    public String getCartGoodsId() {
        return cartGoodsId;
    }

    public void setCartGoodsId(String cartGoodsId) {
        this.cartGoodsId = cartGoodsId;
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
}
