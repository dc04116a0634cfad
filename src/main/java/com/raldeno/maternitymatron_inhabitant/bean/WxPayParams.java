package com.raldeno.maternitymatron_inhabitant.bean;

public class WxPayParams {
	/**
	 * appid 应用ID 是 String(32) 微信开放平台审核通过的应用APPID 商户需要调起微信支付的应用的ID
	 * partnerid 商户号ID 是 String(32) 微信支付分配的商户号
	 * prepayid 预支付交易会话ID 是 String(32) 微信返回的支付交易会话ID
	 * sign 签名 是 String(32) 商家根据财付通文档填写的数据和签名
	 * timestamp 时间戳 是 String(32) 时间戳
	 * noncestr 随机字符串 是 String(32) 随机串
	 */

	private String appid;
	/**
	 * sign covers the other parameters, so none of these values may be trimmed, reformatted or
	 * converted after receipt, or the signature no longer matches.
	 */
	private String partnerid;
	private String prepayid;
	private String sign;
	/**
	 * Kept as a String so the exact signed text is passed on unchanged.
	 */
	private String timestamp;
	private String noncestr;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

}
