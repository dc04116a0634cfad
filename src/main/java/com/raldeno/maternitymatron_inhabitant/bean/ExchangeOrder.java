/*
 * Models one exchange order and the goods it refers to in three levels of nested beans: the order,
 * its GoodsDetail, and that detail's two lists of GoodsImage. All three classes implement
 * Serializable, so an order can go through Java serialization together with its goods and images,
 * as long as the List objects it holds are serializable too. Every value is a String or a List
 * with plain accessors; nothing is parsed, checked or copied, and everything starts as null.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class ExchangeOrder implements Serializable {

    private String uegCreateTime;
    /**
     * Stored separately from goodInfo with nothing linking the two; setting one does not update
     * the other, so this id and goodInfo's mgiId can differ.
     */
    private String uegGoodId;
    private String uegId;
    private String uegMark;
    /**
     * Money and score amounts are text; any arithmetic needs parsing by the caller, and a null or
     * malformed value is returned exactly as stored.
     */
    private String uegMoneyCount;
    private String uegOrder;
    private String uegSaleStatus;
    private String uegScoreCount;
    private String uegStatus;
    /**
     * Null until setGoodInfo runs, so code reading goods fields through getGoodInfo must check for
     * null first.
     */
    private GoodsDetail goodInfo;

    public GoodsDetail getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(GoodsDetail goodInfo) {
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
     * A static nested class, so it can be built and reused without an enclosing order; it is
     * Serializable so that goodInfo can be written out along with the order.
     */
    public static class GoodsDetail implements Serializable {
        private String mgiCoverImage;
        private String mgiCreateTime;
        private String mgiFreight;
        /**
         * Detail images and top images are two independent lists of the same type; each keeps the
         * element order it was given, and nothing here sorts the images by mgmOrder.
         */
        private List<GoodsImage> mgiDetailImages;
        private String mgiId;
        private String mgiMark;
        private String mgiName;
        private String mgiOrder;
        /**
         * Price, freight and stock are held as text like every other value, so a value such as
         * "12.50" has to be parsed before it can be compared or summed.
         */
        private String mgiPrice;
        private String mgiSaleCount;
        private String mgiSaleStatus;
        private String mgiStatus;
        private String mgiStockCount;
        private String mgiTypeId;
        private List<GoodsImage> mgiTopImages;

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

        public List<GoodsImage> getMgiDetailImages() {
            return mgiDetailImages;
        }

        /**
         * Stores the caller's list object rather than a copy, so later changes to that list show
         * through getMgiDetailImages; the same applies to setMgiTopImages.
         */
        public void setMgiDetailImages(List<GoodsImage> mgiDetailImages) {
            this.mgiDetailImages = mgiDetailImages;
        }

        public List<GoodsImage> getMgiTopImages() {
            return mgiTopImages;
        }

        public void setMgiTopImages(List<GoodsImage> mgiTopImages) {
            this.mgiTopImages = mgiTopImages;
        }

        /**
         * One image row. mgmGoodId is never checked against the enclosing GoodsDetail's mgiId, and
         * mgmPosition and mgmOrder are plain text with no effect on how the lists are stored.
         */
        public static class GoodsImage implements Serializable {
            private String mgmCreateTime;
            private String mgmGoodId;
            private String mgmId;
            private String mgmMark;
            private String mgmName;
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
