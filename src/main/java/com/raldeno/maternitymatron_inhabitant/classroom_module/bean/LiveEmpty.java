/*
 * Declares no fields or methods; an instance carries only its type.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.bean;

public class LiveEmpty {
}
