/*
 * Holds one cart entry as a Serializable bean, with most price and score values kept as text plus
 * a checked flag. Two entries count as equal when their scgId values match.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 购物车商品信息
 */
public class CartGood extends JsonHelper implements Serializable {
	
	private String scgId;
	private String scgCartId;
	private String scgSaleGoodId;
	private String goodsId;
	private String goodsName;
	private String mgiCoverImage;	//商品封面图
	private String saleMoney;
	/**
	 * Postage is a double while saleMoney and saleScore are Strings, so callers must parse those
	 * two themselves.
	 */
	private double salePostage;         //运费
	private String saleScore;   		//积分
	private String scgAddTime;
	private int scgGoodCount;
	
	  /**
     * 是否被选中
     */
    private boolean checked;
    
	@Override
	public boolean equals(Object o) {
		// Compares only scgId, so calling this on an entry whose scgId is null throws
		// NullPointerException. Objects of other types go to the superclass equals.
		if(o instanceof CartGood){
			CartGood good = (CartGood) o;
			return this.scgId.equals(good.getScgId());
		}
		return super.equals(o);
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

	public String getMgiCoverImage() {
		return mgiCoverImage;
	}

	public void setMgiCoverImage(String mgiCoverImage) {
		this.mgiCoverImage = mgiCoverImage;
	}

	public String getSaleMoney() {
		return saleMoney;
	}

	public void setSaleMoney(String saleMoney) {
		this.saleMoney = saleMoney;
	}

	public double getSalePostage() {
		return salePostage;
	}

	public void setSalePostage(double salePostage) {
		this.salePostage = salePostage;
	}

	public String getSaleScore() {
		try{
			// Overwrites the stored field on every call with the value rounded to a whole number:
			// "12.0" becomes "12" and "12.6" becomes "13". Null or non-numeric text is returned
			// unchanged, because the exception is swallowed.
			saleScore = String.format("%.0f",Double.parseDouble(saleScore));
		}catch(Exception e){

		}

		return saleScore;
	}

	public void setSaleScore(String saleScore) {
		this.saleScore = saleScore;
	}

	public String getScgAddTime() {
		return scgAddTime;
	}

	public void setScgAddTime(String scgAddTime) {
		this.scgAddTime = scgAddTime;
	}

	public String getScgCartId() {
		return scgCartId;
	}

	public void setScgCartId(String scgCartId) {
		this.scgCartId = scgCartId;
	}

	
	
	public int getScgGoodCount() {
		return scgGoodCount;
	}

	public void setScgGoodCount(int scgGoodCount) {
		this.scgGoodCount = scgGoodCount;
	}

	public String getScgId() {
		return scgId;
	}

	public void setScgId(String scgId) {
		this.scgId = scgId;
	}

	public String getScgSaleGoodId() {
		return scgSaleGoodId;
	}

	public void setScgSaleGoodId(String scgSaleGoodId) {
		this.scgSaleGoodId = scgSaleGoodId;
	}
	/**
	 * A primitive boolean, so it reads false until setChecked is called.
	 */
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	
	
}
