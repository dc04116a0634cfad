/*
 * A plain holder whose mom flag, fixed at construction, tells which three value/status pairs of
 * the row apply; the public string fields default to null until set.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.bean;

/**
 * One row of the mother-and-baby check list (BodySideActivity): a mother row holds blood pressure,
 * heart rate and blood oxygen, a baby row temperature, weight and height, each as the typed value
 * and its status text.
 */
public class BodySideItem {
    private boolean mom;

    public String bloodValue, bloodStatus;
    public String heartValue, heartStatus;
    public String oxygenValue, oxygenStatus;
    public String tempValue, tempStatus;
    public String weightValue, weightStatus;
    public String heightValue, heightStatus;

    public BodySideItem(boolean mom) {
        this.mom = mom;
    }

    public boolean isMom() {
        return mom;
    }
}
