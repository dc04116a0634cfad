package com.raldeno.maternitymatron_inhabitant;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Generated from the permission declared in the app manifest; change it there, not here.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.raldeno.maternitymatron_inhabitant.permission.JPUSH_MESSAGE";
    }

}
