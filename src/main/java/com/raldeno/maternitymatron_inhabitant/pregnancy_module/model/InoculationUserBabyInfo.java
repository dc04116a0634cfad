/*
 * Extends the inoculation user record with a list of baby images, inheriting all its fields and
 * Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

import java.util.ArrayList;

/**
 * 疫苗实体类
 */
public class InoculationUserBabyInfo extends InoculationUserInfo{
    private ArrayList<IbiInfo> babyImageList;


    /**
     * Returns the stored list as it is, or null if it was never set.
     */
    public ArrayList<IbiInfo> getBabyImageList() {
        return babyImageList;
    }

    public void setBabyImageList(ArrayList<IbiInfo> babyImageList) {
        this.babyImageList = babyImageList;
    }
}
