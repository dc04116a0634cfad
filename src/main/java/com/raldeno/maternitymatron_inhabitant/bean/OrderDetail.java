/*
 * Carries the full detail of one order: dates, evaluation, worker and user names, service place,
 * prices and status, a list of service entries and a refund application record. Most accessors
 * only read or write a field, but two getters fill in defaults and store them. getDemand swaps a
 * value that isNullString flags for the placeholder text 暂无, and getNannyAppointmentRefundApplyDTO
 * creates an empty RefundApplyInfo when none was set. Because both write back, reading either one
 * changes the object's state.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.List;

//订单详情
public class OrderDetail extends JsonHelper implements Serializable{
	private String id;//编号
	private String demand;//特殊要求
	private String endDate;//结束时间
	private String evaContent;//评价内容
	/**
	 * The only int field. An unset rating reads 0 rather than null, so callers cannot tell an
	 * unrated order from a zero-star one by this field alone.
	 */
	private int evaStar;//评价星级
	private String evaState;//是否已评价	0未评价	1已评价
	private String evaTime;//评价时间
	private String mettingDate;//约见时间
	private String nannyId;//家政人员编号
	private String nannyName;//家政人员
	/**
	 * Reject reason and meeting date are plain strings returned as stored; unlike demand, no
	 * placeholder is substituted when they are empty.
	 */
	private String noReason;//拒绝原因
	private String phone;//用户手机号
	private String serviceAddress;//服务地址
	private String startDate;//开始时间
	private String state;//订单状态
	private String topPrompt;//订单距离结束/开始时间
	private String userId;//用户
	private String userNick;//用户昵称
	private String userRealName;//用户真实姓名
	private String serviceTime;//择时
	private String linkmanId;//联系人id
	private String linkman;//联系人
	private String serPlace;//服务地点

	private String nmaoAmount;
	private String nmaoOrderNo;
	private String nmaoOrderStatus;
	private String nmaoOrderStatusName;
	/**
	 * The worker price and management price are strings held next to nmaoAmount, and nothing here
	 * checks that they add up to it.
	 */
	private String nmaoNannyPrice;
	private String nmaoManagePrice;

	/**
	 * Declared as List rather than ArrayList, so any List implementation can be set. The getter
	 * returns it uncopied, and it is null until set.
	 */
	private List<NannyAuthInfo> serviceList;
	private RefundApplyInfo nannyAppointmentRefundApplyDTO;//申请退款记录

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

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Example: if demand was never set and isNullString flags it, the first call stores 暂无 in the
	 * field and returns it. Every later call then returns 暂无 until setDemand replaces it.
	 */
	public String getDemand() {
		if(isNullString(demand))
			demand = "暂无";
		return demand;
	}
	public void setDemand(String demand) {
		this.demand = demand;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getEvaContent() {
		return evaContent;
	}
	public void setEvaContent(String evaContent) {
		this.evaContent = evaContent;
	}
	public int getEvaStar() {
		return evaStar;
	}
	public void setEvaStar(int evaStar) {
		this.evaStar = evaStar;
	}
	public String getEvaState() {
		return evaState;
	}
	public void setEvaState(String evaState) {
		this.evaState = evaState;
	}
	public String getEvaTime() {
		return evaTime;
	}
	public void setEvaTime(String evaTime) {
		this.evaTime = evaTime;
	}
	public String getMettingDate() {
		return mettingDate;
	}
	public void setMettingDate(String mettingDate) {
		this.mettingDate = mettingDate;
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
	public String getNoReason() {
		return noReason;
	}
	public void setNoReason(String noReason) {
		this.noReason = noReason;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getServiceAddress() {
		return serviceAddress;
	}
	public void setServiceAddress(String serviceAddress) {
		this.serviceAddress = serviceAddress;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getTopPrompt() {
		return topPrompt;
	}
	public void setTopPrompt(String topPrompt) {
		this.topPrompt = topPrompt;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserRealName() {
		return userRealName;
	}
	public void setUserRealName(String userRealName) {
		this.userRealName = userRealName;
	}

	public List<NannyAuthInfo> getServiceList() {
		return serviceList;
	}

	public void setServiceList(List<NannyAuthInfo> serviceList) {
		this.serviceList = serviceList;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public String getUserNick() {
		return userNick;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	public String getLinkmanId() {
		return linkmanId;
	}

	public void setLinkmanId(String linkmanId) {
		this.linkmanId = linkmanId;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getSerPlace() {
		return serPlace;
	}

	public void setSerPlace(String serPlace) {
		this.serPlace = serPlace;
	}

	public String getNmaoManagePrice() {
		return nmaoManagePrice;
	}

	public void setNmaoManagePrice(String nmaoManagePrice) {
		this.nmaoManagePrice = nmaoManagePrice;
	}

	public String getNmaoNannyPrice() {
		return nmaoNannyPrice;
	}

	public void setNmaoNannyPrice(String nmaoNannyPrice) {
		this.nmaoNannyPrice = nmaoNannyPrice;
	}

	/**
	 * Creates the record lazily, so this never returns null. Because the new object is kept in the
	 * field, changes the caller makes to it stay on this order. A later setter call with null
	 * brings the lazy creation back.
	 */
	public RefundApplyInfo getNannyAppointmentRefundApplyDTO() {
		if(nannyAppointmentRefundApplyDTO == null) {
			nannyAppointmentRefundApplyDTO = new RefundApplyInfo();
		}
		return nannyAppointmentRefundApplyDTO;
	}

	public void setNannyAppointmentRefundApplyDTO(RefundApplyInfo nannyAppointmentRefundApplyDTO) {
		this.nannyAppointmentRefundApplyDTO = nannyAppointmentRefundApplyDTO;
	}
}
