/*
 * Models one goods item on sale. Sale-level fields (freight, money and score amounts, recommend,
 * sale and collect status) sit on the outer object. The underlying goods record sits in a nested
 * GoodsBaseInfo, which holds two lists of GoodsImage entries for top and detail pictures. Values
 * are kept as strings and returned unchanged, with two exceptions: the score getter rewrites its
 * field as a whole number, and both image-list getters create and store an empty list when none
 * was set, so callers can iterate them without a null check. The nested types are inner classes,
 * so each one needs an enclosing instance.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsDetail extends JsonHelper implements Serializable {
    private String gsiCreateTime;
    /**
     * This freight and mgiFreight in GoodsBaseInfo are separate fields; neither getter falls back
     * to the other.
     */
    private String gsiFreight;
    private String gsiId;
    private String gsiIsRecommend;
    /**
     * Stored independently of baseInfo's mgiId; nothing here keeps the two in step.
     */
    private String gsiMallGoodId;
    private String gsiMark;
    /**
     * Money and score amounts are both held as text; only the score amount is normalised on read.
     */
    private String gsiMoneyCount;
    private String gsiOrder;
    /**
     * Kept as text and not subtracted from any price here.
     */
    private String gsiRefereeReducePrice;
    private String gsiSaleStatus;
    private String gsiScoreCount;
    private String gsiStatus;
    /**
     * A string flag returned as given; no boolean conversion happens here.
     */
    private String hasCollect;
    /**
     * Null until set; getBaseInfo returns it as is, so callers check it before reading nested
     * fields or images.
     */
    private GoodsBaseInfo baseInfo;

    public String getGsiCreateTime() {
        return gsiCreateTime;
    }

    public void setGsiCreateTime(String gsiCreateTime) {
        this.gsiCreateTime = gsiCreateTime;
    }

    public String getGsiFreight() {
        return gsiFreight;
    }

    public void setGsiFreight(String gsiFreight) {
        this.gsiFreight = gsiFreight;
    }

    public String getGsiId() {
        return gsiId;
    }

    public void setGsiId(String gsiId) {
        this.gsiId = gsiId;
    }

    public String getGsiIsRecommend() {
        return gsiIsRecommend;
    }

    public void setGsiIsRecommend(String gsiIsRecommend) {
        this.gsiIsRecommend = gsiIsRecommend;
    }

    public String getGsiMallGoodId() {
        return gsiMallGoodId;
    }

    public void setGsiMallGoodId(String gsiMallGoodId) {
        this.gsiMallGoodId = gsiMallGoodId;
    }

    public String getGsiMark() {
        return gsiMark;
    }

    public void setGsiMark(String gsiMark) {
        this.gsiMark = gsiMark;
    }

    public String getGsiMoneyCount() {
        return gsiMoneyCount;
    }

    public void setGsiMoneyCount(String gsiMoneyCount) {
        this.gsiMoneyCount = gsiMoneyCount;
    }

    public String getGsiOrder() {
        return gsiOrder;
    }

    public void setGsiOrder(String gsiOrder) {
        this.gsiOrder = gsiOrder;
    }

    public String getGsiRefereeReducePrice() {
        return gsiRefereeReducePrice;
    }

    public void setGsiRefereeReducePrice(String gsiRefereeReducePrice) {
        this.gsiRefereeReducePrice = gsiRefereeReducePrice;
    }

    public String getGsiSaleStatus() {
        return gsiSaleStatus;
    }

    public void setGsiSaleStatus(String gsiSaleStatus) {
        this.gsiSaleStatus = gsiSaleStatus;
    }

    public String getGsiScoreCount() {
        try{
            // Writes the field back with no decimals on every read, e.g. "99.0" becomes "99" and
            // "0.5" becomes "1" by half-up rounding; a second read of "99" yields "99" again. Null
            // or unparseable text throws inside the try, is ignored, and the stored value comes
            // back unchanged.
            gsiScoreCount = String.format("%.0f", Double.parseDouble(gsiScoreCount));
        }catch (Exception e){}
        return gsiScoreCount;
    }

    public void setGsiScoreCount(String gsiScoreCount) {
        this.gsiScoreCount = gsiScoreCount;
    }

    public String getGsiStatus() {
        return gsiStatus;
    }

    public void setGsiStatus(String gsiStatus) {
        this.gsiStatus = gsiStatus;
    }

    public String getHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(String hasCollect) {
        this.hasCollect = hasCollect;
    }

    /**
     * Inner (non-static) class: creating one needs an enclosing GoodsDetail, as in detail.new
     * GoodsBaseInfo(), and serializing it also writes that enclosing object.
     */
    public class GoodsBaseInfo extends JsonHelper implements Serializable {
        private String mgiCoverImage;
        private String mgiCreateTime;
        private String mgiFreight;
        private String mgiGroupId;
        private String mgiId;
        private String mgiIsPlatform;
        private String mgiMark;
        private String mgiName;
        private String mgiOrder;
        /**
         * Price, stock and sale counts are stored as raw strings with no parsing or range checks.
         */
        private String mgiPrice;
        private String mgiSaleCount;
        private String mgiSaleStatus;
        private String mgiShopId;
        private String mgiStatus;
        private String mgiStockCount;
        private String mgiTypeId;
        /**
         * Both image lists start null and are filled lazily by their getters.
         */
        private ArrayList<GoodsImage> mgiDetailImages;
        private ArrayList<GoodsImage> mgiTopImages;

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

        public String getMgiGroupId() {
            return mgiGroupId;
        }

        public void setMgiGroupId(String mgiGroupId) {
            this.mgiGroupId = mgiGroupId;
        }

        public String getMgiId() {
            return mgiId;
        }

        public void setMgiId(String mgiId) {
            this.mgiId = mgiId;
        }

        public String getMgiIsPlatform() {
            return mgiIsPlatform;
        }

        public void setMgiIsPlatform(String mgiIsPlatform) {
            this.mgiIsPlatform = mgiIsPlatform;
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

        public String getMgiShopId() {
            return mgiShopId;
        }

        public void setMgiShopId(String mgiShopId) {
            this.mgiShopId = mgiShopId;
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

        public ArrayList<GoodsImage> getMgiDetailImages() {
            // Creates and keeps an empty list on the first read, so items later added through the
            // returned list are stored in this object; a list passed to the setter is kept by
            // reference.
            if (mgiDetailImages == null) {
                mgiDetailImages = new ArrayList<>();
            }
            return mgiDetailImages;
        }

        public void setMgiDetailImages(ArrayList<GoodsImage> mgiDetailImages) {
            this.mgiDetailImages = mgiDetailImages;
        }

        public ArrayList<GoodsImage> getMgiTopImages() {
            // Follows the same lazy rule as the detail list: if the setter later stores null, the
            // next read creates a fresh empty list.
            if (mgiTopImages == null) {
                mgiTopImages = new ArrayList<>();
            }
            return mgiTopImages;
        }

        public void setMgiTopImages(ArrayList<GoodsImage> mgiTopImages) {
            this.mgiTopImages = mgiTopImages;
        }

        /**
         * Inner class of GoodsBaseInfo, so an instance needs an enclosing GoodsBaseInfo, as in
         * baseInfo.new GoodsImage(), which in turn needs its GoodsDetail.
         */
        public class GoodsImage extends JsonHelper implements Serializable {
            private String mgmCreateTime;
            /**
             * Held as text and not checked against the enclosing GoodsBaseInfo's mgiId.
             */
            private String mgmGoodId;
            private String mgmId;
            private String mgmMark;
            private String mgmName;
            /**
             * Order and position are strings; nothing here sorts the image lists by them.
             */
            private String mgmOrder;
            private String mgmPosition;
            private String mgmStatus;
            /**
             * Returned exactly as stored; no prefix or URL building is applied.
             */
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

    public GoodsBaseInfo getBaseInfo() {
        // Returns the stored reference or null; no empty default is created, unlike the image
        // lists.
        return baseInfo;
    }

    public void setBaseInfo(GoodsBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    /**
     * Declared after the nested class but an ordinary field of GoodsDetail, held as text like the
     * other amounts and returned unchanged.
     */
    private String gsiMarketPrice;

    public String getGsiMarketPrice() {
        return gsiMarketPrice;
    }

    public void setGsiMarketPrice(String gsiMarketPrice) {
        this.gsiMarketPrice = gsiMarketPrice;
    }
}
