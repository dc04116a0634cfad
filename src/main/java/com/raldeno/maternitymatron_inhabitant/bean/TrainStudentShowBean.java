/*
 * Declares an empty class, so its instances carry no fields or behavior.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class TrainStudentShowBean {
}
