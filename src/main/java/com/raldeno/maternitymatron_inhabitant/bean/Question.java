/*
 * Models one exam question with its type, its option list and the user's pick, using two nested
 * Serializable classes for the type and each option. Question data uses Ei, Et and Ea prefixed
 * accessors over unprefixed fields, while alreadyDo, selEaId and selAnswer use plain names. No
 * method links these: setting selAnswer does not change selEaId or alreadyDo, so code that records
 * a pick must set all three itself.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {
    private String id;
    private String classroomId;
    private String title;
    /**
     * score is a String, unlike the int scores in ExamResult, so parse it before adding question
     * scores together.
     */
    private String score;
    private QuestionType type;
    private String answerDesc;
    /**
     * answers is null until setAnswers is called and holds the same list reference that was passed
     * in, so later changes to that list show through getAnswers.
     */
    private List<ExamOption> answers;
    private boolean alreadyDo; //是否已经做过了
    private String selEaId;   // 选中的item 的 id
    /**
     * selAnswer need not be one of the instances in answers, because setSelAnswer checks nothing.
     */
    private ExamOption selAnswer;  // 选中的答案

    public ExamOption getSelAnswer() {
        return selAnswer;
    }

    public void setSelAnswer(ExamOption selAnswer) {
        this.selAnswer = selAnswer;
    }

    public boolean isAlreadyDo() {
        return alreadyDo;
    }

    public void setAlreadyDo(boolean alreadyDo) {
        this.alreadyDo = alreadyDo;
    }

    public String getSelEaId() {
        return selEaId;
    }

    public void setSelEaId(String selEaId) {
        this.selEaId = selEaId;
    }

    public String getEiId() {
        return id;
    }

    public void setEiId(String id) {
        this.id = id;
    }

    public String getEiClassroomId() {
        return classroomId;
    }

    public void setEiClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public String getEiTitle() {
        return title;
    }

    public void setEiTitle(String title) {
        this.title = title;
    }

    public String getEiScore() {
        return score;
    }

    public void setEiScore(String score) {
        this.score = score;
    }

    public QuestionType getType() {
        return type;
    }

    public void setType(QuestionType type) {
        this.type = type;
    }

    public String getEiAnswerDesc() {
        return answerDesc;
    }

    public void setEiAnswerDesc(String answerDesc) {
        this.answerDesc = answerDesc;
    }

    public List<ExamOption> getAnswers() {
        return answers;
    }

    public void setAnswers(List<ExamOption> answers) {
        this.answers = answers;
    }

    public static class QuestionType implements Serializable {
        private String id;
        private String name;

        public String getEtId() {
            return id;
        }

        public void setEtId(String id) {
            this.id = id;
        }

        public String getEtName() {
            return name;
        }

        public void setEtName(String name) {
            this.name = name;
        }
    }

    /**
     * Each option carries its own eiId, and nothing here checks that it equals the id of the
     * question holding the option.
     */
    public static class ExamOption implements Serializable {
        private String title;
        /**
         * isCorrect is a String, not a boolean, so callers compare its text value.
         */
        private String isCorrect;
        private String id;
        private String flag;
        private String eiId;

        public String getEaTitle() {
            return title;
        }

        public void setEaTitle(String title) {
            this.title = title;
        }

        public String getEaIsCorrect() {
            return isCorrect;
        }

        public void setEaIsCorrect(String isCorrect) {
            this.isCorrect = isCorrect;
        }

        public String getEaId() {
            return id;
        }

        public void setEaId(String id) {
            this.id = id;
        }

        public String getEaFlag() {
            return flag;
        }

        public void setEaFlag(String flag) {
            this.flag = flag;
        }

        public String getEaEiId() {
            return eiId;
        }

        public void setEaEiId(String eiId) {
            this.eiId = eiId;
        }

    }

}
