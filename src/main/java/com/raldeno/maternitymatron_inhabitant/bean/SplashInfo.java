/*
 * Describes one startup screen entry (image, jump target, name, mark, status fields and type id)
 * as nine strings. The "Tsi"-prefixed accessors store and return these values unchanged.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 * 主页启动界面信息的实体类
 */
public class SplashInfo {

    private String imageUrl;
    private String createTime;
    private String id;
    /**
     * jumpUrl is stored as given, and nothing here checks that it is non-null or well formed. A
     * caller opening it must guard against both.
     */
    private String jumpUrl;
    private String mark;
    private String name;
    /**
     * startupStatus and status are two separate strings that this class never interprets, so the
     * caller decides which one governs display.
     */
    private String startupStatus;
    private String status;
    private String typeId;

    public String getTsiImageUrl() {
        return imageUrl;
    }

    public void setTsiImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTsiCreateTime() {
        return createTime;
    }

    public void setTsiCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTsiId() {
        return id;
    }

    public void setTsiId(String id) {
        this.id = id;
    }

    public String getTsiJumpUrl() {
        return jumpUrl;
    }

    public void setTsiJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getTsiMark() {
        return mark;
    }

    public void setTsiMark(String mark) {
        this.mark = mark;
    }

    public String getTsiName() {
        return name;
    }

    public void setTsiName(String name) {
        this.name = name;
    }

    public String getTsiStartupStatus() {
        return startupStatus;
    }

    public void setTsiStartupStatus(String startupStatus) {
        this.startupStatus = startupStatus;
    }

    public String getTsiStatus() {
        return status;
    }

    public void setTsiStatus(String status) {
        this.status = status;
    }

    public String getTsiTypeId() {
        return typeId;
    }

    public void setTsiTypeId(String typeId) {
        this.typeId = typeId;
    }
}
