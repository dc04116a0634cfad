/*
 * Describes one entry in a baby photo album list, which is either an album tile or a button cell,
 * plus a nested CoverImageBean for the album's cover photo. It implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, so a multi-type list adapter calls getItemType to pick
 * each row's layout. All album and photo data are held as strings with plain accessors and no
 * validation, and unset fields read back as null.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 宝宝相册   相册列表
 */

public class AlbumListBean implements MultiItemEntity {
    /**
     * 按钮/添加相册
     */
    public static final int BUTTON = 1;
    /**
     * 图片
     */
    public static final int IMG = 2;
    /**
     * Starts as IMG, so a bean filled only through its setters renders as an album cell; a button
     * row must call setItemType(BUTTON) before the adapter binds it.
     */
    private int itemType = IMG;

    /**
     * No range check is made: any int is stored, and a value other than BUTTON (1) or IMG (2)
     * reaches the adapter unchanged.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Null until set, so code that shows the cover must check it before calling getImageUrl.
     */
    private AlbumListBean.CoverImageBean coverImage;

    public AlbumListBean.CoverImageBean getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(AlbumListBean.CoverImageBean coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * Only this nested type implements Serializable; the enclosing album bean does not, so a
     * CoverImageBean can be put into a Bundle or Intent on its own.
     */
    public static class CoverImageBean implements Serializable {

        /**
         *  创建时间
         */
        private String gspCreateTime;

        /**
         *  主键id
         */
        private String gspId;

        /**
         *  是否是封面
         */
        private String gspIsCover;

        /**
         *  排序
         */
        private String gspOrder;

        /**
         * No description is given for this status string, and no code here reads it.
         */
        private String gspStatus;

        /**
         *  图片所属专辑id
         */
        private String gspTargetId;

        /**
         *  图片所属专辑类型
         */
        private String gspType;

        /**
         * 图片地址
         */
        private String imageUrl;

        public String getGspCreateTime() {
            return gspCreateTime;
        }

        public void setGspCreateTime(String gspCreateTime) {
            this.gspCreateTime = gspCreateTime;
        }

        public String getGspId() {
            return gspId;
        }

        public void setGspId(String gspId) {
            this.gspId = gspId;
        }

        /**
         * The cover flag is a string, not a boolean, so callers test it by comparing text; this
         * class does not define which text means yes.
         */
        public String getGspIsCover() {
            return gspIsCover;
        }

        public void setGspIsCover(String gspIsCover) {
            this.gspIsCover = gspIsCover;
        }

        /**
         * Order is a string, so sorting by it as text would place "10" before "9"; parse it to a
         * number first when ordering photos.
         */
        public String getGspOrder() {
            return gspOrder;
        }

        public void setGspOrder(String gspOrder) {
            this.gspOrder = gspOrder;
        }

        public String getGspStatus() {
            return gspStatus;
        }

        public void setGspStatus(String gspStatus) {
            this.gspStatus = gspStatus;
        }

        public String getGspTargetId() {
            return gspTargetId;
        }

        public void setGspTargetId(String gspTargetId) {
            this.gspTargetId = gspTargetId;
        }

        public String getGspType() {
            return gspType;
        }

        public void setGspType(String gspType) {
            this.gspType = gspType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }



    /**
     *   图片是否可分享
     */
    private String gsaAllowShare;

    /**
     *   创建时间
     */
    private String gsaCreateTime;

    /**
     *   创建人id
     */
    private String gsaCreaterId;

    /**
     *   描述内容
     */
    private String gsaDesc;

    /**
     *主键id
     */
    private String gsaId;

    /**
     *   是否公开
     */
    private String gsaOpenType;

    /**
     *   排序
     */
    private String gsaOrder;

    private String gsaStatus;

    /**
     *   是否同步到社区
     */
    private String gsaSyncCommunication;

    private String gsaTitle;

    /**
     *   此相册下的图片数量
     */
    private String photoCount;

    public String getGsaAllowShare() {
        return gsaAllowShare;
    }

    public void setGsaAllowShare(String gsaAllowShare) {
        this.gsaAllowShare = gsaAllowShare;
    }

    public String getGsaCreateTime() {
        return gsaCreateTime;
    }

    public void setGsaCreateTime(String gsaCreateTime) {
        this.gsaCreateTime = gsaCreateTime;
    }

    public String getGsaCreaterId() {
        return gsaCreaterId;
    }

    public void setGsaCreaterId(String gsaCreaterId) {
        this.gsaCreaterId = gsaCreaterId;
    }

    public String getGsaDesc() {
        return gsaDesc;
    }

    public void setGsaDesc(String gsaDesc) {
        this.gsaDesc = gsaDesc;
    }

    public String getGsaId() {
        return gsaId;
    }

    public void setGsaId(String gsaId) {
        this.gsaId = gsaId;
    }

    public String getGsaOpenType() {
        return gsaOpenType;
    }

    public void setGsaOpenType(String gsaOpenType) {
        this.gsaOpenType = gsaOpenType;
    }

    /**
     * Like the photo order, this is a text value; compare it numerically to sort albums.
     */
    public String getGsaOrder() {
        return gsaOrder;
    }

    public void setGsaOrder(String gsaOrder) {
        this.gsaOrder = gsaOrder;
    }

    public String getGsaStatus() {
        return gsaStatus;
    }

    public void setGsaStatus(String gsaStatus) {
        this.gsaStatus = gsaStatus;
    }

    public String getGsaSyncCommunication() {
        return gsaSyncCommunication;
    }

    public void setGsaSyncCommunication(String gsaSyncCommunication) {
        this.gsaSyncCommunication = gsaSyncCommunication;
    }

    public String getGsaTitle() {
        return gsaTitle;
    }

    public void setGsaTitle(String gsaTitle) {
        this.gsaTitle = gsaTitle;
    }

    /**
     * The photo count arrives as a string, so parse it before any arithmetic. For example,
     * Integer.parseInt("12") gives 12, and a null or empty value makes parseInt throw
     * NumberFormatException.
     */
    public String getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }
}
