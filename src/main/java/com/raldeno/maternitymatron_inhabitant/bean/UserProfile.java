/*
 * Holds a user's profile, implements Serializable, and exposes mostly string properties with plain
 * getters and setters plus one boolean attendance flag. The no-argument constructor leaves every
 * field at its default. The twelve-argument constructor fills the basic identity fields and leaves
 * the rest unset, such as the password, login ids, region codes and inoculation data. Two of the
 * u-prefixed fields each have two getter and setter pairs that differ only in the case of the
 * letter after get or set, and both pairs act on the same field.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;

public class UserProfile implements Serializable {
	private String id;// 用户ID
	private String userName;// 用户账号
	private String nickName;// 用户昵称
	private String phone;// 用户电话
	private String pubdate;// 发布时间
	private String state;// 状态
	private String bz;// 备注
	private String lastLogin;// 上次登录时间
	private String sex;// 性别
	private String birthday;// 用户生日
	private String password;// 密码
	private String openid;// 微信登录用户id
	private String qqOpenid;// qq登录用户id
	private String appLogin;// 是否app登录
	/**
	 * Only the lowercase-u accessor pair exists for this field, unlike uChildbirthDate and
	 * uHeadImage.
	 */
	private String uPregnancyStatus;// 孕检状态
	private String uChildbirthDate;// 预产期
	private String uHeadImage;// 头像

	/**
	 * The area name and the three region codes are set independently; nothing here derives the
	 * name from the codes or checks that they match.
	 */
	private String areaName;
	private String uiProvinceCode;
	private String uiCityCode;
	private String uiAreaCode;

	/**
	 * Set by the twelve-argument constructor, unlike userBzName and userBzStatus, which only their
	 * setters fill.
	 */
	private String userBzId;
	private String userBzName;// 渠道名称
	/**
	 * A count held as a string, so adding a day requires parsing by the caller.
	 */
	private String uiAttendanceDays;// 坚持天数

	/**
	 * A primitive boolean, so it is false until set; its getter uses the is prefix.
	 */
	private boolean toDayAttendance;// 今日是否已签到

	/**
	 * The inoculation id and flag are separate strings; setting one does not change the other.
	 */
	private String inoculationId;// 宝宝接种编号
	private String inoculationFlag;// 是否预约宝宝免疫接种
	private String userBzStatus;// 渠道状态

	public String getInoculationId() {
		return inoculationId;
	}

	public void setInoculationId(String inoculationId) {
		this.inoculationId = inoculationId;
	}

	public String getInoculationFlag() {
		return inoculationFlag;
	}

	public void setInoculationFlag(String inoculationFlag) {
		this.inoculationFlag = inoculationFlag;
	}

	public String getUserBzStatus() {
		return userBzStatus;
	}

	public void setUserBzStatus(String userBzStatus) {
		this.userBzStatus = userBzStatus;
	}

	/**
	 * Leaves all fields null or false; callers fill them through setters.
	 */
	public UserProfile() {
		super();
	}

	/**
	 * Copies the twelve arguments into the fields of the same names with no null or format checks;
	 * fields absent from the list stay null or false.
	 */
	public UserProfile(String id, String userName, String nickName,
			String phone, String pubdate, String state, String bz,
			String lastLogin, String sex, String birthday, String uHeadImage,
			String userBzId) {
		super();
		this.id = id;
		this.userName = userName;
		this.nickName = nickName;
		this.phone = phone;
		this.pubdate = pubdate;
		this.state = state;
		this.bz = bz;
		this.lastLogin = lastLogin;
		this.sex = sex;
		this.birthday = birthday;
		this.uHeadImage = uHeadImage;
		this.userBzId = userBzId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPubdate() {
		return pubdate;
	}

	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public String getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(String lastLogin) {
		this.lastLogin = lastLogin;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getQqOpenid() {
		return qqOpenid;
	}

	public void setQqOpenid(String qqOpenid) {
		this.qqOpenid = qqOpenid;
	}

	public String getAppLogin() {
		return appLogin;
	}

	public void setAppLogin(String appLogin) {
		this.appLogin = appLogin;
	}

	/**
	 * Same field as getuChildbirthDate; a value set through either setter is read by both getters.
	 */
	public String getUChildbirthDate() {
		return uChildbirthDate;
	}

	public void setUChildbirthDate(String uChildbirthDate) {
		this.uChildbirthDate = uChildbirthDate;
	}

	/**
	 * Reads the same field as getuHeadImage and the constructor's uHeadImage argument.
	 */
	public String getUHeadImage() {
		return uHeadImage;
	}

	public void setUHeadImage(String uHeadImage) {
		this.uHeadImage = uHeadImage;
	}

	public String getuPregnancyStatus() {
		return uPregnancyStatus;
	}

	public void setuPregnancyStatus(String uPregnancyStatus) {
		this.uPregnancyStatus = uPregnancyStatus;
	}

	/**
	 * Second accessor for uChildbirthDate; it returns exactly what getUChildbirthDate returns.
	 */
	public String getuChildbirthDate() {
		return uChildbirthDate;
	}

	public void setuChildbirthDate(String uChildbirthDate) {
		this.uChildbirthDate = uChildbirthDate;
	}

	public String getuHeadImage() {
		return uHeadImage;
	}

	public void setuHeadImage(String uHeadImage) {
		this.uHeadImage = uHeadImage;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getUiProvinceCode() {
		return uiProvinceCode;
	}

	public void setUiProvinceCode(String uiProvinceCode) {
		this.uiProvinceCode = uiProvinceCode;
	}

	public String getUiCityCode() {
		return uiCityCode;
	}

	public void setUiCityCode(String uiCityCode) {
		this.uiCityCode = uiCityCode;
	}

	public String getUiAreaCode() {
		return uiAreaCode;
	}

	public void setUiAreaCode(String uiAreaCode) {
		this.uiAreaCode = uiAreaCode;
	}

	public String getUserBzId() {
		return userBzId;
	}

	public void setUserBzId(String userBzId) {
		this.userBzId = userBzId;
	}

	public String getUserBzName() {
		return userBzName;
	}

	public void setUserBzName(String userBzName) {
		this.userBzName = userBzName;
	}

	public String getUiAttendanceDays() {
		return uiAttendanceDays;
	}

	public void setUiAttendanceDays(String uiAttendanceDays) {
		this.uiAttendanceDays = uiAttendanceDays;
	}

	public boolean isToDayAttendance() {
		return toDayAttendance;
	}

	public void setToDayAttendance(boolean toDayAttendance) {
		this.toDayAttendance = toDayAttendance;
	}
}
