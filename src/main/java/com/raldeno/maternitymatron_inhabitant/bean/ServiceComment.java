/*
 * Holds one comment's text, rating, service dates and user fields, extending JsonHelper and
 * implementing Serializable, with accessors that pass values through unchanged.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 服务评价
 */
public class ServiceComment extends JsonHelper implements Serializable {
    private String content;
    /**
     * endServiceDate and startServiceDate are strings with no ordering or format check, so a range
     * whose end precedes its start is accepted.
     */
    private String endServiceDate;
    private String id;
    /**
     * An int defaulting to 0, so an unset rating reads as 0; no range is enforced, so setStar(7)
     * or setStar(-1) is stored as given.
     */
    private int star;
    private String startServiceDate;
    private String userId;
    /**
     * userNickName is held separately from userId and is not looked up from it.
     */
    private String userNickName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndServiceDate() {
        return endServiceDate;
    }

    public void setEndServiceDate(String endServiceDate) {
        this.endServiceDate = endServiceDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getStartServiceDate() {
        return startServiceDate;
    }

    public void setStartServiceDate(String startServiceDate) {
        this.startServiceDate = startServiceDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
