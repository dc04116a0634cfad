/*
 * Holds one survey answer as three strings, a subject id, an option id and an evaluation, set
 * together through the constructor.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class SurveyResult extends JsonHelper implements Serializable {

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance must
     * be created with all three values, though any of them may be null.
     */
    public SurveyResult(String lsrSubjectId, String lsrOptionId, String lsrEvaluate) {
        this.lsrSubjectId = lsrSubjectId;
        this.lsrOptionId = lsrOptionId;
        this.lsrEvaluate = lsrEvaluate;
    }

    private String lsrSubjectId;

    private String lsrOptionId;

    private String lsrEvaluate;

    public String getLsrSubjectId() {
        return lsrSubjectId;
    }

    public void setLsrSubjectId(String lsrSubjectId) {
        this.lsrSubjectId = lsrSubjectId;
    }

    public String getLsrOptionId() {
        return lsrOptionId;
    }

    public void setLsrOptionId(String lsrOptionId) {
        this.lsrOptionId = lsrOptionId;
    }

    public String getLsrEvaluate() {
        return lsrEvaluate;
    }

    public void setLsrEvaluate(String lsrEvaluate) {
        this.lsrEvaluate = lsrEvaluate;
    }
}
