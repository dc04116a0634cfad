/*
 * Holds one health-knowledge entry as an id, a name and a time string, all plain mutable fields.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.model;

import java.io.Serializable;

public class HealthKnowledgeItem implements Serializable {
    private String hkiId;
    private String hkiName;
    private String time;

    /**
     * The no-argument form leaves every field null so that setters can fill them in afterwards.
     */
    public HealthKnowledgeItem() {
    }

    /**
     * Sets only the name and the time; hkiId stays null until setHkiId is called.
     */
    public HealthKnowledgeItem(String hkiName, String time) {
        this.hkiName = hkiName;
        this.time = time;
    }

    public String getHkiId() {
        return hkiId;
    }

    public void setHkiId(String hkiId) {
        this.hkiId = hkiId;
    }

    public String getHkiName() {
        return hkiName;
    }

    public void setHkiName(String hkiName) {
        this.hkiName = hkiName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
