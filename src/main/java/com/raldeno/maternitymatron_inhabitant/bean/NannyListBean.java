package com.raldeno.maternitymatron_inhabitant.bean;

/**
 * Plain holder of list-row fields, all Strings and null until set. Unlike Nanny, it has no equals
 * override and no JsonHelper parent, and it is not Serializable.
 */
public class NannyListBean {


    private String img;
    private String starFlag;
    private String name;
    private String lvName;
    private String id;
    private String age;
    private String wages;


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
