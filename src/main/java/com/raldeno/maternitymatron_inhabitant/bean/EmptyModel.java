/*
 * A class with no fields or methods, so its instances carry no data.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class EmptyModel {
}
