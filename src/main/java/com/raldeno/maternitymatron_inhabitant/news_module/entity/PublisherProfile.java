/*
 * Holds a publisher's profile card: display name, avatar, organisation, article, follower and read
 * counts, and whether the viewer follows them. Every field is a string with a plain getter and
 * setter.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.entity;

/**
 * @Description: 发布者档案
 */

public class PublisherProfile {


    /**
     * ownOrgName : 发布单位名称，
     * articleCount : 发布文章数量
     * followCount : 关注数量
     * hasFollow : 已关注
     * ownImage : 发布人头像
     * ownName : 发布人姓名
     * readCount : 阅读数量
     */

    private String articleCount;

    /**
     * The counts are strings, so callers must parse them before summing or comparing.
     */
    private String followCount;
    /**
     * A string flag; the value set it uses is fixed outside this class.
     */
    private String hasFollow;
    private String ownImage;
    private String ownName;
    private String ownOrgName;

    private String readCount;

    public String getOwnOrgName() {
        return ownOrgName;
    }

    public void setOwnOrgName(String ownOrgName) {
        this.ownOrgName = ownOrgName;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(String hasFollow) {
        this.hasFollow = hasFollow;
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


    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }
}
