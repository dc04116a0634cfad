/*
 * Holds three unvalidated strings, img, id and type, each null until its setter is called, since
 * the class has only the default constructor.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class ImageItem2 {
    private String img;
    private String id;
    private String type;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
