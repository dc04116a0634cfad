/*
 * Carries one message-centre entry as nine text fields with getters and setters and no logic of
 * its own. Every code (type, contentType, status) is a string, so callers compare it against
 * string literals such as "0" rather than numbers. Implementing Serializable lets a whole message
 * travel as an Intent or Bundle extra.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;

/**
 * One message of the user's message centre (message/list). type picks the icon and, for
 * contentType "3", the screen the message leads to; contentType "1" opens the message page,
 * "2" the link held in content; status "0" is unread; jumpParams is a JSON object with the
 * target's ids.
 */
public class Message2 implements Serializable {
    private String id;
    private String type;
    private String title;
    private String desc;
    private String content;
    private String contentType;
    private String status;
    /**
     * Kept as the text received; no parsing or formatting happens here.
     */
    private String createTime;
    /**
     * Held as unparsed JSON text and null until set; readers parse it themselves, and nothing here
     * checks that it is valid JSON.
     */
    private String jumpParams;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getJumpParams() {
        return jumpParams;
    }

    public void setJumpParams(String jumpParams) {
        this.jumpParams = jumpParams;
    }
}
