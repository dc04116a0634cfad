/*
 * Holds one topic entry together with its author's profile fields and attached images, as private
 * fields each reached through a getter and setter pair. Every method only reads or writes its own
 * field, so nothing is checked, converted or defaulted on the way in or out. The class extends
 * JsonHelper and implements Serializable, so Java serialization writes every one of these fields,
 * the images list included.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class Topic extends JsonHelper implements Serializable{
	/**
	 * Flags such as ctiIsHot, ctiIsTop, ctiIsRecommend and ctiIsOpenShare are Strings, so test
	 * them with "1".equals(value) rather than ==, which compares references; a flag that was never
	 * set is null and fails that test.
	 */
	private String ctiContent;//string 话题内容
	private String ctiCreateTime;//string 话题创建时间
	private String ctiId;//string 话题ID
	private String ctiIsHot;//string 是否热门
	private String ctiIsOpenShare;//1允许 0 不允许
	private String ctiIsRecommend;//string 是否推荐
	private String ctiIsTop;//string 是否置顶
	/**
	 * Like and share counts are int and read 0 when never set, while ctiReadCount and dynamicCount
	 * are Strings and read null. Only the int counts can be changed directly: a like count of 4
	 * becomes 5 through setCtiLikeCount(getCtiLikeCount() + 1).
	 */
	private int ctiLikeCount;//int 话题点赞数
	private String ctiIsVote;
	private String ctiReadCount;//string 话题阅读量
	private int ctiShareCount;//int 话题转发数
	private String ctiTitle;//string 话题标题
	private String ctiUserId;//话题发布者用户ID
	private String userBzId;//话题用户班组Id
	private String userBzName;//string  班组
	private String userHeadImage;//string  用户头象
	private String userNickName;//string 用户昵称
	private String userOrgName;//string 用户工种
	private String dynamicCount;//动态数
	/**
	 * Serializing a Topic writes this list along with it, so every Image in it must itself be
	 * serializable, or writeObject throws NotSerializableException.
	 */
	private ArrayList<Image> images;
	/**
	 * Stored as an int apart from ctiLikeCount, so changing one does not update the other; a
	 * caller that toggles a like has to set both.
	 */
	private int likeThisCount;//int本条话题是否点赞  1表示点过赞 0没赞
	private String syncType;//0表示话题  1 表示消息广播
	private String ctiIsSync;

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

    public String getCtiIsHot() {
		return ctiIsHot;
	}

	public void setCtiIsHot(String ctiIsHot) {
		this.ctiIsHot = ctiIsHot;
	}
	
	public String getCtiIsOpenShare() {
		return ctiIsOpenShare;
	}

	public void setCtiIsOpenShare(String ctiIsOpenShare) {
		this.ctiIsOpenShare = ctiIsOpenShare;
	}

	public String getCtiIsRecommend() {
		return ctiIsRecommend;
	}

	public void setCtiIsRecommend(String ctiIsRecommend) {
		this.ctiIsRecommend = ctiIsRecommend;
	}

	public String getCtiIsTop() {
		return ctiIsTop;
	}

	public void setCtiIsTop(String ctiIsTop) {
		this.ctiIsTop = ctiIsTop;
	}

	public int getCtiLikeCount() {
		return ctiLikeCount;
	}

	public void setCtiLikeCount(int ctiLikeCount) {
		this.ctiLikeCount = ctiLikeCount;
	}

	public String getCtiReadCount() {
		return ctiReadCount;
	}

	public void setCtiReadCount(String ctiReadCount) {
		this.ctiReadCount = ctiReadCount;
	}

	public int getCtiShareCount() {
		return ctiShareCount;
	}

	public void setCtiShareCount(int ctiShareCount) {
		this.ctiShareCount = ctiShareCount;
	}

	public int getLikeThisCount() {
		return likeThisCount;
	}

	public void setLikeThisCount(int likeThisCount) {
		this.likeThisCount = likeThisCount;
	}

	public String getCtiTitle() {
		return ctiTitle;
	}

	public void setCtiTitle(String ctiTitle) {
		this.ctiTitle = ctiTitle;
	}

	public String getCtiUserId() {
		return ctiUserId;
	}

	public void setCtiUserId(String ctiUserId) {
		this.ctiUserId = ctiUserId;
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

	public String getDynamicCount() {
		return dynamicCount;
	}

	public void setDynamicCount(String dynamicCount) {
		this.dynamicCount = dynamicCount;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing images through the result
	 * changes this Topic; it is null until setImages is called.
	 */
	public ArrayList<Image> getImages() {
		return images;
	}

	/**
	 * Keeps the caller's list reference as given, null included, so later changes to that list
	 * show through getImages.
	 */
	public void setImages(ArrayList<Image> images) {
		this.images = images;
	}

	public String getUserBzId() {
		return userBzId;
	}

	public void setUserBzId(String userBzId) {
		this.userBzId = userBzId;
	}

	public String getCtiIsVote() {
		return ctiIsVote;
	}

	public void setCtiIsVote(String ctiIsVote) {
		this.ctiIsVote = ctiIsVote;
	}

	public String getSyncType() {
		return syncType;
	}

	public void setSyncType(String syncType) {
		this.syncType = syncType;
	}

	public String getCtiIsSync() {
		return ctiIsSync;
	}

	public void setCtiIsSync(String ctiIsSync) {
		this.ctiIsSync = ctiIsSync;
	}
}
