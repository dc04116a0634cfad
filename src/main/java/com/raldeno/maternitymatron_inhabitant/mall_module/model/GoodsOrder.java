/*
 * Holds one mall order as a Serializable bean. It carries a nested delivery address and logistics
 * object, region text, goods details, order numbers, status codes with their descriptions, and
 * money, freight and score totals. Values are plain fields behind paired accessors, and
 * getGsoSaleScoreUnit is the only getter that changes a value as it reads it.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.model;

import com.raldeno.maternitymatron_inhabitant.bean.ReceiptAddress;
import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 商城订单详情实体
 */
public class GoodsOrder extends JsonHelper implements Serializable {
    /**
     * A nested address object, held apart from the provinceDesc, cityDesc and areaDesc text
     * fields; none is derived from the others here.
     */
    private ReceiptAddress addressInfo;
    private String areaDesc;
    private String cityDesc;
    /**
     * Nested logistics object, null until set.
     */
    private GoodsOrderLogistics expressInfo;
    private String goodsCoverImage;
    private String goodsGroupFlag;
    private String goodsId;
    private String goodsName;
    private String goodsSaleStatus;
    /**
     * The buy count is text, so any arithmetic on it needs parsing first.
     */
    private String gsoBuyCount;
    private String gsoCreateTime;
    private String gsoGoodFreight;
    private String gsoId;
    private String gsoIsCombination;
    private String gsoMark;
    /**
     * The money total and order freight are doubles, while gsoGoodFreight, saleGoodsPrice and
     * goodsPostage are Strings, so sums across them need a parse step. Unset doubles read as 0.
     */
    private double gsoMoneyTotal;
    private double gsoOrderFreight;
    /**
     * gsoOrderNo and unifiedOrderNo are stored independently; nothing in this class ties one to
     * the other.
     */
    private String gsoOrderNo;
    /**
     * Kept as plain text; no link to another GoodsOrder object is resolved here.
     */
    private String gsoParentOrderId;
    /**
     * Status codes are raw Strings. orderPayStatusDesc and orderSendStatusDesc carry display text
     * separately and are not computed from these codes here.
     */
    private String gsoPayStatus;    //支付状态
    private String gsoRefuseReason;
    private String gsoSaleGoodId;
    /**
     * Per-unit money and score are text, unlike the numeric totals gsoMoneyTotal and
     * gsoScoreTotal.
     */
    private String gsoSaleMoneyUnit;
    private String gsoSaleScoreUnit;
    /**
     * An int, so score totals held here are whole numbers and read as 0 when unset.
     */
    private int gsoScoreTotal;
    private String gsoSendStatus;
    private String gsoStatus;
    private String gsoUserId;
    private String orderPayStatusDesc; //支付状态描述
    private String orderSendStatusDesc;   //发货状态描述
    private String provinceDesc;
    private String saleGoodsPrice;
    private String gsoRefereeCode; //推荐码
    private String unifiedOrderNo;  //统一订单号
    private String goodsPostage;        //商品邮费
    
    

	public ReceiptAddress getAddressInfo() {
		return addressInfo;
	}

	public void setAddressInfo(ReceiptAddress addressInfo) {
		this.addressInfo = addressInfo;
	}

	public String getAreaDesc() {
		return areaDesc;
	}

	public void setAreaDesc(String areaDesc) {
		this.areaDesc = areaDesc;
	}

	public String getCityDesc() {
		return cityDesc;
	}

	public void setCityDesc(String cityDesc) {
		this.cityDesc = cityDesc;
	}

	public GoodsOrderLogistics getExpressInfo() {
		return expressInfo;
	}

	public void setExpressInfo(GoodsOrderLogistics expressInfo) {
		this.expressInfo = expressInfo;
	}

	public String getGoodsCoverImage() {
		return goodsCoverImage;
	}

	public void setGoodsCoverImage(String goodsCoverImage) {
		this.goodsCoverImage = goodsCoverImage;
	}

	public String getGoodsGroupFlag() {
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

	public String getGoodsSaleStatus() {
		return goodsSaleStatus;
	}

	public void setGoodsSaleStatus(String goodsSaleStatus) {
		this.goodsSaleStatus = goodsSaleStatus;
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

	public double getGsoMoneyTotal() {
		return gsoMoneyTotal;
	}

	public void setGsoMoneyTotal(double gsoMoneyTotal) {
		this.gsoMoneyTotal = gsoMoneyTotal;
	}

	public double getGsoOrderFreight() {
		return gsoOrderFreight;
	}

	public void setGsoOrderFreight(double gsoOrderFreight) {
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

	/**
	 * Rounds in place as it reads: the field is overwritten with a whole-number string on each
	 * call, so "30.0" becomes "30". Null or non-numeric text is left unchanged.
	 */
	public String getGsoSaleScoreUnit() {
		try{
			gsoSaleScoreUnit = String.format("%.0f",Double.parseDouble(gsoSaleScoreUnit));
		}catch(Exception e){}
		return gsoSaleScoreUnit;
	}

	public void setGsoSaleScoreUnit(String gsoSaleScoreUnit) {
		this.gsoSaleScoreUnit = gsoSaleScoreUnit;
	}

	public int getGsoScoreTotal() {
		return gsoScoreTotal;
	}

	public void setGsoScoreTotal(int gsoScoreTotal) {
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

	public String getProvinceDesc() {
		return provinceDesc;
	}

	public void setProvinceDesc(String provinceDesc) {
		this.provinceDesc = provinceDesc;
	}

	public String getSaleGoodsPrice() {
		return saleGoodsPrice;
	}

	public void setSaleGoodsPrice(String saleGoodsPrice) {
		this.saleGoodsPrice = saleGoodsPrice;
	}

	
	public String getGsoRefereeCode() {
		return gsoRefereeCode;
	}

	public void setGsoRefereeCode(String gsoRefereeCode) {
		this.gsoRefereeCode = gsoRefereeCode;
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
