/*
 * Holds two counts, historyCount and profitCount, as strings with plain getters and setters; both
 * read null until set, so callers must handle null before parsing.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

/**
 * @描述 ：已答 未答实体类
 */

public class UserHistoryCountBean {
    private String historyCount;
    private String profitCount;

    public String getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(String historyCount) {
        this.historyCount = historyCount;
    }

    public String getProfitCount() {
        return profitCount;
    }

    public void setProfitCount(String profitCount) {
        this.profitCount = profitCount;
    }
}
