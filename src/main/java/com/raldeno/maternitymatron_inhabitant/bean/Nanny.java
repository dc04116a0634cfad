package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Extends JsonHelper and is Serializable. Only equals and hashCode are overridden here, and only
 * getStarFlag does more than return its field.
 */
public class Nanny extends JsonHelper implements Serializable {


    private String companyName;
    /**
     * Stored as an int here, unlike ShopBean's String field of the same name.
     */
    private int collectioned;  //收藏状态
    private String coverImage;
    private String id;
    private String name;
    private String age	;// 年龄
    private String userId;
    private String starFlag;
    private String wages;//工资
    private ArrayList<ServiceItem> authList;// 认证
    private String totalPrice;//服务项价格
    private String skillsUnit;//价格单位

    /**
     * Two Nanny objects are equal when their ids match, whatever the other fields hold. id must be
     * set on this object first, since id.equals is called on it. Any other type falls back to
     * JsonHelper's equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Nanny){
            Nanny o = (Nanny) obj;
            return id.equals(o.getId());
        }else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getCollectioned() {
        return collectioned;
    }


    public void setCollectioned(int collectioned) {
        this.collectioned = collectioned;
    }


    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStarFlag() {
        // When isNull reports starFlag, the field itself is overwritten with an empty string, so
        // this getter also changes stored state.
        if (isNullString(starFlag)){
            starFlag = "";
        }
        return starFlag;
    }

    public void setStarFlag(String starFlag) {
        this.starFlag = starFlag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWages() {
        return wages;
    }

    public void setWages(String wages) {
        this.wages = wages;
    }

    public ArrayList<ServiceItem> getAuthList() {
        return authList;
    }

    public void setAuthList(ArrayList<ServiceItem> authList) {
        this.authList = authList;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSkillsUnit() {
        return skillsUnit;
    }

    public void setSkillsUnit(String skillsUnit) {
        this.skillsUnit = skillsUnit;
    }
}
