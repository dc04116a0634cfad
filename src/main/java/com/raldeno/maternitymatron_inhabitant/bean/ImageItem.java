/*
 * A plain bean with getters and setters for the three fields of a grid button and no other logic;
 * only equals and hashCode do more, and both look at id alone.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 * One button of the "my info" grid, read from assets/myinfobutton.json: id picks the screen it
 * opens, name is its label, imageId the index of its icon. Two items are equal when their ids are,
 * so MyInfoFragment removes a button by an item that holds only its id.
 */
public class ImageItem {
    private String id;
    private String name;
    private int imageId;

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

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        ImageItem other = (ImageItem) o;
        // A null id equals only another null id; name and imageId are ignored, so an item with a
        // different label or icon still matches.
        return id == null ? other.id == null : id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
