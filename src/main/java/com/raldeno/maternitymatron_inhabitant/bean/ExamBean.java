/*
 * Holds one exam question with its text, score, classroom, type, list of answer options and the
 * current choice. The nested AnswersBean and TypeBean implement Serializable because serializing
 * an ExamBean also serializes every object its non-transient fields reference. The choice is kept
 * twice, as selEaId and as selAnswer, and the bean keeps no link between the two.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import java.io.Serializable;
import java.util.List;

public class ExamBean implements Serializable {

    private List<AnswersBean> answers;//选项列表
    private String eiAnswerDesc;//正确答案
    private String eiClassroomId;//所属课堂ID
    private String eiId;//ID
    /**
     * The score is held as a String, unlike the int score in ExamAnswerBean, so it must be parsed
     * before summing.
     */
    private String eiScore;//试题积分
    private String eiTitle;//试题内容
    /**
     * Defaults to false. The accessors are isAlreadyDo and setAlreadyDo, so bean-style
     * introspection sees a property named alreadyDo, not isAlreadyDo.
     */
    private boolean isAlreadyDo;//是否做过了
    private String selEaId;//选中的答案ID
    private TypeBean type;//所属类型

    /**
     * Set independently of selEaId, so a caller that changes the choice must update both fields or
     * read only one of them.
     */
    private AnswersBean selAnswer;//选中的答案

    public AnswersBean getSelAnswer() {
        return selAnswer;
    }

    public void setSelAnswer(AnswersBean selAnswer) {
        this.selAnswer = selAnswer;
    }

    public boolean isAlreadyDo() {
        return isAlreadyDo;
    }

    public void setAlreadyDo(boolean alreadyDo) {
        isAlreadyDo = alreadyDo;
    }

    public String getSelEaId() {
        return selEaId;
    }

    public void setSelEaId(String selEaId) {
        this.selEaId = selEaId;
    }

    public String getEiId() {
        return eiId;
    }

    public void setEiId(String eiId) {
        this.eiId = eiId;
    }

    public String getEiClassroomId() {
        return eiClassroomId;
    }

    public void setEiClassroomId(String eiClassroomId) {
        this.eiClassroomId = eiClassroomId;
    }

    public String getEiTitle() {
        return eiTitle;
    }

    public void setEiTitle(String eiTitle) {
        this.eiTitle = eiTitle;
    }

    public String getEiScore() {
        return eiScore;
    }

    public void setEiScore(String eiScore) {
        this.eiScore = eiScore;
    }

    public TypeBean getType() {
        return type;
    }

    public void setType(TypeBean type) {
        this.type = type;
    }

    public String getEiAnswerDesc() {
        return eiAnswerDesc;
    }

    public void setEiAnswerDesc(String eiAnswerDesc) {
        this.eiAnswerDesc = eiAnswerDesc;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in the bean.
     */
    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    public static class AnswersBean implements Serializable {

        private String eaEiId;//所属试题ID
        private String eaFlag;//标识
        private String eaId;//ID
        /**
         * A string, not a boolean, so checking whether an option is correct is done by comparing
         * its text.
         */
        private String eaIsCorrect;//是否是正确答案
        private String eaTitle;//内容

        public String getEaTitle() {
            return eaTitle;
        }

        public void setEaTitle(String eaTitle) {
            this.eaTitle = eaTitle;
        }

        public String getEaIsCorrect() {
            return eaIsCorrect;
        }

        public void setEaIsCorrect(String eaIsCorrect) {
            this.eaIsCorrect = eaIsCorrect;
        }

        public String getEaId() {
            return eaId;
        }

        public void setEaId(String eaId) {
            this.eaId = eaId;
        }

        public String getEaFlag() {
            return eaFlag;
        }

        public void setEaFlag(String eaFlag) {
            this.eaFlag = eaFlag;
        }

        public String getEaEiId() {
            return eaEiId;
        }

        public void setEaEiId(String eaEiId) {
            this.eaEiId = eaEiId;
        }
    }

    /**
     * Serializable so that the type field of a serialized ExamBean can be written as well.
     */
    public static class TypeBean implements Serializable {

        private String etId;//ID
        private String etName;//类型名称

        public String getEtId() {
            return etId;
        }

        public void setEtId(String etId) {
            this.etId = etId;
        }

        public String getEtName() {
            return etName;
        }

        public void setEtName(String etName) {
            this.etName = etName;
        }
    }
}
