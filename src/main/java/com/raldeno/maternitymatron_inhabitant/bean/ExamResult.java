/*
 * Holds a scored exam outcome, made up of counts, a score, a rate and a list of per-question
 * answers, with each nested ExamAnswer giving one answered item. The counts and score are ints
 * that read 0 when never set, while unCorrectRate and the answers list stay null. No method
 * derives one value from another, so correctCount plus unCorrectCount need not match
 * answers.size(). Both classes are Serializable, and the list serializes only if the List
 * implementation stored in it does.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;
import java.util.List;

public class ExamResult implements Serializable{
    private int              correctCount;
    private String           levelIcon;
    private int              score;
    private int              unCorrectCount;
    /**
     * unCorrectRate is a String that is not derived from the two counts; whatever text was set is
     * returned unchanged.
     */
    private String           unCorrectRate;
    private List<ExamAnswer> answers;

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

    public List<ExamAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<ExamAnswer> answers) {
        this.answers = answers;
    }

    /**
     * ExamAnswer's accessors add a Euu prefix that the fields lack, so property-based mapping sees
     * euuAnswerFlag or euuGetScore while field-based mapping sees answerFlag or score.
     */
    public static class ExamAnswer implements Serializable{
        private String answerFlag;
        private String createTime;
        private String ehId;
        private int    score;
        /**
         * id and infoId are ints, so an absent value reads as 0 rather than null.
         */
        private int    id;
        private int    infoId;
        private String isCorrect;

        public String getEuuAnswerFlag() {
            return answerFlag;
        }

        public void setEuuAnswerFlag(String answerFlag) {
            this.answerFlag = answerFlag;
        }

        public String getEuuCreateTime() {
            return createTime;
        }

        public void setEuuCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEuuEhId() {
            return ehId;
        }

        public void setEuuEhId(String ehId) {
            this.ehId = ehId;
        }

        /**
         * Named getEuuGetScore but returns score; under JavaBeans rules this is the property
         * euuGetScore.
         */
        public int getEuuGetScore() {
            return score;
        }

        public void setEuuGetScore(int score) {
            this.score = score;
        }

        public int getEuuId() {
            return id;
        }

        public void setEuuId(int id) {
            this.id = id;
        }

        public int getEuuInfoId() {
            return infoId;
        }

        public void setEuuInfoId(int infoId) {
            this.infoId = infoId;
        }

        public String getEuuIsCorrect() {
            return isCorrect;
        }

        public void setEuuIsCorrect(String isCorrect) {
            this.isCorrect = isCorrect;
        }
    }
}
