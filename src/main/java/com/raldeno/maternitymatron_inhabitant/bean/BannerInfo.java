/*
 * Holds one banner entry as spi-prefixed properties with plain getters and setters. Unlike
 * ApplyDetail, it neither extends JsonHelper nor implements Serializable.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class BannerInfo {
	private String spiCreateTime;
	private String spiDesc;
	
	private String spiIcon;
	private String spiId;
	/**
	 * Kept as a raw string; nothing here checks that it is a well-formed address.
	 */
	private String spiJumpUrl;
	private String spiName;
	/**
	 * The only int field: it is 0 when never set, so an unset banner has the same order as one
	 * explicitly given 0.
	 */
	private int spiOrder;
	private String spiStatus;

	public String getSpiCreateTime() {
		return spiCreateTime;
	}

	public void setSpiCreateTime(String spiCreateTime) {
		this.spiCreateTime = spiCreateTime;
	}

	public String getSpiDesc() {
		return spiDesc;
	}

	public void setSpiDesc(String spiDesc) {
		this.spiDesc = spiDesc;
	}

	public String getSpiIcon() {
		return spiIcon;
	}

	public void setSpiIcon(String spiIcon) {
		this.spiIcon = spiIcon;
	}

	public String getSpiId() {
		return spiId;
	}

	public void setSpiId(String spiId) {
		this.spiId = spiId;
	}

	public String getSpiJumpUrl() {
		return spiJumpUrl;
	}

	public void setSpiJumpUrl(String spiJumpUrl) {
		this.spiJumpUrl = spiJumpUrl;
	}

	public String getSpiName() {
		return spiName;
	}

	public void setSpiName(String spiName) {
		this.spiName = spiName;
	}

	public int getSpiOrder() {
		return spiOrder;
	}

	public void setSpiOrder(int spiOrder) {
		this.spiOrder = spiOrder;
	}

	public String getSpiStatus() {
		return spiStatus;
	}

	public void setSpiStatus(String spiStatus) {
		this.spiStatus = spiStatus;
	}
}
