/*
 * Carries one comment on an article, together with the commenter's display name and avatar and the
 * current viewer's like state. Every field is a string, read and written through plain getters and
 * setters with no conversion or checks.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.entity;

/**
 * @Description: 文章---评论
 */

public class ArticleComment {

    /**
     * hacArticleId : 文章评论 文章编号
     * hacContent : 文章评论 评论内容
     * hacCreateTime : 文章评论 创建日期
     * hacId : 文章评论 编号
     * hacIsHot : 文章评论 是否热评
     * hacIsTop : 文章评论 是否置顶
     * hacLikeCount : 文章评论 喜欢数量
     * hacStatus : 文章评论 状态
     * hacUnLikeCount : 文章评论 不喜欢数量
     * hacUserId : 文章评论 评论人
     * hasLike : 是否点赞,是-点亮,0/否-不亮
     * userHeadImage : 用户头像
     * userName : 用户姓名
     */

    private String hacArticleId;
    private String hacContent;
    private String hacCreateTime;
    private String hacId;
    /**
     * The hot and top flags are strings, not booleans, so callers must compare them against the
     * values the data source uses.
     */
    private String hacIsHot;
    private String hacIsTop;
    /**
     * The like and unlike counts are strings. Callers must parse them before doing arithmetic, and
     * a null or non-numeric value is not caught here.
     */
    private String hacLikeCount;
    private String hacStatus;
    private String hacUnLikeCount;
    private String hacUserId;
    /**
     * A string flag rather than a boolean, so one check must cover each of the documented forms.
     */
    private String hasLike;
    private String userHeadImage;
    private String userName;

    public String getHacArticleId() {
        return hacArticleId;
    }

    public void setHacArticleId(String hacArticleId) {
        this.hacArticleId = hacArticleId;
    }

    public String getHacContent() {
        return hacContent;
    }

    public void setHacContent(String hacContent) {
        this.hacContent = hacContent;
    }

    public String getHacCreateTime() {
        return hacCreateTime;
    }

    public void setHacCreateTime(String hacCreateTime) {
        this.hacCreateTime = hacCreateTime;
    }

    public String getHacId() {
        return hacId;
    }

    public void setHacId(String hacId) {
        this.hacId = hacId;
    }

    public String getHacIsHot() {
        return hacIsHot;
    }

    public void setHacIsHot(String hacIsHot) {
        this.hacIsHot = hacIsHot;
    }

    public String getHacIsTop() {
        return hacIsTop;
    }

    public void setHacIsTop(String hacIsTop) {
        this.hacIsTop = hacIsTop;
    }

    public String getHacLikeCount() {
        return hacLikeCount;
    }

    public void setHacLikeCount(String hacLikeCount) {
        this.hacLikeCount = hacLikeCount;
    }

    public String getHacStatus() {
        return hacStatus;
    }

    public void setHacStatus(String hacStatus) {
        this.hacStatus = hacStatus;
    }

    public String getHacUnLikeCount() {
        return hacUnLikeCount;
    }

    public void setHacUnLikeCount(String hacUnLikeCount) {
        this.hacUnLikeCount = hacUnLikeCount;
    }

    public String getHacUserId() {
        return hacUserId;
    }

    public void setHacUserId(String hacUserId) {
        this.hacUserId = hacUserId;
    }

    public String getHasLike() {
        return hasLike;
    }

    public void setHasLike(String hasLike) {
        this.hasLike = hasLike;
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
}
