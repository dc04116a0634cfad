/*
 * Holds one order line: goods name, image and id, buy count, money and score totals and unit
 * prices, freight, order numbers, parent order id, pay and send statuses with their descriptions,
 * and a refuse reason. Nearly every getter returns its field unchanged, and three differ. The
 * group-flag getter writes a default when the inherited isNullString check flags the value, and
 * the two score getters rewrite their fields as whole numbers. These three reads can therefore
 * change stored state.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class OrderInfo extends JsonHelper implements Serializable {
   private String goodsCoverImage;
    /**
     * Read through getGoodsGroupFlag, which replaces a flagged value with a default.
     */
    private String goodsGroupFlag;
    private String goodsId;
    private String goodsName;
    /**
     * The buy count is text; no total is recomputed from it and the unit prices here.
     */
    private String gsoBuyCount;
    private String gsoCreateTime;
    private String gsoGoodFreight;
    private String gsoId;
    private String gsoIsCombination;
    private String gsoMark;
    /**
     * Totals are stored as given; neither the money total nor the score total is derived from unit
     * times count in this class.
     */
    private String gsoMoneyTotal;
    private String gsoOrderFreight;
    private String gsoOrderNo;
    /**
     * The parent order id is only stored; nothing here links child and parent orders.
     */
    private String gsoParentOrderId;
    private String gsoPayStatus;
    private String gsoRefuseReason;
    private String gsoSaleGoodId;
    private String gsoSaleMoneyUnit;
    private String gsoSaleScoreUnit;
    private String gsoScoreTotal;
    private String gsoSendStatus;
    private String gsoStatus;
    private String gsoUserId;
    /**
     * The pay and send descriptions are separate from gsoPayStatus and gsoSendStatus; no mapping
     * between code and text is done here.
     */
    private String orderPayStatusDesc;
    private String orderSendStatusDesc;
    private String saleGoodsPrice;
    /**
     * A separate text field from gsoOrderNo; neither getter falls back to the other.
     */
    private String unifiedOrderNo;
    /**
     * Postage is kept as text alongside gsoGoodFreight and gsoOrderFreight; the three are not
     * combined here.
     */
    private String goodsPostage;

    public String getGoodsCoverImage() {
        return goodsCoverImage;
    }

    public void setGoodsCoverImage(String goodsCoverImage) {
        this.goodsCoverImage = goodsCoverImage;
    }

    public String getGoodsGroupFlag() {
        // When the inherited isNullString check flags the value, "SELECTION" is stored into the
        // field and returned, so the default persists for later reads and serialization; any other
        // value, known or not, passes through untouched.
        if (isNullString(goodsGroupFlag)) {
            goodsGroupFlag = "SELECTION";
        }
        return goodsGroupFlag;
    }

    public void setGoodsGroupFlag(String goodsGroupFlag) {
        this.goodsGroupFlag = goodsGroupFlag;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGsoBuyCount() {
        return gsoBuyCount;
    }

    public void setGsoBuyCount(String gsoBuyCount) {
        this.gsoBuyCount = gsoBuyCount;
    }

    public String getGsoCreateTime() {
        return gsoCreateTime;
    }

    public void setGsoCreateTime(String gsoCreateTime) {
        this.gsoCreateTime = gsoCreateTime;
    }

    public String getGsoGoodFreight() {
        return gsoGoodFreight;
    }

    public void setGsoGoodFreight(String gsoGoodFreight) {
        this.gsoGoodFreight = gsoGoodFreight;
    }

    public String getGsoId() {
        return gsoId;
    }

    public void setGsoId(String gsoId) {
        this.gsoId = gsoId;
    }

    public String getGsoIsCombination() {
        return gsoIsCombination;
    }

    public void setGsoIsCombination(String gsoIsCombination) {
        this.gsoIsCombination = gsoIsCombination;
    }

    public String getGsoMark() {
        return gsoMark;
    }

    public void setGsoMark(String gsoMark) {
        this.gsoMark = gsoMark;
    }

    public String getGsoMoneyTotal() {
        return gsoMoneyTotal;
    }

    public void setGsoMoneyTotal(String gsoMoneyTotal) {
        this.gsoMoneyTotal = gsoMoneyTotal;
    }

    public String getGsoOrderFreight() {
        return gsoOrderFreight;
    }

    public void setGsoOrderFreight(String gsoOrderFreight) {
        this.gsoOrderFreight = gsoOrderFreight;
    }

    public String getGsoOrderNo() {
        return gsoOrderNo;
    }

    public void setGsoOrderNo(String gsoOrderNo) {
        this.gsoOrderNo = gsoOrderNo;
    }

    public String getGsoParentOrderId() {
        return gsoParentOrderId;
    }

    public void setGsoParentOrderId(String gsoParentOrderId) {
        this.gsoParentOrderId = gsoParentOrderId;
    }

    public String getGsoPayStatus() {
        return gsoPayStatus;
    }

    public void setGsoPayStatus(String gsoPayStatus) {
        this.gsoPayStatus = gsoPayStatus;
    }

    public String getGsoRefuseReason() {
        return gsoRefuseReason;
    }

    public void setGsoRefuseReason(String gsoRefuseReason) {
        this.gsoRefuseReason = gsoRefuseReason;
    }

    public String getGsoSaleGoodId() {
        return gsoSaleGoodId;
    }

    public void setGsoSaleGoodId(String gsoSaleGoodId) {
        this.gsoSaleGoodId = gsoSaleGoodId;
    }

    public String getGsoSaleMoneyUnit() {
        return gsoSaleMoneyUnit;
    }

    public void setGsoSaleMoneyUnit(String gsoSaleMoneyUnit) {
        this.gsoSaleMoneyUnit = gsoSaleMoneyUnit;
    }

    public String getGsoSaleScoreUnit() {
        try{
            // The unit score is rewritten without decimals, e.g. "10.00" becomes "10" and "10.5"
            // becomes "11" under half-up rounding; null or text such as "abc" throws, is ignored,
            // and comes back unchanged.
            gsoSaleScoreUnit = String.format("%.0f", Double.parseDouble(gsoSaleScoreUnit));
        }catch (Exception e){}

        return gsoSaleScoreUnit;
    }

    public void setGsoSaleScoreUnit(String gsoSaleScoreUnit) {
        this.gsoSaleScoreUnit = gsoSaleScoreUnit;
    }

    public String getGsoScoreTotal() {
        try{
            // Applies the same normalising to the total, so "30.0" becomes "30". Because unit and
            // total are rounded independently, the total need not equal the rounded unit times the
            // count: a unit of "1.5" shows "2", while a total of "4.5" for three items shows "5".
            gsoScoreTotal = String.format("%.0f", Double.parseDouble(gsoScoreTotal));
        }catch (Exception e){}
        return gsoScoreTotal;
    }

    public void setGsoScoreTotal(String gsoScoreTotal) {
        this.gsoScoreTotal = gsoScoreTotal;
    }

    public String getGsoSendStatus() {
        return gsoSendStatus;
    }

    public void setGsoSendStatus(String gsoSendStatus) {
        this.gsoSendStatus = gsoSendStatus;
    }

    public String getGsoStatus() {
        return gsoStatus;
    }

    public void setGsoStatus(String gsoStatus) {
        this.gsoStatus = gsoStatus;
    }

    public String getGsoUserId() {
        return gsoUserId;
    }

    public void setGsoUserId(String gsoUserId) {
        this.gsoUserId = gsoUserId;
    }

    public String getOrderPayStatusDesc() {
        return orderPayStatusDesc;
    }

    public void setOrderPayStatusDesc(String orderPayStatusDesc) {
        this.orderPayStatusDesc = orderPayStatusDesc;
    }

    public String getOrderSendStatusDesc() {
        return orderSendStatusDesc;
    }

    public void setOrderSendStatusDesc(String orderSendStatusDesc) {
        this.orderSendStatusDesc = orderSendStatusDesc;
    }

    public String getSaleGoodsPrice() {
        return saleGoodsPrice;
    }

    public void setSaleGoodsPrice(String saleGoodsPrice) {
        this.saleGoodsPrice = saleGoodsPrice;
    }

    public String getUnifiedOrderNo() {
        return unifiedOrderNo;
    }

    public void setUnifiedOrderNo(String unifiedOrderNo) {
        this.unifiedOrderNo = unifiedOrderNo;
    }

    public String getGoodsPostage() {
        return goodsPostage;
    }

    public void setGoodsPostage(String goodsPostage) {
        this.goodsPostage = goodsPostage;
    }
}
