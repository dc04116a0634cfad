package com.raldeno.maternitymatron_inhabitant.pregnancy_module.constants;

public class ModuleConstants {

    /**
     * Module-wide value of 280. Change it here rather than at each use.
     */
    public final static int SIZE_LIMIT = 280;
}
