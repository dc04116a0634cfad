/*
 * Holds one app item as text fields plus an integer order. Each field has an "Aii"-prefixed getter
 * and setter that read or write it directly, with no checks.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class AppItemInfo {
    private String flag;
    private String id;
    private String imageUrl;
    private String name;

    /**
     * This is the only primitive field, so order is never null: it stays 0 when never set. An
     * ascending sort on it therefore places unset items ahead of any item with a positive order.
     */
    private int order;
    private String position;
    /**
     * The flag, position and status values are plain strings that this class never interprets.
     */
    private String status;

    public String getAiiFlag() {
        return flag;
    }

    public void setAiiFlag(String flag) {
        this.flag = flag;
    }

    public String getAiiId() {
        return id;
    }

    public void setAiiId(String id) {
        this.id = id;
    }

    public String getAiiImageUrl() {
        return imageUrl;
    }

    public void setAiiImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAiiName() {
        return name;
    }

    public void setAiiName(String name) {
        this.name = name;
    }

    public int getAiiOrder() {
        return order;
    }

    public void setAiiOrder(int order) {
        this.order = order;
    }

    public String getAiiPosition() {
        return position;
    }

    public void setAiiPosition(String position) {
        this.position = position;
    }

    public String getAiiStatus() {
        return status;
    }

    public void setAiiStatus(String status) {
        this.status = status;
    }
}
