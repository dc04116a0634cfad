/*
 * Process-wide cache from string to string: one lazily created instance shares a static HashMap,
 * and every other method reads or writes that map. getInstence creates both the instance and the
 * map, so it must be called before the others.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import java.util.HashMap;

public class StringCache {

    private static StringCache stringCache;
    private static HashMap<String,String> map;

    private StringCache(){

    }

    /**
     * Synchronized so that concurrent first calls create only one instance and map.
     */
    public static synchronized StringCache getInstence(){
        if(stringCache == null){
            stringCache = new StringCache();
            map = new HashMap<>();
        }
        return stringCache;
    }

    /**
     * Returns the shared map itself, so changes made through it show up in get and put.
     */
    public HashMap<String, String> getMap(){
        return map;
    }

    public void put(String key,String value){
        map.put(key,value);
    }

    public String get(String key){
        return map.get(key);
    }

    public String remove(String key){
        return map.remove(key);
    }

    public void clearMap(){
        if(map != null){
            map.clear();
        }
    }

}
