/*
 * Carries summary figures for score tasks: two integer counts that default to 0, and an average
 * kept as a string. The average's text and precision come as given and are not computed here.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 * 积分任务统计信息
 */
public class ScoreStatistics {
    private int peoples;
    private int count;
    private String avgScore;

    public int getPeoples() {
        return peoples;
    }

    public void setPeoples(int peoples) {
        this.peoples = peoples;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }
}
