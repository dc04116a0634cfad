/*
 * Carries profile data for one person: ids, name, phone and picture fields, visit and follow data,
 * and hospital, department and academic ids alongside their names. Every field except followCount
 * is a String, so dates, flags and ids are kept as unparsed text. Each private field has one
 * getter and setter that store and return values unchanged with no checks, so an unset field reads
 * as null, or 0 for followCount.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

/**
 * 
 * 用户的屬性參數
 */
public class UserProfile {
	/**
	 * id and userId are separate fields with separate accessors, and nothing here keeps them in
	 * step.
	 */
	private String id;
	private String userId;
	private String name;
	private String state;
	private String summary;
	private String phone;
	private String headImgUrl;
	private String cardid;
	private String sex;
	/**
	 * These names start with a lower-case d followed by a capital, giving accessors getDVisitTimes
	 * and getDVisitStatus. Under JavaBeans naming those map back to properties DVisitTimes and
	 * DVisitStatus, not dVisitTimes and dVisitStatus, which matters to any code that matches
	 * properties by name.
	 */
	private String dVisitTimes;
	private String dVisitStatus;
	private String workTime;
	private String reserve1;
	/**
	 * A String kept apart from the int followCount; setting one does not change the other.
	 */
	private String followCountFormatter;
	private String lastLogin;
	private String pubdate;
	private String birthday;
	/**
	 * The di-prefixed ids are stored apart from hospitalName, departmentName and academicName, and
	 * setting an id does not fill in any name.
	 */
	private String diDepartmentId;
	private String diAcademicId;
	private String diHospitalId;
	/**
	 * Text, with accessors getIsFollow and setIsFollow rather than an is-prefixed boolean getter,
	 * so callers compare string values.
	 */
	private String isFollow;
	private String hospitalName;
	private String departmentName;
	private String academicName;
	private int followCount;
	private String diCreateTime;
	/**
	 * department and departmentName are two independent String fields with their own accessors.
	 */
	private String department;
	private String orgId;
	private String diStatus;
	private String diMark;

	public String getAcademicName() {
		return academicName;
	}

	public void setAcademicName(String academicName) {
		this.academicName = academicName;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCardid() {
		return cardid;
	}

	public void setCardid(String cardid) {
		this.cardid = cardid;
	}

	public String getDVisitStatus() {
		return dVisitStatus;
	}

	public void setDVisitStatus(String dVisitStatus) {
		this.dVisitStatus = dVisitStatus;
	}

	public String getDVisitTimes() {
		return dVisitTimes;
	}

	public void setDVisitTimes(String dVisitTimes) {
		this.dVisitTimes = dVisitTimes;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getDiAcademicId() {
		return diAcademicId;
	}

	public void setDiAcademicId(String diAcademicId) {
		this.diAcademicId = diAcademicId;
	}

	public String getDiCreateTime() {
		return diCreateTime;
	}

	public void setDiCreateTime(String diCreateTime) {
		this.diCreateTime = diCreateTime;
	}

	public String getDiDepartmentId() {
		return diDepartmentId;
	}

	public void setDiDepartmentId(String diDepartmentId) {
		this.diDepartmentId = diDepartmentId;
	}

	public String getDiHospitalId() {
		return diHospitalId;
	}

	public void setDiHospitalId(String diHospitalId) {
		this.diHospitalId = diHospitalId;
	}

	public String getDiMark() {
		return diMark;
	}

	public void setDiMark(String diMark) {
		this.diMark = diMark;
	}

	public String getDiStatus() {
		return diStatus;
	}

	public void setDiStatus(String diStatus) {
		this.diStatus = diStatus;
	}

	/**
	 * The only int field in the class, so it reads as 0, not null, when never set.
	 */
	public int getFollowCount() {
		return followCount;
	}

	public void setFollowCount(int followCount) {
		this.followCount = followCount;
	}

	public String getFollowCountFormatter() {
		return followCountFormatter;
	}

	public void setFollowCountFormatter(String followCountFormatter) {
		this.followCountFormatter = followCountFormatter;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(String isFollow) {
		this.isFollow = isFollow;
	}

	public String getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(String lastLogin) {
		this.lastLogin = lastLogin;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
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

	public String getReserve1() {
		return reserve1;
	}

	public void setReserve1(String reserve1) {
		this.reserve1 = reserve1;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getWorkTime() {
		return workTime;
	}

	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}
}
