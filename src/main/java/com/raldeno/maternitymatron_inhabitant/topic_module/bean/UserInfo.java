/*
 * Carries one user's profile and counters as private fields: signature, nickname, head image,
 * group fields, and follow, topic, collect and dynamic counts. Each field is read and written
 * through a plain getter and setter, with no checks or conversion. The class extends JsonHelper
 * and implements Serializable, so Java serialization carries all of these fields.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class UserInfo extends JsonHelper implements Serializable{
	/**
	 * Counters are split across types. collectCount, likeMeTopicCount, meTopicCount and
	 * readMeTopicCount are Strings that read null when unset and must be parsed before arithmetic:
	 * Integer.parseInt("12") + 1 gives 13, while an empty or non-numeric string makes parseInt
	 * throw NumberFormatException.
	 */
	private String collectCount;//string 收藏数
	private String cuiAutograph;//string 用户签名
	/**
	 * Kept apart from cuiUserId, and no method here sets one from the other, so each must be
	 * filled on its own.
	 */
	private String cuiId;
	private String cuiPostStatus;//string 是否发表文章
	private String cuiUserId;//string 用户ID
	/**
	 * The int counters followMeCount, dynamicCount, followTaCount and followOtherCount read 0 when
	 * never set, so a 0 does not tell an unset value from a real zero.
	 */
	private int followMeCount;//int 粉丝数量
	private String likeMeTopicCount;//string 我赞过的话题
	private String meTopicCount;//string 我发表的话题
	private String readMeTopicCount;
	private int dynamicCount;//int 我的动态数量
	private String userBzId;//string 用户所属班组ID
	private String userBzName;//string 用户所属班组名称
	private String userHeadImage;//string 用户头象
	private String userNickName;//string 用户昵称
	private String userOrgName;//string 用户工种
	private int followTaCount;
	private int followOtherCount;//我关注的

	public String getCollectCount() {
		return collectCount;
	}

	public void setCollectCount(String collectCount) {
		this.collectCount = collectCount;
	}

	public String getCuiAutograph() {
		return cuiAutograph;
	}

	public void setCuiAutograph(String cuiAutograph) {
		this.cuiAutograph = cuiAutograph;
	}

	public String getCuiId() {
		return cuiId;
	}

	public void setCuiId(String cuiId) {
		this.cuiId = cuiId;
	}

	public String getCuiPostStatus() {
		return cuiPostStatus;
	}

	public void setCuiPostStatus(String cuiPostStatus) {
		this.cuiPostStatus = cuiPostStatus;
	}

	public String getCuiUserId() {
		return cuiUserId;
	}

	public void setCuiUserId(String cuiUserId) {
		this.cuiUserId = cuiUserId;
	}

	public int getFollowMeCount() {
		return followMeCount;
	}

	public void setFollowMeCount(int followMeCount) {
		this.followMeCount = followMeCount;
	}

	public int getFollowOtherCount() {
		return followOtherCount;
	}

	public void setFollowOtherCount(int followOtherCount) {
		this.followOtherCount = followOtherCount;
	}

	public String getLikeMeTopicCount() {
		return likeMeTopicCount;
	}

	public void setLikeMeTopicCount(String likeMeTopicCount) {
		this.likeMeTopicCount = likeMeTopicCount;
	}

	public String getMeTopicCount() {
		return meTopicCount;
	}

	public void setMeTopicCount(String meTopicCount) {
		this.meTopicCount = meTopicCount;
	}

	public String getReadMeTopicCount() {
		return readMeTopicCount;
	}

	public void setReadMeTopicCount(String readMeTopicCount) {
		this.readMeTopicCount = readMeTopicCount;
	}

	/**
	 * Returns an int, unlike the String dynamicCount in Topic, so moving a value between the two
	 * needs String.valueOf or Integer.parseInt.
	 */
	public int getDynamicCount() {
		return dynamicCount;
	}

	public void setDynamicCount(int dynamicCount) {
		this.dynamicCount = dynamicCount;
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

	public String getUserHeadImage() {
		return userHeadImage;
	}

	public void setUserHeadImage(String userHeadImage) {
		this.userHeadImage = userHeadImage;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	public String getUserOrgName() {
		return userOrgName;
	}

	public void setUserOrgName(String userOrgName) {
		this.userOrgName = userOrgName;
	}

	public int getFollowTaCount() {
		return followTaCount;
	}

	public void setFollowTaCount(int followTaCount) {
		this.followTaCount = followTaCount;
	}
}
