/*
 * Describes one media resource tied to an article. It serves as ArticleDetail's video and image
 * entries and as ArticleSummary's covers. Whether it is a cover or a video is carried by string
 * flags, not by a separate type, and every field is a string with a plain getter and setter.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.entity;

/**
 * @Description: 文件信息
 */

public class MediaInfo {

    private String harArticleId;
    private String harCreateTime;
    private String harDesc;
    private String harId;
    /**
     * harIsCover and harIsVideo are string flags, so filtering covers or videos means comparing
     * against the values the data source sends.
     */
    private String harIsCover;
    private String harIsVideo;
    private String harMark;
    /**
     * The order is a string. Sorting on it directly is lexicographic ("10" comes before "2"), so
     * parse it to a number before ordering images.
     */
    private String harOrder;
    private String harResourceStatus;
    private String harStatus;
    /**
     * The video duration is kept as raw text and never parsed here.
     */
    private String harVideoTimes;
    /**
     * The only field without the har prefix; it holds the resource address used for display.
     */
    private String url;

    public String getHarArticleId() {
        return harArticleId;
    }

    public void setHarArticleId(String harArticleId) {
        this.harArticleId = harArticleId;
    }

    public String getHarCreateTime() {
        return harCreateTime;
    }

    public void setHarCreateTime(String harCreateTime) {
        this.harCreateTime = harCreateTime;
    }

    public String getHarDesc() {
        return harDesc;
    }

    public void setHarDesc(String harDesc) {
        this.harDesc = harDesc;
    }

    public String getHarId() {
        return harId;
    }

    public void setHarId(String harId) {
        this.harId = harId;
    }

    public String getHarIsCover() {
        return harIsCover;
    }

    public void setHarIsCover(String harIsCover) {
        this.harIsCover = harIsCover;
    }

    public String getHarIsVideo() {
        return harIsVideo;
    }

    public void setHarIsVideo(String harIsVideo) {
        this.harIsVideo = harIsVideo;
    }

    public String getHarMark() {
        return harMark;
    }

    public void setHarMark(String harMark) {
        this.harMark = harMark;
    }

    public String getHarOrder() {
        return harOrder;
    }

    public void setHarOrder(String harOrder) {
        this.harOrder = harOrder;
    }

    public String getHarResourceStatus() {
        return harResourceStatus;
    }

    public void setHarResourceStatus(String harResourceStatus) {
        this.harResourceStatus = harResourceStatus;
    }

    public String getHarStatus() {
        return harStatus;
    }

    public void setHarStatus(String harStatus) {
        this.harStatus = harStatus;
    }

    public String getHarVideoTimes() {
        return harVideoTimes;
    }

    public void setHarVideoTimes(String harVideoTimes) {
        this.harVideoTimes = harVideoTimes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
