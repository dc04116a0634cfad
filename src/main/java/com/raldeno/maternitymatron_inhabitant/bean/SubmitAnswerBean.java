/*
 * Holds three euu-prefixed String fields, declared after their accessors. euuIsCorrect is a
 * String, not a boolean, and all three start null.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class SubmitAnswerBean {

    public String getEuuIsCorrect() {
        return euuIsCorrect;
    }

    public void setEuuIsCorrect(String euuIsCorrect) {
        this.euuIsCorrect = euuIsCorrect;
    }

    public String getEuuInfoId() {
        return euuInfoId;
    }

    public void setEuuInfoId(String euuInfoId) {
        this.euuInfoId = euuInfoId;
    }

    public String getEuuAnswerFlag() {
        return euuAnswerFlag;
    }

    public void setEuuAnswerFlag(String euuAnswerFlag) {
        this.euuAnswerFlag = euuAnswerFlag;
    }

    private String euuIsCorrect;
    private String euuInfoId;
    private String euuAnswerFlag;
}
