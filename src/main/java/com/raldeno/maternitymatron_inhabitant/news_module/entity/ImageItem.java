/*
 * Plain holder pairing an image-type string with an image string, with getters and setters and no
 * logic.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.entity;

public class ImageItem {
    private String imageType;
    private String image;

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
