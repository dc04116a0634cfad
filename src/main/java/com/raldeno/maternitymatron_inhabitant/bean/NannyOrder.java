/*
 * Represents one order in a list of orders, carrying the worker's details, order status, amounts,
 * a list of service entries and an optional refund application record. It extends JsonHelper,
 * whose isNullString check getNannyPhone relies on; every other accessor just reads or writes its
 * field.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class NannyOrder extends JsonHelper implements Serializable{
	private String id;//订单编号
	private String evaState;//0未评价 1已评
	private String state;//订单状态
	private String orderTime;//下单时间
	private String nannyId;//家政人员编号
	/**
	 * Wages, amount and star rating are strings, so any sum or comparison needs parsing first.
	 */
	private String wages;//薪资
	private String nannyName;//家政人员
	private String amount;//	总价
	private String linkMan;//联系人
	private String linkPhone;//联系人电话
	private String nannyStar;//评分星级
	/**
	 * The nmao-prefixed fields sit beside id, state and amount with separate accessors; setting
	 * one set never fills the other.
	 */
	private String nmaoAmount;
	private String nmaoOrderNo;
	private String nmaoOrderStatus;
	private String nmaoOrderStatusName;
	private String nmaoId;

	private String nannyPhone;//家政人员电话
	/**
	 * Null until set; the getter returns the stored list, not a copy.
	 */
	private ArrayList<NannyAuthInfo> serviceList;
	
	private RefundApplyInfo nannyAppointmentRefundApplyDTO;//申请退款记录

    private String companyName;//公司
    private String coverImage;//封面图片
    private String age;//年龄
    private String experience;//经验

	private String isFillLn;//是否填写三要信息(1是 0否)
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
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	/**
	 * The accessors for amount are named getAmt and setAmt. Code that maps by accessor name sees a
	 * property called amt, while code that maps by field name sees amount.
	 */
	public String getAmt() {
		return amount;
	}
	public void setAmt(String amount) {
		this.amount = amount;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getCoverImage() {
		return coverImage;
	}
	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}
	public String getEvaState() {
		return evaState;
	}
	public void setEvaState(String evaState) {
		this.evaState = evaState;
	}
	public String getExperience() {
		return experience;
	}
	public void setExperience(String experience) {
		this.experience = experience;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getLinkPhone() {
		return linkPhone;
	}
	public void setLinkPhone(String linkPhone) {
		this.linkPhone = linkPhone;
	}
	public String getLinkMan() {
		return linkMan;
	}
	public void setLinkMan(String linkMan) {
		this.linkMan = linkMan;
	}
	public String getNannyId() {
		return nannyId;
	}
	public void setNannyId(String nannyId) {
		this.nannyId = nannyId;
	}
	public String getNannyName() {
		return nannyName;
	}
	public void setNannyName(String nannyName) {
		this.nannyName = nannyName;
	}
	public String getNannyStar() {
		return nannyStar;
	}
	public void setNannyStar(String nannyStar) {
		this.nannyStar = nannyStar;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getWages() {
		return wages;
	}
	public void setWages(String wages) {
		this.wages = wages;
	}
	/**
	 * When isNullString flags the stored phone, the getter replaces it with an empty string and
	 * saves that back. The field itself changes on the first read, and a value it flags is never
	 * returned.
	 */
	public String getNannyPhone() {
		if(isNullString(nannyPhone))
			nannyPhone = "";
		return nannyPhone;
	}
	public void setNannyPhone(String nannyPhone) {
		this.nannyPhone = nannyPhone;
	}
	/**
	 * Returned as stored, so it is null when no refund record was set. OrderDetail's matching
	 * getter instead creates an empty record.
	 */
	public RefundApplyInfo getNannyAppointmentRefundApplyDTO() {
		return nannyAppointmentRefundApplyDTO;
	}
	public void setNannyAppointmentRefundApplyDTO(RefundApplyInfo nannyAppointmentRefundApplyDTO) {
		this.nannyAppointmentRefundApplyDTO = nannyAppointmentRefundApplyDTO;
	}

	public ArrayList<NannyAuthInfo> getServiceList() {
		return serviceList;
	}

	public void setServiceList(ArrayList<NannyAuthInfo> serviceList) {
		this.serviceList = serviceList;
	}

	public String getNmaoId() {
		return nmaoId;
	}

	public void setNmaoId(String nmaoId) {
		this.nmaoId = nmaoId;
	}

	public String getIsFillLn() {
		return isFillLn;
	}
	public void setIsFillLn(String isFillLn) {
		this.isFillLn = isFillLn;
	}
}
