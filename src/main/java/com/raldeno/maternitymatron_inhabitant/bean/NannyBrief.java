/*
 * Carries ten string fields with plain accessors, extending JsonHelper and implementing
 * Serializable; values pass through unchanged, so counts, amounts and ratings stay as text.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 家政列表的家政师信息
 *
 */
public class NannyBrief extends JsonHelper implements Serializable{
    /**
     * Age and experience are strings, so numeric filters must parse them first; an empty or
     * non-numeric value would make Integer.parseInt throw.
     */
    private String age;
    private String companyName;
    private String experience;
    private String headImage;
    private String id;
    private String name;
    /**
     * Sorting by these as text gives the wrong order: "9" sorts after "10" because '9' is greater
     * than '1', so parse before comparing.
     */
    private String orderCount;
    private String orderSumAmt;
    /**
     * Unlike the int star in ServiceComment, this rating is a string and stays null until setStar
     * runs.
     */
    private String star;
    /**
     * userId is held separately from id; the two are never derived from each other here.
     */
    private String userId;
    /**
     * 年龄
     *
     * @return
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * 公司名称
     *
     * @return
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    /**
     * 从业年限
     *
     * @return
     */

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }
    /**
     * 头像
     *
     * @return
     */
    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
    /**
     * id
     *
     * @return
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    /**
     * 姓名
     *
     * @return
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * 订单数量
     *
     * @return
     */
    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }
    /**
     * 订单金额汇总
     *
     * @return
     */
    public String getOrderSumAmt() {
        return orderSumAmt;
    }

    public void setOrderSumAmt(String orderSumAmt) {
        this.orderSumAmt = orderSumAmt;
    }
    /**
     * 评星
     *
     * @return
     */
    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    /**
     * 用户id
     *
     * @return
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
