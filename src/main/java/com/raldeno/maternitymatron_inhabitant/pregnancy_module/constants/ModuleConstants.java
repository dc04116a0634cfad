package com.raldeno.maternitymatron_inhabitant.pregnancy_module.constants;

public class ModuleConstants {

    /**
     * Days of a full pregnancy (40 weeks), counted back from the due date. Change it here rather
     * than at each use.
     */
    public final static int PREGNANCY_DAYS = 280;
}
