/*
 * Holds one shop item as ten fields, one of them a nested GoodInfoBean, which carries thirteen
 * String fields and two lists of MgiDetailImagesBean. All three classes implement Serializable, so
 * the whole object graph can pass through Java object serialization, provided the goodInfo object
 * and the list instances assigned at run time are serializable too. Scores, money, prices, freight
 * and counts are all Strings, and no method checks or converts them.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it and makes earlier serialized forms fail to read back
 * with InvalidClassException.
 */
public class IntegralShopDetailBean implements Serializable {

    /**
     * Null until set; the nested object is held by reference, so changes made through getGoodInfo
     * alter this item.
     */
    private GoodInfoBean goodInfo;
    private String uegCreateTime;
    /**
     * uegGoodId and goodInfo's mgiId are separate fields, and setting one does not update the
     * other.
     */
    private String uegGoodId;
    private String uegId;
    private String uegMark;
    /**
     * Money and score counts are text, so arithmetic needs parsing, and Integer.parseInt throws
     * NumberFormatException for null or for text such as "12.5".
     */
    private String uegMoneyCount;
    private String uegOrder;
    private String uegSaleStatus;
    private String uegScoreCount;
    private String uegStatus;

    public GoodInfoBean getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(GoodInfoBean goodInfo) {
        this.goodInfo = goodInfo;
    }

    public String getUegCreateTime() {
        return uegCreateTime;
    }

    public void setUegCreateTime(String uegCreateTime) {
        this.uegCreateTime = uegCreateTime;
    }

    public String getUegGoodId() {
        return uegGoodId;
    }

    public void setUegGoodId(String uegGoodId) {
        this.uegGoodId = uegGoodId;
    }

    public String getUegId() {
        return uegId;
    }

    public void setUegId(String uegId) {
        this.uegId = uegId;
    }

    public String getUegMark() {
        return uegMark;
    }

    public void setUegMark(String uegMark) {
        this.uegMark = uegMark;
    }

    public String getUegMoneyCount() {
        return uegMoneyCount;
    }

    public void setUegMoneyCount(String uegMoneyCount) {
        this.uegMoneyCount = uegMoneyCount;
    }

    public String getUegOrder() {
        return uegOrder;
    }

    public void setUegOrder(String uegOrder) {
        this.uegOrder = uegOrder;
    }

    public String getUegSaleStatus() {
        return uegSaleStatus;
    }

    public void setUegSaleStatus(String uegSaleStatus) {
        this.uegSaleStatus = uegSaleStatus;
    }

    public String getUegScoreCount() {
        return uegScoreCount;
    }

    public void setUegScoreCount(String uegScoreCount) {
        this.uegScoreCount = uegScoreCount;
    }

    public String getUegStatus() {
        return uegStatus;
    }

    public void setUegStatus(String uegStatus) {
        this.uegStatus = uegStatus;
    }

    /**
     * Static nested and Serializable on its own, so it can be created or serialized without an
     * outer IntegralShopDetailBean.
     */
    public static class GoodInfoBean implements Serializable {

        private String mgiCoverImage;
        private String mgiCreateTime;
        private String mgiFreight;
        private String mgiId;
        private String mgiMark;
        private String mgiName;
        private String mgiOrder;
        /**
         * Price and freight are text, so a total must be parsed before adding: price "30" plus
         * freight "5" is 35 as numbers, but string concatenation gives "305".
         */
        private String mgiPrice;
        private String mgiSaleCount;
        private String mgiSaleStatus;
        private String mgiStatus;
        /**
         * Stock and sale counts are independent Strings; changing one leaves the other as it was.
         */
        private String mgiStockCount;
        private String mgiTypeId;
        /**
         * Declared as java.util.List, which is not Serializable itself, so serializing this bean
         * succeeds only when the assigned list is a serializable type such as ArrayList; otherwise
         * writeObject throws NotSerializableException.
         */
        private List<MgiDetailImagesBean> mgiDetailImages;
        /**
         * Shares its element type with mgiDetailImages, so both lists hold MgiDetailImagesBean
         * entries and one entry object can sit in both at once.
         */
        private List<MgiDetailImagesBean> mgiTopImages;

        public String getMgiCoverImage() {
            return mgiCoverImage;
        }

        public void setMgiCoverImage(String mgiCoverImage) {
            this.mgiCoverImage = mgiCoverImage;
        }

        public String getMgiCreateTime() {
            return mgiCreateTime;
        }

        public void setMgiCreateTime(String mgiCreateTime) {
            this.mgiCreateTime = mgiCreateTime;
        }

        public String getMgiFreight() {
            return mgiFreight;
        }

        public void setMgiFreight(String mgiFreight) {
            this.mgiFreight = mgiFreight;
        }

        public String getMgiId() {
            return mgiId;
        }

        public void setMgiId(String mgiId) {
            this.mgiId = mgiId;
        }

        public String getMgiMark() {
            return mgiMark;
        }

        public void setMgiMark(String mgiMark) {
            this.mgiMark = mgiMark;
        }

        public String getMgiName() {
            return mgiName;
        }

        public void setMgiName(String mgiName) {
            this.mgiName = mgiName;
        }

        public String getMgiOrder() {
            return mgiOrder;
        }

        public void setMgiOrder(String mgiOrder) {
            this.mgiOrder = mgiOrder;
        }

        public String getMgiPrice() {
            return mgiPrice;
        }

        public void setMgiPrice(String mgiPrice) {
            this.mgiPrice = mgiPrice;
        }

        public String getMgiSaleCount() {
            return mgiSaleCount;
        }

        public void setMgiSaleCount(String mgiSaleCount) {
            this.mgiSaleCount = mgiSaleCount;
        }

        public String getMgiSaleStatus() {
            return mgiSaleStatus;
        }

        public void setMgiSaleStatus(String mgiSaleStatus) {
            this.mgiSaleStatus = mgiSaleStatus;
        }

        public String getMgiStatus() {
            return mgiStatus;
        }

        public void setMgiStatus(String mgiStatus) {
            this.mgiStatus = mgiStatus;
        }

        public String getMgiStockCount() {
            return mgiStockCount;
        }

        public void setMgiStockCount(String mgiStockCount) {
            this.mgiStockCount = mgiStockCount;
        }

        public String getMgiTypeId() {
            return mgiTypeId;
        }

        public void setMgiTypeId(String mgiTypeId) {
            this.mgiTypeId = mgiTypeId;
        }

        public List<MgiDetailImagesBean> getMgiDetailImages() {
            return mgiDetailImages;
        }

        /**
         * Stores the caller's list itself; a null argument leaves the field null, so code that
         * iterates it has to check first.
         */
        public void setMgiDetailImages(List<MgiDetailImagesBean> mgiDetailImages) {
            this.mgiDetailImages = mgiDetailImages;
        }

        public List<MgiDetailImagesBean> getMgiTopImages() {
            return mgiTopImages;
        }

        public void setMgiTopImages(List<MgiDetailImagesBean> mgiTopImages) {
            this.mgiTopImages = mgiTopImages;
        }

        /**
         * Static even though it is nested two levels deep, so it is named
         * IntegralShopDetailBean.GoodInfoBean.MgiDetailImagesBean and needs no enclosing instance;
         * all nine of its fields are Strings.
         */
        public static class MgiDetailImagesBean implements Serializable {

            private String mgmCreateTime;
            /**
             * Set separately from the enclosing goods info; no code copies or compares it with
             * mgiId.
             */
            private String mgmGoodId;
            private String mgmId;
            private String mgmMark;
            private String mgmName;
            /**
             * Order as text sorts lexically, so an image with "10" would come before one with "2"
             * unless the caller parses it.
             */
            private String mgmOrder;
            private String mgmPosition;
            private String mgmStatus;
            private String mgmUrl;

            public String getMgmCreateTime() {
                return mgmCreateTime;
            }

            public void setMgmCreateTime(String mgmCreateTime) {
                this.mgmCreateTime = mgmCreateTime;
            }

            public String getMgmGoodId() {
                return mgmGoodId;
            }

            public void setMgmGoodId(String mgmGoodId) {
                this.mgmGoodId = mgmGoodId;
            }

            public String getMgmId() {
                return mgmId;
            }

            public void setMgmId(String mgmId) {
                this.mgmId = mgmId;
            }

            public String getMgmMark() {
                return mgmMark;
            }

            public void setMgmMark(String mgmMark) {
                this.mgmMark = mgmMark;
            }

            public String getMgmName() {
                return mgmName;
            }

            public void setMgmName(String mgmName) {
                this.mgmName = mgmName;
            }

            public String getMgmOrder() {
                return mgmOrder;
            }

            public void setMgmOrder(String mgmOrder) {
                this.mgmOrder = mgmOrder;
            }

            public String getMgmPosition() {
                return mgmPosition;
            }

            public void setMgmPosition(String mgmPosition) {
                this.mgmPosition = mgmPosition;
            }

            public String getMgmStatus() {
                return mgmStatus;
            }

            public void setMgmStatus(String mgmStatus) {
                this.mgmStatus = mgmStatus;
            }

            public String getMgmUrl() {
                return mgmUrl;
            }

            public void setMgmUrl(String mgmUrl) {
                this.mgmUrl = mgmUrl;
            }
        }
    }
}
