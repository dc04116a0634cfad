/*
 * Holds everything an article detail page shows: text, status and counter fields as strings, a
 * single MediaInfo for the video, and a list of MediaInfo for images. The getters hand back the
 * stored references, so a change a caller makes to the returned image list changes this object.
 * Nothing is defaulted: any field never set, including the video and the image list, stays null.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.entity;

import java.util.List;

/**
 * @Description: 文章 详情页信息
 */

public class ArticleDetail {


    /**
     * commentCount : 评论数
     * haiArticleCheckStatus : 审核状态
     * haiArticleStatus : 发布状态：未发布，已发布，已删除
     * haiArticleType : 发布类型（大分类）
     * haiContent : 文章内容
     * haiCoverStyleId : 文章封面样式
     * haiCreateTime : 创建时间
     * haiId : 优质内容编号
     * haiIsRecommend : 是否允许推荐
     * haiIsTop : 是否置顶
     * haiLikeCount : 发布文章点赞数
     * haiMark : 备注
     * haiReadCount : 初始阅读数量
     * haiRealReadCount : 真实阅读数量
     * haiRejectReason : 拒绝原因
     * haiStatus : 状态
     * haiTitle : 标题
     * haiUnLikeCount : 发布文章不喜欢数
     * hasFollow : 是否关注此作者，-1/未登录，0/否，1/是
     * hasCollect : 是否收藏此优质内容，-1/未登录，0/否，1/是
     * ownImage :
     * ownName : 发布人姓名
     * ownOrgName : 发布机构
     * videoInfo : 视频文件信息，
     * imageInfoList : 图片信息列表
     */

    private String commentCount;
    /**
     * The check status and the publish status are separate fields, and this class does not keep
     * them consistent with each other.
     */
    private String haiArticleCheckStatus;
    private String haiArticleStatus;
    private String haiArticleType;
    private String haiContent;
    private String haiCoverStyleId;
    private String haiCreateTime;
    private String haiId;
    private String haiIsRecommend;
    private String haiIsTop;
    private String haiLikeCount;
    private String haiMark;
    /**
     * The initial read count and the real read count are stored side by side and never combined
     * here; adding them, if a display needs it, is up to the caller.
     */
    private String haiReadCount;
    private String haiRealReadCount;
    private String haiRejectReason;
    private String haiStatus;
    private String haiTitle;
    private String haiUnLikeCount;
    /**
     * hasFollow and hasCollect are three-valued strings (-1, 0, 1). A plain true/false test would
     * lump the not-logged-in case in with another one, so compare against each value.
     */
    private String hasFollow;
    private String hasCollect;
    private String ownImage;
    private String ownName;
    private String ownOrgName;
    /**
     * followCount is not in the documented field list above; like the other counts, it is a
     * string.
     */
    private String followCount;
    /**
     * null when no video has been set; callers must check before reading its url.
     */
    private MediaInfo videoInfo;
    /**
     * null until setImageInfoList is called. Unlike DoctorApply.getImageList, the getter does not
     * create an empty list.
     */
    private List<MediaInfo> imageInfoList;
    //发布人id
    private String publisherId;

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getHaiArticleCheckStatus() {
        return haiArticleCheckStatus;
    }

    public void setHaiArticleCheckStatus(String haiArticleCheckStatus) {
        this.haiArticleCheckStatus = haiArticleCheckStatus;
    }

    public String getHaiArticleStatus() {
        return haiArticleStatus;
    }

    public void setHaiArticleStatus(String haiArticleStatus) {
        this.haiArticleStatus = haiArticleStatus;
    }

    public String getHaiArticleType() {
        return haiArticleType;
    }

    public void setHaiArticleType(String haiArticleType) {
        this.haiArticleType = haiArticleType;
    }

    public String getHaiContent() {
        return haiContent;
    }

    public void setHaiContent(String haiContent) {
        this.haiContent = haiContent;
    }

    public String getHaiCoverStyleId() {
        return haiCoverStyleId;
    }

    public void setHaiCoverStyleId(String haiCoverStyleId) {
        this.haiCoverStyleId = haiCoverStyleId;
    }

    public String getHaiCreateTime() {
        return haiCreateTime;
    }

    public void setHaiCreateTime(String haiCreateTime) {
        this.haiCreateTime = haiCreateTime;
    }

    public String getHaiId() {
        return haiId;
    }

    public void setHaiId(String haiId) {
        this.haiId = haiId;
    }

    public String getHaiIsRecommend() {
        return haiIsRecommend;
    }

    public void setHaiIsRecommend(String haiIsRecommend) {
        this.haiIsRecommend = haiIsRecommend;
    }

    public String getHaiIsTop() {
        return haiIsTop;
    }

    public void setHaiIsTop(String haiIsTop) {
        this.haiIsTop = haiIsTop;
    }

    public String getHaiLikeCount() {
        return haiLikeCount;
    }

    public void setHaiLikeCount(String haiLikeCount) {
        this.haiLikeCount = haiLikeCount;
    }

    public String getHaiMark() {
        return haiMark;
    }

    public void setHaiMark(String haiMark) {
        this.haiMark = haiMark;
    }

    public String getHaiReadCount() {
        return haiReadCount;
    }

    public void setHaiReadCount(String haiReadCount) {
        this.haiReadCount = haiReadCount;
    }

    public String getHaiRealReadCount() {
        return haiRealReadCount;
    }

    public void setHaiRealReadCount(String haiRealReadCount) {
        this.haiRealReadCount = haiRealReadCount;
    }

    public String getHaiRejectReason() {
        return haiRejectReason;
    }

    public void setHaiRejectReason(String haiRejectReason) {
        this.haiRejectReason = haiRejectReason;
    }

    public String getHaiStatus() {
        return haiStatus;
    }

    public void setHaiStatus(String haiStatus) {
        this.haiStatus = haiStatus;
    }

    public String getHaiTitle() {
        return haiTitle;
    }

    public void setHaiTitle(String haiTitle) {
        this.haiTitle = haiTitle;
    }

    public String getHaiUnLikeCount() {
        return haiUnLikeCount;
    }

    public void setHaiUnLikeCount(String haiUnLikeCount) {
        this.haiUnLikeCount = haiUnLikeCount;
    }

    public String getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(String hasFollow) {
        this.hasFollow = hasFollow;
    }

    public String getHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(String hasCollect) {
        this.hasCollect = hasCollect;
    }

    public String getOwnImage() {
        return ownImage;
    }

    public void setOwnImage(String ownImage) {
        this.ownImage = ownImage;
    }

    public String getOwnName() {
        return ownName;
    }

    public void setOwnName(String ownName) {
        this.ownName = ownName;
    }

    public String getOwnOrgName() {
        return ownOrgName;
    }

    public void setOwnOrgName(String ownOrgName) {
        this.ownOrgName = ownOrgName;
    }

    public MediaInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(MediaInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public List<MediaInfo> getImageInfoList() {
        // Returns the stored list itself or null. Adding to a non-null result modifies this
        // detail's list.
        return imageInfoList;
    }

    public void setImageInfoList(List<MediaInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }
}
