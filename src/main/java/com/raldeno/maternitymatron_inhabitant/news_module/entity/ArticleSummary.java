/*
 * Holds one entry of a content feed, for an article, an image set or a video: title, status and
 * counter fields as strings plus a list of cover images as MediaInfo. Which display metric
 * videoLengthStr holds depends on the content's major category, as the field comment says;
 * choosing it is up to whoever fills the object. There is no logic here, only getters and setters.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.entity;

import java.util.List;

/**
 * @Description: 优质内容摘要
 *
 *  1.文章摘要
 *  2.图片集摘要
 *  3.视频摘要
 */

public class ArticleSummary {


    /**
     * commentCount : 评论数
     * coverImageList : 封面图片列表
     * coverPositionFlag : 封面位置标识
     * coverPositionName : 封面位置名称
     * haiArticleCheckStatus : 审核状态
     * haiArticleStatus : 发布状态
     * haiArticleType : 发布类型
     * haiContent : 优质内容内容
     * haiCoverStyleId : 封面样式编号
     * haiCreateTime : 创建时间
     * haiId : 优质内容编号
     * haiIsRecommend : 是否允许推荐
     * haiIsTop : 是否置顶
     * haiLikeCount : 点赞
     * haiMark : 备注
     * haiReadCount : 初始阅读量
     * haiRealReadCount : 真实阅读量
     * haiRejectReason : 拒绝原因
     * haiStatus : 文章状态
     * haiTitle : 标题
     * haiUnLikeCount : 不喜欢
     * ownName : 发表者名称
     * ownOrgName : 发布机构名称
     * videoLength : 视频时长
     * videoLengthStr : 视频时长
     * normalImageCount : 多图视频中普通图片数量
     */

    private String commentCount;
    /**
     * The cover position flag and its name are set independently, and nothing keeps the two in
     * step.
     */
    private String coverPositionFlag;
    private String coverPositionName;
    private String haiArticleCheckStatus;
    private String haiArticleStatus;
    /**
     * The major category that decides how videoLengthStr should be read.
     */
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
     * As in ArticleDetail, the initial and real read counts are separate strings and are not
     * merged here.
     */
    private String haiReadCount;
    private String haiRealReadCount;
    private String haiRejectReason;
    private String haiStatus;
    private String haiTitle;
    private String haiUnLikeCount;

    private String ownName;
    private String ownOrgName;
    //格式：00:00
    private String videoLength;
    //格式：按照大分类
    //  文章：文字条数（字）
    //  视频：播放量（次）
    //  图集：图片数量（张）
    //  优记：浏览量（次）
    private String videoLengthStr;
    //多图视频中普通图片数量
    private String normalImageCount;

    /**
     * null until set. The getter returns the stored reference, so callers must check for null, and
     * a change to the returned list changes this summary.
     */
    private List<MediaInfo> coverImageList;

    public String getNormalImageCount() {
        return normalImageCount;
    }

    public void setNormalImageCount(String normalImageCount) {
        this.normalImageCount = normalImageCount;
    }

    public String getVideoLengthStr() {
        return videoLengthStr;
    }

    public void setVideoLengthStr(String videoLengthStr) {
        this.videoLengthStr = videoLengthStr;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getCoverPositionFlag() {
        return coverPositionFlag;
    }

    public void setCoverPositionFlag(String coverPositionFlag) {
        this.coverPositionFlag = coverPositionFlag;
    }

    public String getCoverPositionName() {
        return coverPositionName;
    }

    public void setCoverPositionName(String coverPositionName) {
        this.coverPositionName = coverPositionName;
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

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public List<MediaInfo> getCoverImageList() {
        return coverImageList;
    }

    public void setCoverImageList(List<MediaInfo> coverImageList) {
        this.coverImageList = coverImageList;
    }
}
