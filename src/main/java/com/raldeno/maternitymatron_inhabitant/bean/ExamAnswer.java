/*
 * Records one answer to an exam item: the item id, the answer flag and whether it was correct,
 * each behind an "Euu"-prefixed accessor.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

/**
 * 考试答题的实体类
 */
public class ExamAnswer {

    /**
     * Correctness is a String, not a boolean, so callers compare text and must handle null.
     */
    private String isCorrect;
    private String infoId;
    private String answerFlag;

    public String getEuuIsCorrect() {
        return isCorrect;
    }

    public void setEuuIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getEuuInfoId() {
        return infoId;
    }

    public void setEuuInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getEuuAnswerFlag() {
        return answerFlag;
    }

    public void setEuuAnswerFlag(String answerFlag) {
        this.answerFlag = answerFlag;
    }
}
