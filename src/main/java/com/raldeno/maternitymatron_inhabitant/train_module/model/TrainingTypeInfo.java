/*
 * Holds one training type as strings: its id, name, cover image, introduction, must-read text, sex
 * limit, age bounds, price, order, status, mark and create time. TrainingCourseDetail and
 * TrainingCourseInfo each keep one of these in trainingTypeInfoEntity. Each member is a plain
 * getter or setter, so unset fields read null. The class extends JsonHelper and is Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class TrainingTypeInfo extends JsonHelper implements Serializable {
    /**
     * The field and accessors spell covert as written, so the bean property is covertImage.
     */
    private String covertImage;
    private String ttiCreateTime;
    private String ttiDataStatus;
    private String ttiId;
    private String ttiIntroduce;
    private String ttiLimitSex;
    private String ttiMark;
    /**
     * Min and max age are strings, so comparing an age against them needs parsing, and nothing
     * here checks that min is not above max.
     */
    private String ttiMaxAge;
    private String ttiMinAge;
    private String ttiMustRead;
    private String ttiName;
    /**
     * ttiOrder is text, so sorting on it directly is lexical: "10" sorts before "9".
     */
    private String ttiOrder;
    /**
     * Price is a string here, while TrainingCourseDetail holds tciPrice as a double.
     */
    private String ttiPrice;
    private String ttiStatus;

    public String getCovertImage() {
        return covertImage;
    }

    public void setCovertImage(String covertImage) {
        this.covertImage = covertImage;
    }

    public String getTtiId() {
        return ttiId;
    }

    public void setTtiId(String ttiId) {
        this.ttiId = ttiId;
    }

    public String getTtiIntroduce() {
        return ttiIntroduce;
    }

    public void setTtiIntroduce(String ttiIntroduce) {
        this.ttiIntroduce = ttiIntroduce;
    }

    public String getTtiLimitSex() {
        return ttiLimitSex;
    }

    public void setTtiLimitSex(String ttiLimitSex) {
        this.ttiLimitSex = ttiLimitSex;
    }

    public String getTtiMaxAge() {
        return ttiMaxAge;
    }

    public void setTtiMaxAge(String ttiMaxAge) {
        this.ttiMaxAge = ttiMaxAge;
    }

    public String getTtiMinAge() {
        return ttiMinAge;
    }

    public void setTtiMinAge(String ttiMinAge) {
        this.ttiMinAge = ttiMinAge;
    }

    public String getTtiMustRead() {
        return ttiMustRead;
    }

    public void setTtiMustRead(String ttiMustRead) {
        this.ttiMustRead = ttiMustRead;
    }

    public String getTtiName() {
        return ttiName;
    }

    public void setTtiName(String ttiName) {
        this.ttiName = ttiName;
    }

    public String getTtiPrice() {
        return ttiPrice;
    }

    public void setTtiPrice(String ttiPrice) {
        this.ttiPrice = ttiPrice;
    }

    public String getTtiCreateTime() {
        return ttiCreateTime;
    }

    public void setTtiCreateTime(String ttiCreateTime) {
        this.ttiCreateTime = ttiCreateTime;
    }

    public String getTtiDataStatus() {
        return ttiDataStatus;
    }

    public void setTtiDataStatus(String ttiDataStatus) {
        this.ttiDataStatus = ttiDataStatus;
    }

    public String getTtiMark() {
        return ttiMark;
    }

    public void setTtiMark(String ttiMark) {
        this.ttiMark = ttiMark;
    }

    public String getTtiOrder() {
        return ttiOrder;
    }

    public void setTtiOrder(String ttiOrder) {
        this.ttiOrder = ttiOrder;
    }

    public String getTtiStatus() {
        return ttiStatus;
    }

    public void setTtiStatus(String ttiStatus) {
        this.ttiStatus = ttiStatus;
    }
}
