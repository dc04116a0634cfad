/*
 * Describes one goods category with its icon, name, order, parent id, status and two flag strings,
 * plus a long id that is created lazily from a random value. The recommend and myCollect setters
 * return this, so calls can be chained; the other members are plain accessors.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.Random;

public class GoodsCategory extends JsonHelper implements Serializable {
    private String mgtCreateTime;
    private String mgtIcon;
    private String mgtId;
    private String mgtName;
    private String mgtOrder;
    /**
     * The parent link is only an id string; nothing here builds or checks a tree.
     */
    private String mgtParentId;
    private String mgtStatus;
    private String recommend;
    private String myCollect;
    /**
     * Zero means not yet assigned; there is no setter, so only getFragmentItemId fills it.
     */
    private long fragmentItemId;
    public GoodsCategory() {
    }

    /**
     * Leaves every other field null, e.g. for a category known only by its name.
     */
    public GoodsCategory(String mgtName) {
        this.mgtName = mgtName;
    }

    public String getMgtCreateTime() {
        return mgtCreateTime;
    }

    public void setMgtCreateTime(String mgtCreateTime) {
        this.mgtCreateTime = mgtCreateTime;
    }

    public String getMgtIcon() {
        return mgtIcon;
    }

    public void setMgtIcon(String mgtIcon) {
        this.mgtIcon = mgtIcon;
    }

    public String getMgtId() {
        return mgtId;
    }

    public void setMgtId(String mgtId) {
        this.mgtId = mgtId;
    }

    public String getMgtName() {
        return mgtName;
    }

    public void setMgtName(String mgtName) {
        this.mgtName = mgtName;
    }

    public String getMgtOrder() {
        return mgtOrder;
    }

    public void setMgtOrder(String mgtOrder) {
        this.mgtOrder = mgtOrder;
    }

    public String getMgtParentId() {
        return mgtParentId;
    }

    public void setMgtParentId(String mgtParentId) {
        this.mgtParentId = mgtParentId;
    }

    public String getMgtStatus() {
        return mgtStatus;
    }

    public void setMgtStatus(String mgtStatus) {
        this.mgtStatus = mgtStatus;
    }

    public String getRecommend() {
        return recommend;
    }

    /**
     * Returns this, so new GoodsCategory("x").setRecommend(a).setMyCollect(b) builds and flags an
     * object in one expression.
     */
    public GoodsCategory setRecommend(String recommend) {
        this.recommend = recommend;
        return this;
    }

    public String getMyCollect() {
        return myCollect;
    }

    public GoodsCategory setMyCollect(String myCollect) {
        this.myCollect = myCollect;
        return this;
    }

    public long getFragmentItemId() {
        // The first call stores a random long and later calls return that same value, including
        // after serialization; if the draw itself is 0, the next call draws again.
        if(fragmentItemId == 0){
            fragmentItemId = new Random().nextLong();
        }

        return fragmentItemId;
    }
}
