/*
 * Records one step of an order's progress as three strings: a time, a state and a content text.
 * These can be set through the full constructor or through the setters.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 订单流程状态信息的实体类
 */
public class StatusLog extends JsonHelper implements Serializable {
    private String time;
    private String state;
    private String content;

    /**
     * Declaring the three-argument constructor removes Java's implicit default one, so this empty
     * constructor keeps no-argument creation possible.
     */
    public StatusLog() {
    }

    public StatusLog(String time, String state, String content) {
        this.time = time;
        this.state = state;
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
