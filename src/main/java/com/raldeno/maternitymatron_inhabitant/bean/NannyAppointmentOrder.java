/*
 * Holds one nanny appointment order: contact person, phone and user id, dates, amounts, order
 * states, an evaluation state, a refund application and a list of NannyAuthInfo entries. Amounts,
 * dates, states and the day count are all Strings, so comparing or adding them needs parsing
 * first. The class only stores and returns values; which state strings are valid is not decided
 * here.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class NannyAppointmentOrder extends JsonHelper implements Serializable {
	public String getNmaoNannyPrice() {
		return nmaoNannyPrice;
	}

	public void setNmaoNannyPrice(String nmaoNannyPrice) {
		this.nmaoNannyPrice = nmaoNannyPrice;
	}

	public String getNmaoAmount() {
		return nmaoAmount;
	}

	public void setNmaoAmount(String nmaoAmount) {
		this.nmaoAmount = nmaoAmount;
	}

	public String getNmaoOrderNo() {
		return nmaoOrderNo;
	}

	public void setNmaoOrderNo(String nmaoOrderNo) {
		this.nmaoOrderNo = nmaoOrderNo;
	}

	public String getNmaoOrderStatus() {
		return nmaoOrderStatus;
	}

	public void setNmaoOrderStatus(String nmaoOrderStatus) {
		this.nmaoOrderStatus = nmaoOrderStatus;
	}

	public String getNmaoOrderStatusName() {
		return nmaoOrderStatusName;
	}

	public void setNmaoOrderStatusName(String nmaoOrderStatusName) {
		this.nmaoOrderStatusName = nmaoOrderStatusName;
	}

	private String evaState; // 评价状态

	private String id;
	private String linkMan;
	private String linkPhone;
	private String linkUserId;
	/**
	 * orderState and nmaoOrderStatus are separate fields with separate setters; setting one leaves
	 * the other unchanged.
	 */
	private String orderState;
	private String orderTime;
	/**
	 * Dates stay as text in whatever format they arrive; endDate is not derived from startDate
	 * here.
	 */
	private String startDate;
	private String endDate;
	/**
	 * orderAmt is a separate field from nmaoAmount and nmaoNannyPrice, and no code here keeps them
	 * in step.
	 */
	private String orderAmt;
	/** 实际支付费用 */
	private String nmaoAmount;

	/** 实际支付订单号 */
	private String nmaoOrderNo;

	/** 订单状态 */
	private String nmaoOrderStatus;

	/** 订单状态名 */
	private String nmaoOrderStatusName;

	/** 育儿嫂实际薪酬 */
	private String nmaoNannyPrice;

	/**
	 * nmaoId is distinct from id; each has its own getter and setter.
	 */
	public String getNmaoId() {
		return nmaoId;
	}

	public void setNmaoId(String nmaoId) {
		this.nmaoId = nmaoId;
	}

	/** 育儿嫂服务编号 */
	private String nmaoId;

	private String nannyPhone;
	/**
	 * Null until setNannyAppointmentRefundApplyDTO is called; nothing here creates a default
	 * refund application.
	 */
	private RefundApplyInfo nannyAppointmentRefundApplyDTO;

	/**
	 * Returns the stored list itself, or null when none was set. Unlike the option lists in
	 * LogSubjectResult, it is not created on demand.
	 */
	public ArrayList<NannyAuthInfo> getServiceList() {
		return serviceList;
	}

	public void setServiceList(ArrayList<NannyAuthInfo> serviceList) {
		this.serviceList = serviceList;
	}

	private ArrayList<NannyAuthInfo> serviceList;

	/**
	 * Kept as a String despite its is prefix, so its accessor is getIsFillLn rather than a boolean
	 * accessor.
	 */
	private String isFillLn;
	/**
	 * A count held as text; it is not computed from startDate and endDate here.
	 */
	private String dayNumber;
	private String meetTime;

	public String getEvaState() {
		return evaState;
	}

	public void setEvaState(String evaState) {
		this.evaState = evaState;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLinkMan() {
		return linkMan;
	}

	public void setLinkMan(String linkMan) {
		this.linkMan = linkMan;
	}

	public String getLinkPhone() {
		return linkPhone;
	}

	public void setLinkPhone(String linkPhone) {
		this.linkPhone = linkPhone;
	}

	public String getLinkUserId() {
		return linkUserId;
	}

	public void setLinkUserId(String linkUserId) {
		this.linkUserId = linkUserId;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getOrderAmt() {
		return orderAmt;
	}

	public void setOrderAmt(String orderAmt) {
		this.orderAmt = orderAmt;
	}

	public String getNannyPhone() {
		return nannyPhone;
	}

	public void setNannyPhone(String nannyPhone) {
		this.nannyPhone = nannyPhone;
	}

	public RefundApplyInfo getNannyAppointmentRefundApplyDTO() {
		return nannyAppointmentRefundApplyDTO;
	}

	public void setNannyAppointmentRefundApplyDTO(RefundApplyInfo nannyAppointmentRefundApplyDTO) {
		this.nannyAppointmentRefundApplyDTO = nannyAppointmentRefundApplyDTO;
	}

	public String getIsFillLn() {
		return isFillLn;
	}

	public void setIsFillLn(String isFillLn) {
		this.isFillLn = isFillLn;
	}

	public String getDayNumber() {
		return dayNumber;
	}

	public void setDayNumber(String dayNumber) {
		this.dayNumber = dayNumber;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getMeetTime() {
		return meetTime;
	}

	public void setMeetTime(String meetTime) {
		this.meetTime = meetTime;
	}
}
