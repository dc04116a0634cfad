/*
 * Holds three question settings as strings, each with a plain getter and setter, in a serializable
 * JsonHelper subclass like QuestionInfo.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class QuestionSetting extends JsonHelper implements Serializable {

    /**
     * All three are text even where they name counts or a price, so readers must parse them and
     * allow for null when unset.
     */
    private String qsAutoCancelTimes;
    private String qsFreeAppendTimes;
    private String qsVoicePrice;

    public String getQsAutoCancelTimes() {
        return qsAutoCancelTimes;
    }

    public void setQsAutoCancelTimes(String qsAutoCancelTimes) {
        this.qsAutoCancelTimes = qsAutoCancelTimes;
    }

    public String getQsFreeAppendTimes() {
        return qsFreeAppendTimes;
    }

    public void setQsFreeAppendTimes(String qsFreeAppendTimes) {
        this.qsFreeAppendTimes = qsFreeAppendTimes;
    }

    public String getQsVoicePrice() {
        return qsVoicePrice;
    }

    public void setQsVoicePrice(String qsVoicePrice) {
        this.qsVoicePrice = qsVoicePrice;
    }

}
