/*
 * Describes one task that earns points, with its name, mark, status and status text, a jump flag,
 * a maximum and today's completion count, all kept as strings. There are no checks or derived
 * values, so a caller that compares counts must parse them first.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 *   赚取积分实体类Bean
 *
 */

public class EarnIntegralBean {

    /**
     * 是否需要跳转
     */
    private String  utiJumpFlag;

    /**
     * 最大积分
     */
    private String  utiAllMax;

    private String  utiChangeCount;

    private String  utiDayMax;

    private String  utiId;

    private String  utiMark;

    /**
     * 完成任务的状态
     */
    private String  utiStatus;

    /**
     * 状态描述
     */
    private String  utiStatusDesc;

    private String  utiTaskName;

    /**
     *  今日完成任务次数
     */
    private String  utiToDayCompleteTimes;


    /**
     * The jump flag is text, so callers compare it as a string; this class defines no value that
     * means jump.
     */
    public String getUtiJumpFlag() {
        return utiJumpFlag;
    }

    public void setUtiJumpFlag(String utiJumpFlag) {
        this.utiJumpFlag = utiJumpFlag;
    }

    public String getUtiAllMax() {
        return utiAllMax;
    }

    public void setUtiAllMax(String utiAllMax) {
        this.utiAllMax = utiAllMax;
    }

    public String getUtiChangeCount() {
        return utiChangeCount;
    }

    public void setUtiChangeCount(String utiChangeCount) {
        this.utiChangeCount = utiChangeCount;
    }

    public String getUtiDayMax() {
        return utiDayMax;
    }

    public void setUtiDayMax(String utiDayMax) {
        this.utiDayMax = utiDayMax;
    }

    public String getUtiId() {
        return utiId;
    }

    public void setUtiId(String utiId) {
        this.utiId = utiId;
    }

    public String getUtiMark() {
        return utiMark;
    }

    public void setUtiMark(String utiMark) {
        this.utiMark = utiMark;
    }

    public String getUtiStatus() {
        return utiStatus;
    }

    public void setUtiStatus(String utiStatus) {
        this.utiStatus = utiStatus;
    }

    /**
     * The description text is stored beside the status and is not derived from it, so the two can
     * disagree if only one is set.
     */
    public String getUtiStatusDesc() {
        return utiStatusDesc;
    }

    public void setUtiStatusDesc(String utiStatusDesc) {
        this.utiStatusDesc = utiStatusDesc;
    }

    public String getUtiTaskName() {
        return utiTaskName;
    }

    public void setUtiTaskName(String utiTaskName) {
        this.utiTaskName = utiTaskName;
    }

    /**
     * Held as text, so a caller computing remaining completions must parse it and the limit it
     * compares against. For example, 3 done against a limit of 5 leaves 2, and a null or empty
     * string makes Integer.parseInt throw NumberFormatException.
     */
    public String getUtiToDayCompleteTimes() {
        return utiToDayCompleteTimes;
    }

    public void setUtiToDayCompleteTimes(String utiToDayCompleteTimes) {
        this.utiToDayCompleteTimes = utiToDayCompleteTimes;
    }
}
