/*
 * Holds the outcome of a finished exam: totals, a score, a rate and an icon as text, and one
 * AnswersBean per answered question. The totals, rate and score are stored as set and are never
 * derived from the answer list here. Both classes implement Serializable, because Java
 * serialization of the bean also writes each list element.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;
import java.util.List;

public class ExamAnswerBean implements Serializable {

    /**
     * Int fields default to 0, so an unset count reads as zero, not null.
     */
    private int correctCount;//答对题数
    private String levelIcon;//等级图标
    private int score;//得分
    private int unCorrectCount;//答错题数
    /**
     * Held as text, so arithmetic on the rate needs parsing first.
     */
    private String unCorrectRate;//错误率
    /**
     * The setter stores the caller's list without copying it, and the getter returns that same
     * reference.
     */
    private List<AnswersBean> answers;

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUnCorrectCount() {
        return unCorrectCount;
    }

    public void setUnCorrectCount(int unCorrectCount) {
        this.unCorrectCount = unCorrectCount;
    }

    public String getUnCorrectRate() {
        return unCorrectRate;
    }

    public void setUnCorrectRate(String unCorrectRate) {
        this.unCorrectRate = unCorrectRate;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    /**
     * Distinct from ExamBean.AnswersBean despite the same simple name, so code that uses both must
     * qualify one of them.
     */
    public static class AnswersBean implements Serializable {

        private String euuAnswerFlag;//答案标志
        private String euuCreateTime;//答题时间
        private String euuEhId;//用户ID
        private int euuGetScore;//得分
        private int euuId;
        /**
         * An int, while ExamBean.eiId is a String, so comparing the two needs a conversion, such
         * as String.valueOf(12) against "12".
         */
        private int euuInfoId;//试题ID
        /**
         * A string flag rather than a boolean, so callers test it by comparing text.
         */
        private String euuIsCorrect;//是否正确

        public String getEuuAnswerFlag() {
            return euuAnswerFlag;
        }

        public void setEuuAnswerFlag(String euuAnswerFlag) {
            this.euuAnswerFlag = euuAnswerFlag;
        }

        public String getEuuCreateTime() {
            return euuCreateTime;
        }

        public void setEuuCreateTime(String euuCreateTime) {
            this.euuCreateTime = euuCreateTime;
        }

        public String getEuuEhId() {
            return euuEhId;
        }

        public void setEuuEhId(String euuEhId) {
            this.euuEhId = euuEhId;
        }

        public int getEuuGetScore() {
            return euuGetScore;
        }

        public void setEuuGetScore(int euuGetScore) {
            this.euuGetScore = euuGetScore;
        }

        public int getEuuId() {
            return euuId;
        }

        public void setEuuId(int euuId) {
            this.euuId = euuId;
        }

        public int getEuuInfoId() {
            return euuInfoId;
        }

        public void setEuuInfoId(int euuInfoId) {
            this.euuInfoId = euuInfoId;
        }

        public String getEuuIsCorrect() {
            return euuIsCorrect;
        }

        public void setEuuIsCorrect(String euuIsCorrect) {
            this.euuIsCorrect = euuIsCorrect;
        }
    }
}
