/*
 * Holds one purchase order record with fields prefixed qo, all strings with plain accessors and no
 * checks. Buy count, unit price and money are stored separately, so this class never checks that
 * money equals count times price; a caller reading "2" and "5" gets no computed "10" here. Order
 * status and status are two distinct fields set independently.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

/**
 * 提问购买订单
 */
public class QuestionOrder {

	private String qoAwayId;
	private String qoBuyCount;
	private String qoCreateTime;
	private String qoId;
	private String qoMoney;
	/**
	 * The order number and qoId are separate strings, both null until set.
	 */
	private String qoOrderNo;
	private String qoOrderStatus;
	private String qoStatus;
	/**
	 * The target id and the away id are separate identifiers stored as given; nothing here links
	 * them.
	 */
	private String qoTargetId;
	private String qoUnitPrice;
	private String qoUserId;

	public String getQoAwayId() {
		return qoAwayId;
	}

	public void setQoAwayId(String qoAwayId) {
		this.qoAwayId = qoAwayId;
	}

	public String getQoBuyCount() {
		return qoBuyCount;
	}

	public void setQoBuyCount(String qoBuyCount) {
		this.qoBuyCount = qoBuyCount;
	}

	public String getQoCreateTime() {
		return qoCreateTime;
	}

	public void setQoCreateTime(String qoCreateTime) {
		this.qoCreateTime = qoCreateTime;
	}

	public String getQoId() {
		return qoId;
	}

	public void setQoId(String qoId) {
		this.qoId = qoId;
	}

	public String getQoMoney() {
		return qoMoney;
	}

	public void setQoMoney(String qoMoney) {
		this.qoMoney = qoMoney;
	}

	public String getQoOrderNo() {
		return qoOrderNo;
	}

	public void setQoOrderNo(String qoOrderNo) {
		this.qoOrderNo = qoOrderNo;
	}

	public String getQoOrderStatus() {
		return qoOrderStatus;
	}

	public void setQoOrderStatus(String qoOrderStatus) {
		this.qoOrderStatus = qoOrderStatus;
	}

	public String getQoStatus() {
		return qoStatus;
	}

	public void setQoStatus(String qoStatus) {
		this.qoStatus = qoStatus;
	}

	public String getQoTargetId() {
		return qoTargetId;
	}

	public void setQoTargetId(String qoTargetId) {
		this.qoTargetId = qoTargetId;
	}

	public String getQoUnitPrice() {
		return qoUnitPrice;
	}

	public void setQoUnitPrice(String qoUnitPrice) {
		this.qoUnitPrice = qoUnitPrice;
	}

	public String getQoUserId() {
		return qoUserId;
	}

	public void setQoUserId(String qoUserId) {
		this.qoUserId = qoUserId;
	}

}
