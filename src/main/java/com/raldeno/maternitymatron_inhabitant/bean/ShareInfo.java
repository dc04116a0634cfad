/*
 * Holds what a share action needs (link, image, title, description, type and type id) as strings
 * with plain accessors. It is Serializable but does not extend JsonHelper, unlike several classes
 * in this package.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;

/**
 * 分享信息的实体类
 */
public class ShareInfo implements Serializable {

    private String shareLink; // 分享的链接地址
    private String image; // 分享的显示图片
    private String shareTitle; // 分享的标题
    private String description; // 分享的描述信息
    private String type; // 分享的类型
    /**
     * typeId sits beside type, and nothing here checks that the two agree or that either is set
     * before use.
     */
    private String typeId;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
