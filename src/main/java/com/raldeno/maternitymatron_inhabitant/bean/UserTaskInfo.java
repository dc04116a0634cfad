/*
 * Describes one user task: two maximum values, id, jump flag, mark, name, two status strings and a
 * list of tips. Every accessor uses the "Uti" prefix except getTips and setTips.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.util.List;

/**
 * 用户任务信息的实体类
 */
public class UserTaskInfo {
    /**
     * allMax and dayMax are strings, so a caller comparing counts against them must parse them
     * first and handle null or non-numeric values.
     */
    private String allMax;
    private String dayMax;
    private String id;
    private String jumpFlag;
    private String mark;
    private String name;
    private String status;
    private String taskStatus;
    private List<String> tips;

    public String getUtiAllMax() {
        return allMax;
    }

    public void setUtiAllMax(String allMax) {
        this.allMax = allMax;
    }

    public String getUtiDayMax() {
        return dayMax;
    }

    public void setUtiDayMax(String dayMax) {
        this.dayMax = dayMax;
    }

    public String getUtiId() {
        return id;
    }

    public void setUtiId(String id) {
        this.id = id;
    }

    public String getUtiJumpFlag() {
        return jumpFlag;
    }

    public void setUtiJumpFlag(String jumpFlag) {
        this.jumpFlag = jumpFlag;
    }

    public String getUtiMark() {
        return mark;
    }

    public void setUtiMark(String mark) {
        this.mark = mark;
    }

    public String getUtiName() {
        return name;
    }

    public void setUtiName(String name) {
        this.name = name;
    }

    public String getUtiStatus() {
        return status;
    }

    public void setUtiStatus(String status) {
        this.status = status;
    }

    public String getUtiTaskStatus() {
        return taskStatus;
    }

    public void setUtiTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * The stored list is returned as is: null when never set, and changes the caller makes to it
     * show in this object.
     */
    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }
}
