/*
 * Pairs two strings in public mutable fields; the no-argument constructor leaves both null.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model;

import java.io.Serializable;

public class KeyValuePair implements Serializable {
    public String key;
    public String value;

    public KeyValuePair(){}

    public KeyValuePair(String key,String value){
        this.key = key;
        this.value = value;
    }
}
