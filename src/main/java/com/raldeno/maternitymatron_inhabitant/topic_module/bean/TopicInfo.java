/*
 * Holds the fields of a single topic: its content, its author's profile, share, collect and
 * vote-end flags, and its image list. Each private field has one getter and one setter that read
 * or write it directly, with no checks. The class extends JsonHelper and implements Serializable,
 * so Java serialization writes all these fields, the image list included.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicInfo extends JsonHelper implements Serializable{
	private String ctiContent;//string 话题内容
	private String ctiCreateTime;//string 话题创建时间
	private String ctiId;//string 话题ID
	/**
	 * ctiIsOpenShare, hasCollect and hasVoteEnd keep their 0/1 values as Strings, so compare them
	 * with "1".equals(...); a flag that was never set is null and is false under that test.
	 */
	private String ctiIsOpenShare;//string 是否打开转发(1可以转发 0不能转发)
	private String ctiStatus;
	private String ctiTitle;//string 话题标题
	private String ctiTopicStatus;
	private String ctiUserId;//string 用户ID
	private String userBzId;//string 用户班组ID
	private String userBzName;//string 用户班组名称
	private String userOrgName;//string 用户工种
	private String userHeadImage;//string 用户头象
	private String userName;//string 用户姓名
	private String hasCollect;//string 是否收藏(0未收藏 1收藏)
	private String hasVoteEnd;//投票是否结束(0未结束  1结束)
	/**
	 * Written along with the bean when it is serialized, so each Image in it must be serializable;
	 * the field is null until setImageList runs.
	 */
	private ArrayList<Image> imageList;

	public String getCtiContent() {
		return ctiContent;
	}

	public void setCtiContent(String ctiContent) {
		this.ctiContent = ctiContent;
	}

	public String getCtiCreateTime() {
		return ctiCreateTime;
	}

	public void setCtiCreateTime(String ctiCreateTime) {
		this.ctiCreateTime = ctiCreateTime;
	}

	public String getCtiId() {
		return ctiId;
	}

	public void setCtiId(String ctiId) {
		this.ctiId = ctiId;
	}

	public String getCtiStatus() {
		return ctiStatus;
	}

	public void setCtiStatus(String ctiStatus) {
		this.ctiStatus = ctiStatus;
	}

	public String getCtiTitle() {
		return ctiTitle;
	}

	public void setCtiTitle(String ctiTitle) {
		this.ctiTitle = ctiTitle;
	}

	public String getCtiTopicStatus() {
		return ctiTopicStatus;
	}

	public void setCtiTopicStatus(String ctiTopicStatus) {
		this.ctiTopicStatus = ctiTopicStatus;
	}

	public String getCtiUserId() {
		return ctiUserId;
	}

	public void setCtiUserId(String ctiUserId) {
		this.ctiUserId = ctiUserId;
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

	public String getUserOrgName() {
		return userOrgName;
	}

	public void setUserOrgName(String userOrgName) {
		this.userOrgName = userOrgName;
	}

	public String getUserHeadImage() {
		return userHeadImage;
	}

	public void setUserHeadImage(String userHeadImage) {
		this.userHeadImage = userHeadImage;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getHasCollect() {
		return hasCollect;
	}

	public void setHasCollect(String hasCollect) {
		this.hasCollect = hasCollect;
	}

	/**
	 * Hands back the stored list, not a copy, so edits made through it change this object.
	 */
	public ArrayList<Image> getImageList() {
		return imageList;
	}

	public void setImageList(ArrayList<Image> imageList) {
		this.imageList = imageList;
	}

	public String getCtiIsOpenShare() {
		return ctiIsOpenShare;
	}

	public void setCtiIsOpenShare(String ctiIsOpenShare) {
		this.ctiIsOpenShare = ctiIsOpenShare;
	}

	public String getHasVoteEnd() {
		return hasVoteEnd;
	}

	public void setHasVoteEnd(String hasVoteEnd) {
		this.hasVoteEnd = hasVoteEnd;
	}
}
