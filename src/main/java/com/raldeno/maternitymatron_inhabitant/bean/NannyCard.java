/*
 * Holds seven display strings for one person, with no constructor other than the default, so each
 * field is null until set.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class NannyCard {

    /**
     * Wages, starFlag and age are kept as text; any numeric use needs parsing, and starFlag is not
     * paired with a display name here as it is in NannyProfile.
     */
    private String wages;
    private String img;
    private String starFlag;
    private String name;
    private String lvName;
    private String id;
    private String age;


    public String getWages() {
        return wages;
    }

    public void setWages(String wages) {
        this.wages = wages;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStarFlag() {
        return starFlag;
    }

    public void setStarFlag(String starFlag) {
        this.starFlag = starFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLvName() {
        return lvName;
    }

    public void setLvName(String lvName) {
        this.lvName = lvName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
