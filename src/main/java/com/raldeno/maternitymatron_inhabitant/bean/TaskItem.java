/*
 * Holds one task's limits, counts and status as strings, with Uti-prefixed accessors over
 * unprefixed fields. jumpFlag's accessors are declared first but work the same way as the rest.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class TaskItem
{
    /**
     * allMax, dayMax, changeCount and toDayCompleteTimes are numbers held as text; to check a
     * daily limit, parse both values, so toDayCompleteTimes "3" against dayMax "5" leaves 2,
     * because comparing the strings would put "10" below "5".
     */
    private String allMax;
    private String changeCount;
    private String dayMax;
    private String id;
    private String mark;
    private String status;
    /**
     * statusDesc is kept apart from status; setting status does not update it.
     */
    private String statusDesc;
    private String taskName;
    private String toDayCompleteTimes;
    /**
     * jumpFlag is text and is not read by any method here.
     */
    private String jumpFlag;

    public String getUtiJumpFlag() {
        return jumpFlag;
    }

    public void setUtiJumpFlag(String jumpFlag) {
        this.jumpFlag = jumpFlag;
    }

    public String getUtiAllMax()
    {
        return allMax;
    }

    public void setUtiAllMax(String allMax)
    {
        this.allMax = allMax;
    }

    public String getUtiChangeCount()
    {
        return changeCount;
    }

    public void setUtiChangeCount(String changeCount)
    {
        this.changeCount = changeCount;
    }

    public String getUtiDayMax()
    {
        return dayMax;
    }

    public void setUtiDayMax(String dayMax)
    {
        this.dayMax = dayMax;
    }

    public String getUtiId()
    {
        return id;
    }

    public void setUtiId(String id)
    {
        this.id = id;
    }

    public String getUtiMark()
    {
        return mark;
    }

    public void setUtiMark(String mark)
    {
        this.mark = mark;
    }

    public String getUtiStatus()
    {
        return status;
    }

    public void setUtiStatus(String status)
    {
        this.status = status;
    }

    public String getUtiStatusDesc()
    {
        return statusDesc;
    }

    public void setUtiStatusDesc(String statusDesc)
    {
        this.statusDesc = statusDesc;
    }

    public String getUtiTaskName()
    {
        return taskName;
    }

    public void setUtiTaskName(String taskName)
    {
        this.taskName = taskName;
    }

    public String getUtiToDayCompleteTimes()
    {
        return toDayCompleteTimes;
    }

    public void setUtiToDayCompleteTimes(String toDayCompleteTimes)
    {
        this.toDayCompleteTimes = toDayCompleteTimes;
    }

}
